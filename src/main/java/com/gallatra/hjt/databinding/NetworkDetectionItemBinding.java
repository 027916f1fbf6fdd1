/*
 * Wraps an inflated network detection item layout and holds typed references to its eleven text
 * views and one image view, so callers can fill the row without repeated lookups. Both inflate
 * overloads end in bind, and bind can also be called on a view inflated elsewhere. The constructor
 * is private, so bind is the only place an instance is built. bind looks up every required child
 * in a fixed order and stops at the first one it cannot find, throwing with that view's resource
 * name, so a returned binding never holds a null view.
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

public final class NetworkDetectionItemBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, exposed only through getRoot rather than as a public
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView networkType;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView networkType1;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView price0;

  @NonNull
  public final TextView signalStrength;

  @NonNull
  public final TextView totalNetwork;

  @NonNull
  public final TextView upspeed;

  @NonNull
  public final TextView uplandSpeed;

  @NonNull
  public final TextView packetLossText;

  @NonNull
  public final TextView packetLossValue;

  /**
   * Only bind calls this, after confirming that every argument is non-null. The argument order
   * must match the call in bind, because ten parameters share the TextView type and a swapped pair
   * would compile but wire the wrong views.
   */
  private NetworkDetectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadText, @NonNull TextView networkType,
      @NonNull ImageView statusIcon, @NonNull TextView networkType1, @NonNull TextView price,
      @NonNull TextView price0, @NonNull TextView signalStrength,
      @NonNull TextView totalNetwork, @NonNull TextView upspeed, @NonNull TextView uplandSpeed,
      @NonNull TextView packetLossText, @NonNull TextView packetLossValue) {
    this.rootView = rootView;
    this.downloadText = downloadText;
    this.networkType = networkType;
    this.statusIcon = statusIcon;
    this.networkType1 = networkType1;
    this.price = price;
    this.price0 = price0;
    this.signalStrength = signalStrength;
    this.totalNetwork = totalNetwork;
    this.upspeed = upspeed;
    this.uplandSpeed = uplandSpeed;
    this.packetLossText = packetLossText;
    this.packetLossValue = packetLossValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkDetectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view stays detached, and the root's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkDetectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the parent only supplies layout parameters. If attaching
    // were left to inflate, it would return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(2131493038, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkDetectionItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a failed lookup the code below the labeled
    // block knows which view was missing.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the constructor and
    // reaching the throw. Getting to the return means all twelve children were found.
    missingId: {
      id = 2131296372;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches. The found view is cast to the declared local type.
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = 2131296373;
      TextView networkType = ViewBindings.findChildViewById(rootView, id);
      if (networkType == null) {
        break missingId;
      }

      id = 2131296713;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = 2131296754;
      TextView networkType1 = ViewBindings.findChildViewById(rootView, id);
      if (networkType1 == null) {
        break missingId;
      }

      id = 2131296755;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = 2131296914;
      TextView price0 = ViewBindings.findChildViewById(rootView, id);
      if (price0 == null) {
        break missingId;
      }

      id = 2131296958;
      TextView signalStrength = ViewBindings.findChildViewById(rootView, id);
      if (signalStrength == null) {
        break missingId;
      }

      id = 2131296959;
      TextView totalNetwork = ViewBindings.findChildViewById(rootView, id);
      if (totalNetwork == null) {
        break missingId;
      }

      id = 2131296964;
      TextView upspeed = ViewBindings.findChildViewById(rootView, id);
      if (upspeed == null) {
        break missingId;
      }

      id = 2131296965;
      TextView uplandSpeed = ViewBindings.findChildViewById(rootView, id);
      if (uplandSpeed == null) {
        break missingId;
      }

      id = 2131297286;
      TextView packetLossText = ViewBindings.findChildViewById(rootView, id);
      if (packetLossText == null) {
        break missingId;
      }

      id = 2131297287;
      TextView packetLossValue = ViewBindings.findChildViewById(rootView, id);
      if (packetLossValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a view of another type throws
      // ClassCastException here.
      return new NetworkDetectionItemBinding((LinearLayout) rootView, downloadText, networkType,
          statusIcon, networkType1, price, price0, signalStrength, totalNetwork, upspeed,
          uplandSpeed, packetLossText, packetLossValue);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name. For example,
    // if the price lookup returns null, id still holds that lookup's ID, so the message names that
    // entry instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
