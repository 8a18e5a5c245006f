/*
 * Binds the item_calendar_agenda_day_indicator layout, whose FrameLayout root holds a single day
 * text view. inflate hands the new tree to bind, which checks that this one child exists and
 * throws a NullPointerException with its resource name when it does not.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;

public final class ItemCalendarAgendaDayIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView day;

  private ItemCalendarAgendaDayIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull TextView day) {
    this.rootView = rootView;
    this.day = day;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarAgendaDayIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarAgendaDayIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_agenda_day_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarAgendaDayIndicatorBinding bind(@NonNull View rootView) {
    // The labeled block lets a failed lookup skip the constructor and fall through to the error
    // path with id still set to the ID that was searched.
    int id;
    missingId: {
      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      // findViewById also matches the root itself, so a root carrying the day ID would satisfy the
      // lookup; the cast then requires the root to be a FrameLayout.
      return new ItemCalendarAgendaDayIndicatorBinding((FrameLayout) rootView, day);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
