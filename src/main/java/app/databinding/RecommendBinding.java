/*
 * Declares the data-binding class for the fragment_recommend layout, which holds a title row with
 * a search TextView, tabs, a ViewPager2 and a content column under a LinearLayout root. Its single
 * bindable variable is a RecommendViewModel, read with getViewModel and written by the abstract
 * setViewModel. The factories pass the default binding component to the deprecated inflate and
 * bind overloads, which call ViewDataBinding and cast the result to this type.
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

import app.recommend.RecommendViewModel;

public abstract class RecommendBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivSearch;
  @NonNull
  public final LinearLayout layoutTitle;
  @NonNull
  public final LinearLayout layoutContent;
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final TabLayout tabs;
  @NonNull
  public final TextView tvTop;
  @NonNull
  public final ViewPager2 viewPager;
  /**
   * Stays null until a value is stored; getViewModel returns the field directly.
   */
  @Bindable
  public RecommendViewModel viewModel;

  /**
   * Assigned by position, with linearLayout7 becoming layoutContent. Several parameters share the
   * LinearLayout or TextView type, so a reordering would swap views without a compile error.
   */
  public RecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivSearch,
      LinearLayout layoutTitle, LinearLayout linearLayout7, LinearLayout root, TabLayout tabs, TextView tvTop,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.layoutTitle = layoutTitle;
    this.layoutContent = linearLayout7;
    this.root = root;
    this.tabs = tabs;
    this.tvTop = tvTop;
    this.viewPager = viewPager;
  }

  @NonNull
  public static RecommendBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and does not attach, so the caller places the returned root.
    return (RecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recommend, null, false,
        component);
  }

  @Deprecated
  @NonNull
  public static RecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return (RecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recommend, root,
        attachToRoot, component);
  }

  public static RecommendBinding bindView(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from fragment_recommend; the cast assumes that layout.
    return (RecommendBinding) ViewDataBinding.bind(component, view, R.layout.fragment_recommend);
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
