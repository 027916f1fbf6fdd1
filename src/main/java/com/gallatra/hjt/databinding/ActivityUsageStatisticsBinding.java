package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.R;

public final class ActivityUsageStatisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView secondaryTextView;

  @NonNull
  public final WebView webView;

  private ActivityUsageStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView, @NonNull RelativeLayout statusLayout,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBar, @NonNull Button button,
      @NonNull RelativeLayout footerLayout, @NonNull TextView secondaryTextView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.statusLayout = statusLayout;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.button = button;
    this.footerLayout = footerLayout;
    this.secondaryTextView = secondaryTextView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsageStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsageStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that root is the inflated layout itself, which bind
    // then casts to RelativeLayout.
    View root = inflater.inflate(2131492906, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same tree as attachToRoot true, but root still refers
      // to the layout rather than to parent. A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsageStatisticsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A break skips the constructor call and falls through to the throw. Because the lookups run
    // in order, only the first missing child is reported, even if several are absent.
    missingId: {
      id = 2131296368;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is taken from the Material library's R class rather than
      // written as a literal, so the layout must declare a child with that same id.
      id = R.id.layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131296789;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131296931;
      RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = 2131296966;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297012;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131297062;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131297252;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131297299;
      TextView secondaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextView == null) {
        break missingId;
      }

      id = 2131297316;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root of the wrong type fails
      // with ClassCastException rather than the missing-view message.
      return new ActivityUsageStatisticsBinding((RelativeLayout) rootView, containerLayout,
          linearLayout, textView, statusLayout, imageView, progressBar, button, footerLayout,
          secondaryTextView, webView);
    }
    // id still holds the value assigned just before the failed lookup.
    // getResources().getResourceName throws Resources.NotFoundException if that id has no name in
    // the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
