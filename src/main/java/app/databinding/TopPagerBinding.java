/*
 * Declares the data-binding class for the activity_top_pager layout: an included app bar, a back
 * TextView, a title row, tabs and a ViewPager2 under a LinearLayout root. It reuses
 * RecommendViewModel as its one bindable variable, read through getViewModel and set through the
 * abstract setViewModel. The factories pass the default binding component to the deprecated
 * inflate and bind overloads, which call ViewDataBinding and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evnevo.app.R;

import app.binding.CommonAppBarBinding;
import app.recommend.RecommendViewModel;

public abstract class TopPagerBinding extends ViewDataBinding {
  @NonNull
  public final CommonAppBarBinding appBar;
  @NonNull
  public final TextView btnBack;
  @NonNull
  public final LinearLayout layoutTitle;
  @NonNull
  public final LinearLayout layoutContent;
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final TabLayout tabs;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final ViewPager2 viewPager;
  /**
   * Null until a value is stored; getViewModel returns the field without checks.
   */
  @Bindable
  public RecommendViewModel viewModel;

  /**
   * Assigned by position, with linearLayout7 becoming layoutContent. appBar is a nested binding
   * for an included layout, not a view.
   */
  public TopPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonAppBarBinding appBar,
      TextView btnBack, LinearLayout layoutTitle, LinearLayout linearLayout7, LinearLayout root, TabLayout tabs,
      TextView tvTitle, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.layoutTitle = layoutTitle;
    this.layoutContent = linearLayout7;
    this.root = root;
    this.tabs = tabs;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TopPagerBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopPagerBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the returned root.
    return (TopPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_top_pager, null, false,
        component);
  }

  @Deprecated
  @NonNull
  public static TopPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return (TopPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_top_pager, root,
        attachToRoot, component);
  }

  public static TopPagerBinding bindView(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from activity_top_pager; the cast assumes that layout.
    return (TopPagerBinding) ViewDataBinding.bind(component, view, R.layout.activity_top_pager);
  }

  @Nullable
  public RecommendViewModel getViewModel() {
    return viewModel;
  }

  /**
   * @param viewModel the viewModel to set
   */
  public abstract void setViewModel(@Nullable RecommendViewModel viewModel);
}
