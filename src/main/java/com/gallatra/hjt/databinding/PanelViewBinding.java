/*
 * Binds the panel view layout, a LinearLayout root containing an inner LinearLayout and two text
 * views, one for a title and one for a value. inflate builds the view and hands it to bind. bind
 * locates the inner layout, the title and the value in that order, and throws naming the first one
 * missing. getRoot returns the outer LinearLayout, not the inner one.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PanelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An inner container distinct from rootView. findChildViewById only matches views below the
   * root, so this ID must belong to a descendant, not to the root itself.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private PanelViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.layout = layout;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. If attachToParent is true, it must be non-null,
    // since the view is added to it next.
    View root = inflater.inflate(2131493057, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelViewBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup exits this block with id set to the failed ID. The return inside is reached
    // only when all three views exist.
    missingId: {
      id = 2131296331;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131296991;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297219;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or this cast throws ClassCastException.
      return new PanelViewBinding((LinearLayout) rootView, layout, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
