/*
 * Binds a RelativeLayout-rooted layout that hosts a FrameLayout and two ComposeView children, so
 * Compose content can be set on those views through typed fields. The root is exposed twice,
 * through getRoot and through containerLayout, and both are the same object. Construction goes
 * through inflate or bind, and bind throws rather than return a binding with a missing child.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taobao.accs.R;

public final class GallatraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ComposeView firstComposeView;

  @NonNull
  public final ComposeView secondComposeView;

  private GallatraBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull RelativeLayout containerLayout, @NonNull ComposeView firstComposeView,
      @NonNull ComposeView secondComposeView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.containerLayout = containerLayout;
    this.firstComposeView = firstComposeView;
    this.secondComposeView = secondComposeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GallatraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GallatraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131492961, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GallatraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The FrameLayout is looked up under R.id.content; a null result means no such view exists
      // and leads to the exception at the end of bind.
      id = R.id.content;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root view itself doubles as the container layout.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      // No lookup is needed for the container, and the cast above already throws
      // ClassCastException for a non-RelativeLayout root before either ComposeView is searched.
      id = 2131296905;
      ComposeView firstComposeView = ViewBindings.findChildViewById(rootView, id);
      if (firstComposeView == null) {
        break missingId;
      }

      id = 2131297205;
      ComposeView secondComposeView = ViewBindings.findChildViewById(rootView, id);
      if (secondComposeView == null) {
        break missingId;
      }

      // containerLayout and the private rootView receive the same reference, so changes made
      // through either one act on a single view.
      return new GallatraBinding((RelativeLayout) rootView, contentFrame, containerLayout,
          firstComposeView, secondComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
