/*
 * Holds typed references to the views of one inflated layout whose root is a RelativeLayout, so
 * callers reach the button, images, progress bar, title and web view without their own lookups.
 * Either inflate overload builds the view tree and hands it to bind, or a caller with an already
 * inflated tree calls bind directly. bind resolves every child by ID and only then calls the
 * private constructor, so an instance never exists with a missing view. All fields are final and
 * set once.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class VoteinvitationLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  private VoteinvitationLayoutBinding(@NonNull RelativeLayout root, @NonNull Button actionButton,
      @NonNull LinearLayout buttonLayout, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView iconImage, @NonNull ImageView image, @NonNull CircleProgressBar progressBar,
      @NonNull TextView title, @NonNull WebView webView) {
    this.root = root;
    this.actionButton = actionButton;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.image = image;
    this.progressBar = progressBar;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VoteinvitationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and the caller
    // must supply them when attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteinvitationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true; with attachToRoot false,
    // LayoutInflater still uses a non-null parent to build the root's layout params and returns
    // the inflated view itself, which is what bind needs.
    View root = inflater.inflate(2131493089, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteinvitationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id names the first
    // view not found; lookups run in ascending ID order.
    missingId: {
      id = 2131296471;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296789;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131296931;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296966;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131297011;
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131297015;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = 2131297062;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131297343;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new VoteinvitationLayoutBinding((RelativeLayout) rootView, actionButton, buttonLayout,
          contentLayout, iconImage, image, progressBar, title, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
