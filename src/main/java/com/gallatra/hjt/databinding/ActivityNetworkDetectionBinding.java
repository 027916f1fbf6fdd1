/*
 * Gives typed access to the views of the activity_network_detection layout, whose root is a
 * LinearLayout. inflate builds the tree and passes it to bind. bind searches seventeen child IDs
 * in a fixed order and fills eighteen public fields, one of which is the root itself. The first
 * missing ID aborts binding with a NullPointerException carrying its resource name. Two fields use
 * app widget types, LoadingButtonUtils and EditTextUtils. The layout must declare exactly those
 * classes for their IDs, because the generic lookup result is assigned to them directly.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatra.hjt.R;
import com.gallatra.hjt.utils.EditTextUtils;
import com.gallatra.hjt.utils.LoadingButtonUtils;

public final class ActivityNetworkDetectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view that bind's local calls adView. The constructor's parameter position, not
   * the local's name, decides which view lands in which field.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Never looked up by ID: bind passes the root here, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final LoadingButtonUtils loadingButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final EditTextUtils inputField;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final RelativeLayout thirdRelativeLayout;

  @NonNull
  public final TextView sixthTextView;

  /**
   * Arguments are matched to fields purely by position. When the layout changes, the argument list
   * in bind must keep this order, or views end up in the wrong fields without any error.
   */
  private ActivityNetworkDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull Button button,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull ImageView firstImageView, @NonNull LinearLayout firstLinearLayout,
      @NonNull TextView thirdTextView, @NonNull LinearLayout secondLinearLayout,
      @NonNull LinearLayout thirdLinearLayout, @NonNull TextView fourthTextView,
      @NonNull LoadingButtonUtils loadingButton, @NonNull RecyclerView recyclerView,
      @NonNull ImageView secondImageView, @NonNull EditTextUtils inputField,
      @NonNull RelativeLayout secondRelativeLayout, @NonNull TextView fifthTextView,
      @NonNull RelativeLayout thirdRelativeLayout, @NonNull TextView sixthTextView) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.button = button;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.firstImageView = firstImageView;
    this.firstLinearLayout = firstLinearLayout;
    this.thirdTextView = thirdTextView;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.fourthTextView = fourthTextView;
    this.loadingButton = loadingButton;
    this.recyclerView = recyclerView;
    this.secondImageView = secondImageView;
    this.inputField = inputField;
    this.secondRelativeLayout = secondRelativeLayout;
    this.fifthTextView = fifthTextView;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.sixthTextView = sixthTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, so the caller is responsible for attaching getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards lets the parent contribute layout params
    // without attaching during inflation. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_network_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkDetectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, so a break leaves the ID of the first
    // missing view and nothing after it is searched. For example, if the first six searches
    // succeed and the one for 2131296908 returns null, the exception names that ID's resource.
    missingId: {
      id = 2131296369;
      // Assigning the generic result to RelativeLayout means a view of another class with this ID
      // throws ClassCastException here, not the missing-view error.
      RelativeLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = 2131296543;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131296544;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131296612;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131296752;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = 2131296791;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = 2131296908;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The root view itself is also bound as a field
      LinearLayout rootView1 = (LinearLayout) rootView;

      // The cast just above throws ClassCastException for a root that is not a LinearLayout, but
      // only after the seven earlier searches have succeeded.
      id = 2131296932;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = 2131296995;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = 2131297049;
      // The found view must really be a LoadingButtonUtils; a plain widget with this ID fails with
      // ClassCastException on assignment.
      LoadingButtonUtils loadingButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingButton == null) {
        break missingId;
      }

      id = 2131297064;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297084;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131297086;
      // Same rule for EditTextUtils: the layout's class for this ID must match, or assignment
      // throws ClassCastException.
      EditTextUtils inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131297087;
      RelativeLayout secondRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRelativeLayout == null) {
        break missingId;
      }

      id = 2131297088;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = 2131297252;
      RelativeLayout thirdRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdRelativeLayout == null) {
        break missingId;
      }

      id = 2131297299;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      // The root is cast again here. Together with rootView1 it fills both the private root field
      // and secondLinearLayout, so both hold one LinearLayout.
      return new ActivityNetworkDetectionBinding((LinearLayout) rootView, adView, button,
          firstTextView, secondTextView, firstImageView, firstLinearLayout, thirdTextView,
          rootView1, thirdLinearLayout, fourthTextView, loadingButton, recyclerView, secondImageView,
          inputField, secondRelativeLayout, fifthTextView, thirdRelativeLayout, sixthTextView);
    }
    // Reached only through a break; converts the failed ID into a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
