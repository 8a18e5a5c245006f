/*
 * Holds typed references to the image, radio button and label of the view_picture_selector layout.
 * inflate attaches the layout's views to the given parent and binds the parent itself, so getRoot
 * returns the caller's container. bind yields a binding only when all three ids resolve; otherwise
 * it throws, naming the first id that failed.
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

public final class ViewPictureSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView pictureImage;

  @NonNull
  public final MaterialRadioButton pictureRadio;

  @NonNull
  public final TextView selectorText;

  /**
   * Private, so instances are created only by bind after all three views were found.
   */
  private ViewPictureSelectorBinding(@NonNull View rootView,
      @NonNull CircleImageView pictureImage, @NonNull MaterialRadioButton pictureRadio,
      @NonNull TextView selectorText) {
    this.rootView = rootView;
    this.pictureImage = pictureImage;
    this.pictureRadio = pictureRadio;
    this.selectorText = selectorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a named message, because the layout must be attached somewhere it
    // can be searched.
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent lets the following bind find the views by searching parent.
    inflater.inflate(R.layout.view_picture_selector, parent);
    return ViewPictureSelectorBinding.bind(parent);
  }

  @NonNull
  public static ViewPictureSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is pictureImage, pictureRadio, selectorText; if several are missing, only the first
      // in this order is reported.
      id = R.id.pictureImage;
      CircleImageView pictureImage = rootView.findViewById(id);
      if (pictureImage == null) {
        break missingId;
      }

      id = R.id.pictureRadio;
      MaterialRadioButton pictureRadio = rootView.findViewById(id);
      if (pictureRadio == null) {
        break missingId;
      }

      id = R.id.selectorText;
      TextView selectorText = rootView.findViewById(id);
      if (selectorText == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view.
      return new ViewPictureSelectorBinding(rootView, pictureImage, pictureRadio, selectorText);
    }
    // id still holds the identifier of the lookup that came back null, and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
