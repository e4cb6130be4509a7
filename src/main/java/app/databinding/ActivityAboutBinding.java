/*
 * Gives typed access to the views of the activity_about layout and creates instances either by
 * inflating that layout or by binding a view that is already inflated. Each inflate overload that
 * takes no component fills in DataBindingUtil's default component and ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_about. bind ends in ViewDataBinding.bind
 * for the same layout id. The class declares no bindable variable, only final view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.view.AccountMenuItem;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final AccountMenuItem contactItem;

  @NonNull
  public final AccountMenuItem scoreItem;

  @NonNull
  public final AccountMenuItem versionItem;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView privacyText;

  /**
   * The view arguments are stored in the fields strictly by position, so the caller must pass them
   * in the declared order. _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutBack, TextView banben11, ImageView imageView3, LinearLayout linearLayout2,
      TextView textView4, TextView textView5, AccountMenuItem tvContactUs,
      AccountMenuItem tvScore, AccountMenuItem tvVersionInfo, TextView xieyi,
      TextView yinsi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = aboutBack;
    this.versionText = banben11;
    this.logoImage = imageView3;
    this.contentLayout = linearLayout2;
    this.copyrightText = textView4;
    this.footerText = textView5;
    this.contactItem = tvContactUs;
    this.scoreItem = tvScore;
    this.versionItem = tvVersionInfo;
    this.agreementText = xieyi;
    this.privacyText = yinsi;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree, and the root's layout
    // parameters from the XML are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is not an
    // ActivityAboutBinding.
    return (ActivityAboutBinding)ViewDataBinding.bind(component, view, R.layout.activity_about);
  }
}
