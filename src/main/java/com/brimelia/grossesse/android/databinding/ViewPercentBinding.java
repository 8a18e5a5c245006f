/*
 * Holds typed references to the background, the two quarter views, the two guidelines and the
 * percent view of the view_percent layout. inflate attaches the layout's views to the supplied
 * parent and binds that parent, which then serves as the root. bind checks all six ids in a fixed
 * order and creates the binding only when none is missing. Any absent view aborts with an
 * exception naming it, so a returned binding has every field set.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;

import java.util.Objects;

public final class ViewPercentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final View firstQuarter;

  /**
   * Guideline is a ConstraintLayout helper view; it is bound like the other views, so callers can
   * reach it through this field.
   */
  @NonNull
  public final Guideline guidelineFirst;

  @NonNull
  public final Guideline guidelineSecond;

  @NonNull
  public final View percent;

  @NonNull
  public final View secondQuarter;

  /**
   * Private; bind calls it only after all six lookups have returned views.
   */
  private ViewPercentBinding(@NonNull View rootView, @NonNull View bg,
      @NonNull View firstQuarter, @NonNull Guideline guidelineFirst,
      @NonNull Guideline guidelineSecond, @NonNull View percent, @NonNull View secondQuarter) {
    this.rootView = rootView;
    this.bg = bg;
    this.firstQuarter = firstQuarter;
    this.guidelineFirst = guidelineFirst;
    this.guidelineSecond = guidelineSecond;
    this.percent = percent;
    this.secondQuarter = secondQuarter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPercentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent adds the views to parent, which is why bind
    // can search parent directly.
    inflater.inflate(R.layout.view_percent, parent);
    return ViewPercentBinding.bind(parent);
  }

  @NonNull
  public static ViewPercentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, so if bg and secondQuarter were both absent, the message would
      // name bg.
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.firstQuarter;
      View firstQuarter = rootView.findViewById(id);
      if (firstQuarter == null) {
        break missingId;
      }

      id = R.id.guidelineFirst;
      // The declared Guideline type sets the cast from the generic findViewById; a view of a
      // different class under this id throws ClassCastException rather than the missing-view
      // error.
      Guideline guidelineFirst = rootView.findViewById(id);
      if (guidelineFirst == null) {
        break missingId;
      }

      id = R.id.guidelineSecond;
      Guideline guidelineSecond = rootView.findViewById(id);
      if (guidelineSecond == null) {
        break missingId;
      }

      id = R.id.percent;
      View percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.secondQuarter;
      View secondQuarter = rootView.findViewById(id);
      if (secondQuarter == null) {
        break missingId;
      }

      // Reached only after every one of the six lookups succeeded.
      return new ViewPercentBinding(rootView, bg, firstQuarter, guidelineFirst, guidelineSecond,
          percent, secondQuarter);
    }
    // id still holds the identifier of the failed lookup, so its resource name tells which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
