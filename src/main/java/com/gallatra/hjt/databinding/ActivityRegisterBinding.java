/*
 * Binds the activity_register layout: a RelativeLayout root plus eight children, among them a
 * WebView and a CircleProgressBar. inflate creates the tree and passes it to bind. bind searches
 * each child ID in turn and stops at the first missing one with a NullPointerException naming it.
 * Otherwise it returns an instance whose final fields all point into that single tree.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind even though its ID is one above the progress bar's. A missing-view
   * error therefore follows this field order, not numeric ID order.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final Button button;

  @NonNull
  public final WebView webView;

  /**
   * Arguments are matched to fields by position; the call in bind must keep this order, or the two
   * ImageViews would silently trade places.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull CircleProgressBar progressBar, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView, @NonNull RelativeLayout relativeLayout,
      @NonNull ImageView secondImageView, @NonNull Button button, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.relativeLayout = relativeLayout;
    this.secondImageView = secondImageView;
    this.button = button;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets a given parent supply layout params only.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so after a break id identifies the missing view. For
    // example, if imageView is found but the progress bar search returns null, id is 2131297052
    // and the remaining six searches are skipped.
    missingId: {
      id = 2131297053;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297052;
      // The result is assigned to CircleProgressBar, so a view of another class with this ID gives
      // ClassCastException rather than the missing-view error.
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131297054;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131297055;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131297056;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131297057;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131297058;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131297059;
      // Same for WebView: the layout must declare a WebView for this ID, or assignment throws
      // ClassCastException.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast happens only after all eight children were found, so a root that is not a
      // RelativeLayout fails with ClassCastException only at this point.
      return new ActivityRegisterBinding((RelativeLayout) rootView, imageView, progressBar,
          linearLayout, textView, relativeLayout, secondImageView, button, webView);
    }
    // Converts the failed ID into its resource name, so the exception names the view instead of a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
