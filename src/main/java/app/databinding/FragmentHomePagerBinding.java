/*
 * Holds references to the divider, tab layout and ViewPager2 of fragment_home_pager, plus a
 * HomeViewModel variable. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_home_pager, passing DataBindingUtil's default
 * component when the caller gives none. The concrete subclass implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.viewmodel2.HomeViewModel;

import com.google.android.material.tabs.TabLayout;
import com.evnevo.app.R;

public abstract class FragmentHomePagerBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout tabs;

  /**
   * Null until setViewModel stores a value; getViewModel simply returns the stored reference.
   */
  @Bindable
  public HomeViewModel viewModel;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentHomePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TabLayout tabs, ViewPager2 viewPager) {
    // _localFieldCount is forwarded to ViewDataBinding unchanged; the three views are then stored
    // once as final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Nullable
  public HomeViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @NonNull
  public static FragmentHomePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; otherwise parent only
    // supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomePagerBinding bind(@NonNull View view) {
    // view must be the root of fragment_home_pager for the cast in the two-argument bind to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding generated for it, typed here as
    // this class.
    return ViewDataBinding.<FragmentHomePagerBinding>inflateInternal(inflater, R.layout.fragment_home_pager, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomePagerBinding>inflateInternal(inflater, R.layout.fragment_home_pager, null, false, component);
  }

  @Deprecated
  public static FragmentHomePagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomePagerBinding)bind(component, view, R.layout.fragment_home_pager);
  }
}
