/*
 * Binds a layout rooted in a ConstraintLayout and exposes seven ColorCheckViewBtn views, four
 * RadioButtons and a RadioGroup as typed final fields. The inflate overloads build the tree and
 * pass it to bind, which resolves the children one by one and calls the private constructor only
 * when all twelve are present. contentLayout and the root are the same object, so callers can use
 * either.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatra.hjt.whiteboard.ui.ColorCheckViewBtn;

public final class WbPenPropertyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same reference as root, taken from rootView by a cast rather than an ID lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ColorCheckViewBtn penColor1;

  @NonNull
  public final ColorCheckViewBtn penColor2;

  @NonNull
  public final ColorCheckViewBtn penColor3;

  @NonNull
  public final ColorCheckViewBtn penColor4;

  @NonNull
  public final ColorCheckViewBtn penColor5;

  @NonNull
  public final ColorCheckViewBtn penColor6;

  @NonNull
  public final ColorCheckViewBtn penColor7;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioGroup radioGroup;

  private WbPenPropertyBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout,
      @NonNull ColorCheckViewBtn penColor1, @NonNull ColorCheckViewBtn penColor2,
      @NonNull ColorCheckViewBtn penColor3, @NonNull ColorCheckViewBtn penColor4,
      @NonNull ColorCheckViewBtn penColor5, @NonNull ColorCheckViewBtn penColor6,
      @NonNull ColorCheckViewBtn penColor7, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioButton radio3, @NonNull RadioButton radio4, @NonNull RadioGroup radioGroup) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.penColor1 = penColor1;
    this.penColor2 = penColor2;
    this.penColor3 = penColor3;
    this.penColor4 = penColor4;
    this.penColor5 = penColor5;
    this.penColor6 = penColor6;
    this.penColor7 = penColor7;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WbPenPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no layout params for the root from its layout
    // attributes; the caller supplies them when adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbPenPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by the explicit addView below, so bind
    // receives the inflated root rather than parent.
    View root = inflater.inflate(2131493091, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbPenPropertyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID that failed; the
    // twelve lookups run in ascending ID order, so the reported one is the lowest missing ID.
    missingId: {
      id = 2131296735;
      // findChildViewById takes its type from the variable, so a view with this ID but of another
      // class fails with ClassCastException rather than through the missing-ID path.
      ColorCheckViewBtn penColor1 = ViewBindings.findChildViewById(rootView, id);
      if (penColor1 == null) {
        break missingId;
      }

      id = 2131296736;
      ColorCheckViewBtn penColor2 = ViewBindings.findChildViewById(rootView, id);
      if (penColor2 == null) {
        break missingId;
      }

      id = 2131296737;
      ColorCheckViewBtn penColor3 = ViewBindings.findChildViewById(rootView, id);
      if (penColor3 == null) {
        break missingId;
      }

      id = 2131296738;
      ColorCheckViewBtn penColor4 = ViewBindings.findChildViewById(rootView, id);
      if (penColor4 == null) {
        break missingId;
      }

      id = 2131296739;
      ColorCheckViewBtn penColor5 = ViewBindings.findChildViewById(rootView, id);
      if (penColor5 == null) {
        break missingId;
      }

      id = 2131296740;
      ColorCheckViewBtn penColor6 = ViewBindings.findChildViewById(rootView, id);
      if (penColor6 == null) {
        break missingId;
      }

      id = 2131296741;
      ColorCheckViewBtn penColor7 = ViewBindings.findChildViewById(rootView, id);
      if (penColor7 == null) {
        break missingId;
      }

      id = 2131296745;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = 2131296746;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = 2131296747;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = 2131296748;
      RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      // The cast sits between lookups but needs no ID, so a wrong root type throws
      // ClassCastException here, before radioGroup is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131297066;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new WbPenPropertyBinding((ConstraintLayout) rootView, contentLayout, penColor1,
          penColor2, penColor3, penColor4, penColor5, penColor6, penColor7, radio1, radio2, radio3,
          radio4, radioGroup);
    }
    // getResourceName converts the failing numeric ID into its full resource name for the message;
    // it throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
