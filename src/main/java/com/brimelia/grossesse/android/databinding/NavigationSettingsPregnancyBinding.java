/*
 * Gives typed access to the views of the pregnancy settings layout: a back image and top bar, a
 * date title and input with a due date button, a birthday title, input, button and separator, an
 * abort title, text, button and separator, two radio groups with their titles and buttons (first
 * child yes or no, simple or multiple pregnancy type), a mandatory label and a register text.
 * inflate attaches the layout to a given parent and binds that parent. bind can also be used on a
 * view that already holds the layout. All twenty-three views are resolved before construction, so
 * fields are never null once an instance exists.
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

public final class NavigationSettingsPregnancyBinding implements ViewBinding {
  /**
   * The view bind searched. After inflate it is the parent the caller passed in.
   */
  @NonNull
  private final View rootView;

  /**
   * GhostButton is a project class. The view with this id must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final GhostButton abortButton;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup and only its presence
   * is checked.
   */
  @NonNull
  public final View abortSeparator;

  @NonNull
  public final TextView abortText;

  @NonNull
  public final TextView abortTitle;

  @NonNull
  public final ImageView back;

  /**
   * Its id is R.id.birthDaySeparator, with a capital D unlike the other birthday fields. Renaming
   * either the layout id or this lookup alone makes bind fail.
   */
  @NonNull
  public final View birthDaySeparator;

  @NonNull
  public final GhostButton birthdayButton;

  @NonNull
  public final TextView birthdayInput;

  @NonNull
  public final TextView birthdayTitle;

  @NonNull
  public final TextView dateInput;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final GhostButton dueDateButton;

  @NonNull
  public final MaterialRadioButton firstChildNo;

  /**
   * Bound separately from firstChildYes and firstChildNo. bind does not check that the two buttons
   * sit inside this group.
   */
  @NonNull
  public final RadioGroup firstChildRadioGroup;

  @NonNull
  public final TextView firstChildTitle;

  @NonNull
  public final MaterialRadioButton firstChildYes;

  @NonNull
  public final TextView mandatory;

  @NonNull
  public final MaterialRadioButton pregnancyTypeMultiple;

  /**
   * Like the first-child group, it is found independently of pregnancyTypeSimple and
   * pregnancyTypeMultiple, with no check that they are its children.
   */
  @NonNull
  public final RadioGroup pregnancyTypeRadioGroup;

  @NonNull
  public final MaterialRadioButton pregnancyTypeSimple;

  @NonNull
  public final TextView pregnancyTypeTitle;

  @NonNull
  public final TextView register;

  @NonNull
  public final TopBarContainer topBar;

  /**
   * Private. bind is the only caller and passes the twenty-three views in this parameter order,
   * which matches the field list.
   */
  private NavigationSettingsPregnancyBinding(@NonNull View rootView,
      @NonNull GhostButton abortButton, @NonNull View abortSeparator, @NonNull TextView abortText,
      @NonNull TextView abortTitle, @NonNull ImageView back, @NonNull View birthDaySeparator,
      @NonNull GhostButton birthdayButton, @NonNull TextView birthdayInput,
      @NonNull TextView birthdayTitle, @NonNull TextView dateInput, @NonNull TextView dateTitle,
      @NonNull GhostButton dueDateButton, @NonNull MaterialRadioButton firstChildNo,
      @NonNull RadioGroup firstChildRadioGroup, @NonNull TextView firstChildTitle,
      @NonNull MaterialRadioButton firstChildYes, @NonNull TextView mandatory,
      @NonNull MaterialRadioButton pregnancyTypeMultiple,
      @NonNull RadioGroup pregnancyTypeRadioGroup,
      @NonNull MaterialRadioButton pregnancyTypeSimple, @NonNull TextView pregnancyTypeTitle,
      @NonNull TextView register, @NonNull TopBarContainer topBar) {
    this.rootView = rootView;
    this.abortButton = abortButton;
    this.abortSeparator = abortSeparator;
    this.abortText = abortText;
    this.abortTitle = abortTitle;
    this.back = back;
    this.birthDaySeparator = birthDaySeparator;
    this.birthdayButton = birthdayButton;
    this.birthdayInput = birthdayInput;
    this.birthdayTitle = birthdayTitle;
    this.dateInput = dateInput;
    this.dateTitle = dateTitle;
    this.dueDateButton = dueDateButton;
    this.firstChildNo = firstChildNo;
    this.firstChildRadioGroup = firstChildRadioGroup;
    this.firstChildTitle = firstChildTitle;
    this.firstChildYes = firstChildYes;
    this.mandatory = mandatory;
    this.pregnancyTypeMultiple = pregnancyTypeMultiple;
    this.pregnancyTypeRadioGroup = pregnancyTypeRadioGroup;
    this.pregnancyTypeSimple = pregnancyTypeSimple;
    this.pregnancyTypeTitle = pregnancyTypeTitle;
    this.register = register;
    this.topBar = topBar;
  }

  /**
   * Returns the view given to bind, so after inflate this is the caller's parent and not a
   * separate top view of the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the inflated views to parent, so bind is run on parent. If
   * parent already contains views with these ids, findViewById may return the older ones.
   */
  @NonNull
  public static NavigationSettingsPregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message "parent" before the layout is
    // touched.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.navigation_settings_pregnancy, parent);
    return NavigationSettingsPregnancyBinding.bind(parent);
  }

  /**
   * findViewById searches rootView and all its descendants. Each lookup is cast to the local's
   * declared type, so a class mismatch throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static NavigationSettingsPregnancyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // abortButton is checked first, and checks run in field order. A layout missing both
      // abortText and topBar reports only abortText.
      id = R.id.abortButton;
      GhostButton abortButton = rootView.findViewById(id);
      if (abortButton == null) {
        break missingId;
      }

      id = R.id.abortSeparator;
      View abortSeparator = rootView.findViewById(id);
      if (abortSeparator == null) {
        break missingId;
      }

      id = R.id.abortText;
      TextView abortText = rootView.findViewById(id);
      if (abortText == null) {
        break missingId;
      }

      id = R.id.abortTitle;
      TextView abortTitle = rootView.findViewById(id);
      if (abortTitle == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.birthDaySeparator;
      View birthDaySeparator = rootView.findViewById(id);
      if (birthDaySeparator == null) {
        break missingId;
      }

      id = R.id.birthdayButton;
      GhostButton birthdayButton = rootView.findViewById(id);
      if (birthdayButton == null) {
        break missingId;
      }

      id = R.id.birthdayInput;
      TextView birthdayInput = rootView.findViewById(id);
      if (birthdayInput == null) {
        break missingId;
      }

      id = R.id.birthdayTitle;
      TextView birthdayTitle = rootView.findViewById(id);
      if (birthdayTitle == null) {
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

      id = R.id.dueDateButton;
      GhostButton dueDateButton = rootView.findViewById(id);
      if (dueDateButton == null) {
        break missingId;
      }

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

      id = R.id.mandatory;
      TextView mandatory = rootView.findViewById(id);
      if (mandatory == null) {
        break missingId;
      }

      id = R.id.pregnancyTypeMultiple;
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

      id = R.id.register;
      TextView register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarContainer topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null.
      return new NavigationSettingsPregnancyBinding(rootView, abortButton, abortSeparator, abortText,
          abortTitle, back, birthDaySeparator, birthdayButton, birthdayInput, birthdayTitle,
          dateInput, dateTitle, dueDateButton, firstChildNo, firstChildRadioGroup, firstChildTitle,
          firstChildYes, mandatory, pregnancyTypeMultiple, pregnancyTypeRadioGroup,
          pregnancyTypeSimple, pregnancyTypeTitle, register, topBar);
    }
    // id still holds the first failed lookup. For example, a missing dueDateButton gives "Missing
    // required view with ID: com.brimelia.grossesse.android:id/dueDateButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
