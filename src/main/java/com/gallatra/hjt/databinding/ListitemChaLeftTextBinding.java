/*
 * Binds a linear layout root to six required children: a nested linear layout, four text views and
 * an MLRoundedImageView. inflate hands the new view to bind, which searches for the children in a
 * fixed order that differs from the field order. bind throws naming the first child that is
 * absent. A returned binding therefore has every child reference set and holds no state beyond
 * these final references.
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

import com.gallatra.hjt.utils.MLRoundedImageView;

public final class ListitemChaLeftTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MLRoundedImageView avatarImage;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  private ListitemChaLeftTextBinding(@NonNull LinearLayout rootView,
      @NonNull MLRoundedImageView avatarImage, @NonNull LinearLayout layout,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.layout = layout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemChaLeftTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemChaLeftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout params can be built; the view is attached below when
    // requested, and that needs a non-null parent.
    View root = inflater.inflate(2131492977, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemChaLeftTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: nested layout, textView1, avatarImage, textView2, textView3,
    // textView4. On the first null, control jumps past the block with id naming that child. For
    // example, if textView1 and textView4 were both missing, the message would name only
    // textView1's ID.
    missingId: {
      id = 2131296766;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131296772;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131296773;
      // The lookup is typed as MLRoundedImageView, so the view with this ID must be of that type
      // for the assignment to succeed.
      MLRoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131296774;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131296775;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131297008;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new ListitemChaLeftTextBinding((LinearLayout) rootView, avatarImage, layout, textView1,
          textView2, textView3, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
