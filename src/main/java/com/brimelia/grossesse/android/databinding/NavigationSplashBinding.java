/*
 * Gives callers typed, non-null references to the eight views of the navigation_splash layout.
 * inflate places the layout's views directly inside a parent the caller supplies and passes that
 * parent to bind, so the parent becomes the root. bind looks each view up by id in a fixed order
 * and either builds the holder or throws, naming the first id it could not find. All fields are
 * final and set once, so a holder never changes after bind returns.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;

import java.util.Objects;

public final class NavigationSplashBinding implements ViewBinding {
  /**
   * The view bind searched from; after inflate it is the caller's parent, not a view created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final AppCompatTextView appTitle;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final AppCompatTextView by;

  @NonNull
  public final ImageView doctissimoLogo;

  @NonNull
  public final AppCompatTextView lockLabel;

  @NonNull
  public final AppCompatTextView lockLink;

  @NonNull
  public final LinearLayout topContainer;

  private NavigationSplashBinding(@NonNull View rootView, @NonNull ImageView appLogo,
      @NonNull AppCompatTextView appTitle, @NonNull LinearLayout bottomContainer,
      @NonNull AppCompatTextView by, @NonNull ImageView doctissimoLogo,
      @NonNull AppCompatTextView lockLabel, @NonNull AppCompatTextView lockLink,
      @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appTitle = appTitle;
    this.bottomContainer = bottomContainer;
    this.by = by;
    this.doctissimoLogo = doctissimoLogo;
    this.lockLabel = lockLabel;
    this.lockLink = lockLink;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationSplashBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is always merged into parent, so a parent is required; a null one fails here,
    // before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The views become children of parent; the return value is unused because bind searches parent
    // next.
    inflater.inflate(R.layout.navigation_splash, parent);
    return bind(parent);
  }

  @NonNull
  public static NavigationSplashBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after an early break, it holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.appLogo;
      // findViewById is generic, so a view with this id but of another class throws
      // ClassCastException instead of yielding null.
      ImageView appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.appTitle;
      AppCompatTextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.by;
      AppCompatTextView by = rootView.findViewById(id);
      if (by == null) {
        break missingId;
      }

      id = R.id.doctissimoLogo;
      ImageView doctissimoLogo = rootView.findViewById(id);
      if (doctissimoLogo == null) {
        break missingId;
      }

      id = R.id.lockLabel;
      AppCompatTextView lockLabel = rootView.findViewById(id);
      if (lockLabel == null) {
        break missingId;
      }

      id = R.id.lockLink;
      AppCompatTextView lockLink = rootView.findViewById(id);
      if (lockLink == null) {
        break missingId;
      }

      id = R.id.topContainer;
      LinearLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      return new NavigationSplashBinding(rootView, appLogo, appTitle, bottomContainer, by,
          doctissimoLogo, lockLabel, lockLink, topContainer);
    }
    // Converts the numeric id to its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
