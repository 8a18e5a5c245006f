/*
 * Holds typed references to the views of the item_article_horizontal_list layout, so callers can
 * reach them without repeated lookups. Both inflate overloads create the view tree and hand it to
 * bind. bind looks up each child by ID and throws a NullPointerException naming the first absent
 * one; otherwise it builds the immutable holder.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;

public final class ItemArticleHorizontalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorJob;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView authorVerified;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout cardview;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView title;

  private ItemArticleHorizontalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorJob, @NonNull TextView authorName, @NonNull ImageView authorVerified,
      @NonNull ConstraintLayout cardview, @NonNull ImageView picture, @NonNull TextView title) {
    this.rootView = rootView;
    this.authorJob = authorJob;
    this.authorName = authorName;
    this.authorVerified = authorVerified;
    this.cardview = cardview;
    this.picture = picture;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the parent's layout parameters
    // apply to the root; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_article_horizontal_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleHorizontalListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.authorJob;
      TextView authorJob = rootView.findViewById(id);
      if (authorJob == null) {
        break missingId;
      }

      id = R.id.authorName;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.authorVerified;
      ImageView authorVerified = rootView.findViewById(id);
      if (authorVerified == null) {
        break missingId;
      }

      // The root itself is the card, so nothing can be missing at this step and no ID is recorded;
      // a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout cardview = (ConstraintLayout) rootView;

      id = R.id.picture;
      ImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemArticleHorizontalListBinding((ConstraintLayout) rootView, authorJob,
          authorName, authorVerified, cardview, picture, title);
    }
    // id holds the last ID tried. If the three author views are found but picture is not, the
    // message ends with picture's full resource name, in the form package:id/picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
