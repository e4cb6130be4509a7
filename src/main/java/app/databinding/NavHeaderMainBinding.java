/*
 * Wraps the nav_header_main layout, with a LinearLayout root, in a view binding that exposes eight
 * required child views. Both inflate overloads inflate without attaching, optionally add the root
 * to the parent, and then delegate to bind. bind looks each child up in a fixed order and stops at
 * the first one that is absent, so the exception always names the earliest missing ID in that
 * order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.view.AccountMenuItem;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final Switch switchButton;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final AccountMenuItem tvMyBookPush;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotLogin;

  @NonNull
  public final AccountMenuItem tvSendFeedback;

  @NonNull
  public final AccountMenuItem tvTagSetting;

  /**
   * Takes every child already resolved. bind is the path that checks each one is non-null before
   * calling this.
   */
  public NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivLogo,
      @NonNull Switch switchButton, @NonNull TextView tvIp, @NonNull AccountMenuItem tvMyBookPush,
      @NonNull TextView tvName, @NonNull TextView tvNotLogin,
      @NonNull AccountMenuItem tvSendFeedback, @NonNull AccountMenuItem tvTagSetting) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.switchButton = switchButton;
    this.tvIp = tvIp;
    this.tvMyBookPush = tvMyBookPush;
    this.tvName = tvName;
    this.tvNotLogin = tvNotLogin;
    this.tvSendFeedback = tvSendFeedback;
    this.tvTagSetting = tvTagSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets its layout parameters apply while leaving the
    // attach decision to the caller.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Example: if ivLogo and switchButton are found but tvIp is not, id holds R.id.tvIp when the
      // break runs. The message then names tvIp, and the remaining five lookups never happen.
      id = R.id.ivLogo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.switchButton;
      Switch switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvIp;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tvMyBookPush;
      AccountMenuItem tvMyBookPush = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBookPush == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotLogin;
      TextView tvNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLogin == null) {
        break missingId;
      }

      id = R.id.tvSendFeedback;
      AccountMenuItem tvSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvSendFeedback == null) {
        break missingId;
      }

      id = R.id.tvTagSetting;
      AccountMenuItem tvTagSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSetting == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown.
      return new NavHeaderMainBinding((LinearLayout) rootView, ivLogo, switchButton, tvIp,
          tvMyBookPush, tvName, tvNotLogin, tvSendFeedback, tvTagSetting);
    }
    // Reached only through a break, so id is always the ID of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
