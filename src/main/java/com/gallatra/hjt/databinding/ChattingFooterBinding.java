/*
 * Binds twenty required child views of the chatting_footer layout to typed fields, among them an
 * EmojiconEditText and a ViewPager. The only inflate overload here inflates the layout straight
 * into a caller-supplied parent, and that parent becomes the binding's root. bind then searches
 * the root for each id in a fixed order. It returns a filled instance or throws for the first id
 * not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gallatra.hjt.R;
import com.bradera.emojiconx.EmojiconEditText;

public final class ChattingFooterBinding implements ViewBinding {
  /**
   * Typed as plain View because bind accepts any view as root, and inflate passes the parent
   * ViewGroup in here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final View firstDividerView;

  @NonNull
  public final EmojiconEditText messageEditText;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final View secondDividerView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final LinearLayout fourthLinearLayout;

  @NonNull
  public final LinearLayout fifthLinearLayout;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final View thirdDividerView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; reached only from bind, with every argument non-null.
   */
  private ChattingFooterBinding(@NonNull View rootView, @NonNull Button firstButton,
      @NonNull RelativeLayout firstRelativeLayout, @NonNull View firstDividerView,
      @NonNull EmojiconEditText messageEditText, @NonNull LinearLayout firstLinearLayout,
      @NonNull ImageView firstImage, @NonNull Button secondButton,
      @NonNull View secondDividerView, @NonNull LinearLayout secondLinearLayout,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull LinearLayout thirdLinearLayout, @NonNull RelativeLayout secondRelativeLayout,
      @NonNull TextView thirdTextView, @NonNull LinearLayout fourthLinearLayout,
      @NonNull LinearLayout fifthLinearLayout, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView, @NonNull View thirdDividerView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstRelativeLayout = firstRelativeLayout;
    this.firstDividerView = firstDividerView;
    this.messageEditText = messageEditText;
    this.firstLinearLayout = firstLinearLayout;
    this.firstImage = firstImage;
    this.secondButton = secondButton;
    this.secondDividerView = secondDividerView;
    this.secondLinearLayout = secondLinearLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdLinearLayout = thirdLinearLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.thirdTextView = thirdTextView;
    this.fourthLinearLayout = fourthLinearLayout;
    this.fifthLinearLayout = fifthLinearLayout;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.thirdDividerView = thirdDividerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a parent: the layout's views are added directly to it, and the returned binding's
   * getRoot() is that parent, not a new view.
   */
  @NonNull
  public static ChattingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at runtime, so a null parent is rejected
    // here, before inflation starts, with an exception whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to parent; its
    // return value is unused because bind works from parent.
    inflater.inflate(R.layout.chatting_footer, parent);
    // Binding the parent means every lookup searches everything under parent, so an id also
    // carried by a view already in parent can match that view first.
    return bind(parent);
  }

  @NonNull
  public static ChattingFooterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it.
    int id;
    missingId: {
      id = 2131296405;
      // The twenty lookups run in this order and stop at the first null, so only one missing view
      // is reported even if several are absent.
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131296581;
      RelativeLayout firstRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRelativeLayout == null) {
        break missingId;
      }

      id = 2131296584;
      // The three divider fields are plain View, so a view of any type under their ids is
      // accepted.
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131296616;
      // The view found under this id must be an EmojiconEditText, or this assignment throws
      // ClassCastException.
      EmojiconEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = 2131296626;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = 2131296743;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131296749;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131296780;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = 2131296930;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = 2131297007;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131297018;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131297061;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = 2131297075;
      RelativeLayout secondRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRelativeLayout == null) {
        break missingId;
      }

      id = 2131297130;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131297133;
      LinearLayout fourthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLinearLayout == null) {
        break missingId;
      }

      id = 2131297137;
      LinearLayout fifthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLinearLayout == null) {
        break missingId;
      }

      id = 2131297296;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = 2131297297;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = 2131297332;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = 2131297344;
      // The last lookup; a null here means all nineteen lookups before it succeeded, and the
      // message names this id.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View is accepted as root as long as all twenty children
      // are found under it.
      return new ChattingFooterBinding(rootView, firstButton, firstRelativeLayout, firstDivider,
          messageEditText, firstLinearLayout, firstImage, secondButton, secondDivider,
          secondLinearLayout, firstTextView, secondTextView, thirdLinearLayout,
          secondRelativeLayout, thirdTextView, fourthLinearLayout, fifthLinearLayout,
          fourthTextView, fifthTextView, thirdDivider, viewPager);
    }
    // getResourceName maps the int id to its full resource name, which the NullPointerException
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
