/*
 * Binds a layout whose root is a ConstraintLayout and which must contain nine identified children:
 * image views, text views, two buttons and two containers. inflate builds the tree from its
 * resource and passes the root to bind. bind looks the children up one by one in a labeled block,
 * and any null lookup breaks out to a shared path that names the missing id in a
 * NullPointerException. Only when all nine are found does the private constructor store them in
 * final fields, so a returned binding never holds a null view.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginPreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final ImageView firstButtonIcon;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ImageView secondButtonIcon;

  @NonNull
  public final TextView subtitleText;

  private LoginPreBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout buttonContainer, @NonNull Button firstButton,
      @NonNull ImageView firstButtonIcon, @NonNull Button secondButton,
      @NonNull ImageView secondButtonIcon, @NonNull TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.buttonContainer = buttonContainer;
    this.firstButton = firstButton;
    this.firstButtonIcon = firstButtonIcon;
    this.secondButton = secondButton;
    this.secondButtonIcon = secondButtonIcon;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LoginPreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, and attachToParent is
    // false, so nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for that
    // parent while returning the inflated root, not parent.
    View root = inflater.inflate(2131492982, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Order matters only for the report: the earliest missing child in this sequence is the one
    // named. For example, a layout lacking both firstButton and subtitleText fails with id
    // 2131296796.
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

      id = 2131296761;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296795;
      // Assigning to RelativeLayout inserts a cast, so a view of another type at this id throws
      // ClassCastException instead of reaching the null check.
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = 2131296796;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131296798;
      ImageView firstButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstButtonIcon == null) {
        break missingId;
      }

      id = 2131296799;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131296803;
      ImageView secondButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondButtonIcon == null) {
        break missingId;
      }

      id = 2131297195;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; getRoot returns this same object.
      return new LoginPreBinding((ConstraintLayout) rootView, iconImage, titleText, contentLayout,
          buttonContainer, firstButton, firstButtonIcon, secondButton, secondButtonIcon,
          subtitleText);
    }
    // id still holds the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
