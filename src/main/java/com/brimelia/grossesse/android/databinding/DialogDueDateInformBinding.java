/*
 * Exposes the dialog_due_date_inform layout's views (body text, close image, confirm text, header
 * separator and title) as typed fields over a ConstraintLayout root. Callers obtain an instance
 * through inflate, which creates the tree and forwards it to bind, or through bind directly for an
 * existing view. bind checks every child before building the object, so a missing view raises an
 * exception rather than leaving a null field.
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

public final class DialogDueDateInformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final View headerSeparator;

  @NonNull
  public final TextView title;

  private DialogDueDateInformBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull ImageView close, @NonNull TextView confirm, @NonNull View headerSeparator,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.close = close;
    this.confirm = confirm;
    this.headerSeparator = headerSeparator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDueDateInformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDueDateInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater only borrows the parent for layout parameters; the manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_due_date_inform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDueDateInformBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If any of the five lookups returns null, control leaves the block with id set to that
    // lookup, skipping the constructor and landing on the exception.
    missingId: {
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Only reached when every lookup found its view; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogDueDateInformBinding((ConstraintLayout) rootView, body, close, confirm,
          headerSeparator, title);
    }
    // The exception message carries the resource name of the first view not found, not a numeric
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
