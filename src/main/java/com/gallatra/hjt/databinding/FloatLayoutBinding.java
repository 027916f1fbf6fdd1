/*
 * Binds a LinearLayout-rooted layout holding a Chronometer, an ImageView and a RelativeLayout,
 * giving callers non-null typed fields instead of repeated view lookups. inflate builds the view
 * tree and passes its root to bind, which resolves the three children in a fixed order and throws
 * if any is missing.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FloatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chronometer timerChronometer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout containerLayout;

  private FloatLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Chronometer timerChronometer, @NonNull ImageView iconImage,
      @NonNull RelativeLayout containerLayout) {
    this.rootView = rootView;
    this.timerChronometer = timerChronometer;
    this.iconImage = iconImage;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the root comes back
    // unattached and is added with addView only afterward; with a null parent and attachToParent
    // true, the addView call throws.
    View root = inflater.inflate(2131492958, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If the chronometer is found but the image is not, the break happens with id still set to the
    // image's ID, which the message below then names.
    missingId: {
      id = 2131297243;
      Chronometer timerChronometer = ViewBindings.findChildViewById(rootView, id);
      if (timerChronometer == null) {
        break missingId;
      }

      id = 2131297245;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131297331;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      return new FloatLayoutBinding((LinearLayout) rootView, timerChronometer, iconImage,
          containerLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException instead if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
