/*
 * Binds the views of the calling layout to typed fields so callers can reach them without repeated
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind can also be
 * called on a root inflated elsewhere. bind looks up thirteen required child views by id in a
 * fixed order, then either builds an instance holding all of them or throws, naming the first one
 * not found. Every field is final and is set once in the private constructor.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatra.hjt.R;
import com.gallatra.hjt.widget.PulseView;
import com.gallatra.hjt.widget.WaveView;

public final class CallingBinding implements ViewBinding {
  /**
   * Private, so getRoot is the one accessor for the root; the same object is also exposed as
   * contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * Not a child lookup: bind casts the root view itself into this field, so it is always the same
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final PulseView pulseView;

  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ImageView secondIconImage;

  @NonNull
  public final WaveView waveView;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no field is
   * ever null.
   */
  private CallingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout firstLinearLayout, @NonNull LinearLayout secondLinearLayout,
      @NonNull LinearLayout thirdLinearLayout, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull PulseView pulseView,
      @NonNull ConstraintLayout firstConstraintLayout,
      @NonNull ConstraintLayout secondConstraintLayout, @NonNull View separatorView,
      @NonNull SurfaceView surfaceView, @NonNull ImageView secondIconImage,
      @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.pulseView = pulseView;
    this.firstConstraintLayout = firstConstraintLayout;
    this.secondConstraintLayout = secondConstraintLayout;
    this.separatorView = separatorView;
    this.surfaceView = surfaceView;
    this.secondIconImage = secondIconImage;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater has no parent to build LayoutParams
   * from and the layout root's layout_ attributes are not applied.
   */
  @NonNull
  public static CallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here and done by hand below, because inflating with attach set
    // would return parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.calling, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it.
    int id;
    missingId: {
      id = 2131296389;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no view carries the id.
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = 2131296402;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = 2131296406;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = 2131296425;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException before
      // the remaining lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131296482;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131296483;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131296484;
      PulseView pulseView = ViewBindings.findChildViewById(rootView, id);
      if (pulseView == null) {
        break missingId;
      }

      id = 2131296545;
      ConstraintLayout firstConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstConstraintLayout == null) {
        break missingId;
      }

      id = 2131296760;
      ConstraintLayout secondConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondConstraintLayout == null) {
        break missingId;
      }

      id = 2131296762;
      View separateView = ViewBindings.findChildViewById(rootView, id);
      if (separateView == null) {
        break missingId;
      }

      id = 2131297002;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = 2131297330;
      ImageView secondIconImage = ViewBindings.findChildViewById(rootView, id);
      if (secondIconImage == null) {
        break missingId;
      }

      id = 2131297350;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is cast again for the rootView
      // field.
      return new CallingBinding((ConstraintLayout) rootView, firstLinearLayout, secondLinearLayout,
          thirdLinearLayout, iconImage, contentLayout, firstTextView, secondTextView, pulseView,
          firstConstraintLayout, secondConstraintLayout, separateView, surfaceView,
          secondIconImage, waveView);
    }
    // Example: if the first three lookups succeed and the fourth returns null, id still holds the
    // fourth id here, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
