/*
 * Binds the navigation_tools layout to typed fields so callers reach its seventeen views without
 * their own lookups. The views fall into four groups, contraction, essential, sport and weight,
 * each with a ConstraintLayout, a CircleImageView and a TextView; the first three also carry a
 * ComingSoon TextView and weight has none, plus one Guideline. inflate attaches the layout to the
 * caller's parent and binds from that parent; bind checks each view in turn and throws on the
 * first absent id. Nothing in a holder can be reassigned after construction.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;
import com.brimelia.grossesse.android.common.imageView.CircleImageView;

import java.util.Objects;

public final class NavigationToolsBinding implements ViewBinding {
  /**
   * Returned by getRoot; when the holder came from inflate it is the parent passed in, which may
   * hold other children as well.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView contractionComingSoon;

  @NonNull
  public final ConstraintLayout contractionLayout;

  @NonNull
  public final CircleImageView contractionPicture;

  @NonNull
  public final TextView contractionText;

  @NonNull
  public final TextView essentialComingSoon;

  @NonNull
  public final ConstraintLayout essentialLayout;

  @NonNull
  public final CircleImageView essentialPicture;

  @NonNull
  public final TextView essentialText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView sportComingSoon;

  @NonNull
  public final ConstraintLayout sportLayout;

  @NonNull
  public final CircleImageView sportPicture;

  @NonNull
  public final TextView sportText;

  @NonNull
  public final ConstraintLayout weightLayout;

  @NonNull
  public final CircleImageView weightPicture;

  @NonNull
  public final TextView weightText;

  /**
   * Only bind calls this, after every lookup has succeeded, so the non-null annotation holds for
   * each field it assigns.
   */
  private NavigationToolsBinding(@NonNull View rootView, @NonNull TextView contractionComingSoon,
      @NonNull ConstraintLayout contractionLayout, @NonNull CircleImageView contractionPicture,
      @NonNull TextView contractionText, @NonNull TextView essentialComingSoon,
      @NonNull ConstraintLayout essentialLayout, @NonNull CircleImageView essentialPicture,
      @NonNull TextView essentialText, @NonNull Guideline guideline,
      @NonNull TextView sportComingSoon, @NonNull ConstraintLayout sportLayout,
      @NonNull CircleImageView sportPicture, @NonNull TextView sportText,
      @NonNull ConstraintLayout weightLayout, @NonNull CircleImageView weightPicture,
      @NonNull TextView weightText) {
    this.rootView = rootView;
    this.contractionComingSoon = contractionComingSoon;
    this.contractionLayout = contractionLayout;
    this.contractionPicture = contractionPicture;
    this.contractionText = contractionText;
    this.essentialComingSoon = essentialComingSoon;
    this.essentialLayout = essentialLayout;
    this.essentialPicture = essentialPicture;
    this.essentialText = essentialText;
    this.guideline = guideline;
    this.sportComingSoon = sportComingSoon;
    this.sportLayout = sportLayout;
    this.sportPicture = sportPicture;
    this.sportText = sportText;
    this.weightLayout = weightLayout;
    this.weightPicture = weightPicture;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationToolsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because inflation here always attaches to parent; no variant returns a detached
    // root.
    Objects.requireNonNull(parent, "parent");
    // The new views join parent's existing children, so calling inflate twice on one parent leaves
    // duplicate ids, and bind then returns the first copy found in the tree.
    inflater.inflate(R.layout.navigation_tools, parent);
    return bind(parent);
  }

  @NonNull
  public static NavigationToolsBinding bind(@NonNull View rootView) {
    int id;
    // Each successful lookup falls through to the next; any null leaves this block by break,
    // skipping the constructor and reaching the throw below with id still set.
    missingId: {
      id = R.id.contractionComingSoon;
      TextView contractionComingSoon = rootView.findViewById(id);
      if (contractionComingSoon == null) {
        break missingId;
      }

      id = R.id.contractionLayout;
      ConstraintLayout contractionLayout = rootView.findViewById(id);
      if (contractionLayout == null) {
        break missingId;
      }

      id = R.id.contractionPicture;
      // CircleImageView comes from the app's own common package; the lookup only checks that a
      // view with this id exists and casts it to that class.
      CircleImageView contractionPicture = rootView.findViewById(id);
      if (contractionPicture == null) {
        break missingId;
      }

      id = R.id.contractionText;
      TextView contractionText = rootView.findViewById(id);
      if (contractionText == null) {
        break missingId;
      }

      id = R.id.essentialComingSoon;
      TextView essentialComingSoon = rootView.findViewById(id);
      if (essentialComingSoon == null) {
        break missingId;
      }

      id = R.id.essentialLayout;
      ConstraintLayout essentialLayout = rootView.findViewById(id);
      if (essentialLayout == null) {
        break missingId;
      }

      id = R.id.essentialPicture;
      CircleImageView essentialPicture = rootView.findViewById(id);
      if (essentialPicture == null) {
        break missingId;
      }

      id = R.id.essentialText;
      TextView essentialText = rootView.findViewById(id);
      if (essentialText == null) {
        break missingId;
      }

      // The Guideline is looked up like any other view, and its absence is just as fatal as a
      // missing label.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.sportComingSoon;
      TextView sportComingSoon = rootView.findViewById(id);
      if (sportComingSoon == null) {
        break missingId;
      }

      id = R.id.sportLayout;
      ConstraintLayout sportLayout = rootView.findViewById(id);
      if (sportLayout == null) {
        break missingId;
      }

      id = R.id.sportPicture;
      CircleImageView sportPicture = rootView.findViewById(id);
      if (sportPicture == null) {
        break missingId;
      }

      id = R.id.sportText;
      TextView sportText = rootView.findViewById(id);
      if (sportText == null) {
        break missingId;
      }

      id = R.id.weightLayout;
      ConstraintLayout weightLayout = rootView.findViewById(id);
      if (weightLayout == null) {
        break missingId;
      }

      id = R.id.weightPicture;
      CircleImageView weightPicture = rootView.findViewById(id);
      if (weightPicture == null) {
        break missingId;
      }

      // Last lookup; the weight group has no ComingSoon view, so it ends with this text view.
      id = R.id.weightText;
      TextView weightText = rootView.findViewById(id);
      if (weightText == null) {
        break missingId;
      }

      return new NavigationToolsBinding(rootView, contractionComingSoon, contractionLayout,
          contractionPicture, contractionText, essentialComingSoon, essentialLayout,
          essentialPicture, essentialText, guideline, sportComingSoon, sportLayout, sportPicture,
          sportText, weightLayout, weightPicture, weightText);
    }
    // Example: if contractionPicture and weightText were both absent, the message names only
    // contractionPicture, since lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name resolved on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
