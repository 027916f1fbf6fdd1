/*
 * Gives typed access to the views of the activity_feedback layout, whose root is a
 * HiddenKeyBoardConstraintLayout. inflate builds the tree and passes its root to bind. bind looks
 * up sixteen required children in a fixed order and also stores the root a second time as
 * keyboardLayout. It then passes all seventeen views and the root to the private constructor. A
 * missing child ends the search with a NullPointerException naming its resource. A root of the
 * wrong type fails with ClassCastException once the first four lookups have passed.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatra.hjt.R;
import com.gallatra.hjt.utils.LoadingButtonUtils;
import com.gallatra.hjt.widget.HiddenKeyBoardConstraintLayout;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as keyboardLayout, because bind fills both from
   * rootView.
   */
  @NonNull
  private final HiddenKeyBoardConstraintLayout rootView;

  @NonNull
  public final RelativeLayout attachLayout;

  @NonNull
  public final RelativeLayout categoryLayout;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final RelativeLayout contactLayout;

  @NonNull
  public final TextView countText;

  /**
   * This is a ConstraintLayout found as a child by ID, separate from the keyboard-hiding root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final EditText feedbackEdit;

  @NonNull
  public final TextView imageHintText;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final RecyclerView imageList;

  /**
   * Refers to the root view itself, not a child, so it and getRoot return the same object.
   */
  @NonNull
  public final HiddenKeyBoardConstraintLayout keyboardLayout;

  @NonNull
  public final LoadingButtonUtils submitButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  /**
   * Eighteen positional parameters, with several runs of the same type. For example,
   * feedbackLayout and imageLayout are both RelativeLayout, and timeText, titleText and typeText
   * are all TextView. A swap in the call from bind would compile but bind the wrong views, so the
   * two lists must be kept in step.
   */
  private ActivityFeedbackBinding(@NonNull HiddenKeyBoardConstraintLayout rootView,
      @NonNull RelativeLayout attachLayout, @NonNull RelativeLayout categoryLayout,
      @NonNull TextView categoryText, @NonNull RelativeLayout contactLayout,
      @NonNull TextView countText, @NonNull ConstraintLayout contentLayout,
      @NonNull EditText contactEdit, @NonNull EditText feedbackEdit,
      @NonNull TextView imageHintText, @NonNull RelativeLayout feedbackLayout,
      @NonNull RelativeLayout imageLayout, @NonNull RecyclerView imageList,
      @NonNull HiddenKeyBoardConstraintLayout keyboardLayout,
      @NonNull LoadingButtonUtils submitButton, @NonNull TextView timeText,
      @NonNull TextView titleText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.attachLayout = attachLayout;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.contactLayout = contactLayout;
    this.countText = countText;
    this.contentLayout = contentLayout;
    this.contactEdit = contactEdit;
    this.feedbackEdit = feedbackEdit;
    this.imageHintText = imageHintText;
    this.feedbackLayout = feedbackLayout;
    this.imageLayout = imageLayout;
    this.imageList = imageList;
    this.keyboardLayout = keyboardLayout;
    this.submitButton = submitButton;
    this.timeText = timeText;
    this.titleText = titleText;
    this.typeText = typeText;
  }

  /**
   * Narrowed to HiddenKeyBoardConstraintLayout, so callers can use that class's methods on the
   * root directly.
   */
  @Override
  @NonNull
  public HiddenKeyBoardConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below by hand. If attachToParent
    // is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // The search follows ID order, not field order: contentLayout is checked first and typeText
    // last. For example, if attachLayout and imageList are both missing, the block is left at
    // attachLayout, and only that name is reported.
    missingId: {
      // id is reassigned before every lookup; after a break it still holds the ID that was not
      // found.
      id = 2131296383;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296490;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = 2131296615;
      EditText contactEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactEdit == null) {
        break missingId;
      }

      id = 2131296629;
      RelativeLayout attachLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachLayout == null) {
        break missingId;
      }

      // No lookup is needed here. This cast comes after the attachLayout check, so a wrong root
      // type with a missing submitButton gives ClassCastException, not the missing-view message.
      HiddenKeyBoardConstraintLayout keyboardLayout = (HiddenKeyBoardConstraintLayout) rootView;

      id = 2131296632;
      // Typed as LoadingButtonUtils, so the view at this ID in the layout must be that class.
      LoadingButtonUtils submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131296851;
      EditText feedbackEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEdit == null) {
        break missingId;
      }

      id = 2131296852;
      RelativeLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = 2131296990;
      RelativeLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = 2131296992;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131297009;
      RelativeLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = 2131297047;
      // The RecyclerView is only located here; any adapter or layout manager is left for the
      // caller to set.
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = 2131297228;
      TextView imageHintText = ViewBindings.findChildViewById(rootView, id);
      if (imageHintText == null) {
        break missingId;
      }

      id = 2131297252;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = 2131297294;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131297295;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297299;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The cast of rootView here cannot fail, because the keyboardLayout cast already succeeded.
      // Both arguments are the same object.
      return new ActivityFeedbackBinding((HiddenKeyBoardConstraintLayout) rootView, attachLayout,
          categoryLayout, categoryText, contactLayout, countText, contentLayout, contactEdit,
          feedbackEdit, imageHintText, feedbackLayout, imageLayout, imageList, keyboardLayout,
          submitButton, timeText, titleText, typeText);
    }
    // Reached only through a break. The resource name replaces the raw ID in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
