/*
 * Wraps the wxentry layout, whose root is a LinearLayout, and exposes no child views. Because
 * nothing under the root is looked up, binding only checks that a root was given and casts it.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallatra.hjt.R;

public final class WxentryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WxentryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as this layout's root; a non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.wxentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxentryBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit null check is the only validation bind
    // performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout root throws ClassCastException here.
    return new WxentryBinding((LinearLayout) rootView);
  }
}
