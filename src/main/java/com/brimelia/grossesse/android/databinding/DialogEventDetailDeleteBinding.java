/*
 * Binds the dialog_event_detail_delete layout, offering body, cancel, close, delete,
 * headerSeparator and title as typed fields under a ConstraintLayout root. cancel is the app's own
 * GhostButton, while delete is a plain TextView. inflate produces the tree and calls bind, which
 * resolves all six children in a fixed order before building the immutable instance. A missing
 * child stops binding with an exception that names it.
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
import com.brimelia.grossesse.android.common.buttons.GhostButton;

public final class DialogEventDetailDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  /**
   * Typed as GhostButton, so the layout element with this id must be that class or a subclass, or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final GhostButton cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView delete;

  @NonNull
  public final View headerSeparator;

  @NonNull
  public final TextView title;

  private DialogEventDetailDeleteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull GhostButton cancel, @NonNull ImageView close, @NonNull TextView delete,
      @NonNull View headerSeparator, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.cancel = cancel;
    this.close = close;
    this.delete = delete;
    this.headerSeparator = headerSeparator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventDetailDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventDetailDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout parameters; passing attachToParent true with a null
    // parent makes the addView call below throw.
    View root = inflater.inflate(R.layout.dialog_event_detail_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventDetailDeleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The break on the first null leaves id pointing at that view; for example, a layout lacking
    // cancel has body found, fails at cancel, never searches close, delete, headerSeparator or
    // title, and reports cancel.
    missingId: {
      id = R.id.body;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cancel;
      // The generic findViewById result is cast on assignment, so a view of the wrong class here
      // fails with ClassCastException rather than a null.
      GhostButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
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

      // Arguments match the constructor's order; the root cast throws ClassCastException for any
      // root other than a ConstraintLayout.
      return new DialogEventDetailDeleteBinding((ConstraintLayout) rootView, body, cancel, close,
          delete, headerSeparator, title);
    }
    // getResourceName supplies the readable name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
