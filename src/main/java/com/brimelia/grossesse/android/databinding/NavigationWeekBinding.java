/*
 * Gives typed, non-null access to the views of the navigation_week layout, so screen code can
 * reach them without its own findViewById calls. bind walks the given view tree and looks up each
 * expected id in a fixed order. Once all of them are found, it hands them to the private
 * constructor, which stores them in public final fields. inflate first attaches the layout to a
 * parent supplied by the caller and then binds from that parent, so getRoot returns the parent
 * itself. If any expected id is absent, no binding is built and bind throws a NullPointerException
 * naming the first missing id.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimelia.grossesse.android.R;
import com.brimelia.grossesse.android.common.buttons.GhostButton;
import com.brimelia.grossesse.android.common.imageView.CircleImageView;
import com.brimelia.grossesse.android.common.view.LoaderView;
import com.brimelia.grossesse.android.common.view.PercentView;
import com.brimelia.grossesse.android.screens.home.week.adapter.slider.recycler.WeekSliderRecycler;

import java.util.Objects;

/**
 * Instances never change: every reference is assigned once in the constructor, so a binding stays
 * tied to the view tree it was built from. A new tree, such as one from inflating the layout
 * again, needs a new bind call.
 */
public final class NavigationWeekBinding implements ViewBinding {
  /**
   * The view the lookups started from and the value getRoot returns. After inflate it is the
   * caller's parent container, which also holds whatever else that parent already contained. After
   * a direct bind call it is exactly the view passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A ConstraintLayout Barrier draws nothing itself; its position follows the edge of the views it
   * references.
   */
  @NonNull
  public final Barrier barrierUser;

  @NonNull
  public final TextView birthButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView congratulationsBody;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView dueDateMissingBody;

  @NonNull
  public final TextView dueDateMissingButton;

  @NonNull
  public final ConstraintLayout fetusDataLayout;

  /**
   * Typed as plain View, so any view class the layout declares under this id satisfies the lookup.
   * The same holds for headlineVideoMask, sliderCircle and weekFetusPictureMask.
   */
  @NonNull
  public final View fetusDataSeparator;

  @NonNull
  public final TextView headlineArticleAuthorJob;

  @NonNull
  public final TextView headlineArticleAuthorName;

  @NonNull
  public final ImageView headlineArticleAuthorVerified;

  @NonNull
  public final TextView headlineArticleCategory;

  @NonNull
  public final ConstraintLayout headlineArticleLayout;

  @NonNull
  public final ImageView headlineArticlePicture;

  @NonNull
  public final GhostButton headlineArticleRead;

  @NonNull
  public final TextView headlineArticleSummary;

  @NonNull
  public final TextView headlineArticleTitle;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so a whole set of
   * views can be shown or hidden through this one field. Visibility set directly on a member view
   * can be overridden by the group on the next layout pass.
   */
  @NonNull
  public final Group headlineGroup;

  @NonNull
  public final CircleImageView headlineSectionIcon;

  @NonNull
  public final TextView headlineSectionTitle;

  @NonNull
  public final ConstraintLayout headlineVideoLayout;

  @NonNull
  public final View headlineVideoMask;

  @NonNull
  public final ImageView headlineVideoPicture;

  @NonNull
  public final ImageView headlineVideoPlay;

  @NonNull
  public final TextView headlineVideoTitle;

  @NonNull
  public final LinearLayout layoutCongratulations;

  @NonNull
  public final LinearLayout layoutDueDateMissing;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout scrollToolbar;

  @NonNull
  public final TextView sizeTitle;

  @NonNull
  public final TextView sizeUnit;

  @NonNull
  public final TextView sizeValue;

  @NonNull
  public final View sliderCircle;

  @NonNull
  public final ConstraintLayout sliderContainer;

  /**
   * sliderRecycler and sliderReducedRecycler are distinct WeekSliderRecycler instances looked up
   * under different ids. Both must exist in the layout at the same time for bind to succeed.
   */
  @NonNull
  public final WeekSliderRecycler sliderRecycler;

  @NonNull
  public final LinearLayout sliderReducedContainer;

  @NonNull
  public final WeekSliderRecycler sliderReducedRecycler;

  @NonNull
  public final TextView sliderReducedTitle;

  @NonNull
  public final TextView sliderTitle;

  /**
   * Follows the same Group rule as headlineGroup: visibility set here governs whichever views the
   * layout makes it reference.
   */
  @NonNull
  public final Group taskGroup;

  @NonNull
  public final CircleImageView taskSectionIcon;

  /**
   * A plain androidx RecyclerView, unlike the slider ones. This class sets no adapter or layout
   * manager, so the code that uses it must supply both before any items appear.
   */
  @NonNull
  public final RecyclerView taskSectionRecycler;

  @NonNull
  public final TextView taskSectionTitle;

  /**
   * toReadGroup, toReadHealthGroup and toReadWellnessGroup are separate Group helpers, each with
   * its own visibility. Which views each one covers comes from the layout, not from this class.
   */
  @NonNull
  public final Group toReadGroup;

  @NonNull
  public final Group toReadHealthGroup;

  @NonNull
  public final RecyclerView toReadHealthRecycler;

  @NonNull
  public final TextView toReadHealthTitle;

  @NonNull
  public final CircleImageView toReadSectionIcon;

  @NonNull
  public final TextView toReadSectionTitle;

  @NonNull
  public final Group toReadWellnessGroup;

  @NonNull
  public final RecyclerView toReadWellnessRecycler;

  @NonNull
  public final TextView toReadWellnessTitle;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar, as the import
   * shows. Code that receives it must expect the AppCompat type.
   */
  @NonNull
  public final Toolbar toolbarLayout;

  @NonNull
  public final TextView userDay;

  @NonNull
  public final PercentView userPercent;

  @NonNull
  public final TextView userQuarter;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final ImageView weekFetusPicture;

  @NonNull
  public final View weekFetusPictureMask;

  @NonNull
  public final TextView weightTitle;

  @NonNull
  public final TextView weightUnit;

  @NonNull
  public final TextView weightValue;

  /**
   * Private, so a binding can only be obtained through bind or inflate, and each argument has
   * already passed a null check there. Parameters follow the same order as the arguments in bind.
   * Many share a type such as TextView, so the compiler would not catch two that were swapped.
   */
  private NavigationWeekBinding(@NonNull View rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Barrier barrierUser, @NonNull TextView birthButton,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView congratulationsBody,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView dueDateMissingBody,
      @NonNull TextView dueDateMissingButton, @NonNull ConstraintLayout fetusDataLayout,
      @NonNull View fetusDataSeparator, @NonNull TextView headlineArticleAuthorJob,
      @NonNull TextView headlineArticleAuthorName, @NonNull ImageView headlineArticleAuthorVerified,
      @NonNull TextView headlineArticleCategory, @NonNull ConstraintLayout headlineArticleLayout,
      @NonNull ImageView headlineArticlePicture, @NonNull GhostButton headlineArticleRead,
      @NonNull TextView headlineArticleSummary, @NonNull TextView headlineArticleTitle,
      @NonNull Group headlineGroup, @NonNull CircleImageView headlineSectionIcon,
      @NonNull TextView headlineSectionTitle, @NonNull ConstraintLayout headlineVideoLayout,
      @NonNull View headlineVideoMask, @NonNull ImageView headlineVideoPicture,
      @NonNull ImageView headlineVideoPlay, @NonNull TextView headlineVideoTitle,
      @NonNull LinearLayout layoutCongratulations, @NonNull LinearLayout layoutDueDateMissing,
      @NonNull LinearLayout layoutUser, @NonNull LoaderView loader,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout scrollToolbar,
      @NonNull TextView sizeTitle, @NonNull TextView sizeUnit, @NonNull TextView sizeValue,
      @NonNull View sliderCircle, @NonNull ConstraintLayout sliderContainer,
      @NonNull WeekSliderRecycler sliderRecycler,
      @NonNull LinearLayout sliderReducedContainer,
      @NonNull WeekSliderRecycler sliderReducedRecycler, @NonNull TextView sliderReducedTitle,
      @NonNull TextView sliderTitle, @NonNull Group taskGroup,
      @NonNull CircleImageView taskSectionIcon, @NonNull RecyclerView taskSectionRecycler,
      @NonNull TextView taskSectionTitle, @NonNull Group toReadGroup,
      @NonNull Group toReadHealthGroup, @NonNull RecyclerView toReadHealthRecycler,
      @NonNull TextView toReadHealthTitle, @NonNull CircleImageView toReadSectionIcon,
      @NonNull TextView toReadSectionTitle, @NonNull Group toReadWellnessGroup,
      @NonNull RecyclerView toReadWellnessRecycler, @NonNull TextView toReadWellnessTitle,
      @NonNull Toolbar toolbarLayout, @NonNull TextView userDay, @NonNull PercentView userPercent,
      @NonNull TextView userQuarter, @NonNull TextView userTitle,
      @NonNull ImageView weekFetusPicture, @NonNull View weekFetusPictureMask,
      @NonNull TextView weightTitle, @NonNull TextView weightUnit, @NonNull TextView weightValue) {
    // Plain assignments with no checks of their own; the non-null values rest entirely on the
    // checks in bind.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrierUser = barrierUser;
    this.birthButton = birthButton;
    this.collapsingToolbar = collapsingToolbar;
    this.congratulationsBody = congratulationsBody;
    this.contentLayout = contentLayout;
    this.dueDateMissingBody = dueDateMissingBody;
    this.dueDateMissingButton = dueDateMissingButton;
    this.fetusDataLayout = fetusDataLayout;
    this.fetusDataSeparator = fetusDataSeparator;
    this.headlineArticleAuthorJob = headlineArticleAuthorJob;
    this.headlineArticleAuthorName = headlineArticleAuthorName;
    this.headlineArticleAuthorVerified = headlineArticleAuthorVerified;
    this.headlineArticleCategory = headlineArticleCategory;
    this.headlineArticleLayout = headlineArticleLayout;
    this.headlineArticlePicture = headlineArticlePicture;
    this.headlineArticleRead = headlineArticleRead;
    this.headlineArticleSummary = headlineArticleSummary;
    this.headlineArticleTitle = headlineArticleTitle;
    this.headlineGroup = headlineGroup;
    this.headlineSectionIcon = headlineSectionIcon;
    this.headlineSectionTitle = headlineSectionTitle;
    this.headlineVideoLayout = headlineVideoLayout;
    this.headlineVideoMask = headlineVideoMask;
    this.headlineVideoPicture = headlineVideoPicture;
    this.headlineVideoPlay = headlineVideoPlay;
    this.headlineVideoTitle = headlineVideoTitle;
    this.layoutCongratulations = layoutCongratulations;
    this.layoutDueDateMissing = layoutDueDateMissing;
    this.layoutUser = layoutUser;
    this.loader = loader;
    this.nestedScrollView = nestedScrollView;
    this.scrollToolbar = scrollToolbar;
    this.sizeTitle = sizeTitle;
    this.sizeUnit = sizeUnit;
    this.sizeValue = sizeValue;
    this.sliderCircle = sliderCircle;
    this.sliderContainer = sliderContainer;
    this.sliderRecycler = sliderRecycler;
    this.sliderReducedContainer = sliderReducedContainer;
    this.sliderReducedRecycler = sliderReducedRecycler;
    this.sliderReducedTitle = sliderReducedTitle;
    this.sliderTitle = sliderTitle;
    this.taskGroup = taskGroup;
    this.taskSectionIcon = taskSectionIcon;
    this.taskSectionRecycler = taskSectionRecycler;
    this.taskSectionTitle = taskSectionTitle;
    this.toReadGroup = toReadGroup;
    this.toReadHealthGroup = toReadHealthGroup;
    this.toReadHealthRecycler = toReadHealthRecycler;
    this.toReadHealthTitle = toReadHealthTitle;
    this.toReadSectionIcon = toReadSectionIcon;
    this.toReadSectionTitle = toReadSectionTitle;
    this.toReadWellnessGroup = toReadWellnessGroup;
    this.toReadWellnessRecycler = toReadWellnessRecycler;
    this.toReadWellnessTitle = toReadWellnessTitle;
    this.toolbarLayout = toolbarLayout;
    this.userDay = userDay;
    this.userPercent = userPercent;
    this.userQuarter = userQuarter;
    this.userTitle = userTitle;
    this.weekFetusPicture = weekFetusPicture;
    this.weekFetusPictureMask = weekFetusPictureMask;
    this.weightTitle = weightTitle;
    this.weightUnit = weightUnit;
    this.weightValue = weightValue;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root with no lookup, so repeated calls
   * are cheap. After inflate this is the parent passed in, not a view created from
   * navigation_week.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload with an attach flag: the layout is always attached to parent, so parent
   * must be non-null and becomes the owner of the inflated views.
   */
  @NonNull
  public static NavigationWeekBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException whose message is "parent", because a null parent
    // could not receive the inflated views or serve as the root for bind.
    Objects.requireNonNull(parent, "parent");
    // The two-argument LayoutInflater.inflate with a non-null root attaches the inflated views to
    // parent. Its return value, which in that case is the root, is ignored because bind is given
    // parent directly.
    inflater.inflate(R.layout.navigation_week, parent);
    // Searches for ids anywhere under parent. A view that was already inside parent before this
    // call and shares one of these ids may be found instead of the newly inflated one, since
    // findViewById returns the first match in its traversal.
    return bind(parent);
  }

  /**
   * Works on any view whose subtree, including the view itself, holds all the expected ids,
   * because findViewById checks the view's own id before its descendants. Nothing is cached, so
   * each call repeats every lookup.
   */
  @NonNull
  public static NavigationWeekBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed check jump with a single break past the return to the
    // error code below. The block can only be left normally through that return.
    missingId: {
      // Example: if appBarLayout and barrierUser exist but birthButton does not, the break leaves
      // id equal to R.id.birthButton, and the lookups after it never run.
      id = R.id.appBarLayout;
      // findViewById is generic in its return type, so the assignment compiles for any View. If
      // the layout declares this id on a different view class, the cast fails at runtime with a
      // ClassCastException rather than the missing-view error below.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barrierUser;
      Barrier barrierUser = rootView.findViewById(id);
      if (barrierUser == null) {
        break missingId;
      }

      id = R.id.birthButton;
      TextView birthButton = rootView.findViewById(id);
      if (birthButton == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.congratulationsBody;
      TextView congratulationsBody = rootView.findViewById(id);
      if (congratulationsBody == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dueDateMissingBody;
      TextView dueDateMissingBody = rootView.findViewById(id);
      if (dueDateMissingBody == null) {
        break missingId;
      }

      id = R.id.dueDateMissingButton;
      TextView dueDateMissingButton = rootView.findViewById(id);
      if (dueDateMissingButton == null) {
        break missingId;
      }

      id = R.id.fetusDataLayout;
      ConstraintLayout fetusDataLayout = rootView.findViewById(id);
      if (fetusDataLayout == null) {
        break missingId;
      }

      id = R.id.fetusDataSeparator;
      View fetusDataSeparator = rootView.findViewById(id);
      if (fetusDataSeparator == null) {
        break missingId;
      }

      id = R.id.headlineArticleAuthorJob;
      TextView headlineArticleAuthorJob = rootView.findViewById(id);
      if (headlineArticleAuthorJob == null) {
        break missingId;
      }

      id = R.id.headlineArticleAuthorName;
      TextView headlineArticleAuthorName = rootView.findViewById(id);
      if (headlineArticleAuthorName == null) {
        break missingId;
      }

      id = R.id.headlineArticleAuthorVerified;
      ImageView headlineArticleAuthorVerified = rootView.findViewById(id);
      if (headlineArticleAuthorVerified == null) {
        break missingId;
      }

      id = R.id.headlineArticleCategory;
      TextView headlineArticleCategory = rootView.findViewById(id);
      if (headlineArticleCategory == null) {
        break missingId;
      }

      id = R.id.headlineArticleLayout;
      ConstraintLayout headlineArticleLayout = rootView.findViewById(id);
      if (headlineArticleLayout == null) {
        break missingId;
      }

      id = R.id.headlineArticlePicture;
      ImageView headlineArticlePicture = rootView.findViewById(id);
      if (headlineArticlePicture == null) {
        break missingId;
      }

      // GhostButton and the other app-specific types here, such as CircleImageView, LoaderView,
      // PercentView and WeekSliderRecycler, are only checked for presence. The ClassCastException
      // rule above applies if the layout uses another class under these ids.
      id = R.id.headlineArticleRead;
      GhostButton headlineArticleRead = rootView.findViewById(id);
      if (headlineArticleRead == null) {
        break missingId;
      }

      id = R.id.headlineArticleSummary;
      TextView headlineArticleSummary = rootView.findViewById(id);
      if (headlineArticleSummary == null) {
        break missingId;
      }

      id = R.id.headlineArticleTitle;
      TextView headlineArticleTitle = rootView.findViewById(id);
      if (headlineArticleTitle == null) {
        break missingId;
      }

      id = R.id.headlineGroup;
      Group headlineGroup = rootView.findViewById(id);
      if (headlineGroup == null) {
        break missingId;
      }

      id = R.id.headlineSectionIcon;
      CircleImageView headlineSectionIcon = rootView.findViewById(id);
      if (headlineSectionIcon == null) {
        break missingId;
      }

      id = R.id.headlineSectionTitle;
      TextView headlineSectionTitle = rootView.findViewById(id);
      if (headlineSectionTitle == null) {
        break missingId;
      }

      id = R.id.headlineVideoLayout;
      ConstraintLayout headlineVideoLayout = rootView.findViewById(id);
      if (headlineVideoLayout == null) {
        break missingId;
      }

      id = R.id.headlineVideoMask;
      View headlineVideoMask = rootView.findViewById(id);
      if (headlineVideoMask == null) {
        break missingId;
      }

      id = R.id.headlineVideoPicture;
      ImageView headlineVideoPicture = rootView.findViewById(id);
      if (headlineVideoPicture == null) {
        break missingId;
      }

      id = R.id.headlineVideoPlay;
      ImageView headlineVideoPlay = rootView.findViewById(id);
      if (headlineVideoPlay == null) {
        break missingId;
      }

      id = R.id.headlineVideoTitle;
      TextView headlineVideoTitle = rootView.findViewById(id);
      if (headlineVideoTitle == null) {
        break missingId;
      }

      id = R.id.layoutCongratulations;
      LinearLayout layoutCongratulations = rootView.findViewById(id);
      if (layoutCongratulations == null) {
        break missingId;
      }

      id = R.id.layoutDueDateMissing;
      LinearLayout layoutDueDateMissing = rootView.findViewById(id);
      if (layoutDueDateMissing == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      LinearLayout layoutUser = rootView.findViewById(id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.scrollToolbar;
      ConstraintLayout scrollToolbar = rootView.findViewById(id);
      if (scrollToolbar == null) {
        break missingId;
      }

      id = R.id.sizeTitle;
      TextView sizeTitle = rootView.findViewById(id);
      if (sizeTitle == null) {
        break missingId;
      }

      id = R.id.sizeUnit;
      TextView sizeUnit = rootView.findViewById(id);
      if (sizeUnit == null) {
        break missingId;
      }

      id = R.id.sizeValue;
      TextView sizeValue = rootView.findViewById(id);
      if (sizeValue == null) {
        break missingId;
      }

      id = R.id.sliderCircle;
      View sliderCircle = rootView.findViewById(id);
      if (sliderCircle == null) {
        break missingId;
      }

      id = R.id.sliderContainer;
      ConstraintLayout sliderContainer = rootView.findViewById(id);
      if (sliderContainer == null) {
        break missingId;
      }

      id = R.id.sliderRecycler;
      WeekSliderRecycler sliderRecycler = rootView.findViewById(id);
      if (sliderRecycler == null) {
        break missingId;
      }

      id = R.id.sliderReducedContainer;
      LinearLayout sliderReducedContainer = rootView.findViewById(id);
      if (sliderReducedContainer == null) {
        break missingId;
      }

      id = R.id.sliderReducedRecycler;
      WeekSliderRecycler sliderReducedRecycler = rootView.findViewById(id);
      if (sliderReducedRecycler == null) {
        break missingId;
      }

      id = R.id.sliderReducedTitle;
      TextView sliderReducedTitle = rootView.findViewById(id);
      if (sliderReducedTitle == null) {
        break missingId;
      }

      id = R.id.sliderTitle;
      TextView sliderTitle = rootView.findViewById(id);
      if (sliderTitle == null) {
        break missingId;
      }

      id = R.id.taskGroup;
      Group taskGroup = rootView.findViewById(id);
      if (taskGroup == null) {
        break missingId;
      }

      id = R.id.taskSectionIcon;
      CircleImageView taskSectionIcon = rootView.findViewById(id);
      if (taskSectionIcon == null) {
        break missingId;
      }

      id = R.id.taskSectionRecycler;
      RecyclerView taskSectionRecycler = rootView.findViewById(id);
      if (taskSectionRecycler == null) {
        break missingId;
      }

      id = R.id.taskSectionTitle;
      TextView taskSectionTitle = rootView.findViewById(id);
      if (taskSectionTitle == null) {
        break missingId;
      }

      id = R.id.toReadGroup;
      Group toReadGroup = rootView.findViewById(id);
      if (toReadGroup == null) {
        break missingId;
      }

      id = R.id.toReadHealthGroup;
      Group toReadHealthGroup = rootView.findViewById(id);
      if (toReadHealthGroup == null) {
        break missingId;
      }

      id = R.id.toReadHealthRecycler;
      RecyclerView toReadHealthRecycler = rootView.findViewById(id);
      if (toReadHealthRecycler == null) {
        break missingId;
      }

      id = R.id.toReadHealthTitle;
      TextView toReadHealthTitle = rootView.findViewById(id);
      if (toReadHealthTitle == null) {
        break missingId;
      }

      id = R.id.toReadSectionIcon;
      CircleImageView toReadSectionIcon = rootView.findViewById(id);
      if (toReadSectionIcon == null) {
        break missingId;
      }

      id = R.id.toReadSectionTitle;
      TextView toReadSectionTitle = rootView.findViewById(id);
      if (toReadSectionTitle == null) {
        break missingId;
      }

      id = R.id.toReadWellnessGroup;
      Group toReadWellnessGroup = rootView.findViewById(id);
      if (toReadWellnessGroup == null) {
        break missingId;
      }

      id = R.id.toReadWellnessRecycler;
      RecyclerView toReadWellnessRecycler = rootView.findViewById(id);
      if (toReadWellnessRecycler == null) {
        break missingId;
      }

      id = R.id.toReadWellnessTitle;
      TextView toReadWellnessTitle = rootView.findViewById(id);
      if (toReadWellnessTitle == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      Toolbar toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.userDay;
      TextView userDay = rootView.findViewById(id);
      if (userDay == null) {
        break missingId;
      }

      id = R.id.userPercent;
      PercentView userPercent = rootView.findViewById(id);
      if (userPercent == null) {
        break missingId;
      }

      id = R.id.userQuarter;
      TextView userQuarter = rootView.findViewById(id);
      if (userQuarter == null) {
        break missingId;
      }

      id = R.id.userTitle;
      TextView userTitle = rootView.findViewById(id);
      if (userTitle == null) {
        break missingId;
      }

      // These two ids are snake_case in the layout while the fields use camelCase. Renaming the id
      // in XML changes the R.id constant, and this reference must change with it.
      id = R.id.week_fetus_picture;
      ImageView weekFetusPicture = rootView.findViewById(id);
      if (weekFetusPicture == null) {
        break missingId;
      }

      id = R.id.week_fetus_picture_mask;
      View weekFetusPictureMask = rootView.findViewById(id);
      if (weekFetusPictureMask == null) {
        break missingId;
      }

      id = R.id.weightTitle;
      TextView weightTitle = rootView.findViewById(id);
      if (weightTitle == null) {
        break missingId;
      }

      id = R.id.weightUnit;
      TextView weightUnit = rootView.findViewById(id);
      if (weightUnit == null) {
        break missingId;
      }

      id = R.id.weightValue;
      TextView weightValue = rootView.findViewById(id);
      if (weightValue == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so a binding is never partly built. A
      // failure anywhere above produces no object at all.
      return new NavigationWeekBinding(rootView, appBarLayout, barrierUser, birthButton,
          collapsingToolbar, congratulationsBody, contentLayout, dueDateMissingBody,
          dueDateMissingButton, fetusDataLayout, fetusDataSeparator, headlineArticleAuthorJob,
          headlineArticleAuthorName, headlineArticleAuthorVerified, headlineArticleCategory,
          headlineArticleLayout, headlineArticlePicture, headlineArticleRead, headlineArticleSummary,
          headlineArticleTitle, headlineGroup, headlineSectionIcon, headlineSectionTitle,
          headlineVideoLayout, headlineVideoMask, headlineVideoPicture, headlineVideoPlay,
          headlineVideoTitle, layoutCongratulations, layoutDueDateMissing, layoutUser, loader,
          nestedScrollView, scrollToolbar, sizeTitle, sizeUnit, sizeValue, sliderCircle,
          sliderContainer, sliderRecycler, sliderReducedContainer, sliderReducedRecycler,
          sliderReducedTitle, sliderTitle, taskGroup, taskSectionIcon, taskSectionRecycler,
          taskSectionTitle, toReadGroup, toReadHealthGroup, toReadHealthRecycler,
          toReadHealthTitle, toReadSectionIcon, toReadSectionTitle, toReadWellnessGroup,
          toReadWellnessRecycler, toReadWellnessTitle, toolbarLayout, userDay, userPercent,
          userQuarter, userTitle, weekFetusPicture, weekFetusPictureMask, weightTitle, weightUnit,
          weightValue);
    }
    // Reached only through a break, so id names the first missing view. getResourceName gives the
    // full "package:type/entry" form. In the birthButton case traced above, that is
    // com.brimelia.grossesse.android:id/birthButton, which points the message at the exact layout
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, so callers
    // that want to handle a layout mismatch have to catch that type. Only the first missing id is
    // named; other absent ids show up one at a time on later calls once the earlier ones are
    // present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
