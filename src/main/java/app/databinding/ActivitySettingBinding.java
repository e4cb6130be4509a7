/*
 * Holds typed references to every view of the activity_setting layout, along with the
 * BookDetailViewModel bound to it, so code can reach the menu rows and buttons without looking
 * them up by id. Each static inflate and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.activity_setting. The overloads without a component argument only fill in
 * DataBindingUtil's default component before delegating. View fields are set once in the
 * constructor and stay fixed. mViewModel changes only through setViewModel, whose body a concrete
 * subclass supplies, and getViewModel reads it back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.CommonAppBarBinding;
import app.reader.BookDetailViewModel;
import com.evnevo.app.R;
import com.evnevo.app.view.AccountMenuItem;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final CommonAppBarBinding appBar;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnSignOff;

  @NonNull
  public final View divider;

  @NonNull
  public final NestedScrollView refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AccountMenuItem tvAboutUs;

  @NonNull
  public final AccountMenuItem tvBattery;

  @NonNull
  public final TextView tvBatteryInfo;

  @NonNull
  public final AccountMenuItem tvBlackList;

  @NonNull
  public final AccountMenuItem tvChangePassword;

  @NonNull
  public final AccountMenuItem tvChooseBookType;

  @NonNull
  public final AccountMenuItem tvClearData;

  @NonNull
  public final AccountMenuItem tvEditUserInfo;

  @NonNull
  public final AccountMenuItem tvPrivacy;

  @NonNull
  public final AccountMenuItem tvSendFeedback;

  @NonNull
  public final AccountMenuItem tvShare;

  @NonNull
  public final AccountMenuItem tvUserAgreement;

  /**
   * Stays null until setViewModel is called; getViewModel returns exactly this field, so it
   * reflects the most recent assignment.
   */
  @Bindable
  public BookDetailViewModel mViewModel;

  /**
   * Views are stored by position, so arguments must follow this order. tvBattery2 is the TextView
   * kept as tvBatteryInfo, and root becomes rootLayout. _localFieldCount goes to the superclass,
   * which uses it to size its table of observed fields.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAppBarBinding appBar, Button btnLogout, Button btnSignOff, View divider,
      NestedScrollView refreshLayout, RelativeLayout root, AccountMenuItem tvAboutUs,
      AccountMenuItem tvBattery, TextView tvBattery2, AccountMenuItem tvBlackList,
      AccountMenuItem tvChangePassword, AccountMenuItem tvChooseBookType,
      AccountMenuItem tvClearData, AccountMenuItem tvEditUserInfo, AccountMenuItem tvPrivacy,
      AccountMenuItem tvSendFeedback, AccountMenuItem tvShare, AccountMenuItem tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnLogout = btnLogout;
    this.btnSignOff = btnSignOff;
    this.divider = divider;
    this.refreshLayout = refreshLayout;
    this.rootLayout = root;
    this.tvAboutUs = tvAboutUs;
    this.tvBattery = tvBattery;
    this.tvBatteryInfo = tvBattery2;
    this.tvBlackList = tvBlackList;
    this.tvChangePassword = tvChangePassword;
    this.tvChooseBookType = tvChooseBookType;
    this.tvClearData = tvClearData;
    this.tvEditUserInfo = tvEditUserInfo;
    this.tvPrivacy = tvPrivacy;
    this.tvSendFeedback = tvSendFeedback;
    this.tvShare = tvShare;
    this.tvUserAgreement = tvUserAgreement;
  }

  public abstract void setViewModel(@Nullable BookDetailViewModel viewModel);

  @Nullable
  public BookDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
    // parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All three-argument and four-argument inflate paths end here. inflateInternal inflates the
    // activity_setting layout and returns the binding built for it, typed as this class.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the inflated root has no parent layout parameters until
    // something adds it to a container.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree already inflated from activity_setting, because the
    // lookup is keyed by that layout id.
    return (ActivitySettingBinding)ViewDataBinding.bind(component, view, R.layout.activity_setting);
  }
}
