/*
 * Holds typed references to the body text, toggle, separator and title of the view_radio_selector
 * layout. inflate adds the layout's views into the given parent and binds that parent, which
 * becomes the root. bind resolves the four ids in order and builds the binding only when each one
 * is found. A missing id ends in an exception naming it, so no partly filled binding is ever
 * returned.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;
import com.brimelia.grossesse.android.common.buttons.RadioToggleButton;

import java.util.Objects;

public final class ViewRadioSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final RadioToggleButton radio;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  /**
   * Private; bind invokes it only once all four views are found.
   */
  private ViewRadioSelectorBinding(@NonNull View rootView, @NonNull TextView body,
      @NonNull RadioToggleButton radio, @NonNull View separator, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.radio = radio;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadioSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the views are attached to it, so the parent is what bind searches
    // and what getRoot later returns.
    inflater.inflate(R.layout.view_radio_selector, parent);
    return ViewRadioSelectorBinding.bind(parent);
  }

  @NonNull
  public static ViewRadioSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // body is checked first, so if body and title were both absent, the message would name body.
      id = R.id.body;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.radio;
      // The declared RadioToggleButton type decides the cast, so a view of another class under
      // this id throws ClassCastException instead of the missing-view error.
      RadioToggleButton radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ViewRadioSelectorBinding(rootView, body, radio, separator, title);
    }
    // id still holds the identifier set just before the failing lookup, which identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
