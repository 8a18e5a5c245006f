/*
 * Gives typed access to thirteen views of the navigation_event_detail layout, which is inflated
 * into a required parent that also serves as the binding root. inflate attaches the content and
 * then binds the parent. bind can also be used on its own, and it returns an instance only when
 * every id resolves, so no public field is ever null. Otherwise it throws a NullPointerException
 * naming the first missing view.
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
import com.brimelia.grossesse.android.common.buttons.GhostButton;
import com.brimelia.grossesse.android.common.imageView.CircleImageView;

import java.util.Objects;

public final class NavigationEventDetailBinding implements ViewBinding {
  /**
   * Set to the view passed to bind, which is the caller's parent on the inflate path, so getRoot
   * does not return a view created by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GhostButton address;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final GhostButton delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final CircleImageView eventType;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView practitioner;

  @NonNull
  public final TextView practitionerTitle;

  @NonNull
  public final TextView title;

  private NavigationEventDetailBinding(@NonNull View rootView, @NonNull GhostButton address,
      @NonNull TextView addressTitle, @NonNull ImageView back, @NonNull TextView date,
      @NonNull TextView dateTitle, @NonNull GhostButton delete, @NonNull TextView edit,
      @NonNull CircleImageView eventType, @NonNull TextView header, @NonNull TextView note,
      @NonNull TextView practitioner, @NonNull TextView practitionerTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.addressTitle = addressTitle;
    this.back = back;
    this.date = date;
    this.dateTitle = dateTitle;
    this.delete = delete;
    this.edit = edit;
    this.eventType = eventType;
    this.header = header;
    this.note = note;
    this.practitioner = practitioner;
    this.practitionerTitle = practitionerTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before inflating.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the inflater attaches the layout content to parent. The returned view
    // is dropped because parent is bound next.
    inflater.inflate(R.layout.navigation_event_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static NavigationEventDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Thirteen checks run in field order and stop at the first null. With header and note absent,
    // id ends at R.id.header and note is never searched for.
    missingId: {
      id = R.id.address;
      GhostButton address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = rootView.findViewById(id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.back;
      // Must be an ImageView or a subclass, whereas the article detail binding types its back view
      // as a FloatingActionButton. A view with this id of an unrelated class throws a
      // ClassCastException on assignment.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      TextView dateTitle = rootView.findViewById(id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.delete;
      // delete and address are both GhostButton, so each of these ids must sit on that class or a
      // subclass for the assignment to hold.
      GhostButton delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.eventType;
      CircleImageView eventType = rootView.findViewById(id);
      if (eventType == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.practitioner;
      TextView practitioner = rootView.findViewById(id);
      if (practitioner == null) {
        break missingId;
      }

      id = R.id.practitionerTitle;
      TextView practitionerTitle = rootView.findViewById(id);
      if (practitionerTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new NavigationEventDetailBinding(rootView, address, addressTitle, back, date,
          dateTitle, delete, edit, eventType, header, note, practitioner, practitionerTitle, title);
    }
    // id still names the failed lookup; getResourceName gives the package:id/entry form used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
