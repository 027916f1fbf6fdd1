/*
 * Binds a small layout rooted in a LinearLayout, exposing an image and a text view; inflate builds
 * the tree and defers to bind, and bind constructs the binding only after both child lookups
 * succeed.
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

import com.taobao.accs.R;

public final class Warning3gtoastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView image;

  /**
   * Refers to the same object as the root; no separate view is looked up for it.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView text;

  private Warning3gtoastBinding(@NonNull LinearLayout root, @NonNull ImageView image,
      @NonNull LinearLayout linearLayout1, @NonNull TextView text) {
    this.root = root;
    this.image = image;
    this.linearLayout1 = linearLayout1;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static Warning3gtoastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Warning3gtoastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493090, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Warning3gtoastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID comes from com.taobao.accs.R rather than this package's resources, so the image in
      // the inflated tree must carry that same ID value to be found.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Casting the root needs no lookup, so it cannot trigger the missing-ID path; a root that is
      // not a LinearLayout throws ClassCastException here instead.
      LinearLayout linearLayout1 = (LinearLayout) rootView;

      id = 2131297349;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new Warning3gtoastBinding((LinearLayout) rootView, image, linearLayout1, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
