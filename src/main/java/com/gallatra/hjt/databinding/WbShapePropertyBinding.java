/*
 * Binds a layout rooted in a LinearLayout that exposes two RadioButtons, radio1 and radio3, and a
 * RadioGroup; inflate builds the tree and passes it to bind, which creates the binding only after
 * all three lookups succeed. contentLayout is the root itself.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WbShapePropertyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as root, obtained by casting rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioGroup radioGroup;

  private WbShapePropertyBinding(@NonNull LinearLayout root, @NonNull LinearLayout contentLayout,
      @NonNull RadioButton radio1, @NonNull RadioButton radio3, @NonNull RadioGroup radioGroup) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.radio1 = radio1;
    this.radio3 = radio3;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WbShapePropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbShapePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added to parent explicitly, so the view handed to bind is always
    // the inflated root.
    View root = inflater.inflate(2131493092, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbShapePropertyBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id set to the first lookup that returned null, which the code
    // after the block reports.
    missingId: {
      id = 2131296750;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = 2131296751;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the missing-ID
      // NullPointerException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131297067;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new WbShapePropertyBinding((LinearLayout) rootView, contentLayout, radio1, radio3,
          radioGroup);
    }
    // Reports the failure as a NullPointerException carrying the resource name rather than the
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
