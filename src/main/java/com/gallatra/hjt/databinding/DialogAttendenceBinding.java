/*
 * Binds a small layout holding a TextView and a Button under a RelativeLayout root. Callers get an
 * instance from inflate or bind; bind checks that both children exist and throws, naming the first
 * missing id.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatra.hjt.R;

public final class DialogAttendenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attendCount;

  @NonNull
  public final Button cclButton;

  private DialogAttendenceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attendCount, @NonNull Button cclButton) {
    this.rootView = rootView;
    this.attendCount = attendCount;
    this.cclButton = cclButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttendenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttendenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs; attaching
    // happens next only on request.
    View root = inflater.inflate(R.layout.dialog_attendence, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttendenceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If attend_count is missing, ccl_button is never looked up and the exception names
    // attend_count.
    missingId: {
      id = R.id.attend_count;
      TextView attendCount = ViewBindings.findChildViewById(rootView, id);
      if (attendCount == null) {
        break missingId;
      }

      id = R.id.ccl_button;
      Button cclButton = ViewBindings.findChildViewById(rootView, id);
      if (cclButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or ClassCastException is
      // thrown.
      return new DialogAttendenceBinding((RelativeLayout) rootView, attendCount, cclButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
