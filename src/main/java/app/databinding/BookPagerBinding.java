/*
 * Abstract binding for the fragment_book_pager layout, holding its divider, tab bar and ViewPager2
 * plus a bindable SearchViewModel. Each static inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind in ViewDataBinding.bind, both on the same layout
 * resource, with the default DataBindingComponent filled in when none is given. setViewModel is
 * left to a subclass, and getViewModel only returns what has been stored in mViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evnevo.app.R;

import app.viewmodel2.SearchViewModel;

public abstract class BookPagerBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  /**
   * Null until a model is stored; getViewModel reads it directly.
   */
  @Bindable
  public SearchViewModel mViewModel;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  public BookPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TabLayout tabs, ViewPager2 viewPager) {
    // The base class is given the root and the number of observable fields it should track.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @NonNull
  public static BookPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_book_pager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BookPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated unattached and gets no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_book_pager, null, false, component);
  }

  public static BookPagerBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned for the view and this layout id is cast to this class.
    return (BookPagerBinding)ViewDataBinding.bind(component, view, R.layout.fragment_book_pager);
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }
}
