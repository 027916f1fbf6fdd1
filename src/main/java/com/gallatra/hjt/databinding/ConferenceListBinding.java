/*
 * Binds the conference_list layout to typed fields: a RelativeLayout root holding a WebView, a
 * CircleProgressBar, a title text, images, layouts and a button. The inflate overloads inflate the
 * layout and pass its root to bind. bind requires all eight child views and throws, naming the
 * first one it cannot find.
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

import com.gallatra.hjt.R;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class ConferenceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView titleText;

  /**
   * A child RelativeLayout found by id, distinct from the private root.
   */
  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button actionButton;

  /**
   * Private; bind is its only caller, after all eight lookups have succeeded.
   */
  private ConferenceListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView firstImage,
      @NonNull WebView webView, @NonNull TextView titleText,
      @NonNull RelativeLayout secondRelativeLayout, @NonNull ImageView secondImage,
      @NonNull CircleProgressBar progressBar, @NonNull LinearLayout linearLayout,
      @NonNull Button actionButton) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.webView = webView;
    this.titleText = titleText;
    this.secondRelativeLayout = secondRelativeLayout;
    this.secondImage = secondImage;
    this.progressBar = progressBar;
    this.linearLayout = linearLayout;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached.
   */
  @NonNull
  public static ConferenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConferenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the call returns the layout root; with true it would return
    // parent.
    View root = inflater.inflate(R.layout.conference_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConferenceListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it.
    int id;
    missingId: {
      id = 2131296472;
      // Each lookup searches below rootView, so the root's own id is never matched.
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131296485;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = 2131296789;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296931;
      RelativeLayout secondRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRelativeLayout == null) {
        break missingId;
      }

      id = 2131296966;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131297011;
      // A view of a type other than CircleProgressBar under this id makes the assignment throw
      // ClassCastException.
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131297015;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131297062;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; the RelativeLayout cast then checks the root's
      // type.
      return new ConferenceListBinding((RelativeLayout) rootView, firstImage, webView, titleText,
          secondRelativeLayout, secondImage, progressBar, linearLayout, actionButton);
    }
    // For example, a layout lacking only the button reaches here with id set to the eighth id
    // assigned, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
