/*
 * Inflates or wraps the dialog_pregnancy_birthday layout and holds typed references to its
 * ConstraintLayout root and seven required views. These include the birthdayInput and inputTitle
 * text views alongside the dialog header views. Both inflate overloads delegate to bind, which
 * validates every id before the private constructor runs, so no field is ever null.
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
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;

public final class DialogPregnancyBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView birthdayInput;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final View headerSeparator;

  @NonNull
  public final TextView inputTitle;

  @NonNull
  public final TextView title;

  private DialogPregnancyBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView birthdayInput, @NonNull TextView body, @NonNull ImageView close,
      @NonNull TextView confirm, @NonNull View headerSeparator, @NonNull TextView inputTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.birthdayInput = birthdayInput;
    this.body = body;
    this.close = close;
    this.confirm = confirm;
    this.headerSeparator = headerSeparator;
    this.inputTitle = inputTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPregnancyBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root's layout parameters from the XML are
    // therefore not applied through any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPregnancyBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets it generate the root's LayoutParams without
    // adding the view twice. addView then attaches it only on request, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_pregnancy_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPregnancyBirthdayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.birthdayInput;
      // birthdayInput is looked up first, so a layout missing both it and title reports
      // birthdayInput. It is typed as TextView, and a view of another type with this id throws
      // ClassCastException on assignment.
      TextView birthdayInput = rootView.findViewById(id);
      if (birthdayInput == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = rootView.findViewById(id);
      if (body == null) {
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

      id = R.id.inputTitle;
      // inputTitle is required like the header views; removing it from the layout makes bind throw
      // instead of returning a binding.
      TextView inputTitle = rootView.findViewById(id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The constructor receives the root cast to ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new DialogPregnancyBirthdayBinding((ConstraintLayout) rootView, birthdayInput, body,
          close, confirm, headerSeparator, inputTitle, title);
    }
    // For example, if every view but inputTitle is found, id still equals R.id.inputTitle and the
    // exception text ends in id/inputTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
