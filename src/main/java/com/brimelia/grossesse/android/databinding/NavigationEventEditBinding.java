/*
 * Holds typed references to the 29 views of a layout made of four text inputs, each wrapped in its
 * own TextInputLayout, plus a RecyclerView selector, labels, arrows and a plain mask view. inflate
 * adds the layout's views directly into a caller-supplied parent and then calls bind on that
 * parent, so the parent itself becomes the binding's root. bind can also be used alone on a
 * hierarchy that already exists. Construction is all-or-nothing: bind either finds every view and
 * builds the object, or throws naming the first view it could not find.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.brimelia.grossesse.android.R;
import com.brimelia.grossesse.android.common.imageView.CircleImageView;
import com.brimelia.grossesse.android.common.view.TextInputEditTextWithWatcherView;

import java.util.Objects;

public final class NavigationEventEditBinding implements ViewBinding {
  /**
   * Returned by getRoot. After inflate this is the caller's parent ViewGroup, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public field is assigned once in the constructor from a lookup that bind has already
   * checked, so none of them is null once an instance exists.
   */
  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView dateInput;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final CircleImageView eventTypeImageSelected;

  @NonNull
  public final LinearLayout eventTypeInput;

  @NonNull
  public final ConstraintLayout eventTypeSelector;

  @NonNull
  public final ImageView eventTypeSelectorArrow;

  @NonNull
  public final RecyclerView eventTypeSelectorRecycler;

  @NonNull
  public final TextView eventTypeSelectorTitle;

  @NonNull
  public final TextView eventTypeTextSelected;

  @NonNull
  public final TextView eventTypeTitle;

  @NonNull
  public final TextView headerTitle;

  /**
   * Each of the four editable inputs (address, note, practitioner, title) has a matching
   * TextInputLayout field with the suffix Layout. bind looks up both ids separately, so a layout
   * that keeps the editor but drops its wrapper id still fails.
   */
  @NonNull
  public final TextInputEditTextWithWatcherView inputAddress;

  @NonNull
  public final TextInputLayout inputAddressLayout;

  @NonNull
  public final TextInputEditTextWithWatcherView inputNote;

  @NonNull
  public final TextInputLayout inputNoteLayout;

  @NonNull
  public final TextInputEditTextWithWatcherView inputPractitioner;

  @NonNull
  public final TextInputLayout inputPractitionerLayout;

  @NonNull
  public final TextInputEditTextWithWatcherView inputTitle;

  @NonNull
  public final TextInputLayout inputTitleLayout;

  @NonNull
  public final TextView mandatory;

  /**
   * Typed as plain View, so any widget class carrying R.id.mask satisfies the lookup in bind.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final TextView meter;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  public final TextView practitionerTitle;

  @NonNull
  public final TextView titleTitle;

  @NonNull
  public final ImageView weekArrow;

  /**
   * Private, so instances come only from bind (directly or through inflate), and every argument
   * has already passed its null check.
   */
  private NavigationEventEditBinding(@NonNull View rootView, @NonNull TextView addressTitle,
      @NonNull ImageView back, @NonNull TextView confirm, @NonNull TextView dateInput,
      @NonNull TextView dateTitle, @NonNull CircleImageView eventTypeImageSelected,
      @NonNull LinearLayout eventTypeInput, @NonNull ConstraintLayout eventTypeSelector,
      @NonNull ImageView eventTypeSelectorArrow, @NonNull RecyclerView eventTypeSelectorRecycler,
      @NonNull TextView eventTypeSelectorTitle, @NonNull TextView eventTypeTextSelected,
      @NonNull TextView eventTypeTitle, @NonNull TextView headerTitle,
      @NonNull TextInputEditTextWithWatcherView inputAddress,
      @NonNull TextInputLayout inputAddressLayout,
      @NonNull TextInputEditTextWithWatcherView inputNote,
      @NonNull TextInputLayout inputNoteLayout,
      @NonNull TextInputEditTextWithWatcherView inputPractitioner,
      @NonNull TextInputLayout inputPractitionerLayout,
      @NonNull TextInputEditTextWithWatcherView inputTitle,
      @NonNull TextInputLayout inputTitleLayout, @NonNull TextView mandatory, @NonNull View mask,
      @NonNull TextView meter, @NonNull TextView noteTitle, @NonNull TextView practitionerTitle,
      @NonNull TextView titleTitle, @NonNull ImageView weekArrow) {
    this.rootView = rootView;
    this.addressTitle = addressTitle;
    this.back = back;
    this.confirm = confirm;
    this.dateInput = dateInput;
    this.dateTitle = dateTitle;
    this.eventTypeImageSelected = eventTypeImageSelected;
    this.eventTypeInput = eventTypeInput;
    this.eventTypeSelector = eventTypeSelector;
    this.eventTypeSelectorArrow = eventTypeSelectorArrow;
    this.eventTypeSelectorRecycler = eventTypeSelectorRecycler;
    this.eventTypeSelectorTitle = eventTypeSelectorTitle;
    this.eventTypeTextSelected = eventTypeTextSelected;
    this.eventTypeTitle = eventTypeTitle;
    this.headerTitle = headerTitle;
    this.inputAddress = inputAddress;
    this.inputAddressLayout = inputAddressLayout;
    this.inputNote = inputNote;
    this.inputNoteLayout = inputNoteLayout;
    this.inputPractitioner = inputPractitioner;
    this.inputPractitionerLayout = inputPractitionerLayout;
    this.inputTitle = inputTitle;
    this.inputTitleLayout = inputTitleLayout;
    this.mandatory = mandatory;
    this.mask = mask;
    this.meter = meter;
    this.noteTitle = noteTitle;
    this.practitionerTitle = practitionerTitle;
    this.titleTitle = titleTitle;
    this.weekArrow = weekArrow;
  }

  /**
   * Has no side effects and always returns the same instance that was passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Use this when the layout's views should live directly under an existing container. Afterwards
   * the container, not a new view, is the binding's root.
   */
  @NonNull
  public static NavigationEventEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate below attaches to parent, so a null parent is rejected first with a
    // NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this overload attaches the inflated views to parent, and its
    // returned view is ignored because bind works from parent.
    inflater.inflate(R.layout.navigation_event_edit, parent);
    // bind searches the whole parent, so a view with the same id that was already inside parent
    // may be the one returned, since findViewById returns the first match it finds.
    return bind(parent);
  }

  /**
   * Fails with NullPointerException if any of the 29 ids is absent under rootView, which includes
   * rootView itself.
   */
  @NonNull
  public static NavigationEventEditBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id of the view that
    // was not found, for the error message.
    int id;
    // Labeled block: a failed lookup breaks to the error path after the block, and reaching the
    // return inside means all lookups succeeded.
    missingId: {
      // Lookups run in field order and stop at the first failure. If both R.id.back and
      // R.id.weekArrow are absent, the search stops at back, and only back is named in the
      // message.
      id = R.id.addressTitle;
      TextView addressTitle = rootView.findViewById(id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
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

      id = R.id.eventTypeImageSelected;
      // The generic findViewById result is cast to the declared type. A view with this id but
      // another class throws ClassCastException here instead of the missing-view error.
      CircleImageView eventTypeImageSelected = rootView.findViewById(id);
      if (eventTypeImageSelected == null) {
        break missingId;
      }

      id = R.id.eventTypeInput;
      LinearLayout eventTypeInput = rootView.findViewById(id);
      if (eventTypeInput == null) {
        break missingId;
      }

      id = R.id.eventTypeSelector;
      ConstraintLayout eventTypeSelector = rootView.findViewById(id);
      if (eventTypeSelector == null) {
        break missingId;
      }

      id = R.id.eventTypeSelectorArrow;
      ImageView eventTypeSelectorArrow = rootView.findViewById(id);
      if (eventTypeSelectorArrow == null) {
        break missingId;
      }

      id = R.id.eventTypeSelectorRecycler;
      RecyclerView eventTypeSelectorRecycler = rootView.findViewById(id);
      if (eventTypeSelectorRecycler == null) {
        break missingId;
      }

      id = R.id.eventTypeSelectorTitle;
      TextView eventTypeSelectorTitle = rootView.findViewById(id);
      if (eventTypeSelectorTitle == null) {
        break missingId;
      }

      id = R.id.eventTypeTextSelected;
      TextView eventTypeTextSelected = rootView.findViewById(id);
      if (eventTypeTextSelected == null) {
        break missingId;
      }

      id = R.id.eventTypeTitle;
      TextView eventTypeTitle = rootView.findViewById(id);
      if (eventTypeTitle == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.inputAddress;
      TextInputEditTextWithWatcherView inputAddress = rootView.findViewById(id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.inputAddressLayout;
      TextInputLayout inputAddressLayout = rootView.findViewById(id);
      if (inputAddressLayout == null) {
        break missingId;
      }

      id = R.id.inputNote;
      TextInputEditTextWithWatcherView inputNote = rootView.findViewById(id);
      if (inputNote == null) {
        break missingId;
      }

      id = R.id.inputNoteLayout;
      TextInputLayout inputNoteLayout = rootView.findViewById(id);
      if (inputNoteLayout == null) {
        break missingId;
      }

      id = R.id.inputPractitioner;
      TextInputEditTextWithWatcherView inputPractitioner = rootView.findViewById(id);
      if (inputPractitioner == null) {
        break missingId;
      }

      id = R.id.inputPractitionerLayout;
      TextInputLayout inputPractitionerLayout = rootView.findViewById(id);
      if (inputPractitionerLayout == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      TextInputEditTextWithWatcherView inputTitle = rootView.findViewById(id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.inputTitleLayout;
      TextInputLayout inputTitleLayout = rootView.findViewById(id);
      if (inputTitleLayout == null) {
        break missingId;
      }

      id = R.id.mandatory;
      TextView mandatory = rootView.findViewById(id);
      if (mandatory == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.meter;
      TextView meter = rootView.findViewById(id);
      if (meter == null) {
        break missingId;
      }

      id = R.id.noteTitle;
      TextView noteTitle = rootView.findViewById(id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.practitionerTitle;
      TextView practitionerTitle = rootView.findViewById(id);
      if (practitionerTitle == null) {
        break missingId;
      }

      id = R.id.titleTitle;
      TextView titleTitle = rootView.findViewById(id);
      if (titleTitle == null) {
        break missingId;
      }

      id = R.id.weekArrow;
      ImageView weekArrow = rootView.findViewById(id);
      if (weekArrow == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several neighbours share the
      // TextView type, so a swap would still compile and bind the wrong views.
      return new NavigationEventEditBinding(rootView, addressTitle, back, confirm, dateInput,
          dateTitle, eventTypeImageSelected, eventTypeInput, eventTypeSelector,
          eventTypeSelectorArrow, eventTypeSelectorRecycler, eventTypeSelectorTitle,
          eventTypeTextSelected, eventTypeTitle, headerTitle, inputAddress, inputAddressLayout,
          inputNote, inputNoteLayout, inputPractitioner, inputPractitionerLayout, inputTitle,
          inputTitleLayout, mandatory, mask, meter, noteTitle, practitionerTitle, titleTitle,
          weekArrow);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry. If the
    // id were missing from rootView's resources, this would itself throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate get no compile-time prompt to handle
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
