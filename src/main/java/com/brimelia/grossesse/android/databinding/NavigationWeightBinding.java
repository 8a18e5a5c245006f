/*
 * Collects the thirteen views of the navigation_weight layout into public final fields: a
 * FloatingActionButton, an ImageView, six TextViews, a ViewPager2, a RecyclerView, two
 * LinearLayouts and a YLabelView. inflate attaches the layout to a parent the caller supplies and
 * binds from there, while bind can also be pointed at any view that already holds these ids.
 * Lookups run in a fixed order and the first missing id aborts with an exception, so a returned
 * holder has every field filled.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brimelia.grossesse.android.R;
import com.brimelia.grossesse.android.screens.home.tools.child.weight.YLabelView;

import java.util.Objects;

public final class NavigationWeightBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView delta;

  @NonNull
  public final TextView emptyList;

  @NonNull
  public final ViewPager2 graphPager;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView quarterlySelector;

  @NonNull
  public final RecyclerView recyclerHorizontal;

  @NonNull
  public final LinearLayout recyclerSize;

  @NonNull
  public final LinearLayout switchScale;

  @NonNull
  public final TextView week;

  @NonNull
  public final TextView weeklySelector;

  @NonNull
  public final YLabelView yScale;

  /**
   * Private so that a holder can exist only with all thirteen views present.
   */
  private NavigationWeightBinding(@NonNull View rootView, @NonNull FloatingActionButton add,
      @NonNull ImageView back, @NonNull TextView delta, @NonNull TextView emptyList,
      @NonNull ViewPager2 graphPager, @NonNull TextView headerTitle,
      @NonNull TextView quarterlySelector, @NonNull RecyclerView recyclerHorizontal,
      @NonNull LinearLayout recyclerSize, @NonNull LinearLayout switchScale, @NonNull TextView week,
      @NonNull TextView weeklySelector, @NonNull YLabelView yScale) {
    this.rootView = rootView;
    this.add = add;
    this.back = back;
    this.delta = delta;
    this.emptyList = emptyList;
    this.graphPager = graphPager;
    this.headerTitle = headerTitle;
    this.quarterlySelector = quarterlySelector;
    this.recyclerHorizontal = recyclerHorizontal;
    this.recyclerSize = recyclerSize;
    this.switchScale = switchScale;
    this.week = week;
    this.weeklySelector = weeklySelector;
    this.yScale = yScale;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationWeightBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here, since the inflation below must attach to it.
    Objects.requireNonNull(parent, "parent");
    // Adds the views to parent without returning a separate root, which is why getRoot later
    // reports parent itself.
    inflater.inflate(R.layout.navigation_weight, parent);
    return bind(parent);
  }

  @NonNull
  public static NavigationWeightBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, skipping the constructor; id keeps the failing
    // value for the error path.
    missingId: {
      id = R.id.add;
      FloatingActionButton add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delta;
      TextView delta = rootView.findViewById(id);
      if (delta == null) {
        break missingId;
      }

      id = R.id.emptyList;
      TextView emptyList = rootView.findViewById(id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.graphPager;
      // ViewPager2 and RecyclerView are matched by class through the generic findViewById; a view
      // of another type under this id raises ClassCastException instead of the missing-view error.
      ViewPager2 graphPager = rootView.findViewById(id);
      if (graphPager == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.quarterlySelector;
      TextView quarterlySelector = rootView.findViewById(id);
      if (quarterlySelector == null) {
        break missingId;
      }

      id = R.id.recyclerHorizontal;
      RecyclerView recyclerHorizontal = rootView.findViewById(id);
      if (recyclerHorizontal == null) {
        break missingId;
      }

      id = R.id.recyclerSize;
      LinearLayout recyclerSize = rootView.findViewById(id);
      if (recyclerSize == null) {
        break missingId;
      }

      id = R.id.switchScale;
      LinearLayout switchScale = rootView.findViewById(id);
      if (switchScale == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      id = R.id.weeklySelector;
      TextView weeklySelector = rootView.findViewById(id);
      if (weeklySelector == null) {
        break missingId;
      }

      id = R.id.yScale;
      // YLabelView is the app's own view class; only its id and type are checked here.
      YLabelView yScale = rootView.findViewById(id);
      if (yScale == null) {
        break missingId;
      }

      return new NavigationWeightBinding(rootView, add, back, delta, emptyList, graphPager,
          headerTitle, quarterlySelector, recyclerHorizontal, recyclerSize, switchScale, week,
          weeklySelector, yScale);
    }
    // Resolves the failed id to its resource name so the message points at the layout entry, not a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even if later ids would also fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
