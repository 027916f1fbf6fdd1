/*
 * Binds the activity_personal_info_edit layout, whose only bound view is its FragmentContainerView
 * root, so nothing beyond getRoot is exposed. bind does no child lookups and can fail only on a
 * null or wrongly typed root.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.gallatra.hjt.R;

public final class ActivityPersonalInfoEditBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  private ActivityPersonalInfoEditBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_personal_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoEditBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException whose message is just "rootView", before
    // the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new ActivityPersonalInfoEditBinding((FragmentContainerView) rootView);
  }
}
