/*
 * Gives typed, non-null access to the views of the white_broad_layout resource, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * finds each of the 18 required child views by id and hands them, with the root, to the private
 * constructor. Because bind is the only caller of the constructor, a binding exists only when
 * every listed view was found, and its fields never change afterward.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatra.hjt.R;
import com.gallatra.hjt.whiteboard.view.WbHolderViewLayout;

public final class WhiteBroadLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed through getRoot; every public field below is
   * a descendant found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomViewLine1;

  @NonNull
  public final LinearLayout bottomViewLine2;

  @NonNull
  public final ConstraintLayout cbg2;

  @NonNull
  public final ImageButton closeWhite;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvWhiteStatus;

  /**
   * userItem1 through userItem6 each map to their own id, user_item1 to user_item6, and bind fails
   * if any one of them is absent.
   */
  @NonNull
  public final LinearLayout userItem1;

  @NonNull
  public final LinearLayout userItem2;

  @NonNull
  public final LinearLayout userItem3;

  @NonNull
  public final LinearLayout userItem4;

  @NonNull
  public final LinearLayout userItem5;

  @NonNull
  public final LinearLayout userItem6;

  @NonNull
  public final ProgressBar whiteMark;

  @NonNull
  public final TextView whiteTitle;

  /**
   * Typed as the app's own WbHolderViewLayout, so the view with this id must be of that class, or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WbHolderViewLayout wbHolderLayout1;

  @NonNull
  public final WbHolderViewLayout wbHolderLayout2;

  /**
   * Only stores the references; all presence checks happen in bind before this is reached.
   */
  private WhiteBroadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull LinearLayout bottomViewLine1,
      @NonNull LinearLayout bottomViewLine2, @NonNull ConstraintLayout cbg2,
      @NonNull ImageButton closeWhite, @NonNull ImageView logo,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvWhiteStatus,
      @NonNull LinearLayout userItem1, @NonNull LinearLayout userItem2,
      @NonNull LinearLayout userItem3, @NonNull LinearLayout userItem4,
      @NonNull LinearLayout userItem5, @NonNull LinearLayout userItem6,
      @NonNull ProgressBar whiteMark, @NonNull TextView whiteTitle,
      @NonNull WbHolderViewLayout wbHolderLayout1, @NonNull WbHolderViewLayout wbHolderLayout2) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomViewLine1 = bottomViewLine1;
    this.bottomViewLine2 = bottomViewLine2;
    this.cbg2 = cbg2;
    this.closeWhite = closeWhite;
    this.logo = logo;
    this.topLayout = topLayout;
    this.tvWhiteStatus = tvWhiteStatus;
    this.userItem1 = userItem1;
    this.userItem2 = userItem2;
    this.userItem3 = userItem3;
    this.userItem4 = userItem4;
    this.userItem5 = userItem5;
    this.userItem6 = userItem6;
    this.whiteMark = whiteMark;
    this.whiteTitle = whiteTitle;
    this.wbHolderLayout1 = wbHolderLayout1;
    this.wbHolderLayout2 = wbHolderLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root instance that bind received, so this is the view to add to a
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static WhiteBroadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteBroadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout's
    // own root rather than parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.white_broad_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so freshly inflated and prebuilt views are checked the same
    // way.
    return bind(root);
  }

  @NonNull
  public static WhiteBroadLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks past the return and leaves id holding the view that was not found;
    // lookups run in a fixed order, so if both logo and top_layout are absent, the message names
    // logo.
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_view_line1;
      LinearLayout bottomViewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewLine1 == null) {
        break missingId;
      }

      id = R.id.bottom_view_line2;
      LinearLayout bottomViewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewLine2 == null) {
        break missingId;
      }

      id = R.id.cbg2;
      ConstraintLayout cbg2 = ViewBindings.findChildViewById(rootView, id);
      if (cbg2 == null) {
        break missingId;
      }

      id = R.id.close_white;
      ImageButton closeWhite = ViewBindings.findChildViewById(rootView, id);
      if (closeWhite == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_white_status;
      TextView tvWhiteStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteStatus == null) {
        break missingId;
      }

      id = R.id.user_item1;
      LinearLayout userItem1 = ViewBindings.findChildViewById(rootView, id);
      if (userItem1 == null) {
        break missingId;
      }

      id = R.id.user_item2;
      LinearLayout userItem2 = ViewBindings.findChildViewById(rootView, id);
      if (userItem2 == null) {
        break missingId;
      }

      id = R.id.user_item3;
      LinearLayout userItem3 = ViewBindings.findChildViewById(rootView, id);
      if (userItem3 == null) {
        break missingId;
      }

      id = R.id.user_item4;
      LinearLayout userItem4 = ViewBindings.findChildViewById(rootView, id);
      if (userItem4 == null) {
        break missingId;
      }

      id = R.id.user_item5;
      LinearLayout userItem5 = ViewBindings.findChildViewById(rootView, id);
      if (userItem5 == null) {
        break missingId;
      }

      id = R.id.user_item6;
      LinearLayout userItem6 = ViewBindings.findChildViewById(rootView, id);
      if (userItem6 == null) {
        break missingId;
      }

      id = R.id.white_mark;
      ProgressBar whiteMark = ViewBindings.findChildViewById(rootView, id);
      if (whiteMark == null) {
        break missingId;
      }

      id = R.id.white_title;
      TextView whiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (whiteTitle == null) {
        break missingId;
      }

      id = R.id.wb_holder_layout1;
      WbHolderViewLayout wbHolderLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (wbHolderLayout1 == null) {
        break missingId;
      }

      id = R.id.wb_holder_layout2;
      WbHolderViewLayout wbHolderLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (wbHolderLayout2 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new WhiteBroadLayoutBinding((ConstraintLayout) rootView, bottomLayout,
          bottomViewLine1, bottomViewLine2, cbg2, closeWhite, logo, topLayout, tvWhiteStatus,
          userItem1, userItem2, userItem3, userItem4, userItem5, userItem6, whiteMark, whiteTitle,
          wbHolderLayout1, wbHolderLayout2);
    }
    // Reached only through a break; getResourceName turns the int id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
