/*
 * Gives typed access to three views of the navigation_calendar layout, which is inflated straight
 * into a required parent that then becomes the binding root. bind succeeds only when all three ids
 * are found under the root; otherwise it throws naming the first missing one.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brimelia.grossesse.android.R;

import java.util.Objects;

public final class NavigationCalendarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView recyclerList;

  private NavigationCalendarBinding(@NonNull View rootView, @NonNull FloatingActionButton add,
      @NonNull ViewPager2 pager, @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.add = add;
    this.pager = pager;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.navigation_calendar, parent);
    // Binds the parent itself, so getRoot returns that parent and lookups span all of its
    // descendants.
    return bind(parent);
  }

  @NonNull
  public static NavigationCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order is add, pager, recyclerList. If pager and recyclerList are both absent, the error
    // names only pager.
    missingId: {
      id = R.id.add;
      FloatingActionButton add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      RecyclerView recyclerList = rootView.findViewById(id);
      if (recyclerList == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so any parent type works.
      return new NavigationCalendarBinding(rootView, add, pager, recyclerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
