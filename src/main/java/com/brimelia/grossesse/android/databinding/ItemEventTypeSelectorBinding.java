/*
 * Holds the event type image, separator and type label of item_event_type_selector under a
 * ConstraintLayout root. inflate builds the layout and passes it to bind, which finds eventType,
 * separator and type in that order. It throws a NullPointerException naming the first one missing,
 * so a returned holder always has all three views.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;
import com.brimelia.grossesse.android.common.imageView.CircleImageView;

public final class ItemEventTypeSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView, so the view with this ID must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView eventType;

  /**
   * The field keeps the base View type, so only View methods are available on it.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView type;

  private ItemEventTypeSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView eventType, @NonNull View separator, @NonNull TextView type) {
    this.rootView = rootView;
    this.eventType = eventType;
    this.separator = separator;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventTypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching applies the parent's layout parameters; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_event_type_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventTypeSelectorBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.eventType;
      CircleImageView eventType = rootView.findViewById(id);
      if (eventType == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      return new ItemEventTypeSelectorBinding((ConstraintLayout) rootView, eventType, separator,
          type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
