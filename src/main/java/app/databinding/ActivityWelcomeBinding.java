/*
 * Declares the binding for the activity_welcome layout: a banner pager, its drawable indicator, a
 * next button and the root constraint layout, plus a bindable WelcomeViewModel. A subclass
 * implements setViewModel, and getViewModel returns whatever is currently in the field. The static
 * inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads end in
 * ViewDataBinding.bind, both keyed on the same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.welcome.WelcomeViewModel;

import com.evnevo.app.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.DrawableIndicator;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final DrawableIndicator indicator;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Null until it is set. Because it is public, it can also be written without going through
   * setViewModel.
   */
  @Bindable
  public WelcomeViewModel viewModel;

  /**
   * A subclass passes the views positionally; the root parameter is stored as rootLayout.
   */
  public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager banner, Button btnNext, DrawableIndicator indicator, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnNext = btnNext;
    this.indicator = indicator;
    this.rootLayout = root;
  }

  /**
   * getViewModel reads only the field, so its result depends on this setter storing its argument
   * there.
   */
  public abstract void setViewModel(@Nullable WelcomeViewModel viewModel);

  @Nullable
  public WelcomeViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the Object overload with a null parent, so the inflated view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view is added to root, which must then be non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout attributes on the root element are dropped.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_welcome layout.
    return (ActivityWelcomeBinding) ViewDataBinding.bind(component, view, R.layout.activity_welcome);
  }
}
