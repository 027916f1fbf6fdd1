/*
 * Gives typed access to the attendee warmup layout: inflate reads the resource, optionally
 * attaches it, then hands the view to bind for wrapping.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallatra.hjt.R;

/**
 * Binds the attendee_warmup_layout root, a FrameLayout with no required child views.
 */
public final class AttendeeWarmupLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AttendeeWarmupLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeWarmupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root instead of the parent, which bind
    // needs; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.attendee_warmup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendeeWarmupLayoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless the view is a FrameLayout.
    return new AttendeeWarmupLayoutBinding((FrameLayout) rootView);
  }
}
