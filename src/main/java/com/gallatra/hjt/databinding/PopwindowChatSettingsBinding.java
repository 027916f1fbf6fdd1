/*
 * Gives typed access to the views of one layout with a ConstraintLayout root, holding two
 * RecyclerViews, a LinearLayout, a NestedScrollView and four TextViews. inflate builds the tree
 * and hands it to bind, which can also take an existing view. bind finds the eight children by id
 * in a fixed order and returns a binding only when all are present; the first missing one ends the
 * search and its id is named in the exception. All fields are final, so a binding never mixes
 * found and missing views.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taobao.accs.R;

public final class PopwindowChatSettingsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView colorSettings;

  @NonNull
  public final RecyclerView fontSizeSettings;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvFontSize;

  /**
   * Arguments are in field-name order, which differs from the lookup order in bind. Several share
   * a type, such as the two RecyclerViews and the four TextViews, so swapping two compiles but
   * binds the wrong views.
   */
  private PopwindowChatSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView colorSettings, @NonNull RecyclerView fontSizeSettings,
      @NonNull LinearLayout ll, @NonNull NestedScrollView sv, @NonNull TextView title,
      @NonNull TextView tvColor, @NonNull TextView tvFont, @NonNull TextView tvFontSize) {
    this.rootView = rootView;
    this.colorSettings = colorSettings;
    this.fontSizeSettings = fontSizeSettings;
    this.ll = ll;
    this.sv = sv;
    this.title = title;
    this.tvColor = tvColor;
    this.tvFont = tvFont;
    this.tvFontSize = tvFontSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root without container layout params and unattached.
   */
  @NonNull
  public static PopwindowChatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false so the inflater returns the new root and not the parent; it is
   * added by hand when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static PopwindowChatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493066, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is title, ll, colorSettings, fontSizeSettings, sv, tvColor, tvFont, tvFontSize.
   * If fontSizeSettings is missing, the first three were found, the last four are never looked up,
   * and fontSizeSettings's id is reported.
   */
  @NonNull
  public static PopwindowChatSettingsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131296427;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131296785;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = 2131297076;
      RecyclerView colorSettings = ViewBindings.findChildViewById(rootView, id);
      if (colorSettings == null) {
        break missingId;
      }

      id = 2131297077;
      RecyclerView fontSizeSettings = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSettings == null) {
        break missingId;
      }

      // This id is read from the imported R class rather than written as a literal, and is
      // searched for under rootView like the others.
      id = R.id.scrollView;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = 2131297195;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = 2131297288;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = 2131297293;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; another root type throws
      // ClassCastException after all eight lookups succeed.
      return new PopwindowChatSettingsBinding((ConstraintLayout) rootView, colorSettings,
          fontSizeSettings, ll, sv, title, tvColor, tvFont, tvFontSize);
    }
    // getResourceName gives the failing id's package:type/name form for the message, or throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
