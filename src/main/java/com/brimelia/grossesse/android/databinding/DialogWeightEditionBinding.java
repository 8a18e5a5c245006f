/*
 * Inflates or wraps the dialog_weight_edition layout and provides typed references to its
 * ConstraintLayout root and eighteen required views. These cover a week picker (weekSelector,
 * weekRecycler, arrows and labels), a weight entry area (weightInput of type InputCustomView, its
 * title and unit), a GhostButton delete, a mask view and the dialog header. Both inflate overloads
 * end in bind. bind checks every id before building the object, so every public field is non-null
 * once an instance exists.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;
import com.brimelia.grossesse.android.common.buttons.GhostButton;
import com.brimelia.grossesse.android.common.view.InputCustomView;

public final class DialogWeightEditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final GhostButton delete;

  @NonNull
  public final View headerSeparator;

  @NonNull
  public final TextView mandatory;

  @NonNull
  public final View mask;

  @NonNull
  public final TextView selectedWeek;

  @NonNull
  public final ImageView selectedWeekArrow;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView weekArrow;

  @NonNull
  public final TextView weekInput;

  @NonNull
  public final RecyclerView weekRecycler;

  @NonNull
  public final ConstraintLayout weekSelector;

  @NonNull
  public final TextView weekTitle;

  @NonNull
  public final InputCustomView weightInput;

  @NonNull
  public final TextView weightTitle;

  @NonNull
  public final TextView weightUnit;

  private DialogWeightEditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomMargin, @NonNull ImageView close, @NonNull TextView confirm,
      @NonNull GhostButton delete, @NonNull View headerSeparator, @NonNull TextView mandatory,
      @NonNull View mask, @NonNull TextView selectedWeek, @NonNull ImageView selectedWeekArrow,
      @NonNull TextView title, @NonNull ImageView weekArrow, @NonNull TextView weekInput,
      @NonNull RecyclerView weekRecycler, @NonNull ConstraintLayout weekSelector,
      @NonNull TextView weekTitle, @NonNull InputCustomView weightInput,
      @NonNull TextView weightTitle, @NonNull TextView weightUnit) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.close = close;
    this.confirm = confirm;
    this.delete = delete;
    this.headerSeparator = headerSeparator;
    this.mandatory = mandatory;
    this.mask = mask;
    this.selectedWeek = selectedWeek;
    this.selectedWeekArrow = selectedWeekArrow;
    this.title = title;
    this.weekArrow = weekArrow;
    this.weekInput = weekInput;
    this.weekRecycler = weekRecycler;
    this.weekSelector = weekSelector;
    this.weekTitle = weekTitle;
    this.weightInput = weightInput;
    this.weightTitle = weightTitle;
    this.weightUnit = weightUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeightEditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root carries no container-derived
    // LayoutParams until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeightEditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here because attachToRoot is false. With attachToParent
    // true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_weight_edition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeightEditionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomMargin;
      // Lookups follow field order, starting at bottomMargin. Only the first absent id is
      // reported, even when several are missing.
      View bottomMargin = rootView.findViewById(id);
      if (bottomMargin == null) {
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

      id = R.id.delete;
      // delete must be a GhostButton; a view of another type with this id throws
      // ClassCastException on assignment.
      GhostButton delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.headerSeparator;
      View headerSeparator = rootView.findViewById(id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.mandatory;
      TextView mandatory = rootView.findViewById(id);
      if (mandatory == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.selectedWeek;
      TextView selectedWeek = rootView.findViewById(id);
      if (selectedWeek == null) {
        break missingId;
      }

      id = R.id.selectedWeekArrow;
      ImageView selectedWeekArrow = rootView.findViewById(id);
      if (selectedWeekArrow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weekArrow;
      ImageView weekArrow = rootView.findViewById(id);
      if (weekArrow == null) {
        break missingId;
      }

      id = R.id.weekInput;
      TextView weekInput = rootView.findViewById(id);
      if (weekInput == null) {
        break missingId;
      }

      id = R.id.weekRecycler;
      RecyclerView weekRecycler = rootView.findViewById(id);
      if (weekRecycler == null) {
        break missingId;
      }

      id = R.id.weekSelector;
      ConstraintLayout weekSelector = rootView.findViewById(id);
      if (weekSelector == null) {
        break missingId;
      }

      id = R.id.weekTitle;
      TextView weekTitle = rootView.findViewById(id);
      if (weekTitle == null) {
        break missingId;
      }

      id = R.id.weightInput;
      // weightInput must be an InputCustomView; a plain view with this id fails the assignment
      // with ClassCastException.
      InputCustomView weightInput = rootView.findViewById(id);
      if (weightInput == null) {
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

      // The cast demands a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new DialogWeightEditionBinding((ConstraintLayout) rootView, bottomMargin, close,
          confirm, delete, headerSeparator, mandatory, mask, selectedWeek, selectedWeekArrow, title,
          weekArrow, weekInput, weekRecycler, weekSelector, weekTitle, weightInput, weightTitle,
          weightUnit);
    }
    // weightUnit is checked last. A layout missing only weightUnit runs all seventeen earlier
    // lookups and then reports a name ending in id/weightUnit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
