/*
 * Wraps the item_calendar_agenda_day layout in an object with typed fields for its day label and
 * its appointment and note views. inflate creates the tree and passes it to bind, which resolves
 * the three children in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;

public final class ItemCalendarAgendaDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods, and any view class carrying
   * this ID passes the lookup.
   */
  @NonNull
  public final View appointment;

  @NonNull
  public final TextView day;

  @NonNull
  public final View note;

  private ItemCalendarAgendaDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View appointment, @NonNull TextView day, @NonNull View note) {
    this.rootView = rootView;
    this.appointment = appointment;
    this.day = day;
    this.note = note;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarAgendaDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarAgendaDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout parameters on the root;
    // attachToParent true with a null parent makes the addView below throw.
    View root = inflater.inflate(R.layout.item_calendar_agenda_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarAgendaDayBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.appointment;
      View appointment = rootView.findViewById(id);
      if (appointment == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.note;
      View note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException even when all three children exist.
      return new ItemCalendarAgendaDayBinding((ConstraintLayout) rootView, appointment, day, note);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
