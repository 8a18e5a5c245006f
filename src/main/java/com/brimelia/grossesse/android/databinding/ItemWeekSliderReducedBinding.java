/*
 * Binds item_week_slider_reduced, with the same fields and lookup order as ItemWeekSliderBinding:
 * an ActivatedFrameView root holding a dot image and a week label. inflate passes the tree to
 * bind, which checks dot, then week, and throws a NullPointerException naming the first one
 * missing.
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

public final class ItemWeekSliderReducedBinding implements ViewBinding {
  @NonNull
  private final ActivatedFrameView rootView;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final TextView week;

  private ItemWeekSliderReducedBinding(@NonNull ActivatedFrameView rootView, @NonNull ImageView dot,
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
  public static ItemWeekSliderReducedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekSliderReducedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the full slider; the parent lends layout parameters,
    // and attaching is done by hand when asked.
    View root = inflater.inflate(R.layout.item_week_slider_reduced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekSliderReducedBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // dot is searched first, so if both children are missing the error names dot and week is
      // never looked up.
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

      // The cast to ActivatedFrameView throws ClassCastException for any other root type.
      return new ItemWeekSliderReducedBinding((ActivatedFrameView) rootView, dot, week);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
