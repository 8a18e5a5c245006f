/*
 * Inflates or wraps the dialog_notifications_activation layout and gives typed references to its
 * root ConstraintLayout and its five required child views. Both inflate overloads end in bind.
 * bind looks up each view by id once and throws on the first id it cannot find, so a binding
 * object exists only when every field is non-null.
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

public final class DialogNotificationsActivationBinding implements ViewBinding {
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

  private DialogNotificationsActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body, @NonNull ImageView close, @NonNull TextView confirm,
      @NonNull View headerSeparator, @NonNull TextView title) {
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
  public static DialogNotificationsActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not resolved against any container,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationsActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so here it only supplies LayoutParams for the
    // root, and attaching happens separately below. If attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_notifications_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationsActivationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.body;
      // findViewById searches rootView and every descendant at any depth. A view with this id but
      // of another type fails the assignment with ClassCastException, not the missing-view error.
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

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogNotificationsActivationBinding((ConstraintLayout) rootView, body, close,
          confirm, headerSeparator, title);
    }
    // getResourceName turns the int id into a "package:id/entry" string. For example, if body is
    // found but close is not, id still holds R.id.close and the message ends in id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
