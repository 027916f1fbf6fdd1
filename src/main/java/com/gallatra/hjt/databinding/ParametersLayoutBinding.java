/*
 * Binds the parameters layout, a LinearLayout root with twenty-four required child views: ten
 * switches, seven RelativeLayout containers, four text views and three arrow images. Both inflate
 * overloads feed bind, which is also used for a view inflated elsewhere. bind fetches every child
 * by ID in the order the fields are declared. It breaks out at the first absent view and throws a
 * NullPointerException with that ID's resource name, so a binding that is returned has every field
 * set.
 */
package com.gallatra.hjt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ParametersLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView advanceSettingsText;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final Switch enableAlwaysOnSwitch;

  /**
   * The RelativeLayout containers are exposed as fields of their own, separate from the switches
   * they are named after, so each can be reached without going through its switch.
   */
  @NonNull
  public final RelativeLayout enableAlwaysOnSwitchLayout;

  @NonNull
  public final Switch enableBackLightSwitch;

  @NonNull
  public final Switch enableH264HigthSwitch;

  @NonNull
  public final Switch enableH264LowSwitch;

  @NonNull
  public final RelativeLayout enableH264SwitchLayout;

  @NonNull
  public final RelativeLayout enableH265SwitchLayout;

  @NonNull
  public final TextView ipProtagocals;

  @NonNull
  public final Switch ipProtagocalsSwitch;

  /**
   * Held as a TextView even though its name ends in Switch. bind accepts any TextView here,
   * including a Switch, but through this field callers see only TextView methods.
   */
  @NonNull
  public final TextView ipv6IpPrefereSwitch;

  @NonNull
  public final RelativeLayout ipv6IpPrefereSwitchLayout;

  @NonNull
  public final Switch ipv6Switch;

  @NonNull
  public final RelativeLayout ipv6LineGroup;

  @NonNull
  public final RelativeLayout numericDialSwitchLayout;

  @NonNull
  public final Switch numericDialSwitch;

  @NonNull
  public final TextView numericDialText;

  @NonNull
  public final Switch proxyNetworkSwitch;

  @NonNull
  public final Switch rencodKeySwitch;

  @NonNull
  public final Switch showKeyBordSwitch;

  @NonNull
  public final RelativeLayout showKeyBordSwitchLayout;

  /**
   * Called only from bind after all twenty-four lookups succeed. Ten parameters are Switch and
   * seven are RelativeLayout, so arguments swapped within one type would compile yet bind fields
   * to the wrong views.
   */
  private ParametersLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView advanceSettingsText, @NonNull ImageView arrow1, @NonNull ImageView arrow2,
      @NonNull ImageView arrow3, @NonNull Switch enableAlwaysOnSwitch,
      @NonNull RelativeLayout enableAlwaysOnSwitchLayout, @NonNull Switch enableBackLightSwitch,
      @NonNull Switch enableH264HigthSwitch, @NonNull Switch enableH264LowSwitch,
      @NonNull RelativeLayout enableH264SwitchLayout,
      @NonNull RelativeLayout enableH265SwitchLayout, @NonNull TextView ipProtagocals,
      @NonNull Switch ipProtagocalsSwitch, @NonNull TextView ipv6IpPrefereSwitch,
      @NonNull RelativeLayout ipv6IpPrefereSwitchLayout, @NonNull Switch ipv6Switch,
      @NonNull RelativeLayout ipv6LineGroup, @NonNull RelativeLayout numericDialSwitchLayout,
      @NonNull Switch numericDialSwitch, @NonNull TextView numericDialText,
      @NonNull Switch proxyNetworkSwitch, @NonNull Switch rencodKeySwitch,
      @NonNull Switch showKeyBordSwitch, @NonNull RelativeLayout showKeyBordSwitchLayout) {
    this.rootView = rootView;
    this.advanceSettingsText = advanceSettingsText;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.enableAlwaysOnSwitch = enableAlwaysOnSwitch;
    this.enableAlwaysOnSwitchLayout = enableAlwaysOnSwitchLayout;
    this.enableBackLightSwitch = enableBackLightSwitch;
    this.enableH264HigthSwitch = enableH264HigthSwitch;
    this.enableH264LowSwitch = enableH264LowSwitch;
    this.enableH264SwitchLayout = enableH264SwitchLayout;
    this.enableH265SwitchLayout = enableH265SwitchLayout;
    this.ipProtagocals = ipProtagocals;
    this.ipProtagocalsSwitch = ipProtagocalsSwitch;
    this.ipv6IpPrefereSwitch = ipv6IpPrefereSwitch;
    this.ipv6IpPrefereSwitchLayout = ipv6IpPrefereSwitchLayout;
    this.ipv6Switch = ipv6Switch;
    this.ipv6LineGroup = ipv6LineGroup;
    this.numericDialSwitchLayout = numericDialSwitchLayout;
    this.numericDialSwitch = numericDialSwitch;
    this.numericDialText = numericDialText;
    this.proxyNetworkSwitch = proxyNetworkSwitch;
    this.rencodKeySwitch = rencodKeySwitch;
    this.showKeyBordSwitch = showKeyBordSwitch;
    this.showKeyBordSwitchLayout = showKeyBordSwitchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParametersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParametersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own LinearLayout root for bind. The
    // parent here only supplies layout parameters.
    View root = inflater.inflate(2131493058, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParametersLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress, so the code after the labeled block can report
    // which view was missing.
    int id;
    // Every lookup below breaks out of this block on null, skipping the constructor. The return is
    // reached only if all twenty-four views are found.
    missingId: {
      id = 2131296305;
      TextView advanceSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (advanceSettingsText == null) {
        break missingId;
      }

      id = 2131296356;
      ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = 2131296357;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = 2131296358;
      ImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      id = 2131296367;
      // Assigning to a Switch local casts the found view to android.widget.Switch. The view with
      // this ID must be that class or a subclass; a class that does not extend it, such as
      // SwitchCompat, throws ClassCastException here. The same holds for every Switch lookup
      // below.
      Switch enableAlwaysOnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableAlwaysOnSwitch == null) {
        break missingId;
      }

      id = 2131296369;
      RelativeLayout enableAlwaysOnSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableAlwaysOnSwitchLayout == null) {
        break missingId;
      }

      id = 2131296415;
      Switch enableBackLightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableBackLightSwitch == null) {
        break missingId;
      }

      id = 2131296418;
      Switch enableH264HigthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableH264HigthSwitch == null) {
        break missingId;
      }

      id = 2131296424;
      Switch enableH264LowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableH264LowSwitch == null) {
        break missingId;
      }

      id = 2131296450;
      // The RelativeLayout lookups cast the same way, so each of these IDs must belong to a
      // RelativeLayout or a subclass.
      RelativeLayout enableH264SwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableH264SwitchLayout == null) {
        break missingId;
      }

      id = 2131296630;
      RelativeLayout enableH265SwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableH265SwitchLayout == null) {
        break missingId;
      }

      id = 2131296679;
      TextView ipProtagocals = ViewBindings.findChildViewById(rootView, id);
      if (ipProtagocals == null) {
        break missingId;
      }

      id = 2131296680;
      Switch ipProtagocalsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ipProtagocalsSwitch == null) {
        break missingId;
      }

      id = 2131296834;
      // Looked up into a TextView local, matching the field's declared type rather than its name.
      TextView ipv6IpPrefereSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ipv6IpPrefereSwitch == null) {
        break missingId;
      }

      id = 2131296835;
      RelativeLayout ipv6IpPrefereSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipv6IpPrefereSwitchLayout == null) {
        break missingId;
      }

      id = 2131296850;
      Switch ipv6Switch = ViewBindings.findChildViewById(rootView, id);
      if (ipv6Switch == null) {
        break missingId;
      }

      id = 2131296908;
      RelativeLayout ipv6LineGroup = ViewBindings.findChildViewById(rootView, id);
      if (ipv6LineGroup == null) {
        break missingId;
      }

      id = 2131296918;
      RelativeLayout numericDialSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (numericDialSwitchLayout == null) {
        break missingId;
      }

      id = 2131296934;
      Switch numericDialSwitch = ViewBindings.findChildViewById(rootView, id);
      if (numericDialSwitch == null) {
        break missingId;
      }

      id = 2131296943;
      TextView numericDialText = ViewBindings.findChildViewById(rootView, id);
      if (numericDialText == null) {
        break missingId;
      }

      id = 2131297156;
      Switch proxyNetworkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (proxyNetworkSwitch == null) {
        break missingId;
      }

      id = 2131297199;
      Switch rencodKeySwitch = ViewBindings.findChildViewById(rootView, id);
      if (rencodKeySwitch == null) {
        break missingId;
      }

      id = 2131297201;
      Switch showKeyBordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showKeyBordSwitch == null) {
        break missingId;
      }

      id = 2131297340;
      RelativeLayout showKeyBordSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (showKeyBordSwitchLayout == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ParametersLayoutBinding((LinearLayout) rootView, advanceSettingsText, arrow1,
          arrow2, arrow3, enableAlwaysOnSwitch, enableAlwaysOnSwitchLayout, enableBackLightSwitch,
          enableH264HigthSwitch, enableH264LowSwitch, enableH264SwitchLayout,
          enableH265SwitchLayout, ipProtagocals, ipProtagocalsSwitch, ipv6IpPrefereSwitch,
          ipv6IpPrefereSwitchLayout, ipv6Switch, ipv6LineGroup, numericDialSwitchLayout,
          numericDialSwitch, numericDialText, proxyNetworkSwitch, rencodKeySwitch,
          showKeyBordSwitch, showKeyBordSwitchLayout);
    }
    // For example, if the lookup for proxyNetworkSwitch returns null, the twenty earlier views
    // were found and id still holds the proxyNetworkSwitch ID. The message then ends with that
    // ID's resource name rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
