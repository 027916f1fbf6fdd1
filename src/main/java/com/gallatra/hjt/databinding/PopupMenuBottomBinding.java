/*
 * Holds references for a layout whose RelativeLayout root is also the topmenu field, and which
 * contains a Button, a ListView, two LinearLayouts and a TextView. inflate builds the tree and
 * hands it to bind. bind casts the root, then finds the other five views by id, returning a
 * binding only if all are present and otherwise throwing with the first missing id. getRoot and
 * topmenu return the same object.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupMenuBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bPopcancel;

  @NonNull
  public final ListView bottomMenuList;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout llPopBg;

  @NonNull
  public final TextView title;

  /**
   * Filled by bind with the root itself, not with a child, so it is the same instance as getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout topmenu;

  private PopupMenuBottomBinding(@NonNull RelativeLayout rootView, @NonNull Button bPopcancel,
      @NonNull ListView bottomMenuList, @NonNull LinearLayout linear,
      @NonNull LinearLayout llPopBg, @NonNull TextView title, @NonNull RelativeLayout topmenu) {
    this.rootView = rootView;
    this.bPopcancel = bPopcancel;
    this.bottomMenuList = bottomMenuList;
    this.linear = linear;
    this.llPopBg = llPopBg;
    this.title = title;
    this.topmenu = topmenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the inflater returns the new root; the view is added to parent by
   * hand only when asked, and then parent must be non-null.
   */
  @NonNull
  public static PopupMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493064, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * After the root cast, lookups run in order: button, linear, title, llPopBg, list. If linear is
   * missing, the button has been found, the last three lookups are skipped, and linear's id is
   * reported.
   */
  @NonNull
  public static PopupMenuBottomBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Casting first means a root that is not a RelativeLayout fails with ClassCastException
      // before any lookup and without the missing-id message.
      RelativeLayout topmenu = (RelativeLayout) rootView;

      id = 2131296427;
      Button bPopcancel = ViewBindings.findChildViewById(rootView, id);
      if (bPopcancel == null) {
        break missingId;
      }

      id = 2131296429;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = 2131296687;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131296688;
      LinearLayout llPopBg = ViewBindings.findChildViewById(rootView, id);
      if (llPopBg == null) {
        break missingId;
      }

      // This literal id is the same value that PopupMenuBinding uses for its ListView.
      id = 2131297254;
      ListView bottomMenuList = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuList == null) {
        break missingId;
      }

      // The root is passed both as rootView and as topmenu, so the two fields share one instance.
      return new PopupMenuBottomBinding((RelativeLayout) rootView, bPopcancel, bottomMenuList,
          linear, llPopBg, title, topmenu);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
