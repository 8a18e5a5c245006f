/*
 * Gives typed access to the month label and the previous and next month image views of
 * item_calendar_agenda_month_selector. Callers get an instance either from an inflate overload,
 * which inflates the layout and routes it through bind, or by calling bind directly on an already
 * inflated view. bind refuses to build the holder unless all three children are present.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;

public final class ItemCalendarAgendaMonthSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView month;

  @NonNull
  public final ImageView nextMonth;

  @NonNull
  public final ImageView previousMonth;

  private ItemCalendarAgendaMonthSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView month, @NonNull ImageView nextMonth, @NonNull ImageView previousMonth) {
    this.rootView = rootView;
    this.month = month;
    this.nextMonth = nextMonth;
    this.previousMonth = previousMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarAgendaMonthSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarAgendaMonthSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent is passed only so its layout parameters
    // can be applied, and attaching happens once below when requested.
    View root = inflater.inflate(R.layout.item_calendar_agenda_month_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarAgendaMonthSelectorBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      // Lookups run month, nextMonth, then previousMonth, so when both arrow views are absent the
      // error names nextMonth, the first one reached.
      id = R.id.nextMonth;
      ImageView nextMonth = rootView.findViewById(id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.previousMonth;
      ImageView previousMonth = rootView.findViewById(id);
      if (previousMonth == null) {
        break missingId;
      }

      return new ItemCalendarAgendaMonthSelectorBinding((ConstraintLayout) rootView, month,
          nextMonth, previousMonth);
    }
    // Resolves the numeric ID back to its full resource name, so the exception says which view is
    // missing instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
