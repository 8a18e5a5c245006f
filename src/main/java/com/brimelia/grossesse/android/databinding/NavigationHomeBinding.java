/*
 * Binds a ConstraintLayout root that holds a BottomNavigationView and a FragmentContainerView.
 * Unlike the merge-into-parent pattern used in the other bindings here, inflate creates a new root
 * view, optionally adds it to a parent, and bind requires that root to be a ConstraintLayout.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brimelia.grossesse.android.R;

public final class NavigationHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FragmentContainerView navigationHostHome;

  private NavigationHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNav,
      @NonNull FragmentContainerView navigationHostHome) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.navigationHostHome = navigationHostHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params here;
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.navigation_home, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomNav;
      BottomNavigationView bottomNav = rootView.findViewById(id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.navigationHostHome;
      FragmentContainerView navigationHostHome = rootView.findViewById(id);
      if (navigationHostHome == null) {
        break missingId;
      }

      // The cast means bind throws ClassCastException if given any root other than a
      // ConstraintLayout, even when both child ids are present.
      return new NavigationHomeBinding((ConstraintLayout) rootView, bottomNav, navigationHostHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
