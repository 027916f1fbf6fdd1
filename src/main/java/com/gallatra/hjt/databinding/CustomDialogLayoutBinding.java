/*
 * Gives typed access to the views of the custom dialog layout: text views, buttons, one EditText
 * and three LinearLayout containers under a LinearLayout root. inflate creates the view tree from
 * the layout resource and passes its root to bind, which resolves eleven child views in a fixed
 * order. If any is absent, bind stops at that one and throws, naming its resource; otherwise all
 * fields are filled and never change afterwards.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatra.hjt.R;

public final class CustomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmMessage;

  @NonNull
  public final LinearLayout confirmMessageLayout;

  @NonNull
  public final Button confirmOk;

  @NonNull
  public final TextView controlTextView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final TextView keyView;

  @NonNull
  public final Button negativeBtn;

  @NonNull
  public final Button positiveBtn;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final LinearLayout twoBtnLayout;

  /**
   * Private, so bind is the only caller, and each argument has already been checked against null.
   */
  private CustomDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmMessage, @NonNull LinearLayout confirmMessageLayout,
      @NonNull Button confirmOk, @NonNull TextView controlTextView, @NonNull TextView hintView,
      @NonNull EditText inputView, @NonNull TextView keyView, @NonNull Button negativeBtn,
      @NonNull Button positiveBtn, @NonNull LinearLayout selectLayout,
      @NonNull LinearLayout twoBtnLayout) {
    this.rootView = rootView;
    this.confirmMessage = confirmMessage;
    this.confirmMessageLayout = confirmMessageLayout;
    this.confirmOk = confirmOk;
    this.controlTextView = controlTextView;
    this.hintView = hintView;
    this.inputView = inputView;
    this.keyView = keyView;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.selectLayout = selectLayout;
    this.twoBtnLayout = twoBtnLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no container layout params and comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs, even when a parent is given.
    View root = inflater.inflate(R.layout.custom_dialog_layout, parent, false);
    // A null parent with attachToParent true fails at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any failed lookup leaves this labeled block through break, carrying the id of the view that
    // was not found.
    missingId: {
      id = R.id.confirm_message;
      TextView confirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmMessage == null) {
        break missingId;
      }

      id = R.id.confirm_message_layout;
      LinearLayout confirmMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmMessageLayout == null) {
        break missingId;
      }

      id = R.id.confirm_ok;
      Button confirmOk = ViewBindings.findChildViewById(rootView, id);
      if (confirmOk == null) {
        break missingId;
      }

      id = R.id.control_text_view;
      TextView controlTextView = ViewBindings.findChildViewById(rootView, id);
      if (controlTextView == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // The declared type is what the generic result of findChildViewById is cast to, so a view of
      // another class under input_view would fail here with ClassCastException.
      id = R.id.input_view;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.key_view;
      TextView keyView = ViewBindings.findChildViewById(rootView, id);
      if (keyView == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      Button negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      Button positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.two_btn_layout;
      LinearLayout twoBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoBtnLayout == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's top element is one.
      return new CustomDialogLayoutBinding((LinearLayout) rootView, confirmMessage,
          confirmMessageLayout, confirmOk, controlTextView, hintView, inputView, keyView,
          negativeBtn, positiveBtn, selectLayout, twoBtnLayout);
    }
    // For example, if hint_view is missing while confirm_message through control_text_view were
    // found, id is R.id.hint_view and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
