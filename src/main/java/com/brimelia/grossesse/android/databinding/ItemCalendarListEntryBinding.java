/*
 * Holds the nine child views of item_calendar_list_entry: title, body, type icon and its
 * background, delete text and its container, two other layouts and a horizontal scroll view, all
 * under a FrameLayout root. inflate builds the tree and passes it to bind. bind checks the nine
 * IDs in a fixed order and throws a NullPointerException naming the first one it cannot find; it
 * builds the holder only when every lookup succeeds.
 */
package com.brimelia.grossesse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimelia.grossesse.android.R;

public final class ItemCalendarListEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView deleteText;

  /**
   * layout, layoutDelete and layoutEntry are lookups of three distinct IDs. This one is typed
   * LinearLayout, so the view in the layout must be one, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final ConstraintLayout layoutEntry;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView type;

  /**
   * Declared as plain View, so whatever widget carries this ID satisfies the lookup, and callers
   * can use only View methods on it.
   */
  @NonNull
  public final View typeBackground;

  private ItemCalendarListEntryBinding(@NonNull FrameLayout rootView, @NonNull TextView body,
      @NonNull TextView deleteText, @NonNull LinearLayout layout,
      @NonNull LinearLayout layoutDelete, @NonNull ConstraintLayout layoutEntry,
      @NonNull HorizontalScrollView scroll, @NonNull TextView title, @NonNull ImageView type,
      @NonNull View typeBackground) {
    this.rootView = rootView;
    this.body = body;
    this.deleteText = deleteText;
    this.layout = layout;
    this.layoutDelete = layoutDelete;
    this.layoutEntry = layoutEntry;
    this.scroll = scroll;
    this.title = title;
    this.type = type;
    this.typeBackground = typeBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attachToParent true with a null parent
    // throws at the addView call.
    View root = inflater.inflate(R.layout.item_calendar_list_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarListEntryBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The nine lookups share one id variable. Each assigns id before searching, so at any break id
    // names exactly the view just found missing.
    missingId: {
      id = R.id.body;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.deleteText;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = rootView.findViewById(id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutEntry;
      ConstraintLayout layoutEntry = rootView.findViewById(id);
      if (layoutEntry == null) {
        break missingId;
      }

      id = R.id.scroll;
      HorizontalScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeBackground;
      View typeBackground = rootView.findViewById(id);
      if (typeBackground == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast requires the layout
      // root to be a FrameLayout.
      return new ItemCalendarListEntryBinding((FrameLayout) rootView, body, deleteText, layout,
          layoutDelete, layoutEntry, scroll, title, type, typeBackground);
    }
    // For example, if body through scroll exist but title does not, id is R.id.title and the
    // message ends with title's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
