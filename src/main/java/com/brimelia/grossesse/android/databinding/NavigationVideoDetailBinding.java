/*
 * Holds the close ImageView, the title TextView and the VideoEnabledWebView of the
 * navigation_video_detail layout. inflate adds the layout to a parent and binds from it; bind
 * finds the three views in order and throws if any is missing.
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
import com.brimelia.grossesse.android.common.view.videoEnabledWebView.VideoEnabledWebView;

import java.util.Objects;

public final class NavigationVideoDetailBinding implements ViewBinding {
  /**
   * The search root given to bind; after inflate, the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  @NonNull
  public final VideoEnabledWebView video;

  private NavigationVideoDetailBinding(@NonNull View rootView, @NonNull ImageView close,
      @NonNull TextView title, @NonNull VideoEnabledWebView video) {
    this.rootView = rootView;
    this.close = close;
    this.title = title;
    this.video = video;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.navigation_video_detail, parent);
    // Because binding starts from parent and not from a returned child, getRoot yields the parent.
    return bind(parent);
  }

  @NonNull
  public static NavigationVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video;
      VideoEnabledWebView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      return new NavigationVideoDetailBinding(rootView, close, title, video);
    }
    // Reached only by break, so id names the view whose lookup returned null, e.g. video if close
    // and title were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
