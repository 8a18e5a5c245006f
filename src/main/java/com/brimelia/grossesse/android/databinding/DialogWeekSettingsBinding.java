/*
 * Inflates or wraps the dialog_week_settings layout and exposes thirteen required views plus its
 * ConstraintLayout root. The views include header widgets (close, confirm, title, step), two
 * nested ConstraintLayouts, two PictureSelectorView and two RadioSelectorView instances, a
 * question text and a Barrier. Both inflate overloads feed the inflated root into bind. bind
 * resolves all thirteen ids in turn and throws on the first one absent, so a returned binding
 * always has every field set.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;
import com.brimelia.grossesse.android.common.buttons.PictureSelectorView;
import com.brimelia.grossesse.android.common.buttons.RadioSelectorView;

public final class DialogWeekSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final View headerSeparator;

  @NonNull
  public final ConstraintLayout layoutComputation;

  @NonNull
  public final ConstraintLayout layoutPicture;

  @NonNull
  public final PictureSelectorView pictureFetus;

  @NonNull
  public final PictureSelectorView pictureFruit;

  @NonNull
  public final TextView pictureQuestion;

  @NonNull
  public final RadioSelectorView selectorAmonorrhea;

  @NonNull
  public final RadioSelectorView selectorPregnancy;

  @NonNull
  public final TextView step;

  @NonNull
  public final TextView title;

  private DialogWeekSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView close, @NonNull TextView confirm, @NonNull View headerSeparator,
      @NonNull ConstraintLayout layoutComputation, @NonNull ConstraintLayout layoutPicture,
      @NonNull PictureSelectorView pictureFetus, @NonNull PictureSelectorView pictureFruit,
      @NonNull TextView pictureQuestion, @NonNull RadioSelectorView selectorAmonorrhea,
      @NonNull RadioSelectorView selectorPregnancy, @NonNull TextView step,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.close = close;
    this.confirm = confirm;
    this.headerSeparator = headerSeparator;
    this.layoutComputation = layoutComputation;
    this.layoutPicture = layoutPicture;
    this.pictureFetus = pictureFetus;
    this.pictureFruit = pictureFruit;
    this.pictureQuestion = pictureQuestion;
    this.selectorAmonorrhea = selectorAmonorrhea;
    this.selectorPregnancy = selectorPregnancy;
    this.step = step;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeekSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the root detached, with its XML layout parameters not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeekSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams because attachToRoot is false.
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_week_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeekSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barrier;
      // A view found under an id but of an unexpected type, such as a non-Barrier here, fails the
      // assignment with ClassCastException rather than reaching the missing-view path.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.headerSeparator;
      View headerSeparator = rootView.findViewById(id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.layoutComputation;
      ConstraintLayout layoutComputation = rootView.findViewById(id);
      if (layoutComputation == null) {
        break missingId;
      }

      id = R.id.layoutPicture;
      ConstraintLayout layoutPicture = rootView.findViewById(id);
      if (layoutPicture == null) {
        break missingId;
      }

      id = R.id.pictureFetus;
      // pictureFetus and pictureFruit are both PictureSelectorView. Each has its own id, so one
      // cannot stand in for the other.
      PictureSelectorView pictureFetus = rootView.findViewById(id);
      if (pictureFetus == null) {
        break missingId;
      }

      id = R.id.pictureFruit;
      PictureSelectorView pictureFruit = rootView.findViewById(id);
      if (pictureFruit == null) {
        break missingId;
      }

      id = R.id.pictureQuestion;
      TextView pictureQuestion = rootView.findViewById(id);
      if (pictureQuestion == null) {
        break missingId;
      }

      // The id constant here is R.id.selector_amonorrhea, while the neighbouring ids match their
      // field names. Renaming this id in the layout means changing this line.
      id = R.id.selector_amonorrhea;
      RadioSelectorView selectorAmonorrhea = rootView.findViewById(id);
      if (selectorAmonorrhea == null) {
        break missingId;
      }

      id = R.id.selectorPregnancy;
      RadioSelectorView selectorPregnancy = rootView.findViewById(id);
      if (selectorPregnancy == null) {
        break missingId;
      }

      id = R.id.step;
      TextView step = rootView.findViewById(id);
      if (step == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new DialogWeekSettingsBinding((ConstraintLayout) rootView, barrier, close, confirm,
          headerSeparator, layoutComputation, layoutPicture, pictureFetus, pictureFruit,
          pictureQuestion, selectorAmonorrhea, selectorPregnancy, step, title);
    }
    // For example, if every lookup before step succeeds and step is absent, id holds R.id.step and
    // the message ends in id/step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
