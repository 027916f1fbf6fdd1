/*
 * Gives typed access to the views of the activity_change_password layout, so callers do not repeat
 * ID lookups. Both inflate overloads build the view tree and pass its root to bind. Callers that
 * already hold an inflated root can call bind directly. bind finds seven required children, checks
 * each for null and hands them, with the root, to the private constructor. If a child is missing,
 * or the root is not a HiddenKeyBoardConstraintLayout, bind throws, so every instance it returns
 * has all its fields set.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatra.hjt.R;
import com.gallatra.hjt.utils.EditTextUtils;
import com.gallatra.hjt.utils.LoadingButtonUtils;
import com.gallatra.hjt.widget.HiddenKeyBoardConstraintLayout;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot; it is the view given to bind, cast to the
   * layout's root type.
   */
  @NonNull
  private final HiddenKeyBoardConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditTextUtils oldPasswordEdit;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditTextUtils newPasswordEdit;

  @NonNull
  public final EditTextUtils confirmPasswordEdit;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final LoadingButtonUtils submitButton;

  /**
   * Private, so the only way to get an instance is through bind, which passes views it has already
   * checked for null.
   */
  private ActivityChangePasswordBinding(@NonNull HiddenKeyBoardConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull EditTextUtils oldPasswordEdit,
      @NonNull ScrollView scrollView, @NonNull EditTextUtils newPasswordEdit,
      @NonNull EditTextUtils confirmPasswordEdit, @NonNull TextView tipText,
      @NonNull LoadingButtonUtils submitButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.oldPasswordEdit = oldPasswordEdit;
    this.scrollView = scrollView;
    this.newPasswordEdit = newPasswordEdit;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.tipText = tipText;
    this.submitButton = submitButton;
  }

  /**
   * Returns the narrowed root type instead of View, so callers can use the layout's own methods
   * without casting.
   */
  @Override
  @NonNull
  public HiddenKeyBoardConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is used only to build the root's
    // layout params. The view is then added by hand. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which view is named when several are absent. For example, if
   * oldPasswordEdit and tipText are both missing, the block is left at oldPasswordEdit, and only
   * its resource name appears in the message.
   */
  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found. Setting it after the lookup would report the previous view's name instead.
      id = 2131296368;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131296487;
      EditTextUtils oldPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordEdit == null) {
        break missingId;
      }

      id = 2131296581;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131296925;
      EditTextUtils newPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEdit == null) {
        break missingId;
      }

      id = 2131296953;
      EditTextUtils confirmPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEdit == null) {
        break missingId;
      }

      id = 2131297033;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = 2131297091;
      LoadingButtonUtils submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast runs only after all seven children were found, and it throws ClassCastException
      // if rootView is not a HiddenKeyBoardConstraintLayout.
      return new ActivityChangePasswordBinding((HiddenKeyBoardConstraintLayout) rootView,
          backButton, oldPasswordEdit, scrollView, newPasswordEdit, confirmPasswordEdit, tipText,
          submitButton);
    }
    // Reached only through a break. The label and this local share a name, which Java allows
    // because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
