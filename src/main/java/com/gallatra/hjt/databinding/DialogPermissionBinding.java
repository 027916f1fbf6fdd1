/*
 * Binds the permission layout, exposing a LinearLayout container, two buttons and a content
 * TextView under a LinearLayout root. inflate builds the view tree and hands its root to bind,
 * which looks up the four children in order and throws, naming the first id it cannot find. One
 * lookup uses an id from another package's R class, so that view must carry that id.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatra.hjt.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogConfirm;

  @NonNull
  public final Button dialogConfirmCancel;

  @NonNull
  public final TextView dialogConfirmContent;

  @NonNull
  public final Button dialogConfirmOk;

  private DialogPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogConfirm, @NonNull Button dialogConfirmCancel,
      @NonNull TextView dialogConfirmContent, @NonNull Button dialogConfirmOk) {
    this.rootView = rootView;
    this.dialogConfirm = dialogConfirm;
    this.dialogConfirmCancel = dialogConfirmCancel;
    this.dialogConfirmContent = dialogConfirmContent;
    this.dialogConfirmOk = dialogConfirmOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, which bind needs, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.dialog_confirm;
      LinearLayout dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_cancel;
      Button dialogConfirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmCancel == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than this app's, and it is also the id
      // the error message names if the view is absent.
      id = com.taobao.accs.R.id.content;
      TextView dialogConfirmContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmContent == null) {
        break missingId;
      }

      // Reached only after dialog_confirm, dialog_confirm_cancel and the content view were all
      // found.
      id = R.id.dialog_confirm_ok;
      Button dialogConfirmOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmOk == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's top element is one; getRoot returns
      // this same object.
      return new DialogPermissionBinding((LinearLayout) rootView, dialogConfirm, dialogConfirmCancel,
          dialogConfirmContent, dialogConfirmOk);
    }
    // Reached only through a break, with id holding the first view not found; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
