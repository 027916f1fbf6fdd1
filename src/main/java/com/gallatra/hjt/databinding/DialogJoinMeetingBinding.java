/*
 * Binds the join-meeting layout and exposes its buttons, image, two switches, their RelativeLayout
 * containers, a text view, a LinearLayout and an EditTextUtils field under a ConstraintLayout
 * root. inflate builds the view tree and passes its root to bind, which looks up ten children in a
 * fixed order. The first child that cannot be found ends the lookup and triggers a
 * NullPointerException naming that id; otherwise every field is set once.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatra.hjt.R;
import com.gallatra.hjt.utils.EditTextUtils;

public final class DialogJoinMeetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonJoin;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout layoutMicOff;

  @NonNull
  public final Switch mySwitch;

  @NonNull
  public final RelativeLayout layoutCameraOff;

  @NonNull
  public final Switch mySwitch1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Typed as the app's EditTextUtils view class, so the view found under txt_meetingid must be of
   * that class.
   */
  @NonNull
  public final EditTextUtils txtMeetingid;

  /**
   * Filled from the view under the id of the same name.
   */
  @NonNull
  public final Button xcq47;

  private DialogJoinMeetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonJoin, @NonNull ImageView imageView2,
      @NonNull RelativeLayout layoutMicOff, @NonNull Switch mySwitch,
      @NonNull RelativeLayout layoutCameraOff, @NonNull Switch mySwitch1,
      @NonNull TextView textView, @NonNull LinearLayout topLayout,
      @NonNull EditTextUtils txtMeetingid, @NonNull Button xcq47) {
    this.rootView = rootView;
    this.buttonJoin = buttonJoin;
    this.imageView2 = imageView2;
    this.layoutMicOff = layoutMicOff;
    this.mySwitch = mySwitch;
    this.layoutCameraOff = layoutCameraOff;
    this.mySwitch1 = mySwitch1;
    this.textView = textView;
    this.topLayout = topLayout;
    this.txtMeetingid = txtMeetingid;
    this.xcq47 = xcq47;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout's root, which bind requires; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_join_meeting, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinMeetingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup that finds nothing breaks out with id set to the view being sought, so the throw
    // below knows which one failed.
    missingId: {
      id = R.id.button_join;
      Button buttonJoin = ViewBindings.findChildViewById(rootView, id);
      if (buttonJoin == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.layout_mic_off;
      RelativeLayout layoutMicOff = ViewBindings.findChildViewById(rootView, id);
      if (layoutMicOff == null) {
        break missingId;
      }

      id = R.id.my_switch;
      Switch mySwitch = ViewBindings.findChildViewById(rootView, id);
      if (mySwitch == null) {
        break missingId;
      }

      id = R.id.layout_camera_off;
      RelativeLayout layoutCameraOff = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraOff == null) {
        break missingId;
      }

      id = R.id.my_switch1;
      Switch mySwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (mySwitch1 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txt_meetingid;
      // The declared type decides the cast applied to findChildViewById's generic result, so a
      // view of another class here fails with ClassCastException.
      EditTextUtils txtMeetingid = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingid == null) {
        break missingId;
      }

      id = R.id.xcq47;
      Button xcq47 = ViewBindings.findChildViewById(rootView, id);
      if (xcq47 == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout assumes the layout's top element is one; getRoot
      // returns the same object.
      return new DialogJoinMeetingBinding((ConstraintLayout) rootView, buttonJoin, imageView2,
          layoutMicOff, mySwitch, layoutCameraOff, mySwitch1, textView, topLayout, txtMeetingid,
          xcq47);
    }
    // For example, if my_switch1 is missing, the six views before it were found, id is
    // R.id.my_switch1, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
