/*
 * Binds a layout rooted in a LinearLayout with two image views, two text views and a nested
 * LinearLayout. inflate builds the tree from its resource and calls bind. bind looks the five
 * children up in order and either wraps them in a final, fully populated binding or throws, naming
 * the first missing id.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoreListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  /**
   * Found by id lookup in bind, apart from rootLayout, which is the root view passed in.
   */
  @NonNull
  public final LinearLayout container;

  private MoreListItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull ImageView arrowImage, @NonNull TextView titleText, @NonNull TextView detailText,
      @NonNull LinearLayout container) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
    this.detailText = detailText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root comes back detached without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent while
    // returning the root itself.
    View root = inflater.inflate(2131493004, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // If iconImage is present but arrowImage is not, id is 2131296712 when the block is left, and
    // later lookups are never made.
    missingId: {
      id = 2131296708;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296712;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131296846;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296893;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131297203;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new MoreListItemBinding((LinearLayout) rootView, iconImage, arrowImage, titleText,
          detailText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
