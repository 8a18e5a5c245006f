/*
 * Binds the five views of the navigation_welcome layout, two ImageViews and three TextViews, to
 * final fields. inflate merges the layout into the given parent and binds from it; bind walks the
 * ids in order and throws on the first one that is absent.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;

import java.util.Objects;

public final class NavigationWelcomeBinding implements ViewBinding {
  /**
   * Whatever view bind was given; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView by;

  @NonNull
  public final ImageView doctissimoLogo;

  @NonNull
  public final TextView motto;

  @NonNull
  public final ImageView pregnantLogo;

  @NonNull
  public final TextView start;

  private NavigationWelcomeBinding(@NonNull View rootView, @NonNull TextView by,
      @NonNull ImageView doctissimoLogo, @NonNull TextView motto, @NonNull ImageView pregnantLogo,
      @NonNull TextView start) {
    this.rootView = rootView;
    this.by = by;
    this.doctissimoLogo = doctissimoLogo;
    this.motto = motto;
    this.pregnantLogo = pregnantLogo;
    this.start = start;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here, since the inflation below must attach to it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.navigation_welcome, parent);
    return bind(parent);
  }

  @NonNull
  public static NavigationWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Reassigning id before every lookup keeps the error path accurate: on a break it holds the
      // id that just failed.
      id = R.id.by;
      TextView by = rootView.findViewById(id);
      if (by == null) {
        break missingId;
      }

      id = R.id.doctissimoLogo;
      ImageView doctissimoLogo = rootView.findViewById(id);
      if (doctissimoLogo == null) {
        break missingId;
      }

      id = R.id.motto;
      TextView motto = rootView.findViewById(id);
      if (motto == null) {
        break missingId;
      }

      id = R.id.pregnantLogo;
      ImageView pregnantLogo = rootView.findViewById(id);
      if (pregnantLogo == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      return new NavigationWelcomeBinding(rootView, by, doctissimoLogo, motto, pregnantLogo, start);
    }
    // Resolves the id to its resource name so the message is readable, e.g. one ending in id/start
    // when only start is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
