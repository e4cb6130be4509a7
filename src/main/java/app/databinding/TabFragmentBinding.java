/*
 * Declares the views of fragment_tab_4 (title, content and root LinearLayouts, a TabLayout and a
 * ViewPager2) and a bindable RecommendViewModel2 whose setter subclasses supply. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component on. Every path ends
 * in inflateInternal or ViewDataBinding.bind with fragment_tab_4, and the result is cast to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.recommend.RecommendViewModel2;
import com.google.android.material.tabs.TabLayout;
import com.evnevo.app.R;

public abstract class TabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * getViewModel reads this field, and subclasses assign it through setViewModel.
   */
  @Bindable
  public RecommendViewModel2 viewModel;

  public TabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutTitle, LinearLayout layoutContent, LinearLayout layoutRoot,
      TabLayout tabs, ViewPager2 viewPager) {
    // The base class sizes its tracking of observable fields from the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable RecommendViewModel2 viewModel);

  @Nullable
  public RecommendViewModel2 getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_4, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_4, null, false, component);
  }

  public static TabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view inflated from fragment_tab_4 and casts it to this type.
    return (TabFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_tab_4);
  }
}
