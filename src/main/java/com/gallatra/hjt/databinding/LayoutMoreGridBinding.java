/*
 * Wraps a layout whose root is itself a grid view, so there are no children to look up. bind only
 * checks that the view is non-null and then casts it, which means the root field and gridView
 * refer to the same object.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutMoreGridBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView gridView;

  private LayoutMoreGridBinding(@NonNull GridView rootView, @NonNull GridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492973, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreGridBinding bind(@NonNull View rootView) {
    // With no ID lookups to fail fast, this explicit check is the only guard; a null view throws
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child is searched for: the grid view is the root, cast directly, so a root of any other
    // type fails here.
    GridView gridView = (GridView) rootView;

    return new LayoutMoreGridBinding((GridView) rootView, gridView);
  }
}
