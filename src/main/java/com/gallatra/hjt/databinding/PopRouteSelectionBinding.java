/*
 * Binds a layout whose RelativeLayout root also serves as one of its named views, and which
 * contains one RecyclerView. inflate builds the tree and hands it to bind. bind casts the root,
 * finds the list by id, and either returns a binding or throws naming the missing id. The
 * popRoutWin field and getRoot refer to the same object.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopRouteSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView callRouteList;

  /**
   * Not a child view: bind fills it with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout popRoutWin;

  private PopRouteSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView callRouteList, @NonNull RelativeLayout popRoutWin) {
    this.rootView = rootView;
    this.callRouteList = callRouteList;
    this.popRoutWin = popRoutWin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRouteSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the returned view is the new root and not the parent, then adds it by
   * hand if asked. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static PopRouteSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493061, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRouteSelectionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast here rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException before any id lookup, and without the missing-id message.
      RelativeLayout popRoutWin = (RelativeLayout) rootView;

      id = 2131297085;
      RecyclerView callRouteList = ViewBindings.findChildViewById(rootView, id);
      if (callRouteList == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as popRoutWin, so both fields share
      // one instance.
      return new PopRouteSelectionBinding((RelativeLayout) rootView, callRouteList, popRoutWin);
    }
    // Reached only when the list lookup failed, so id still holds that list's id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
