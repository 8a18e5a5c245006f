/*
 * Holds typed references to the views of the pager_onboarding_credential layout, so callers reach
 * them without repeated lookups. inflate adds the layout's views directly into the given parent
 * and then hands that parent to bind, so the parent itself becomes the binding's root. bind
 * resolves all nine required ids in a fixed order and builds the binding only when every lookup
 * succeeds. Otherwise it throws before any instance exists, so each public field of a returned
 * binding is set.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;
import com.brimelia.grossesse.android.common.buttons.RadioToggleButton;
import com.brimelia.grossesse.android.common.imageView.CircleImageView;

import java.util.Objects;

public final class PagerOnboardingCredentialBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioToggleButton conditions;

  @NonNull
  public final TextView conditionsText;

  @NonNull
  public final CircleImageView credentialBack;

  @NonNull
  public final TextView credentialNext;

  @NonNull
  public final TextView explanationsText;

  @NonNull
  public final ImageView header;

  @NonNull
  public final View headerSeparator;

  @NonNull
  public final TextView mandatory;

  @NonNull
  public final TextView title;

  /**
   * Private, so an instance can only come from bind, which calls this only after every argument
   * was found.
   */
  private PagerOnboardingCredentialBinding(@NonNull View rootView,
      @NonNull RadioToggleButton conditions, @NonNull TextView conditionsText,
      @NonNull CircleImageView credentialBack, @NonNull TextView credentialNext,
      @NonNull TextView explanationsText, @NonNull ImageView header,
      @NonNull View headerSeparator, @NonNull TextView mandatory, @NonNull TextView title) {
    this.rootView = rootView;
    this.conditions = conditions;
    this.conditionsText = conditionsText;
    this.credentialBack = credentialBack;
    this.credentialNext = credentialNext;
    this.explanationsText = explanationsText;
    this.header = header;
    this.headerSeparator = headerSeparator;
    this.mandatory = mandatory;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerOnboardingCredentialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming the parameter, because the layout's views can only be
    // attached to, and found in, an existing parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the inflated views to it, so they
    // can be found from parent at once; the returned view is not kept.
    inflater.inflate(R.layout.pager_onboarding_credential, parent);
    // Binding the parent rather than a new child means getRoot returns that same parent object.
    return PagerOnboardingCredentialBinding.bind(parent);
  }

  @NonNull
  public static PagerOnboardingCredentialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of field name. For example, if both conditions and
      // title were absent, the error would name conditions, because the search stops at the first
      // failure.
      id = R.id.conditions;
      RadioToggleButton conditions = rootView.findViewById(id);
      if (conditions == null) {
        break missingId;
      }

      id = R.id.conditions_text;
      TextView conditionsText = rootView.findViewById(id);
      if (conditionsText == null) {
        break missingId;
      }

      id = R.id.credentialBack;
      CircleImageView credentialBack = rootView.findViewById(id);
      if (credentialBack == null) {
        break missingId;
      }

      id = R.id.credentialNext;
      TextView credentialNext = rootView.findViewById(id);
      if (credentialNext == null) {
        break missingId;
      }

      id = R.id.explanations_text;
      TextView explanationsText = rootView.findViewById(id);
      if (explanationsText == null) {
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

      id = R.id.mandatory;
      TextView mandatory = rootView.findViewById(id);
      if (mandatory == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new PagerOnboardingCredentialBinding(rootView, conditions, conditionsText,
          credentialBack, credentialNext, explanationsText, header, headerSeparator, mandatory,
          title);
    }
    // id still holds the value set just before the failed lookup, so the resource name identifies
    // exactly which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as an exception carrying the full resource name, instead of as
    // a null field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
