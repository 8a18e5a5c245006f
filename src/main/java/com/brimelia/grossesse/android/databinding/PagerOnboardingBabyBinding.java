/*
 * Binds the fourteen views of the pager_onboarding_baby layout to public final fields: eight
 * TextViews, a CircleImageView, a GhostButton, a plain View, a RadioGroup and two
 * MaterialRadioButtons. inflate attaches the layout to a parent the caller supplies and then binds
 * from that parent. bind checks each id in a fixed order and throws on the first missing one, so a
 * returned holder has all fourteen references set.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.brimelia.grossesse.android.R;
import com.brimelia.grossesse.android.common.buttons.GhostButton;
import com.brimelia.grossesse.android.common.imageView.CircleImageView;

import java.util.Objects;

public final class PagerOnboardingBabyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView babyBack;

  @NonNull
  public final TextView babyExplanation;

  @NonNull
  public final TextView babyNext;

  @NonNull
  public final GhostButton calculationButton;

  @NonNull
  public final TextView dateInput;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView dueDateExplanation;

  @NonNull
  public final TextView header;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View headerSeparator;

  @NonNull
  public final TextView mandatory;

  @NonNull
  public final MaterialRadioButton pregnancyTypeMultiple;

  /**
   * The group and its two buttons are separate fields; bind finds each one from rootView on its
   * own and does not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup pregnancyTypeRadioGroup;

  @NonNull
  public final MaterialRadioButton pregnancyTypeSimple;

  @NonNull
  public final TextView pregnancyTypeTitle;

  /**
   * Private; reached only from bind once every argument has been found.
   */
  private PagerOnboardingBabyBinding(@NonNull View rootView,
      @NonNull CircleImageView babyBack, @NonNull TextView babyExplanation,
      @NonNull TextView babyNext, @NonNull GhostButton calculationButton,
      @NonNull TextView dateInput, @NonNull TextView dateTitle,
      @NonNull TextView dueDateExplanation, @NonNull TextView header,
      @NonNull View headerSeparator, @NonNull TextView mandatory,
      @NonNull MaterialRadioButton pregnancyTypeMultiple,
      @NonNull RadioGroup pregnancyTypeRadioGroup,
      @NonNull MaterialRadioButton pregnancyTypeSimple,
      @NonNull TextView pregnancyTypeTitle) {
    this.rootView = rootView;
    this.babyBack = babyBack;
    this.babyExplanation = babyExplanation;
    this.babyNext = babyNext;
    this.calculationButton = calculationButton;
    this.dateInput = dateInput;
    this.dateTitle = dateTitle;
    this.dueDateExplanation = dueDateExplanation;
    this.header = header;
    this.headerSeparator = headerSeparator;
    this.mandatory = mandatory;
    this.pregnancyTypeMultiple = pregnancyTypeMultiple;
    this.pregnancyTypeRadioGroup = pregnancyTypeRadioGroup;
    this.pregnancyTypeSimple = pregnancyTypeSimple;
    this.pregnancyTypeTitle = pregnancyTypeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerOnboardingBabyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the inflation below always attaches to parent.
    Objects.requireNonNull(parent, "parent");
    // The views are added under parent, and bind then searches from parent, so getRoot reports
    // parent.
    inflater.inflate(R.layout.pager_onboarding_baby, parent);
    return bind(parent);
  }

  @NonNull
  public static PagerOnboardingBabyBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below must succeed to reach the constructor; one null breaks out with id naming
    // the view that failed.
    missingId: {
      id = R.id.babyBack;
      CircleImageView babyBack = rootView.findViewById(id);
      if (babyBack == null) {
        break missingId;
      }

      id = R.id.babyExplanation;
      TextView babyExplanation = rootView.findViewById(id);
      if (babyExplanation == null) {
        break missingId;
      }

      id = R.id.babyNext;
      TextView babyNext = rootView.findViewById(id);
      if (babyNext == null) {
        break missingId;
      }

      id = R.id.calculationButton;
      GhostButton calculationButton = rootView.findViewById(id);
      if (calculationButton == null) {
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

      id = R.id.dueDateExplanation;
      TextView dueDateExplanation = rootView.findViewById(id);
      if (dueDateExplanation == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerSeparator;
      // Declared as View, this lookup cannot hit a ClassCastException, unlike the typed ones
      // around it.
      View headerSeparator = rootView.findViewById(id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.mandatory;
      TextView mandatory = rootView.findViewById(id);
      if (mandatory == null) {
        break missingId;
      }

      id = R.id.pregnancyTypeMultiple;
      // The radio buttons are looked up on either side of their group; the order only affects
      // which id the error names when several are missing.
      MaterialRadioButton pregnancyTypeMultiple = rootView.findViewById(id);
      if (pregnancyTypeMultiple == null) {
        break missingId;
      }

      id = R.id.pregnancyTypeRadioGroup;
      RadioGroup pregnancyTypeRadioGroup = rootView.findViewById(id);
      if (pregnancyTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.pregnancyTypeSimple;
      MaterialRadioButton pregnancyTypeSimple = rootView.findViewById(id);
      if (pregnancyTypeSimple == null) {
        break missingId;
      }

      id = R.id.pregnancyTypeTitle;
      TextView pregnancyTypeTitle = rootView.findViewById(id);
      if (pregnancyTypeTitle == null) {
        break missingId;
      }

      return new PagerOnboardingBabyBinding(rootView, babyBack, babyExplanation, babyNext,
          calculationButton, dateInput, dateTitle, dueDateExplanation, header, headerSeparator,
          mandatory, pregnancyTypeMultiple, pregnancyTypeRadioGroup, pregnancyTypeSimple,
          pregnancyTypeTitle);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports just that one id, even when later views would also be missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
