/*
 * Binds a layout whose only required child is a ViewPager2. inflate merges the layout into a
 * non-null parent and then binds that parent, so the parent becomes the root returned by getRoot.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brimelia.grossesse.android.R;

import java.util.Objects;

public final class NavigationOnboardingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 pager;

  private NavigationOnboardingBinding(@NonNull View rootView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views are attached directly to parent; the pager is then found by searching from parent
    // in bind.
    inflater.inflate(R.layout.navigation_onboarding, parent);
    return bind(parent);
  }

  @NonNull
  public static NavigationOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      return new NavigationOnboardingBinding(rootView, pager);
    }
    // Reached only when R.id.pager is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
