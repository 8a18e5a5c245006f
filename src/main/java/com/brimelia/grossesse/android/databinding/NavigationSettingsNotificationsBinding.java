/*
 * Gives typed access to the views of the notification settings layout: a back image and six
 * switch-and-title pairs (all, calendar, due date, event, new week, weight). Callers either call
 * inflate, which adds the layout to a parent and then binds that parent, or call bind on a view
 * that already holds the layout. bind looks up every view before the constructor runs, so once an
 * instance exists each public field is non-null and never changes.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;

import java.util.Objects;

public final class NavigationSettingsNotificationsBinding implements ViewBinding {
  /**
   * The view bind searched. After inflate this is the caller's parent, not the layout's own top
   * view, because bind is called on the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchCompat allSwitch;

  @NonNull
  public final TextView allTitle;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SwitchCompat calendarSwitch;

  @NonNull
  public final TextView calendarTitle;

  @NonNull
  public final SwitchCompat dueDateSwitch;

  @NonNull
  public final TextView dueDateTitle;

  @NonNull
  public final SwitchCompat eventSwitch;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final SwitchCompat newWeekSwitch;

  @NonNull
  public final TextView newWeekTitle;

  @NonNull
  public final SwitchCompat weightSwitch;

  @NonNull
  public final TextView weightTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view for null.
   */
  private NavigationSettingsNotificationsBinding(@NonNull View rootView,
      @NonNull SwitchCompat allSwitch, @NonNull TextView allTitle, @NonNull ImageView back,
      @NonNull SwitchCompat calendarSwitch, @NonNull TextView calendarTitle,
      @NonNull SwitchCompat dueDateSwitch, @NonNull TextView dueDateTitle,
      @NonNull SwitchCompat eventSwitch, @NonNull TextView eventTitle,
      @NonNull SwitchCompat newWeekSwitch, @NonNull TextView newWeekTitle,
      @NonNull SwitchCompat weightSwitch, @NonNull TextView weightTitle) {
    this.rootView = rootView;
    this.allSwitch = allSwitch;
    this.allTitle = allTitle;
    this.back = back;
    this.calendarSwitch = calendarSwitch;
    this.calendarTitle = calendarTitle;
    this.dueDateSwitch = dueDateSwitch;
    this.dueDateTitle = dueDateTitle;
    this.eventSwitch = eventSwitch;
    this.eventTitle = eventTitle;
    this.newWeekSwitch = newWeekSwitch;
    this.newWeekTitle = newWeekTitle;
    this.weightSwitch = weightSwitch;
    this.weightTitle = weightTitle;
  }

  /**
   * Returns whatever view bind was given, so after inflate the caller gets back the same parent it
   * passed in.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the new views to parent, which is why the result is bound
   * from parent and not from the inflater's return value. If parent already holds views with any
   * of these ids, findViewById may return those instead of the new ones.
   */
  @NonNull
  public static NavigationSettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Stops before anything is inflated, with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.navigation_settings_notifications, parent);
    return NavigationSettingsNotificationsBinding.bind(parent);
  }

  /**
   * findViewById searches rootView and all its descendants. The generic call casts to each local's
   * type, so a view with a matching id but the wrong class throws ClassCastException here, not the
   * missing-view error.
   */
  @NonNull
  public static NavigationSettingsNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // allSwitch is checked first. If it and later views are all missing, only allSwitch is named
      // in the error.
      id = R.id.allSwitch;
      SwitchCompat allSwitch = rootView.findViewById(id);
      if (allSwitch == null) {
        break missingId;
      }

      id = R.id.allTitle;
      TextView allTitle = rootView.findViewById(id);
      if (allTitle == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.calendarSwitch;
      SwitchCompat calendarSwitch = rootView.findViewById(id);
      if (calendarSwitch == null) {
        break missingId;
      }

      id = R.id.calendarTitle;
      TextView calendarTitle = rootView.findViewById(id);
      if (calendarTitle == null) {
        break missingId;
      }

      id = R.id.dueDateSwitch;
      SwitchCompat dueDateSwitch = rootView.findViewById(id);
      if (dueDateSwitch == null) {
        break missingId;
      }

      id = R.id.dueDateTitle;
      TextView dueDateTitle = rootView.findViewById(id);
      if (dueDateTitle == null) {
        break missingId;
      }

      id = R.id.eventSwitch;
      SwitchCompat eventSwitch = rootView.findViewById(id);
      if (eventSwitch == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = rootView.findViewById(id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.newWeekSwitch;
      SwitchCompat newWeekSwitch = rootView.findViewById(id);
      if (newWeekSwitch == null) {
        break missingId;
      }

      id = R.id.newWeekTitle;
      TextView newWeekTitle = rootView.findViewById(id);
      if (newWeekTitle == null) {
        break missingId;
      }

      id = R.id.weightSwitch;
      SwitchCompat weightSwitch = rootView.findViewById(id);
      if (weightSwitch == null) {
        break missingId;
      }

      id = R.id.weightTitle;
      TextView weightTitle = rootView.findViewById(id);
      if (weightTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new NavigationSettingsNotificationsBinding(rootView, allSwitch, allTitle, back,
          calendarSwitch, calendarTitle, dueDateSwitch, dueDateTitle, eventSwitch, eventTitle,
          newWeekSwitch, newWeekTitle, weightSwitch, weightTitle);
    }
    // Turns the numeric id into its full package:type/entry name. For example, if calendarSwitch
    // was missing, the message reads "Missing required view with ID:
    // com.brimelia.grossesse.android:id/calendarSwitch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
