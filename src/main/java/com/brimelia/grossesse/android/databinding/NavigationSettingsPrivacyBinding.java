/*
 * Gives typed access to the views of the privacy settings layout: a back image plus six text views
 * for consent, a declaration title and text, legal notice, policy and tos. inflate attaches the
 * layout to a given parent and binds that parent, while bind works on any view already holding the
 * layout. Either way, every view is found before an instance is built, so its fields are never
 * null.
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

import java.util.Objects;

public final class NavigationSettingsPrivacyBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, because bind is run on it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView consent;

  @NonNull
  public final TextView declarationText;

  @NonNull
  public final TextView declarationTitle;

  @NonNull
  public final TextView legalNotice;

  @NonNull
  public final TextView policy;

  @NonNull
  public final TextView tos;

  private NavigationSettingsPrivacyBinding(@NonNull View rootView, @NonNull ImageView back,
      @NonNull TextView consent, @NonNull TextView declarationText,
      @NonNull TextView declarationTitle, @NonNull TextView legalNotice, @NonNull TextView policy,
      @NonNull TextView tos) {
    this.rootView = rootView;
    this.back = back;
    this.consent = consent;
    this.declarationText = declarationText;
    this.declarationTitle = declarationTitle;
    this.legalNotice = legalNotice;
    this.policy = policy;
    this.tos = tos;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the layout to parent, which is then searched by bind.
   * Existing children of parent with the same ids may be matched first. A null parent fails with
   * the message "parent".
   */
  @NonNull
  public static NavigationSettingsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.navigation_settings_privacy, parent);
    return NavigationSettingsPrivacyBinding.bind(parent);
  }

  /**
   * Runs seven lookups in field order, and the first null leaves the block. A view of the wrong
   * class for its id throws ClassCastException at the assignment instead.
   */
  @NonNull
  public static NavigationSettingsPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.consent;
      TextView consent = rootView.findViewById(id);
      if (consent == null) {
        break missingId;
      }

      id = R.id.declarationText;
      TextView declarationText = rootView.findViewById(id);
      if (declarationText == null) {
        break missingId;
      }

      id = R.id.declarationTitle;
      TextView declarationTitle = rootView.findViewById(id);
      if (declarationTitle == null) {
        break missingId;
      }

      id = R.id.legalNotice;
      TextView legalNotice = rootView.findViewById(id);
      if (legalNotice == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView policy = rootView.findViewById(id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.tos;
      TextView tos = rootView.findViewById(id);
      if (tos == null) {
        break missingId;
      }

      return new NavigationSettingsPrivacyBinding(rootView, back, consent, declarationText,
          declarationTitle, legalNotice, policy, tos);
    }
    // If both consent and tos are missing, id holds R.id.consent. The message then reads "Missing
    // required view with ID: com.brimelia.grossesse.android:id/consent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
