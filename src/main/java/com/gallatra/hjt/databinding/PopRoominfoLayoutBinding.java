/*
 * Gives typed access to the views of one layout with a LinearLayout root, holding eleven TextView,
 * LinearLayout and RelativeLayout children. An instance comes only from bind, either directly or
 * through inflate. bind looks up each child by id and returns a binding only when every lookup
 * succeeds; otherwise it throws naming the first id it could not find. Because the fields are
 * final and set in the constructor, a binding never has a partly filled set of views.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopRoominfoLayoutBinding implements ViewBinding {
  /**
   * Private so callers reach the root through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView capacityTv;

  @NonNull
  public final LinearLayout duration;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final LinearLayout invite;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout password;

  @NonNull
  public final TextView passwordTv;

  @NonNull
  public final LinearLayout providedBy;

  @NonNull
  public final TextView providedByTv;

  @NonNull
  public final TextView reservationRoomName;

  /**
   * The only RelativeLayout child held; it is looked up second in bind, right after capacityTv.
   */
  @NonNull
  public final RelativeLayout roomInfo;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout usedBy;

  /**
   * Arguments are ordered by field name, not by the lookup order in bind. Many share a type, such
   * as durationTv, hostName and nameTv, all TextView, so swapping two of them still compiles but
   * points fields at the wrong views.
   */
  private PopRoominfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView capacityTv,
      @NonNull LinearLayout duration, @NonNull TextView durationTv, @NonNull TextView hostName,
      @NonNull LinearLayout invite, @NonNull TextView nameTv, @NonNull LinearLayout password,
      @NonNull TextView passwordTv, @NonNull LinearLayout providedBy,
      @NonNull TextView providedByTv, @NonNull TextView reservationRoomName,
      @NonNull RelativeLayout roomInfo, @NonNull LinearLayout share, @NonNull TextView title,
      @NonNull LinearLayout usedBy) {
    this.rootView = rootView;
    this.capacityTv = capacityTv;
    this.duration = duration;
    this.durationTv = durationTv;
    this.hostName = hostName;
    this.invite = invite;
    this.nameTv = nameTv;
    this.password = password;
    this.passwordTv = passwordTv;
    this.providedBy = providedBy;
    this.providedByTv = providedByTv;
    this.reservationRoomName = reservationRoomName;
    this.roomInfo = roomInfo;
    this.share = share;
    this.title = title;
    this.usedBy = usedBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no container layout params and is not attached anywhere.
   */
  @NonNull
  public static PopRoominfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false so the inflater returns the new root rather than the parent; the
   * view is then added by hand when asked. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static PopRoominfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493060, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in ascending order of the literal ids, with the R constant placed between them,
   * not in field order. The first failure stops the chain. For instance, if capacityTv is found
   * but roomInfo is not, the remaining thirteen lookups are skipped and roomInfo's id is reported.
   */
  @NonNull
  public static PopRoominfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131296419;
      TextView capacityTv = ViewBindings.findChildViewById(rootView, id);
      if (capacityTv == null) {
        break missingId;
      }

      id = 2131296479;
      RelativeLayout roomInfo = ViewBindings.findChildViewById(rootView, id);
      if (roomInfo == null) {
        break missingId;
      }

      id = 2131296509;
      LinearLayout duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = 2131296782;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = 2131296833;
      TextView hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      id = 2131296836;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = 2131296839;
      TextView passwordTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordTv == null) {
        break missingId;
      }

      id = 2131296840;
      LinearLayout invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = 2131296843;
      LinearLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = 2131296946;
      LinearLayout providedBy = ViewBindings.findChildViewById(rootView, id);
      if (providedBy == null) {
        break missingId;
      }

      id = 2131296947;
      TextView providedByTv = ViewBindings.findChildViewById(rootView, id);
      if (providedByTv == null) {
        break missingId;
      }

      id = 2131296978;
      TextView reservationRoomName = ViewBindings.findChildViewById(rootView, id);
      if (reservationRoomName == null) {
        break missingId;
      }

      // This id is read from the imported R class rather than written as a literal; the search
      // still covers only the views under rootView.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131297252;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = 2131297366;
      LinearLayout usedBy = ViewBindings.findChildViewById(rootView, id);
      if (usedBy == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, or a ClassCastException is thrown
      // here once every lookup has passed.
      return new PopRoominfoLayoutBinding((LinearLayout) rootView, capacityTv, duration, durationTv,
          hostName, invite, nameTv, password, passwordTv, providedBy, providedByTv,
          reservationRoomName, roomInfo, share, title, usedBy);
    }
    // getResourceName gives the package:type/name form of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
