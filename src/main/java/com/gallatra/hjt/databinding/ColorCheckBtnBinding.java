/*
 * Binds the color_check_btn layout, whose root is a ColorCheckView, to typed fields. bind finds
 * one required child ColorCheckView by id and exposes the root twice, as rootView and as
 * secondColorCheckView.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatra.hjt.R;
import com.gallatra.hjt.whiteboard.ui.ColorCheckView;

public final class ColorCheckBtnBinding implements ViewBinding {
  @NonNull
  private final ColorCheckView rootView;

  @NonNull
  public final ColorCheckView firstColorCheckView;

  /**
   * Not looked up by id: it is the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ColorCheckView secondColorCheckView;

  private ColorCheckBtnBinding(@NonNull ColorCheckView rootView,
      @NonNull ColorCheckView firstColorCheckView, @NonNull ColorCheckView secondColorCheckView) {
    this.rootView = rootView;
    this.firstColorCheckView = firstColorCheckView;
    this.secondColorCheckView = secondColorCheckView;
  }

  @Override
  @NonNull
  public ColorCheckView getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorCheckBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorCheckBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_check_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorCheckBtnBinding bind(@NonNull View rootView) {
    // This is the only child lookup, so no labeled block is needed; a null result throws at once
    // with the id's resource name.
    ColorCheckView firstColorCheckView = ViewBindings.findChildViewById(rootView, 2131296520);
    if (firstColorCheckView == null) {
      String missingId = rootView.getResources().getResourceName(2131296520);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ColorCheckView; a view of any other type makes this cast throw
    // ClassCastException.
    ColorCheckView secondColorCheckView = (ColorCheckView) rootView;

    // The same object fills both the root argument and secondColorCheckView.
    return new ColorCheckBtnBinding(secondColorCheckView, firstColorCheckView, secondColorCheckView);
  }
}
