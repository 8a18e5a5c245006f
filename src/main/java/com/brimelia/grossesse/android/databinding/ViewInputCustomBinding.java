/*
 * Holds typed references to the error text, the input field and its layout in the
 * view_input_custom layout. inflate attaches that layout's views to the given parent and binds the
 * parent itself. bind returns a binding only when all three ids resolve; otherwise it throws,
 * naming the first id that was not found.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimelia.grossesse.android.R;

import java.util.Objects;

public final class ViewInputCustomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Private; bind is the only caller, and it calls only after all three lookups succeed.
   */
  private ViewInputCustomBinding(@NonNull View rootView, @NonNull TextView error,
      @NonNull TextInputEditText input, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.error = error;
    this.input = input;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputCustomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent, so bind on the next line searches the parent and
    // getRoot returns it.
    inflater.inflate(R.layout.view_input_custom, parent);
    return ViewInputCustomBinding.bind(parent);
  }

  @NonNull
  public static ViewInputCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order is error, input, inputLayout; when several are absent, the message names the
      // first of these.
      id = R.id.error;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ViewInputCustomBinding(rootView, error, input, inputLayout);
    }
    // id is left at the identifier of the lookup that failed, which the exception message turns
    // into a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
