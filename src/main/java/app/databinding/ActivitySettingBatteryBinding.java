/*
 * Binds the battery settings screen's views: an app bar binding, a divider, three step rows with
 * label TextViews, state TextViews for the first two steps, a NestedScrollView and the root
 * layout. It also carries a bindable BookDetailViewModel. View references are final and fixed at
 * construction, so the view model is the only field that can change afterwards. The static inflate
 * and bind overloads resolve activity_setting_battery through ViewDataBinding and fill in
 * DataBindingUtil's default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import app.binding.CommonAppBarBinding;
import app.reader.BookDetailViewModel;

public abstract class ActivitySettingBatteryBinding extends ViewDataBinding {

  @NonNull
  public final CommonAppBarBinding appBar;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutStep1;

  @NonNull
  public final LinearLayout layoutStep2;

  @NonNull
  public final LinearLayout layoutStep3;

  @NonNull
  public final NestedScrollView refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvStateStep1;

  @NonNull
  public final TextView tvStateStep2;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @Bindable
  public BookDetailViewModel viewModel;

  /**
   * Twelve views arrive by position. There are three step rows but only two state TextViews, so
   * tvStateStep1 and tvStateStep2 must not be shifted by one. The root argument is stored in
   * rootLayout.
   */
  public ActivitySettingBatteryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonAppBarBinding appBar, View divider, LinearLayout layoutStep1,
      LinearLayout layoutStep2, LinearLayout layoutStep3, NestedScrollView refreshLayout,
      RelativeLayout root, TextView tvStateStep1, TextView tvStateStep2, TextView tvStep1,
      TextView tvStep2, TextView tvStep3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.divider = divider;
    this.layoutStep1 = layoutStep1;
    this.layoutStep2 = layoutStep2;
    this.layoutStep3 = layoutStep3;
    this.refreshLayout = refreshLayout;
    this.rootLayout = root;
    this.tvStateStep1 = tvStateStep1;
    this.tvStateStep2 = tvStateStep2;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
  }

  @NonNull
  public static ActivitySettingBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to any parent; callers add getRoot() to a container themselves.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_battery, null, false, component);
  }

  public static ActivitySettingBatteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBatteryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBatteryBinding)bind(component, view, R.layout.activity_setting_battery);
  }

  @NonNull
  public static ActivitySettingBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_battery, root, attachToRoot, component);
  }

  @Nullable
  public BookDetailViewModel getViewModel() {
    // Returns the field as it stands, which is null until a view model has been set.
    return viewModel;
  }

  /**
   * This method is abstract, so any concrete subclass decides how the new view model is stored and
   * applied to the views. The annotation allows a null argument.
   */
  public abstract void setViewModel(@Nullable BookDetailViewModel viewModel);
}
