/*
 * Binds the item_week_slider layout, whose root is an ActivatedFrameView holding a dot image and a
 * week label. inflate builds the tree and passes it to bind, which checks dot, then week. bind
 * throws a NullPointerException naming the first one absent; otherwise it returns a holder with
 * both views.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;
import com.brimelia.grossesse.android.common.view.ActivatedFrameView;

public final class ItemWeekSliderBinding implements ViewBinding {
  @NonNull
  private final ActivatedFrameView rootView;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final TextView week;

  private ItemWeekSliderBinding(@NonNull ActivatedFrameView rootView, @NonNull ImageView dot,
      @NonNull TextView week) {
    this.rootView = rootView;
    this.dot = dot;
    this.week = week;
  }

  @Override
  @NonNull
  public ActivatedFrameView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching, when requested, is done by the
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_week_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekSliderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.dot;
      ImageView dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      // Both children were found, but the root must itself be an ActivatedFrameView or this cast
      // throws ClassCastException.
      return new ItemWeekSliderBinding((ActivatedFrameView) rootView, dot, week);
    }
    // If dot exists but week does not, id is R.id.week and the message ends with week's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
