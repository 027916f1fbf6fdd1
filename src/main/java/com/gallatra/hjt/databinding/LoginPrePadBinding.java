/*
 * Binds a layout with a RelativeLayout root and eight required children, two of them buttons and
 * four image views. inflate builds the view tree and delegates to bind. bind checks the children
 * in a fixed order and either returns a fully populated binding or throws, naming the first id it
 * could not find. The id bound here as firstImage is bound by LoginPreBinding as a RelativeLayout,
 * so each binding fits only its own layout.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginPrePadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView subtitleText;

  private LoginPrePadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull ImageView firstImage, @NonNull Button firstButton,
      @NonNull ImageView secondImage, @NonNull Button secondButton, @NonNull ImageView thirdImage,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.firstImage = firstImage;
    this.firstButton = firstButton;
    this.secondImage = secondImage;
    this.secondButton = secondButton;
    this.thirdImage = thirdImage;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPrePadBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPrePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492983, parent, false);
    // attachToParent with a null parent would fail on this addView, so a parent is required
    // whenever it is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPrePadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // For example, if only thirdImage is absent, the first six lookups pass, id is 2131296803 at
    // the break, and that resource name goes into the message.
    missingId: {
      id = 2131296353;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296354;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296795;
      // The generic lookup casts on assignment, so a non-ImageView at this id throws
      // ClassCastException instead of hitting the null check.
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131296796;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131296798;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131296799;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131296803;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131297195;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is another class fails here.
      return new LoginPrePadBinding((RelativeLayout) rootView, iconImage, titleText, firstImage,
          firstButton, secondImage, secondButton, thirdImage, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
