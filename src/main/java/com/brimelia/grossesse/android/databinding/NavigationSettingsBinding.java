/*
 * Binds a layout of five TextViews, one per settings entry, under a caller-supplied parent.
 * inflate attaches the layout to the non-null parent and binds the parent, and bind fails with the
 * first missing id. All five fields are TextViews, so the binding gives no typed hint of how
 * callers use them.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;

import java.util.Objects;

public final class NavigationSettingsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView applicationSettings;

  @NonNull
  public final TextView notifications;

  @NonNull
  public final TextView personalData;

  @NonNull
  public final TextView pregnancy;

  @NonNull
  public final TextView privacy;

  /**
   * Parameters share one type, so only their order ties each argument to the right field.
   */
  private NavigationSettingsBinding(@NonNull View rootView,
      @NonNull TextView applicationSettings, @NonNull TextView notifications,
      @NonNull TextView personalData, @NonNull TextView pregnancy, @NonNull TextView privacy) {
    this.rootView = rootView;
    this.applicationSettings = applicationSettings;
    this.notifications = notifications;
    this.personalData = personalData;
    this.pregnancy = pregnancy;
    this.privacy = privacy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views join parent directly, and no separate root view is kept.
    inflater.inflate(R.layout.navigation_settings, parent);
    return bind(parent);
  }

  @NonNull
  public static NavigationSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if every id is missing, the error message names this one.
      id = R.id.applicationSettings;
      TextView applicationSettings = rootView.findViewById(id);
      if (applicationSettings == null) {
        break missingId;
      }

      id = R.id.notifications;
      TextView notifications = rootView.findViewById(id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.personalData;
      TextView personalData = rootView.findViewById(id);
      if (personalData == null) {
        break missingId;
      }

      id = R.id.pregnancy;
      TextView pregnancy = rootView.findViewById(id);
      if (pregnancy == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new NavigationSettingsBinding(rootView, applicationSettings, notifications,
          personalData, pregnancy, privacy);
    }
    // Converts the failing id to its resource name for the message. The exception carries that
    // name only, not the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
