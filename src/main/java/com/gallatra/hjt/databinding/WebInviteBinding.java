/*
 * Binds a layout whose root is a HiddenKeyBoardConstraintLayout, exposing two Buttons, two
 * Switches, an EditTextUtils field, a GifImageView, three TextViews and five container layouts.
 * The inflate overloads produce the tree and hand it to bind, the only caller of the private
 * constructor, so every field is non-null once an instance exists. bind checks fourteen children
 * in ascending ID order and stops at the first absent one. The binding holds references only;
 * reading or changing the views is left to callers.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatra.hjt.utils.EditTextUtils;
import com.gallatra.hjt.widget.HiddenKeyBoardConstraintLayout;

import pl.droidsonroids.gif.GifImageView;

public final class WebInviteBinding implements ViewBinding {
  /**
   * Typed as HiddenKeyBoardConstraintLayout so getRoot returns that class; bind casts rootView to
   * it, which throws ClassCastException for any other root type.
   */
  @NonNull
  private final HiddenKeyBoardConstraintLayout root;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final RelativeLayout row0;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final RelativeLayout row1;

  @NonNull
  public final Switch switch2;

  /**
   * Declared as EditTextUtils, so the view found by this ID must be that class or a subclass of
   * it.
   */
  @NonNull
  public final EditTextUtils password;

  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView title;

  private WebInviteBinding(@NonNull HiddenKeyBoardConstraintLayout root, @NonNull Button actionButton,
      @NonNull RelativeLayout actionLayout, @NonNull RelativeLayout row0, @NonNull Switch switch1,
      @NonNull RelativeLayout row1, @NonNull Switch switch2, @NonNull EditTextUtils password,
      @NonNull GifImageView gifImage, @NonNull LinearLayout infoContainer, @NonNull TextView info1,
      @NonNull TextView info2, @NonNull Button confirmButton, @NonNull RelativeLayout infoLayout,
      @NonNull TextView title) {
    this.root = root;
    this.actionButton = actionButton;
    this.actionLayout = actionLayout;
    this.row0 = row0;
    this.switch1 = switch1;
    this.row1 = row1;
    this.switch2 = switch2;
    this.password = password;
    this.gifImage = gifImage;
    this.infoContainer = infoContainer;
    this.info1 = info1;
    this.info2 = info2;
    this.confirmButton = confirmButton;
    this.infoLayout = infoLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public HiddenKeyBoardConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; attachment, if asked for, happens through addView
    // so the returned root is the inflated view that bind expects.
    View root = inflater.inflate(2131493093, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebInviteBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id; a null result breaks out with that ID still set, so
    // the error names exactly the first absent view.
    missingId: {
      id = 2131296362;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296369;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131296466;
      RelativeLayout row0 = ViewBindings.findChildViewById(rootView, id);
      if (row0 == null) {
        break missingId;
      }

      id = 2131296467;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = 2131296469;
      RelativeLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = 2131296470;
      Switch switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = 2131296562;
      EditTextUtils password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = 2131296722;
      GifImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = 2131296723;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = 2131296724;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = 2131296725;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = 2131296952;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131297252;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131297299;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new WebInviteBinding((HiddenKeyBoardConstraintLayout) rootView, actionButton,
          actionLayout, row0, switch1, row1, switch2, password, gifImage, infoContainer, info1,
          info2, confirmButton, infoLayout, title);
    }
    // The numeric ID is turned into its resource name so the thrown NullPointerException names the
    // absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
