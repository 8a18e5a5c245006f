/*
 * Gives typed access to four views of the item_weight_horizontal_list layout, following the same
 * inflate-then-bind path as the week task item binding. An instance exists only when all four
 * views were found, and getRoot returns the FrameLayout root.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;

public final class ItemWeightHorizontalListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardview;

  @NonNull
  public final TextView delta;

  @NonNull
  public final TextView week;

  @NonNull
  public final TextView weight;

  private ItemWeightHorizontalListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cardview, @NonNull TextView delta, @NonNull TextView week,
      @NonNull TextView weight) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.delta = delta;
    this.week = week;
    this.weight = weight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, reaches bind. The parent only
    // supplies layout parameters, and the attach below needs it to be non-null.
    View root = inflater.inflate(R.layout.item_weight_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightHorizontalListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks cardview, delta, week and weight in that order. If week and weight are both absent,
    // id is left at R.id.week and only that name appears in the error.
    missingId: {
      id = R.id.cardview;
      LinearLayout cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.delta;
      TextView delta = rootView.findViewById(id);
      if (delta == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      // The cast needs the root itself to be a FrameLayout; otherwise a ClassCastException is
      // thrown here.
      return new ItemWeightHorizontalListBinding((FrameLayout) rootView, cardview, delta, week,
          weight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
