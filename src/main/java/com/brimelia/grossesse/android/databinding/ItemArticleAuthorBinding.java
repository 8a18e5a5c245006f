/*
 * Inflates or wraps the item_article_author layout and exposes its ConstraintLayout root, two
 * TextViews and a CircleImageView. Both inflate overloads delegate to bind. bind finds the three
 * views by id and throws on the first one absent, so every field of a returned binding is
 * non-null.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;
import com.brimelia.grossesse.android.common.imageView.CircleImageView;

public final class ItemArticleAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorName;

  /**
   * If the view with id authorPicture is not a CircleImageView, the assignment in bind throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CircleImageView authorPicture;

  @NonNull
  public final TextView authorProfession;

  private ItemArticleAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorName, @NonNull CircleImageView authorPicture,
      @NonNull TextView authorProfession) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.authorPicture = authorPicture;
    this.authorProfession = authorProfession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment mean the root's XML layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for the root's LayoutParams. Attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_article_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleAuthorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.authorName;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.authorPicture;
      CircleImageView authorPicture = rootView.findViewById(id);
      if (authorPicture == null) {
        break missingId;
      }

      id = R.id.authorProfession;
      TextView authorProfession = rootView.findViewById(id);
      if (authorProfession == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemArticleAuthorBinding((ConstraintLayout) rootView, authorName, authorPicture,
          authorProfession);
    }
    // For example, if authorName is found but authorPicture is not, id holds R.id.authorPicture
    // and the message ends in id/authorPicture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
