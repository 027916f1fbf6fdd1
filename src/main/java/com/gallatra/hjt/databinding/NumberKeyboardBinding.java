/*
 * Binds the number keyboard layout, a GridLayout root holding one delete ImageButton and eleven
 * Buttons, to public fields. Both inflate overloads end in bind, which is also the entry point for
 * a view inflated elsewhere. bind resolves the twelve children one by one in a fixed order and
 * stops at the first absent ID, throwing with its resource name, so no field of a returned binding
 * is null. The key fields run keyButton1, keyButton10, keyButton11, keyButton2 and onward, and the
 * constructor and bind repeat that same order.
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

public final class NumberKeyboardBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final ImageButton deleteButton;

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
   * Parameter order follows the field declarations, with keyButton10 and keyButton11 placed
   * between keyButton1 and keyButton2. All eleven key parameters are Button, so a swapped argument
   * in bind still compiles but binds a field to the wrong key.
   */
  private NumberKeyboardBinding(@NonNull GridLayout rootView, @NonNull ImageButton deleteButton,
      @NonNull Button keyButton1, @NonNull Button keyButton10, @NonNull Button keyButton11,
      @NonNull Button keyButton2, @NonNull Button keyButton3, @NonNull Button keyButton4,
      @NonNull Button keyButton5, @NonNull Button keyButton6, @NonNull Button keyButton7,
      @NonNull Button keyButton8, @NonNull Button keyButton9) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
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
  public static NumberKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The keyboard is created detached, and the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so bind receives the inflated
    // GridLayout rather than the parent.
    View root = inflater.inflate(2131493056, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the code after this block with id still holding the ID that was
    // not found.
    missingId: {
      id = 2131296371;
      // The delete control is assigned to an ImageButton local while every key goes to a Button
      // local. The local's declared type fixes the cast applied to the found view, so a mismatched
      // view class throws ClassCastException.
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = 2131296587;
      Button keyButton1 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton1 == null) {
        break missingId;
      }

      id = 2131296644;
      Button keyButton10 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton10 == null) {
        break missingId;
      }

      id = 2131296652;
      Button keyButton11 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton11 == null) {
        break missingId;
      }

      id = 2131296927;
      Button keyButton2 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton2 == null) {
        break missingId;
      }

      id = 2131296957;
      Button keyButton3 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton3 == null) {
        break missingId;
      }

      id = 2131297145;
      Button keyButton4 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton4 == null) {
        break missingId;
      }

      id = 2131297159;
      Button keyButton5 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton5 == null) {
        break missingId;
      }

      id = 2131297184;
      Button keyButton6 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton6 == null) {
        break missingId;
      }

      id = 2131297239;
      Button keyButton7 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton7 == null) {
        break missingId;
      }

      id = 2131297302;
      Button keyButton8 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton8 == null) {
        break missingId;
      }

      id = 2131297386;
      Button keyButton9 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton9 == null) {
        break missingId;
      }

      // The cast is to the androidx GridLayout imported above, not android.widget.GridLayout. The
      // layout's root must be that class, or this throws ClassCastException.
      return new NumberKeyboardBinding((GridLayout) rootView, deleteButton, keyButton1, keyButton10,
          keyButton11, keyButton2, keyButton3, keyButton4, keyButton5, keyButton6, keyButton7,
          keyButton8, keyButton9);
    }
    // For example, if the ninth lookup (keyButton6) finds nothing, id still holds that lookup's
    // ID, and the message ends with its resource name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
