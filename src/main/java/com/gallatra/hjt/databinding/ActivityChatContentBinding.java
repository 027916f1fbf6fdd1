/*
 * Gives typed access to the views of the activity_chat_content layout. inflate builds the view
 * tree and passes its root to bind, which searches for six required children. bind also stores the
 * root a second time as contentLayout and passes everything to the private constructor. The first
 * child not found stops the search and causes a NullPointerException naming its resource. A root
 * that is not a LinearLayout causes a ClassCastException once the first three lookups have
 * succeeded.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatra.hjt.R;
import com.gallatra.hjt.fragment.chat.groupchat.ChattingFooter;

public final class ActivityChatContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * This is the same object as the root; bind assigns it from rootView instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ChattingFooter footer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order must match the call in bind. backButton and iconImage are both ImageView,
   * so swapping them would still compile but wire the wrong views.
   */
  private ActivityChatContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout contentLayout,
      @NonNull ChattingFooter footer, @NonNull ImageView iconImage,
      @NonNull RecyclerView messageList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.footer = footer;
    this.iconImage = iconImage;
    this.messageList = messageList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done separately below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_chat_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // Lookups run in this fixed order. A break leaves id holding the ID of the first child that
    // was not found.
    missingId: {
      id = 2131296443;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131296445;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131296446;
      ChattingFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // No lookup is needed because the root itself plays this role. This cast comes after the
      // footer check, so a wrong root type with a missing footer is reported as a missing view,
      // not as a ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131296860;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296893;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297076;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the contentLayout cast above would
      // already have thrown.
      return new ActivityChatContentBinding((LinearLayout) rootView, backButton, bottomLayout,
          contentLayout, footer, iconImage, messageList, titleText);
    }
    // Reached only through a break. id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
