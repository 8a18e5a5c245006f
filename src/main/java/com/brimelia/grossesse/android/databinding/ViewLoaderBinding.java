/*
 * Holds typed references to the animation image and the mask view of the view_loader layout.
 * inflate attaches the layout to the given parent and then binds that parent, making it the root.
 * bind builds the binding only if both ids resolve and otherwise throws, naming the missing one.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;

import java.util.Objects;

public final class ViewLoaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView loaderAnimation;

  @NonNull
  public final View maskLoader;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private ViewLoaderBinding(@NonNull View rootView, @NonNull ImageView loaderAnimation,
      @NonNull View maskLoader) {
    this.rootView = rootView;
    this.loaderAnimation = loaderAnimation;
    this.maskLoader = maskLoader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_loader, parent);
    // The parent, now holding the inflated views, is both the search root and the value getRoot
    // returns.
    return ViewLoaderBinding.bind(parent);
  }

  @NonNull
  public static ViewLoaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // loaderAnimation is checked before maskLoader, so if both are missing, the error names
      // loaderAnimation.
      id = R.id.loaderAnimation;
      ImageView loaderAnimation = rootView.findViewById(id);
      if (loaderAnimation == null) {
        break missingId;
      }

      id = R.id.maskLoader;
      View maskLoader = rootView.findViewById(id);
      if (maskLoader == null) {
        break missingId;
      }

      return new ViewLoaderBinding(rootView, loaderAnimation, maskLoader);
    }
    // id still holds the identifier of the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
