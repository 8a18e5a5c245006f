/*
 * Holds references to a settings layout with two RadioGroups of two MaterialRadioButtons each, two
 * GhostButtons, several labels, a back image and a TopBarContainer. inflate attaches the layout's
 * views to a non-null parent and binds that parent, while bind works on any existing hierarchy.
 * bind checks all 16 ids in the order of the fields and throws on the first one missing, so a
 * binding object always has every field set.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.brimelia.grossesse.android.R;
import com.brimelia.grossesse.android.common.TopBarContainer;
import com.brimelia.grossesse.android.common.buttons.GhostButton;

import java.util.Objects;

public final class NavigationSettingsApplicationSettingsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView back;

  /**
   * computationAmonorrhea and computationPregnancy, and likewise pictureFetus and pictureFruits,
   * are looked up by id independently of their RadioGroup fields. The binding does not check that
   * each button actually sits inside the group named next to it.
   */
  @NonNull
  public final MaterialRadioButton computationAmonorrhea;

  @NonNull
  public final MaterialRadioButton computationPregnancy;

  /**
   * Holds the group as a view only. Which button is checked is read or changed on this view by
   * callers, not stored in the binding.
   */
  @NonNull
  public final RadioGroup computationRadioGroup;

  @NonNull
  public final TextView computationTitle;

  /**
   * GhostButton is a project view class; bind only requires that the view under R.id.contactButton
   * is assignable to it.
   */
  @NonNull
  public final GhostButton contactButton;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final MaterialRadioButton pictureFetus;

  @NonNull
  public final MaterialRadioButton pictureFruits;

  @NonNull
  public final RadioGroup pictureRadioGroup;

  @NonNull
  public final TextView pictureTitle;

  @NonNull
  public final TextView register;

  @NonNull
  public final GhostButton resetButton;

  @NonNull
  public final TextView resetTitle;

  /**
   * Last lookup in bind. If every other id is present but this one is missing, the error still
   * fires only after all earlier lookups have run.
   */
  @NonNull
  public final TopBarContainer topBar;

  /**
   * Private constructor; only bind calls it, after every view has been found non-null.
   */
  private NavigationSettingsApplicationSettingsBinding(@NonNull View rootView,
      @NonNull ImageView back, @NonNull MaterialRadioButton computationAmonorrhea,
      @NonNull MaterialRadioButton computationPregnancy,
      @NonNull RadioGroup computationRadioGroup, @NonNull TextView computationTitle,
      @NonNull GhostButton contactButton, @NonNull TextView contactText,
      @NonNull TextView contactTitle, @NonNull MaterialRadioButton pictureFetus,
      @NonNull MaterialRadioButton pictureFruits, @NonNull RadioGroup pictureRadioGroup,
      @NonNull TextView pictureTitle, @NonNull TextView register,
      @NonNull GhostButton resetButton, @NonNull TextView resetTitle,
      @NonNull TopBarContainer topBar) {
    this.rootView = rootView;
    this.back = back;
    this.computationAmonorrhea = computationAmonorrhea;
    this.computationPregnancy = computationPregnancy;
    this.computationRadioGroup = computationRadioGroup;
    this.computationTitle = computationTitle;
    this.contactButton = contactButton;
    this.contactText = contactText;
    this.contactTitle = contactTitle;
    this.pictureFetus = pictureFetus;
    this.pictureFruits = pictureFruits;
    this.pictureRadioGroup = pictureRadioGroup;
    this.pictureTitle = pictureTitle;
    this.register = register;
    this.resetButton = resetButton;
    this.resetTitle = resetTitle;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Like the other merge-style inflaters here, the returned binding's root is parent itself.
   */
  @NonNull
  public static NavigationSettingsApplicationSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with message "parent", because the inflate overload below would otherwise attach
    // to nothing.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.navigation_settings_application_settings, parent);
    return bind(parent);
  }

  @NonNull
  public static NavigationSettingsApplicationSettingsBinding bind(@NonNull View rootView) {
    // Holds the id being searched so the error path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // The cast to MaterialRadioButton happens on assignment, so a plain RadioButton with this id
      // throws ClassCastException rather than the missing-view error.
      id = R.id.computationAmonorrhea;
      MaterialRadioButton computationAmonorrhea = rootView.findViewById(id);
      if (computationAmonorrhea == null) {
        break missingId;
      }

      id = R.id.computationPregnancy;
      MaterialRadioButton computationPregnancy = rootView.findViewById(id);
      if (computationPregnancy == null) {
        break missingId;
      }

      id = R.id.computationRadioGroup;
      RadioGroup computationRadioGroup = rootView.findViewById(id);
      if (computationRadioGroup == null) {
        break missingId;
      }

      id = R.id.computationTitle;
      TextView computationTitle = rootView.findViewById(id);
      if (computationTitle == null) {
        break missingId;
      }

      id = R.id.contactButton;
      GhostButton contactButton = rootView.findViewById(id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.contactText;
      TextView contactText = rootView.findViewById(id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.contactTitle;
      TextView contactTitle = rootView.findViewById(id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.pictureFetus;
      MaterialRadioButton pictureFetus = rootView.findViewById(id);
      if (pictureFetus == null) {
        break missingId;
      }

      id = R.id.pictureFruits;
      MaterialRadioButton pictureFruits = rootView.findViewById(id);
      if (pictureFruits == null) {
        break missingId;
      }

      id = R.id.pictureRadioGroup;
      RadioGroup pictureRadioGroup = rootView.findViewById(id);
      if (pictureRadioGroup == null) {
        break missingId;
      }

      id = R.id.pictureTitle;
      TextView pictureTitle = rootView.findViewById(id);
      if (pictureTitle == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.resetButton;
      GhostButton resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.resetTitle;
      TextView resetTitle = rootView.findViewById(id);
      if (resetTitle == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarContainer topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Argument order must follow the constructor. The two RadioGroup and the MaterialRadioButton
      // arguments share types, so swapping them would compile silently.
      return new NavigationSettingsApplicationSettingsBinding(rootView, back,
          computationAmonorrhea, computationPregnancy, computationRadioGroup, computationTitle,
          contactButton, contactText, contactTitle, pictureFetus, pictureFruits, pictureRadioGroup,
          pictureTitle, register, resetButton, resetTitle, topBar);
    }
    // Reached when any of the 16 lookups breaks. For example, if R.id.contactText is missing, the
    // message names contactText and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
