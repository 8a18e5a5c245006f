/*
 * Holds typed references to the image, name text and radio button of the view_role_selector
 * layout. inflate attaches the layout to the given parent and binds the parent, so the parent is
 * both search root and getRoot result. bind creates the binding only if all three ids resolve and
 * otherwise throws, naming the first missing one.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.brimelia.grossesse.android.R;
import com.brimelia.grossesse.android.common.imageView.CircleImageView;

import java.util.Objects;

public final class ViewRoleSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView roleImage;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final MaterialRadioButton roleRadio;

  /**
   * Private, so an instance exists only after bind has located all three views.
   */
  private ViewRoleSelectorBinding(@NonNull View rootView, @NonNull CircleImageView roleImage,
      @NonNull TextView roleName, @NonNull MaterialRadioButton roleRadio) {
    this.rootView = rootView;
    this.roleImage = roleImage;
    this.roleName = roleName;
    this.roleRadio = roleRadio;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views to parent, which lets bind on the next line find
    // them there.
    inflater.inflate(R.layout.view_role_selector, parent);
    return ViewRoleSelectorBinding.bind(parent);
  }

  @NonNull
  public static ViewRoleSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go roleImage, roleName, roleRadio; when more than one is missing, the error names
      // the earliest in this order.
      id = R.id.roleImage;
      CircleImageView roleImage = rootView.findViewById(id);
      if (roleImage == null) {
        break missingId;
      }

      id = R.id.roleName;
      TextView roleName = rootView.findViewById(id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.roleRadio;
      MaterialRadioButton roleRadio = rootView.findViewById(id);
      if (roleRadio == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new ViewRoleSelectorBinding(rootView, roleImage, roleName, roleRadio);
    }
    // id keeps the identifier of the failed lookup, so the message names exactly that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
