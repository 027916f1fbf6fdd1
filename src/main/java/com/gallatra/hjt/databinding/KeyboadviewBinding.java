/*
 * Holds typed references to a grid layout's root and its twelve required children: one image
 * button and eleven key buttons. Both inflate methods end in bind, and bind also works on a view
 * that is already inflated. bind finds each child by ID in a fixed order and stops at the first
 * one that is absent, reporting it by resource name. Every child reference in a binding that bind
 * returns is therefore non-null. The instance holds only final references and no other state.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KeyboadviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is private, so callers reach the children
   * only through the public fields.
   */
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final Button keyButton1;

  @NonNull
  public final Button keyButton10;

  @NonNull
  public final Button keyButton11;

  @NonNull
  public final Button keyButton2;

  @NonNull
  public final Button keyButton3;

  @NonNull
  public final Button keyButton4;

  @NonNull
  public final Button keyButton5;

  @NonNull
  public final Button keyButton6;

  @NonNull
  public final Button keyButton7;

  @NonNull
  public final Button keyButton8;

  @NonNull
  public final Button keyButton9;

  /**
   * Only bind calls this constructor, and only after it has confirmed that each child exists, so
   * every child argument arrives non-null.
   */
  private KeyboadviewBinding(@NonNull GridLayout rootView, @NonNull ImageButton imageButton,
      @NonNull Button keyButton1, @NonNull Button keyButton10, @NonNull Button keyButton11,
      @NonNull Button keyButton2, @NonNull Button keyButton3, @NonNull Button keyButton4,
      @NonNull Button keyButton5, @NonNull Button keyButton6, @NonNull Button keyButton7,
      @NonNull Button keyButton8, @NonNull Button keyButton9) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.keyButton1 = keyButton1;
    this.keyButton10 = keyButton10;
    this.keyButton11 = keyButton11;
    this.keyButton2 = keyButton2;
    this.keyButton3 = keyButton3;
    this.keyButton4 = keyButton4;
    this.keyButton5 = keyButton5;
    this.keyButton6 = keyButton6;
    this.keyButton7 = keyButton7;
    this.keyButton8 = keyButton8;
    this.keyButton9 = keyButton9;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboadviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; passing parent only lets it build layout
    // params, and the view is added below only when asked. With attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(2131492970, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboadviewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still names the child that was not found,
    // which is the ID the error message reports.
    int id;
    // Each lookup breaks out of this labeled block on the first null, so later children are never
    // searched, and this order decides which ID is reported when several are absent. For example,
    // if both the image button and the first key button were missing, only the image button's ID
    // would appear in the message.
    missingId: {
      id = 2131296410;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = 2131296411;
      Button keyButton1 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton1 == null) {
        break missingId;
      }

      id = 2131296586;
      Button keyButton10 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton10 == null) {
        break missingId;
      }

      id = 2131296643;
      Button keyButton11 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton11 == null) {
        break missingId;
      }

      id = 2131296651;
      Button keyButton2 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton2 == null) {
        break missingId;
      }

      id = 2131296926;
      Button keyButton3 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton3 == null) {
        break missingId;
      }

      id = 2131296956;
      Button keyButton4 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton4 == null) {
        break missingId;
      }

      id = 2131297144;
      Button keyButton5 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton5 == null) {
        break missingId;
      }

      id = 2131297158;
      Button keyButton6 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton6 == null) {
        break missingId;
      }

      id = 2131297238;
      Button keyButton7 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton7 == null) {
        break missingId;
      }

      id = 2131297301;
      Button keyButton8 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton8 == null) {
        break missingId;
      }

      id = 2131297385;
      Button keyButton9 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton9 == null) {
        break missingId;
      }

      // The root is cast without a check, so bind expects a GridLayout root; a root of any other
      // type fails with a ClassCastException.
      return new KeyboadviewBinding((GridLayout) rootView, imageButton, keyButton1, keyButton10,
          keyButton11, keyButton2, keyButton3, keyButton4, keyButton5, keyButton6, keyButton7,
          keyButton8, keyButton9);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
