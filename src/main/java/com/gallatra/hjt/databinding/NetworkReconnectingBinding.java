/*
 * Binds the network reconnecting layout, a RelativeLayout root holding one icon and one message
 * text, to typed fields. Both inflate overloads end in bind, which checks the icon first and then
 * the message text. It throws a NullPointerException naming the first of the two that is missing.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NetworkReconnectingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView messageText;

  /**
   * Reached only from bind, once both children have been found.
   */
  private NetworkReconnectingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.icon = icon;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkReconnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkReconnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true, the parent
    // must be non-null, because the view is added to it in the next step.
    View root = inflater.inflate(2131493039, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkReconnectingBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks out with id still set to the ID that failed, which the code
    // after the block reports by resource name.
    missingId: {
      id = 2131296468;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131296915;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new NetworkReconnectingBinding((RelativeLayout) rootView, icon, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
