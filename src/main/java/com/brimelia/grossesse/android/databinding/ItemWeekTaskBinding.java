/*
 * Gives typed access to ten views of the item_week_task layout. Both inflate methods end in bind,
 * which can also take a view inflated elsewhere. bind resolves each view by id and builds an
 * instance only when all ten are found, so every public field is non-null. Otherwise it throws a
 * NullPointerException naming the first missing id. The root must be a FrameLayout, and getRoot
 * returns it.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;

public final class ItemWeekTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView dismissText;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final ConstraintLayout layoutEntry;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView type;

  @NonNull
  public final View typeBackground;

  private ItemWeekTaskBinding(@NonNull FrameLayout rootView, @NonNull TextView body,
      @NonNull TextView dismissText, @NonNull LinearLayout layout,
      @NonNull LinearLayout layoutDelete, @NonNull ConstraintLayout layoutEntry,
      @NonNull HorizontalScrollView scroll, @NonNull View separator, @NonNull TextView title,
      @NonNull ImageView type, @NonNull View typeBackground) {
    this.rootView = rootView;
    this.body = body;
    this.dismissText = dismissText;
    this.layout = layout;
    this.layoutDelete = layoutDelete;
    this.layoutEntry = layoutEntry;
    this.scroll = scroll;
    this.separator = separator;
    this.title = title;
    this.type = type;
    this.typeBackground = typeBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and the caller
    // has to add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when a parent is given, so inflate returns the new root
    // itself rather than the parent. The parent only supplies layout parameters, and attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.item_week_task, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so it may be null only when attachToParent is false; a
      // null parent with true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in this fixed order and stop at the first null, so only one missing id is
    // reported even if several are absent. Example: with body and dismissText found and layout
    // absent, id is left at R.id.layout and control jumps past the return to the throw.
    missingId: {
      id = R.id.body;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.dismissText;
      TextView dismissText = rootView.findViewById(id);
      if (dismissText == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = rootView.findViewById(id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutEntry;
      ConstraintLayout layoutEntry = rootView.findViewById(id);
      if (layoutEntry == null) {
        break missingId;
      }

      id = R.id.scroll;
      HorizontalScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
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

      id = R.id.type;
      ImageView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeBackground;
      View typeBackground = rootView.findViewById(id);
      if (typeBackground == null) {
        break missingId;
      }

      // rootView itself must be a FrameLayout; any other root type fails this cast with a
      // ClassCastException instead of the missing-view error.
      return new ItemWeekTaskBinding((FrameLayout) rootView, body, dismissText, layout,
          layoutDelete, layoutEntry, scroll, separator, title, type, typeBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
