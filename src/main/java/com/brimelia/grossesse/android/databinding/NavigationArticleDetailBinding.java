/*
 * Gives typed access to thirty views of the navigation_article_detail layout, which is inflated
 * straight into a caller-supplied parent rather than under a root of its own. inflate adds the
 * layout's content to parent and then binds parent itself, so that parent becomes the root
 * returned by getRoot. bind resolves each view by id across the root's whole subtree and builds an
 * instance only when all thirty are present. The first absent view stops the search and is named
 * in a NullPointerException. Unlike the item bindings, no cast of the root is made, so any View
 * type is accepted as root.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brimelia.grossesse.android.R;
import com.brimelia.grossesse.android.common.buttons.GhostButton;
import com.brimelia.grossesse.android.common.imageView.CircleImageView;
import com.brimelia.grossesse.android.common.view.LoaderView;
import com.brimelia.grossesse.android.common.view.videoEnabledWebView.VideoEnabledWebView;

import java.util.Objects;

public final class NavigationArticleDetailBinding implements ViewBinding {
  /**
   * Holds whatever view bind received, which is the caller's parent on the inflate path, so it is
   * not a view created by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final VideoEnabledWebView articleWebView;

  @NonNull
  public final RecyclerView authorRecycler;

  @NonNull
  public final FloatingActionButton back;

  @NonNull
  public final Barrier barrierMedia;

  @NonNull
  public final TextView expertNames;

  @NonNull
  public final ImageView expertPicture;

  @NonNull
  public final TextView lastUpdate;

  @NonNull
  public final TextView lastUpdateLabel;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final CircleImageView picture;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final GhostButton shareButton;

  @NonNull
  public final TextView sourcesButton;

  @NonNull
  public final WebView sourcesWebView;

  @NonNull
  public final TextView sponsor;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView validationBottomDate;

  @NonNull
  public final TextView validationBottomName;

  @NonNull
  public final CircleImageView validationBottomPicture;

  @NonNull
  public final TextView validationBottomProfession;

  @NonNull
  public final TextView validationBottomTitle;

  @NonNull
  public final TextView validationTopDate;

  @NonNull
  public final ConstraintLayout validationTopLayout;

  @NonNull
  public final TextView validationTopName;

  @NonNull
  public final CircleImageView validationTopPicture;

  @NonNull
  public final TextView validationTopProfession;

  @NonNull
  public final TextView validationTopTitle;

  @NonNull
  public final VideoEnabledWebView video;

  /**
   * Private and reached only from bind after every lookup has succeeded, which is what the NonNull
   * marks on the public fields rely on.
   */
  private NavigationArticleDetailBinding(@NonNull View rootView,
      @NonNull VideoEnabledWebView articleWebView, @NonNull RecyclerView authorRecycler,
      @NonNull FloatingActionButton back, @NonNull Barrier barrierMedia,
      @NonNull TextView expertNames, @NonNull ImageView expertPicture,
      @NonNull TextView lastUpdate, @NonNull TextView lastUpdateLabel,
      @NonNull LoaderView loader, @NonNull CircleImageView picture,
      @NonNull NestedScrollView scrollLayout, @NonNull View separator,
      @NonNull GhostButton shareButton, @NonNull TextView sourcesButton,
      @NonNull WebView sourcesWebView, @NonNull TextView sponsor, @NonNull TextView summary,
      @NonNull TextView title, @NonNull TextView validationBottomDate,
      @NonNull TextView validationBottomName,
      @NonNull CircleImageView validationBottomPicture,
      @NonNull TextView validationBottomProfession,
      @NonNull TextView validationBottomTitle, @NonNull TextView validationTopDate,
      @NonNull ConstraintLayout validationTopLayout, @NonNull TextView validationTopName,
      @NonNull CircleImageView validationTopPicture,
      @NonNull TextView validationTopProfession, @NonNull TextView validationTopTitle,
      @NonNull VideoEnabledWebView video) {
    this.rootView = rootView;
    this.articleWebView = articleWebView;
    this.authorRecycler = authorRecycler;
    this.back = back;
    this.barrierMedia = barrierMedia;
    this.expertNames = expertNames;
    this.expertPicture = expertPicture;
    this.lastUpdate = lastUpdate;
    this.lastUpdateLabel = lastUpdateLabel;
    this.loader = loader;
    this.picture = picture;
    this.scrollLayout = scrollLayout;
    this.separator = separator;
    this.shareButton = shareButton;
    this.sourcesButton = sourcesButton;
    this.sourcesWebView = sourcesWebView;
    this.sponsor = sponsor;
    this.summary = summary;
    this.title = title;
    this.validationBottomDate = validationBottomDate;
    this.validationBottomName = validationBottomName;
    this.validationBottomPicture = validationBottomPicture;
    this.validationBottomProfession = validationBottomProfession;
    this.validationBottomTitle = validationBottomTitle;
    this.validationTopDate = validationTopDate;
    this.validationTopLayout = validationTopLayout;
    this.validationTopName = validationTopName;
    this.validationTopPicture = validationTopPicture;
    this.validationTopProfession = validationTopProfession;
    this.validationTopTitle = validationTopTitle;
    this.video = video;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is parent, before any inflating. There
    // is no form without a parent because the content is always placed into one.
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, the two-argument inflate attaches the inflated content to it.
    // Its return value is not kept, since parent is bound on the next line.
    inflater.inflate(R.layout.navigation_article_detail, parent);
    // Binding parent rather than a freshly inflated view means lookups cover everything under
    // parent, including views that were there before this call.
    return bind(parent);
  }

  @NonNull
  public static NavigationArticleDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // All thirty checks run in declaration order, and the first null ends the block. For example,
    // with only lastUpdate and video missing, id is left at R.id.lastUpdate and video is never
    // looked up.
    missingId: {
      id = R.id.articleWebView;
      // findViewById returns a generic type inferred from the assignment. A view that has this id
      // but an unrelated class therefore throws a ClassCastException here rather than being
      // reported as missing.
      VideoEnabledWebView articleWebView = rootView.findViewById(id);
      if (articleWebView == null) {
        break missingId;
      }

      id = R.id.authorRecycler;
      // Only the RecyclerView itself is bound; nothing here sets an adapter or layout manager on
      // it.
      RecyclerView authorRecycler = rootView.findViewById(id);
      if (authorRecycler == null) {
        break missingId;
      }

      id = R.id.back;
      // Required to be a FloatingActionButton here, while the event detail binding types its back
      // view as an ImageView. A layout with an ImageView under this id would fail this assignment.
      FloatingActionButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.barrierMedia;
      // The Barrier is required like any other entry, so removing it from the layout fails binding
      // even if no caller reads the field.
      Barrier barrierMedia = rootView.findViewById(id);
      if (barrierMedia == null) {
        break missingId;
      }

      id = R.id.expertNames;
      TextView expertNames = rootView.findViewById(id);
      if (expertNames == null) {
        break missingId;
      }

      id = R.id.expertPicture;
      ImageView expertPicture = rootView.findViewById(id);
      if (expertPicture == null) {
        break missingId;
      }

      id = R.id.lastUpdate;
      TextView lastUpdate = rootView.findViewById(id);
      if (lastUpdate == null) {
        break missingId;
      }

      id = R.id.lastUpdateLabel;
      TextView lastUpdateLabel = rootView.findViewById(id);
      if (lastUpdateLabel == null) {
        break missingId;
      }

      id = R.id.loader;
      // LoaderView, CircleImageView and GhostButton are looked up the same way, so each id must
      // sit on that class or a subclass of it.
      LoaderView loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.picture;
      CircleImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      NestedScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shareButton;
      GhostButton shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.sourcesButton;
      TextView sourcesButton = rootView.findViewById(id);
      if (sourcesButton == null) {
        break missingId;
      }

      id = R.id.sourcesWebView;
      // Typed as a plain WebView, while articleWebView and video are VideoEnabledWebView. A view
      // with this id is therefore accepted if it is any WebView.
      WebView sourcesWebView = rootView.findViewById(id);
      if (sourcesWebView == null) {
        break missingId;
      }

      id = R.id.sponsor;
      TextView sponsor = rootView.findViewById(id);
      if (sponsor == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validationBottomDate;
      TextView validationBottomDate = rootView.findViewById(id);
      if (validationBottomDate == null) {
        break missingId;
      }

      id = R.id.validationBottomName;
      TextView validationBottomName = rootView.findViewById(id);
      if (validationBottomName == null) {
        break missingId;
      }

      id = R.id.validationBottomPicture;
      CircleImageView validationBottomPicture = rootView.findViewById(id);
      if (validationBottomPicture == null) {
        break missingId;
      }

      id = R.id.validationBottomProfession;
      TextView validationBottomProfession = rootView.findViewById(id);
      if (validationBottomProfession == null) {
        break missingId;
      }

      id = R.id.validationBottomTitle;
      TextView validationBottomTitle = rootView.findViewById(id);
      if (validationBottomTitle == null) {
        break missingId;
      }

      id = R.id.validationTopDate;
      TextView validationTopDate = rootView.findViewById(id);
      if (validationTopDate == null) {
        break missingId;
      }

      id = R.id.validationTopLayout;
      ConstraintLayout validationTopLayout = rootView.findViewById(id);
      if (validationTopLayout == null) {
        break missingId;
      }

      id = R.id.validationTopName;
      TextView validationTopName = rootView.findViewById(id);
      if (validationTopName == null) {
        break missingId;
      }

      id = R.id.validationTopPicture;
      CircleImageView validationTopPicture = rootView.findViewById(id);
      if (validationTopPicture == null) {
        break missingId;
      }

      id = R.id.validationTopProfession;
      TextView validationTopProfession = rootView.findViewById(id);
      if (validationTopProfession == null) {
        break missingId;
      }

      id = R.id.validationTopTitle;
      TextView validationTopTitle = rootView.findViewById(id);
      if (validationTopTitle == null) {
        break missingId;
      }

      id = R.id.video;
      // Last of the thirty checks; getting past it means every value handed to the constructor
      // below is non-null.
      VideoEnabledWebView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      return new NavigationArticleDetailBinding(rootView, articleWebView, authorRecycler, back,
          barrierMedia, expertNames, expertPicture, lastUpdate, lastUpdateLabel, loader, picture,
          scrollLayout, separator, shareButton, sourcesButton, sourcesWebView, sponsor, summary,
          title, validationBottomDate, validationBottomName, validationBottomPicture,
          validationBottomProfession, validationBottomTitle, validationTopDate,
          validationTopLayout, validationTopName, validationTopPicture, validationTopProfession,
          validationTopTitle, video);
    }
    // Reached only by a break, with id still set to the failed lookup. getResourceName turns that
    // id into the full name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for any absent view, whichever position it had in the
    // sequence.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
