/*
 * Binds a LinearLayout-rooted item with an ImageView and a TextView, exposed as avatarImage and
 * nameText, so callers can set both without searching the tree again. inflate creates the views
 * and passes the root to bind, which looks up both children in order and either returns a complete
 * binding or throws.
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

public final class ItemNewOwnerSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  private ItemNewOwnerSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewOwnerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewOwnerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent, as the single-argument overload passes, inflates without parent layout
    // params; combining it with attachToParent true would throw at addView.
    View root = inflater.inflate(2131492969, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewOwnerSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296923;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131296924;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemNewOwnerSearchBinding((LinearLayout) rootView, avatarImage, nameText);
    }
    // Runs only after a break; for example, with the image present and the text absent, the
    // message names the text view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
