/*
 * Holds typed references to the seventeen views of the pager_onboarding_user layout. inflate
 * attaches that layout's views straight into the supplied parent and binds the parent, so the
 * parent is both the search root and the value getRoot returns. bind looks each id up in a fixed
 * order and constructs the binding only after every lookup has returned a view. If any lookup
 * fails, it reports that one id through an exception instead of returning a partly filled binding.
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
import com.google.android.material.textfield.TextInputLayout;
import com.brimelia.grossesse.android.R;
import com.brimelia.grossesse.android.common.buttons.RoleSelectorView;
import com.brimelia.grossesse.android.common.imageView.CircleImageView;
import com.brimelia.grossesse.android.common.view.TextInputEditTextWithWatcherView;

import java.util.Objects;

public final class PagerOnboardingUserBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialRadioButton firstChildNo;

  @NonNull
  public final RadioGroup firstChildRadioGroup;

  @NonNull
  public final TextView firstChildTitle;

  @NonNull
  public final MaterialRadioButton firstChildYes;

  /**
   * Declared as TextView here, while the credential binding declares its header as ImageView; each
   * class only accepts the view type its own layout holds under that id.
   */
  @NonNull
  public final TextView header;

  @NonNull
  public final View headerSeparator;

  /**
   * Project-specific edit text type; it is set only if the view found under inputName is of this
   * class.
   */
  @NonNull
  public final TextInputEditTextWithWatcherView inputName;

  /**
   * Looked up separately from inputName, so both must carry their own ids in the layout.
   */
  @NonNull
  public final TextInputLayout inputNameLayout;

  @NonNull
  public final TextView mandatory;

  @NonNull
  public final TextView nameTitle;

  /**
   * The three role views share one type and are looked up one after another in bind.
   */
  @NonNull
  public final RoleSelectorView roleDad;

  @NonNull
  public final RoleSelectorView roleMom;

  @NonNull
  public final RoleSelectorView roleSecondMom;

  @NonNull
  public final TextView roleTitle;

  @NonNull
  public final CircleImageView userBack;

  @NonNull
  public final TextView userExplanation;

  @NonNull
  public final TextView userNext;

  /**
   * Private so that instances come only from bind, after all seventeen lookups have succeeded.
   */
  private PagerOnboardingUserBinding(@NonNull View rootView,
      @NonNull MaterialRadioButton firstChildNo, @NonNull RadioGroup firstChildRadioGroup,
      @NonNull TextView firstChildTitle, @NonNull MaterialRadioButton firstChildYes,
      @NonNull TextView header, @NonNull View headerSeparator,
      @NonNull TextInputEditTextWithWatcherView inputName, @NonNull TextInputLayout inputNameLayout,
      @NonNull TextView mandatory, @NonNull TextView nameTitle, @NonNull RoleSelectorView roleDad,
      @NonNull RoleSelectorView roleMom, @NonNull RoleSelectorView roleSecondMom,
      @NonNull TextView roleTitle, @NonNull CircleImageView userBack,
      @NonNull TextView userExplanation, @NonNull TextView userNext) {
    this.rootView = rootView;
    this.firstChildNo = firstChildNo;
    this.firstChildRadioGroup = firstChildRadioGroup;
    this.firstChildTitle = firstChildTitle;
    this.firstChildYes = firstChildYes;
    this.header = header;
    this.headerSeparator = headerSeparator;
    this.inputName = inputName;
    this.inputNameLayout = inputNameLayout;
    this.mandatory = mandatory;
    this.nameTitle = nameTitle;
    this.roleDad = roleDad;
    this.roleMom = roleMom;
    this.roleSecondMom = roleSecondMom;
    this.roleTitle = roleTitle;
    this.userBack = userBack;
    this.userExplanation = userExplanation;
    this.userNext = userNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerOnboardingUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a message naming it, since the layout has nowhere else to be
    // attached.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the two-argument inflate attaches the new views to it, which is why
    // the next line can search the parent directly.
    inflater.inflate(R.layout.pager_onboarding_user, parent);
    // The parent, not a child, becomes the root, so getRoot on the result returns the caller's own
    // container.
    return PagerOnboardingUserBinding.bind(parent);
  }

  @NonNull
  public static PagerOnboardingUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name. If firstChildNo and userNext were both
      // missing, only firstChildNo would be reported, because the first failure ends the search.
      id = R.id.firstChildNo;
      MaterialRadioButton firstChildNo = rootView.findViewById(id);
      if (firstChildNo == null) {
        break missingId;
      }

      id = R.id.firstChildRadioGroup;
      RadioGroup firstChildRadioGroup = rootView.findViewById(id);
      if (firstChildRadioGroup == null) {
        break missingId;
      }

      id = R.id.firstChildTitle;
      TextView firstChildTitle = rootView.findViewById(id);
      if (firstChildTitle == null) {
        break missingId;
      }

      id = R.id.firstChildYes;
      MaterialRadioButton firstChildYes = rootView.findViewById(id);
      if (firstChildYes == null) {
        break missingId;
      }

      id = R.id.header;
      // findViewById is generic, so the declared local type decides the cast. A view of another
      // class under this id throws ClassCastException here, not the missing-view error below.
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerSeparator;
      View headerSeparator = rootView.findViewById(id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.inputName;
      TextInputEditTextWithWatcherView inputName = rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputNameLayout;
      TextInputLayout inputNameLayout = rootView.findViewById(id);
      if (inputNameLayout == null) {
        break missingId;
      }

      id = R.id.mandatory;
      TextView mandatory = rootView.findViewById(id);
      if (mandatory == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      TextView nameTitle = rootView.findViewById(id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.roleDad;
      RoleSelectorView roleDad = rootView.findViewById(id);
      if (roleDad == null) {
        break missingId;
      }

      id = R.id.roleMom;
      RoleSelectorView roleMom = rootView.findViewById(id);
      if (roleMom == null) {
        break missingId;
      }

      id = R.id.roleSecondMom;
      RoleSelectorView roleSecondMom = rootView.findViewById(id);
      if (roleSecondMom == null) {
        break missingId;
      }

      id = R.id.roleTitle;
      TextView roleTitle = rootView.findViewById(id);
      if (roleTitle == null) {
        break missingId;
      }

      id = R.id.userBack;
      CircleImageView userBack = rootView.findViewById(id);
      if (userBack == null) {
        break missingId;
      }

      id = R.id.userExplanation;
      TextView userExplanation = rootView.findViewById(id);
      if (userExplanation == null) {
        break missingId;
      }

      id = R.id.userNext;
      TextView userNext = rootView.findViewById(id);
      if (userNext == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new PagerOnboardingUserBinding(rootView, firstChildNo, firstChildRadioGroup,
          firstChildTitle, firstChildYes, header, headerSeparator, inputName, inputNameLayout,
          mandatory, nameTitle, roleDad, roleMom, roleSecondMom, roleTitle, userBack,
          userExplanation, userNext);
    }
    // id still holds the identifier set just before the failing lookup, so its resource name
    // points to the one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view with its full resource name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
