/*
 * Holds typed references to the views of one layout: a LinearLayout root with three EditTextUtils
 * fields, a LoadingButtonUtils, an ImageView and a TextView. Callers either inflate the layout
 * through an inflate overload or pass an existing view to bind. Both paths end in bind, which
 * finds each child by id and throws if one is absent, so a built instance holds only non-null
 * views. The fields are final and set once, so the binding reflects the tree as it was when bind
 * ran.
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

import com.gallatra.hjt.utils.EditTextUtils;
import com.gallatra.hjt.utils.LoadingButtonUtils;

public final class PasswordLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it with its concrete LinearLayout type
   * instead of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButtonUtils bPasswordButton;

  @NonNull
  public final EditTextUtils etPasswordInpute;

  @NonNull
  public final EditTextUtils etPasswordNew;

  @NonNull
  public final EditTextUtils etPasswordRepeat;

  @NonNull
  public final ImageView ivPasswordHint;

  @NonNull
  public final TextView tvPasswordHint;

  private PasswordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButtonUtils bPasswordButton, @NonNull EditTextUtils etPasswordInpute,
      @NonNull EditTextUtils etPasswordNew, @NonNull EditTextUtils etPasswordRepeat,
      @NonNull ImageView ivPasswordHint, @NonNull TextView tvPasswordHint) {
    this.rootView = rootView;
    this.bPasswordButton = bPasswordButton;
    this.etPasswordInpute = etPasswordInpute;
    this.etPasswordNew = etPasswordNew;
    this.etPasswordRepeat = etPasswordRepeat;
    this.ivPasswordHint = ivPasswordHint;
    this.tvPasswordHint = tvPasswordHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static PasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view by hand, because with true the inflater
   * returns the parent rather than the new root. Passing parent still lets the root's layout
   * params be built for that container. A true attachToParent needs a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static PasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493059, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in the order below, and the first one not found ends the search. For
   * example, if the button lookup fails, the hint image has already been found, the three edit
   * fields are never looked up, and the button's id is the one reported.
   */
  @NonNull
  public static PasswordLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131296369;
      ImageView ivPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordHint == null) {
        break missingId;
      }

      id = 2131296974;
      LoadingButtonUtils bPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (bPasswordButton == null) {
        break missingId;
      }

      id = 2131296975;
      EditTextUtils etPasswordInpute = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordInpute == null) {
        break missingId;
      }

      id = 2131296976;
      EditTextUtils etPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordNew == null) {
        break missingId;
      }

      id = 2131296977;
      EditTextUtils etPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordRepeat == null) {
        break missingId;
      }

      id = 2131297033;
      TextView tvPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordHint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new PasswordLayoutBinding((LinearLayout) rootView, bPasswordButton, etPasswordInpute,
          etPasswordNew, etPasswordRepeat, ivPasswordHint, tvPasswordHint);
    }
    // getResourceName turns the failing id into its package:type/name string for the message, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
