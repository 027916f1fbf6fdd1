/*
 * Binds a layout whose LinearLayout root is also the messageLayout field and which contains one
 * TextView. inflate builds the tree and passes it to bind. bind casts the root, finds the TextView
 * by an id taken from the imported R class, and throws naming that id if it is missing.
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

import com.taobao.accs.R;

public final class PopwindowChatBrrageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set by bind to the root itself, so it and getRoot refer to the same object.
   */
  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView msgBrrage;

  private PopwindowChatBrrageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageLayout, @NonNull TextView msgBrrage) {
    this.rootView = rootView;
    this.messageLayout = messageLayout;
    this.msgBrrage = msgBrrage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowChatBrrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the new root is returned instead of the parent; a true
   * attachToParent then adds it to parent, which must be non-null.
   */
  @NonNull
  public static PopwindowChatBrrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493065, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowChatBrrageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before the lookup, so a non-LinearLayout root throws ClassCastException
      // without reaching the missing-id message.
      LinearLayout messageLayout = (LinearLayout) rootView;

      // The id comes from the imported R class rather than a literal; the search is still confined
      // to views under rootView.
      id = R.id.message;
      TextView msgBrrage = ViewBindings.findChildViewById(rootView, id);
      if (msgBrrage == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as messageLayout, so both fields hold the same
      // view.
      return new PopwindowChatBrrageBinding((LinearLayout) rootView, messageLayout, msgBrrage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
