/*
 * Binds the dialog_computation layout, exposing twelve child views: selector and date texts, title
 * and explanation texts, back and next controls, header image, two separators and the
 * switchPregnancy LinearLayout. inflate creates the tree and hands it to bind, which searches the
 * root for each id in turn and only then calls the private constructor. A binding either has every
 * field set or is never created, because the first failed lookup throws instead. Callers keep the
 * instance and read its public final fields, and use getRoot as the dialog's content view.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;
import com.brimelia.grossesse.android.common.imageView.CircleImageView;

public final class DialogComputationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amonorrheaSelector;

  @NonNull
  public final TextView dateInput;

  @NonNull
  public final TextView dateTitle;

  /**
   * Declared as CircleImageView, so the layout element with this id must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final CircleImageView dialogBack;

  @NonNull
  public final TextView dialogNext;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final View explanationSeparator;

  @NonNull
  public final ImageView header;

  @NonNull
  public final View headerSeparator;

  @NonNull
  public final TextView pregnancySelector;

  @NonNull
  public final LinearLayout switchPregnancy;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private DialogComputationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amonorrheaSelector, @NonNull TextView dateInput,
      @NonNull TextView dateTitle, @NonNull CircleImageView dialogBack,
      @NonNull TextView dialogNext, @NonNull TextView explanation,
      @NonNull View explanationSeparator, @NonNull ImageView header,
      @NonNull View headerSeparator, @NonNull TextView pregnancySelector,
      @NonNull LinearLayout switchPregnancy, @NonNull TextView title) {
    this.rootView = rootView;
    this.amonorrheaSelector = amonorrheaSelector;
    this.dateInput = dateInput;
    this.dateTitle = dateTitle;
    this.dialogBack = dialogBack;
    this.dialogNext = dialogNext;
    this.explanation = explanation;
    this.explanationSeparator = explanationSeparator;
    this.header = header;
    this.headerSeparator = headerSeparator;
    this.pregnancySelector = pregnancySelector;
    this.switchPregnancy = switchPregnancy;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComputationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComputationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; with attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_computation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComputationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed findViewById breaks out with id left at the view that was missing; for example,
    // if dateTitle is absent, amonorrheaSelector and dateInput were already found, the later views
    // are never searched, and the exception names dateTitle.
    missingId: {
      id = R.id.amonorrheaSelector;
      TextView amonorrheaSelector = rootView.findViewById(id);
      if (amonorrheaSelector == null) {
        break missingId;
      }

      id = R.id.dateInput;
      TextView dateInput = rootView.findViewById(id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      TextView dateTitle = rootView.findViewById(id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.dialogBack;
      // findViewById returns a generic type, so a view of another class under this id throws
      // ClassCastException at this assignment rather than returning null.
      CircleImageView dialogBack = rootView.findViewById(id);
      if (dialogBack == null) {
        break missingId;
      }

      id = R.id.dialogNext;
      TextView dialogNext = rootView.findViewById(id);
      if (dialogNext == null) {
        break missingId;
      }

      id = R.id.explanation;
      TextView explanation = rootView.findViewById(id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.explanationSeparator;
      View explanationSeparator = rootView.findViewById(id);
      if (explanationSeparator == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerSeparator;
      View headerSeparator = rootView.findViewById(id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.pregnancySelector;
      TextView pregnancySelector = rootView.findViewById(id);
      if (pregnancySelector == null) {
        break missingId;
      }

      id = R.id.switchPregnancy;
      // The container is typed as LinearLayout; any other ViewGroup under this id fails with
      // ClassCastException here.
      LinearLayout switchPregnancy = rootView.findViewById(id);
      if (switchPregnancy == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root cast fails if the layout root
      // is not a ConstraintLayout.
      return new DialogComputationBinding((ConstraintLayout) rootView, amonorrheaSelector, dateInput,
          dateTitle, dialogBack, dialogNext, explanation, explanationSeparator, header,
          headerSeparator, pregnancySelector, switchPregnancy, title);
    }
    // The numeric id is turned into its resource name so the thrown message identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
