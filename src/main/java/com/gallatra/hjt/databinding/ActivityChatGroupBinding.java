/*
 * Gives typed access to the views of the activity_chat_group layout, whose root is a
 * RelativeLayout. inflate builds the tree from that layout and passes the root to bind. bind finds
 * six required children in a fixed order and hands them, with the cast root, to the private
 * constructor. A null result at any step breaks out of the labeled block, and bind throws
 * NullPointerException with the resource name of that step's ID. Callers get either a fully
 * populated binding or an exception.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatra.hjt.R;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class ActivityChatGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Typed as the CircleProgressBar from the materialloadingprogressbar library, so the layout must
   * hold that class at this ID.
   */
  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final WebView webView;

  /**
   * contentLayout and loadingLayout are both LinearLayout and adjacent, so swapping them in the
   * call from bind would compile but mix up the two views.
   */
  private ActivityChatGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout loadingLayout,
      @NonNull CircleProgressBar progressBar, @NonNull Button retryButton,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params to the inflater, and attaching is done separately. A
   * true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // The search order here puts progressBar before loadingLayout. If both are missing,
    // progressBar's ID is the one reported.
    missingId: {
      // Each lookup first stores its ID in id, which is what the error path after the block reads.
      id = 2131296666;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131296670;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296671;
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131296672;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = 2131296673;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = 2131296675;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so ClassCastException appears only when all six
      // children exist.
      return new ActivityChatGroupBinding((RelativeLayout) rootView, backButton, contentLayout,
          loadingLayout, progressBar, retryButton, webView);
    }
    // Reached only through a break; id is the ID of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
