/*
 * Gives typed access to the views of the personal data settings layout: a back image, a top bar, a
 * name input with its surrounding TextInputLayout and title, a mandatory label, a register text,
 * and a radio group with three role buttons and a title. inflate adds the layout to a given parent
 * and binds that parent. bind can also be called directly on a view that already contains the
 * layout. Every view is found before the constructor runs, so no field of a built instance is
 * null.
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
import com.google.android.material.textfield.TextInputLayout;
import com.brimelia.grossesse.android.R;
import com.brimelia.grossesse.android.common.TopBarContainer;
import com.brimelia.grossesse.android.common.view.TextInputEditTextWithWatcherView;

import java.util.Objects;

public final class NavigationSettingsPersonalDataBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, since bind is run on that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as the project's TextInputEditTextWithWatcherView, so the view with this id must be that
   * class or a subclass, or bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final TextInputEditTextWithWatcherView inputName;

  @NonNull
  public final TextInputLayout inputNameLayout;

  @NonNull
  public final TextView mandatory;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView register;

  @NonNull
  public final MaterialRadioButton roleDad;

  @NonNull
  public final MaterialRadioButton roleMom;

  /**
   * Looked up on its own, apart from its three buttons. bind does not check that roleDad, roleMom
   * and roleSecondMom are children of this group.
   */
  @NonNull
  public final RadioGroup roleRadioGroup;

  @NonNull
  public final MaterialRadioButton roleSecondMom;

  @NonNull
  public final TextView roleTitle;

  @NonNull
  public final TopBarContainer topBar;

  /**
   * Private. bind is the only caller, and it passes the views in this parameter order.
   */
  private NavigationSettingsPersonalDataBinding(@NonNull View rootView, @NonNull ImageView back,
      @NonNull TextInputEditTextWithWatcherView inputName,
      @NonNull TextInputLayout inputNameLayout, @NonNull TextView mandatory,
      @NonNull TextView nameTitle, @NonNull TextView register,
      @NonNull MaterialRadioButton roleDad, @NonNull MaterialRadioButton roleMom,
      @NonNull RadioGroup roleRadioGroup, @NonNull MaterialRadioButton roleSecondMom,
      @NonNull TextView roleTitle, @NonNull TopBarContainer topBar) {
    this.rootView = rootView;
    this.back = back;
    this.inputName = inputName;
    this.inputNameLayout = inputNameLayout;
    this.mandatory = mandatory;
    this.nameTitle = nameTitle;
    this.register = register;
    this.roleDad = roleDad;
    this.roleMom = roleMom;
    this.roleRadioGroup = roleRadioGroup;
    this.roleSecondMom = roleSecondMom;
    this.roleTitle = roleTitle;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Relies on the two-argument inflate attaching the layout to parent, so bind reads the new views
   * from parent. Views already in parent with the same ids may be found first.
   */
  @NonNull
  public static NavigationSettingsPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.navigation_settings_personal_data, parent);
    return NavigationSettingsPersonalDataBinding.bind(parent);
  }

  /**
   * Checks the twelve views in field order and breaks out at the first null. The id variable then
   * still holds that view's id for the error below.
   */
  @NonNull
  public static NavigationSettingsPersonalDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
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

      id = R.id.register;
      TextView register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.roleDad;
      MaterialRadioButton roleDad = rootView.findViewById(id);
      if (roleDad == null) {
        break missingId;
      }

      id = R.id.roleMom;
      MaterialRadioButton roleMom = rootView.findViewById(id);
      if (roleMom == null) {
        break missingId;
      }

      id = R.id.roleRadioGroup;
      RadioGroup roleRadioGroup = rootView.findViewById(id);
      if (roleRadioGroup == null) {
        break missingId;
      }

      id = R.id.roleSecondMom;
      MaterialRadioButton roleSecondMom = rootView.findViewById(id);
      if (roleSecondMom == null) {
        break missingId;
      }

      id = R.id.roleTitle;
      TextView roleTitle = rootView.findViewById(id);
      if (roleTitle == null) {
        break missingId;
      }

      // topBar is the last lookup. Getting past it means all twelve views were found.
      id = R.id.topBar;
      TopBarContainer topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      return new NavigationSettingsPersonalDataBinding(rootView, back, inputName, inputNameLayout,
          mandatory, nameTitle, register, roleDad, roleMom, roleRadioGroup, roleSecondMom, roleTitle,
          topBar);
    }
    // With only topBar missing, id holds R.id.topBar and the message becomes "Missing required
    // view with ID: com.brimelia.grossesse.android:id/topBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
