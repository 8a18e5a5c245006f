/*
 * Binds the item_calendar_list_empty layout, which exposes no child views, only its FrameLayout
 * root. bind makes no ID lookups and just wraps the given view.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;

public final class ItemCalendarListEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemCalendarListEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarListEmptyBinding bind(@NonNull View rootView) {
    // This is the only check bind can make: a null argument throws a NullPointerException naming
    // the parameter instead of building a holder around nothing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ItemCalendarListEmptyBinding((FrameLayout) rootView);
  }
}
