/*
 * Holds three Button references found under a LinearLayout root. inflate builds the layout and
 * passes it to bind; bind can also take an existing view. bind finds each button by id in turn and
 * returns a binding only when all three exist; otherwise it throws with the first missing id's
 * name.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupButtonSelectBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bBottomFirst;

  @NonNull
  public final Button bBottomSecond;

  @NonNull
  public final Button bSingle;

  private PopupButtonSelectBinding(@NonNull LinearLayout rootView, @NonNull Button bBottomFirst,
      @NonNull Button bBottomSecond, @NonNull Button bSingle) {
    this.rootView = rootView;
    this.bBottomFirst = bBottomFirst;
    this.bBottomSecond = bBottomSecond;
    this.bSingle = bSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupButtonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the inflater returns the new root and not the parent. When
   * attachToParent is true the root is added to parent, which must then be non-null.
   */
  @NonNull
  public static PopupButtonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493062, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Buttons are looked up first, second, single. If bBottomSecond is missing, bBottomFirst was
   * already found, bSingle is never looked up, and the exception names bBottomSecond's id.
   */
  @NonNull
  public static PopupButtonSelectBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131296430;
      Button bBottomFirst = ViewBindings.findChildViewById(rootView, id);
      if (bBottomFirst == null) {
        break missingId;
      }

      id = 2131296476;
      Button bBottomSecond = ViewBindings.findChildViewById(rootView, id);
      if (bBottomSecond == null) {
        break missingId;
      }

      id = 2131296534;
      Button bSingle = ViewBindings.findChildViewById(rootView, id);
      if (bSingle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise,
      // after all three buttons were found.
      return new PopupButtonSelectBinding((LinearLayout) rootView, bBottomFirst, bBottomSecond,
          bSingle);
    }
    // The failing id is converted to its package:type/name string; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
