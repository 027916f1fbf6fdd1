/*
 * Gives typed access to the views of the activity_chat_detail layout, whose root is a ScrollView.
 * inflate builds the view tree and calls bind. bind looks up ten required children in a fixed
 * sequence, and each null result jumps out to an error that names the missing resource. Once all
 * are found, bind casts the root and passes the root and the ten views to the private constructor.
 * The lookup sequence does not follow the field order, so the order in bind alone decides which
 * view is reported when several are absent.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatra.hjt.R;
import com.gallatra.hjt.fragment.chat.ExpandableGridView;

public final class ActivityChatDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout clearLayout;

  @NonNull
  public final RelativeLayout exitLayout;

  @NonNull
  public final ExpandableGridView memberGrid;

  @NonNull
  public final RelativeLayout memberLayout;

  @NonNull
  public final Switch muteSwitch;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout noticeLayout;

  /**
   * Five parameters are RelativeLayout and two are ImageView, so reordering them would still
   * compile. The arguments in bind must line up by position with these parameters.
   */
  private ActivityChatDetailBinding(@NonNull ScrollView rootView, @NonNull ImageView avatarImage,
      @NonNull ImageView backButton, @NonNull RelativeLayout clearLayout,
      @NonNull RelativeLayout exitLayout, @NonNull ExpandableGridView memberGrid,
      @NonNull RelativeLayout memberLayout, @NonNull Switch muteSwitch,
      @NonNull RelativeLayout nameLayout, @NonNull TextView nameText,
      @NonNull RelativeLayout noticeLayout) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.backButton = backButton;
    this.clearLayout = clearLayout;
    this.exitLayout = exitLayout;
    this.memberGrid = memberGrid;
    this.memberLayout = memberLayout;
    this.muteSwitch = muteSwitch;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.noticeLayout = noticeLayout;
  }

  /**
   * Narrows the return type to ScrollView, so callers can scroll the screen without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attach set to false, so the parent is used only for layout params. The root
   * is then added by hand when asked. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // The lookups run in a different order from the fields: avatarImage comes first, and
    // clearLayout is checked before backButton. For example, if backButton and clearLayout are
    // both missing, clearLayout is the one named in the exception.
    missingId: {
      // id must be assigned before each lookup; the error path reads it to tell which view was
      // absent.
      id = 2131296358;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131296530;
      RelativeLayout clearLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearLayout == null) {
        break missingId;
      }

      id = 2131296540;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131296605;
      RelativeLayout exitLayout = ViewBindings.findChildViewById(rootView, id);
      if (exitLayout == null) {
        break missingId;
      }

      id = 2131296668;
      RelativeLayout memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      id = 2131296669;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = 2131296674;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131296678;
      // The member grid is found like the other children; it is stored typed as
      // ExpandableGridView, which the layout must contain at this ID.
      ExpandableGridView memberGrid = ViewBindings.findChildViewById(rootView, id);
      if (memberGrid == null) {
        break missingId;
      }

      id = 2131296847;
      Switch muteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (muteSwitch == null) {
        break missingId;
      }

      id = 2131297143;
      RelativeLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all ten lookups succeed. A wrong root type then
      // throws ClassCastException instead of the missing-view message.
      return new ActivityChatDetailBinding((ScrollView) rootView, avatarImage, backButton,
          clearLayout, exitLayout, memberGrid, memberLayout, muteSwitch, nameLayout, nameText,
          noticeLayout);
    }
    // Only a break reaches this point. The name lookup turns the stored ID back into the resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
