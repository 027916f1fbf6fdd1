/*
 * Binds a dialog layout with a RelativeLayout root, four text views, a LinearLayout and an input
 * view of the EditTextUtils type. inflate creates the tree and hands the root to bind. bind finds
 * each child by id in sequence and either builds the binding or throws a NullPointerException
 * naming the first id that was absent. The constructor is private and all fields are final, so a
 * binding exists only with every view present.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatra.hjt.utils.EditTextUtils;

public final class MeetingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as EditTextUtils, so the view at its id must be that class or a subclass.
   */
  @NonNull
  public final EditTextUtils inputField;

  private MeetingDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleText, @NonNull TextView timeText, @NonNull TextView dateText,
      @NonNull TextView nameText, @NonNull LinearLayout contentLayout,
      @NonNull EditTextUtils inputField) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned rather than parent. Adding it is left
    // to the check below, which requires a non-null parent.
    View root = inflater.inflate(2131493003, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // If, say, nameText and inputField are both missing, id is 2131296888 at the break, since
    // lookups stop at the first failure.
    missingId: {
      id = 2131296832;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296838;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131296842;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131296888;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131296986;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297312;
      // A view of another class at this id makes the implied cast throw ClassCastException before
      // the null check.
      EditTextUtils inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      return new MeetingDialogLayoutBinding((RelativeLayout) rootView, titleText, timeText,
          dateText, nameText, contentLayout, inputField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
