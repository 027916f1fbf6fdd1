/*
 * Gives typed, non-null access to the views of the window_select_sender resource, whose root is a
 * RelativeLayout. The inflate overloads inflate that layout and pass its root to bind. bind looks
 * up 12 required child views in a fixed order and, only if all are present, builds the binding
 * through the private constructor. The binding only holds references; setting up lists, text and
 * visibility is left to the caller.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import pl.droidsonroids.gif.GifImageView;

public final class WindowSelectSenderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSelectSenderTitle;

  /**
   * A GifImageView from the pl.droidsonroids.gif library, so the layout must declare this id on a
   * view of that class.
   */
  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final LinearLayout contactShareFileLayout;

  @NonNull
  public final EditText etContactShareFileText;

  /**
   * receiverList, selectedReceiver and sendReceiver are three separate RecyclerViews; the binding
   * sets no adapter or layout manager on any of them, so the caller must supply both before items
   * appear.
   */
  @NonNull
  public final RecyclerView receiverList;

  /**
   * Found by an id from the androidx.media R class rather than the app's own R, so the layout's
   * title view must carry that id.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final LinearLayout selectedLayout;

  @NonNull
  public final RecyclerView selectedReceiver;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final RecyclerView sendReceiver;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final LinearLayout clearLayout;

  /**
   * Only stores references; bind is its only caller and has already checked that every argument is
   * present.
   */
  private WindowSelectSenderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSelectSenderTitle, @NonNull GifImageView loadingGif,
      @NonNull LinearLayout contactShareFileLayout, @NonNull EditText etContactShareFileText,
      @NonNull RecyclerView receiverList, @NonNull RelativeLayout title,
      @NonNull LinearLayout selectedLayout, @NonNull RecyclerView selectedReceiver,
      @NonNull LinearLayout sendLayout, @NonNull RecyclerView sendReceiver,
      @NonNull ImageView imgClear, @NonNull LinearLayout clearLayout) {
    this.rootView = rootView;
    this.tvSelectSenderTitle = tvSelectSenderTitle;
    this.loadingGif = loadingGif;
    this.contactShareFileLayout = contactShareFileLayout;
    this.etContactShareFileText = etContactShareFileText;
    this.receiverList = receiverList;
    this.title = title;
    this.selectedLayout = selectedLayout;
    this.selectedReceiver = selectedReceiver;
    this.sendLayout = sendLayout;
    this.sendReceiver = sendReceiver;
    this.imgClear = imgClear;
    this.clearLayout = clearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received.
    return rootView;
  }

  @NonNull
  public static WindowSelectSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowSelectSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's root, not parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.window_select_sender, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowSelectSenderBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A missing view breaks out of this block with id still set to that view's id, so the thrown
    // message names the first absent view in lookup order.
    missingId: {
      id = R.id.tv_select_sender_title;
      TextView tvSelectSenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSenderTitle == null) {
        break missingId;
      }

      id = R.id.loading_gif;
      GifImageView loadingGif = ViewBindings.findChildViewById(rootView, id);
      if (loadingGif == null) {
        break missingId;
      }

      id = R.id.contact_share_file_layout;
      LinearLayout contactShareFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactShareFileLayout == null) {
        break missingId;
      }

      id = R.id.et_contact_share_file_text;
      EditText etContactShareFileText = ViewBindings.findChildViewById(rootView, id);
      if (etContactShareFileText == null) {
        break missingId;
      }

      id = R.id.receiver_list;
      RecyclerView receiverList = ViewBindings.findChildViewById(rootView, id);
      if (receiverList == null) {
        break missingId;
      }

      // Uses the androidx.media id here, so a view carrying only an app-level id named title would
      // not match.
      id = androidx.media.R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.selected_layout;
      LinearLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.selected_receiver;
      RecyclerView selectedReceiver = ViewBindings.findChildViewById(rootView, id);
      if (selectedReceiver == null) {
        break missingId;
      }

      id = R.id.send_layout;
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.send_receiver;
      RecyclerView sendReceiver = ViewBindings.findChildViewById(rootView, id);
      if (sendReceiver == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.clear_layout;
      LinearLayout clearLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new WindowSelectSenderBinding((RelativeLayout) rootView, tvSelectSenderTitle,
          loadingGif, contactShareFileLayout, etContactShareFileText, receiverList, title,
          selectedLayout, selectedReceiver, sendLayout, sendReceiver, imgClear, clearLayout);
    }
    // Only reached through a break from the lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
