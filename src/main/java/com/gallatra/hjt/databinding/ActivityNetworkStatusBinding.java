/*
 * Gives typed access to the views of the activity_network_status layout, whose root is a
 * ConstraintLayout. inflate builds the tree and hands it to bind. bind searches eleven IDs in a
 * fixed order and leaves the labeled block on the first null. It then reports that ID by resource
 * name in a NullPointerException. When every view is present, the constructor stores them by
 * parameter position, and the final fields keep them for the instance's lifetime.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatra.hjt.R;

public final class ActivityNetworkStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  /**
   * A nested ConstraintLayout found by ID, not the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The two ComposeView fields differ only by name prefix; which ID fills which is fixed by the
   * lookup order in bind.
   */
  @NonNull
  public final ComposeView firstComposeView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final ComposeView secondComposeView;

  /**
   * Arguments are matched to fields by position only, so the argument order in bind must track
   * this list whenever a view is added or removed.
   */
  private ActivityNetworkStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull LinearLayout linearLayout,
      @NonNull TextView fourthTextView, @NonNull TextView fifthTextView,
      @NonNull TextView sixthTextView, @NonNull ConstraintLayout constraintLayout,
      @NonNull ComposeView firstComposeView, @NonNull TextView seventhTextView,
      @NonNull ComposeView secondComposeView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.linearLayout = linearLayout;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.constraintLayout = constraintLayout;
    this.firstComposeView = firstComposeView;
    this.seventhTextView = seventhTextView;
    this.secondComposeView = secondComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached; the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching through addView lets the parent supply layout params
    // only. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_network_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so after a break id holds the first ID whose view was
    // missing. For example, if the first three searches succeed and the one for 2131296907 returns
    // null, id keeps 2131296907 and no later view is searched.
    missingId: {
      id = 2131296421;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131296423;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131296802;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131296907;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131296910;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = 2131296911;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = 2131296912;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = 2131296916;
      // The generic result is assigned to ConstraintLayout, so a different class with this ID
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131296917;
      ComposeView firstComposeView = ViewBindings.findChildViewById(rootView, id);
      if (firstComposeView == null) {
        break missingId;
      }

      id = 2131297060;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = 2131297250;
      ComposeView secondComposeView = ViewBindings.findChildViewById(rootView, id);
      if (secondComposeView == null) {
        break missingId;
      }

      // The root cast comes only after all lookups succeed, so a root of the wrong type shows up
      // as ClassCastException only when every child was found.
      return new ActivityNetworkStatusBinding((ConstraintLayout) rootView, firstTextView,
          secondTextView, thirdTextView, linearLayout, fourthTextView, fifthTextView, sixthTextView,
          constraintLayout, firstComposeView, seventhTextView, secondComposeView);
    }
    // Converts the numeric ID into its resource name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
