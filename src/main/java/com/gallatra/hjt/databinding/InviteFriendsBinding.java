/*
 * Binds a RelativeLayout-rooted layout with nine child views, two ImageViews, four TextViews, two
 * RelativeLayouts and a LinearLayout, each exposed as a final field. inflate builds the layout and
 * hands the root to bind, which searches for the children one at a time in declaration order. The
 * first child not found stops the search and raises an exception naming its resource, so a
 * returned binding has all nine fields set. Callers read the views through these fields and get
 * the root from getRoot.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InviteFriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ImageView inviteImage;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView hintText;

  /**
   * The constructor is private, so only bind can create an instance, and only after all lookups
   * succeed; the argument order matches the lookup order in bind.
   */
  private InviteFriendsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarImage,
      @NonNull TextView nameText, @NonNull TextView phoneText, @NonNull TextView emailText,
      @NonNull ImageView inviteImage, @NonNull RelativeLayout shareLayout,
      @NonNull LinearLayout actionLayout, @NonNull RelativeLayout footerLayout,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.inviteImage = inviteImage;
    this.shareLayout = shareLayout;
    this.actionLayout = actionLayout;
    this.footerLayout = footerLayout;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a non-null parent, the root is inflated against the parent's
    // layout params and then appended as the parent's last child by addView.
    View root = inflater.inflate(2131492966, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFriendsBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in sequence; for example, if only the share layout and the hint text are
    // absent, the search stops at the share layout, the sixth lookup, and the later ones never
    // run.
    missingId: {
      id = 2131296369;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131296563;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131296617;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = 2131296654;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = 2131297034;
      ImageView inviteImage = ViewBindings.findChildViewById(rootView, id);
      if (inviteImage == null) {
        break missingId;
      }

      id = 2131297035;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = 2131297148;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131297252;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131297367;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root cast happens only after all nine views are found, so a wrong root type is
      // reported as a ClassCastException rather than as a missing view.
      return new InviteFriendsBinding((RelativeLayout) rootView, avatarImage, nameText, phoneText,
          emailText, inviteImage, shareLayout, actionLayout, footerLayout, hintText);
    }
    // id still holds the value set just before the failed lookup, and getResourceName renders it
    // as a full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
