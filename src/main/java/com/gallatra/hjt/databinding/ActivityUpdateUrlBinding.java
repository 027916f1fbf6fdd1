/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its image, text-entry and text
 * children as typed final fields. Both inflate overloads end in bind, and bind can also be handed
 * a tree that was inflated elsewhere. bind finds the three children by resource id and builds the
 * instance only when every one is present. A missing child ends in a NullPointerException that
 * names the id, and a root of any other type fails the LinearLayout cast.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUpdateUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView textView;

  private ActivityUpdateUrlBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull EditText editText, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.editText = editText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's own root rather than
    // parent. parent only shapes the root's layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(2131492905, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateUrlBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id holding the lookup that failed. The code after the block turns that id
    // into the exception message.
    missingId: {
      id = 2131296369;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297314;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131297315;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityUpdateUrlBinding((LinearLayout) rootView, imageView, editText, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
