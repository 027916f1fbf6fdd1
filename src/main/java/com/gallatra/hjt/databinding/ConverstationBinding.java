/*
 * Wraps the inflated conversation layout and exposes its required child views as final fields, so
 * callers reach them without repeated lookups. Callers either use an inflate overload, which
 * inflates the layout and passes its root to bind, or call bind directly on a root they already
 * hold. bind looks up each child by id in a fixed order, stops at the first one missing and throws
 * with that id's resource name. Five children are included layouts, each wrapped in its own nested
 * binding object rather than held as a plain view.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatra.hjt.R;
import com.gallatra.hjt.call.ControlViewpager;

/**
 * Instances come only from bind, since the constructor is private, and every field is set once and
 * never reassigned.
 */
public final class ConverstationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConversationControlBinding controlLayout;

  @NonNull
  public final SurfaceView kvideoView;

  /**
   * Holds the same object as the root view, because bind assigns the cast root here instead of
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Filled from the child found under the main_layout id, not under an id matching this field's
   * name.
   */
  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final LayoutWaitBinding remoteWaitLayout;

  @NonNull
  public final TextView sipTextView;

  @NonNull
  public final TextView tvSelfName;

  @NonNull
  public final NetworkReconnectingBinding tvSelfNameError;

  @NonNull
  public final RelativeLayout videoLeftSide;

  @NonNull
  public final RelativeLayout videoRightSide;

  @NonNull
  public final LinearLayout viewBottomLayout;

  @NonNull
  public final ControlViewpager viewpager;

  @NonNull
  public final AttendeeWarmupLayoutBinding warmupLayout;

  @NonNull
  public final WhiteBroadLayoutBinding whiteBoard;

  private ConverstationBinding(@NonNull RelativeLayout rootView,
      @NonNull ConversationControlBinding controlLayout, @NonNull SurfaceView kvideoView,
      @NonNull RelativeLayout mainLayout, @NonNull RelativeLayout overlayLayout,
      @NonNull LayoutWaitBinding remoteWaitLayout, @NonNull TextView sipTextView,
      @NonNull TextView tvSelfName, @NonNull NetworkReconnectingBinding tvSelfNameError,
      @NonNull RelativeLayout videoLeftSide, @NonNull RelativeLayout videoRightSide,
      @NonNull LinearLayout viewBottomLayout, @NonNull ControlViewpager viewpager,
      @NonNull AttendeeWarmupLayoutBinding warmupLayout,
      @NonNull WhiteBroadLayoutBinding whiteBoard) {
    this.rootView = rootView;
    this.controlLayout = controlLayout;
    this.kvideoView = kvideoView;
    this.mainLayout = mainLayout;
    this.overlayLayout = overlayLayout;
    this.remoteWaitLayout = remoteWaitLayout;
    this.sipTextView = sipTextView;
    this.tvSelfName = tvSelfName;
    this.tvSelfNameError = tvSelfNameError;
    this.videoLeftSide = videoLeftSide;
    this.videoRightSide = videoRightSide;
    this.viewBottomLayout = viewBottomLayout;
    this.viewpager = viewpager;
    this.warmupLayout = warmupLayout;
    this.whiteBoard = whiteBoard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConverstationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is returned unattached,
    // so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConverstationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, still given the parent's
    // layout params when a parent is passed, and bind needs that root; attaching is done by hand
    // below so the binding wraps the root, not the parent.
    View root = inflater.inflate(R.layout.converstation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConverstationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view not found;
    // finishing the block without a break returns the completed binding.
    missingId: {
      id = R.id.control_layout;
      View controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }
      // The included layout's view is handed to the nested binding's bind, which builds the typed
      // object stored in controlLayout.
      ConversationControlBinding binding_controlLayout = ConversationControlBinding.bind(controlLayout);

      id = R.id.kvideo_view;
      SurfaceView kvideoView = ViewBindings.findChildViewById(rootView, id);
      if (kvideoView == null) {
        break missingId;
      }

      // The root doubles as mainLayout; this cast, like the one in the constructor call, throws
      // ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.main_layout;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.remote_wait_layout;
      View remoteWaitLayout = ViewBindings.findChildViewById(rootView, id);
      if (remoteWaitLayout == null) {
        break missingId;
      }
      LayoutWaitBinding binding_remoteWaitLayout = LayoutWaitBinding.bind(remoteWaitLayout);

      id = R.id.sip_text_view;
      TextView sipTextView = ViewBindings.findChildViewById(rootView, id);
      if (sipTextView == null) {
        break missingId;
      }

      id = R.id.tv_self_name;
      TextView tvSelfName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfName == null) {
        break missingId;
      }

      id = R.id.tv_self_name_error;
      View tvSelfNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfNameError == null) {
        break missingId;
      }
      NetworkReconnectingBinding binding_tvSelfNameError = NetworkReconnectingBinding.bind(tvSelfNameError);

      id = R.id.video_left_side;
      RelativeLayout videoLeftSide = ViewBindings.findChildViewById(rootView, id);
      if (videoLeftSide == null) {
        break missingId;
      }

      id = R.id.video_right_side;
      RelativeLayout videoRightSide = ViewBindings.findChildViewById(rootView, id);
      if (videoRightSide == null) {
        break missingId;
      }

      id = R.id.view_bottom_layout;
      LinearLayout viewBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ControlViewpager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.warmup_layout;
      View warmupLayout = ViewBindings.findChildViewById(rootView, id);
      if (warmupLayout == null) {
        break missingId;
      }
      AttendeeWarmupLayoutBinding binding_warmupLayout = AttendeeWarmupLayoutBinding.bind(warmupLayout);

      id = R.id.white_board;
      View whiteBoard = ViewBindings.findChildViewById(rootView, id);
      if (whiteBoard == null) {
        break missingId;
      }
      WhiteBroadLayoutBinding binding_whiteBoard = WhiteBroadLayoutBinding.bind(whiteBoard);

      return new ConverstationBinding((RelativeLayout) rootView, binding_controlLayout, kvideoView,
          mainLayout, overlayLayout, binding_remoteWaitLayout, sipTextView, tvSelfName,
          binding_tvSelfNameError, videoLeftSide, videoRightSide, viewBottomLayout, viewpager,
          binding_warmupLayout, binding_whiteBoard);
    }
    // Reached only through a break; for example, if tv_self_name is absent while every earlier
    // view exists, id holds R.id.tv_self_name and the message ends with that resource's full name
    // in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a returned binding never holds a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
