/*
 * Gives typed access to the views of the activity_group_chat layout. Either inflate overload
 * builds the view tree and hands it to bind. bind finds every required child by ID and throws a
 * NullPointerException naming the first one that is missing. Otherwise it builds an instance whose
 * final fields all point into that one tree.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatra.hjt.R;
import com.gallatra.hjt.fragment.chat.groupchat.ChattingFooter;

public final class ActivityGroupChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so both
   * fields refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ChattingFooter footer;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ComposeView composeView;

  private ActivityGroupChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ChattingFooter footer,
      @NonNull LinearLayout linearContainer, @NonNull RelativeLayout relativeContainer,
      @NonNull TextView textView, @NonNull RecyclerView recyclerView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footer = footer;
    this.linearContainer = linearContainer;
    this.relativeContainer = relativeContainer;
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree detached, so the caller must attach getRoot() or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a given parent supply layout params for the root without attaching
    // it during inflation; attaching happens through addView below. If attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupChatBinding bind(@NonNull View rootView) {
    // Casting before any lookup makes a root of another type fail at once with ClassCastException.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    // Each step stores its ID in id before searching rootView's children, so leaving this labeled
    // block through a break keeps the ID of the first view not found, and later IDs are never
    // searched. For example, if the footer is found but the next search returns null, id is
    // 2131296787 when control reaches the error path.
    missingId: {
      id = 2131296455;
      // The generic lookup result is assigned to ChattingFooter, so a view of another class with
      // this ID raises ClassCastException here rather than the missing-view error.
      ChattingFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131296787;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131296905;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = 2131296915;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131297076;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297078;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Reached only when all six searches return non-null, so every field of the new instance is
      // set.
      return new ActivityGroupChatBinding((ConstraintLayout) rootView, contentLayout, footer,
          linearContainer, relativeContainer, textView, recyclerView, composeView);
    }
    // Turns the failed numeric ID into its resource name, so the message names the view instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
