/*
 * Binds the activity_report layout for Android data binding. The constructor stores a Button, a
 * TextView, an ImageView, a RecyclerView and a RelativeLayout in final fields. Each inflate and
 * bind overload ends in a ViewDataBinding call with R.layout.activity_report; the shorter ones
 * first add DataBindingUtil's default component. A RegisterViewModel is the single bindable
 * variable. setModel is left to a subclass, and getModel only reads the model field, so callers
 * inflate or bind first and set the model afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.account.RegisterViewModel;

import com.evnevo.app.R;

public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  /**
   * Public and not final, unlike the view fields, and nothing in this class writes it, so it is
   * null until something assigns it.
   */
  @Bindable
  public RegisterViewModel model;

  /**
   * Named leftImage but typed TextView, while rightImage is an ImageView, so only TextView members
   * are available on it.
   */
  @NonNull
  public final TextView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * The views are stored under different names: btnNext as nextButton, ivLeft as leftImage,
   * ivRight as rightImage, top as topLayout.
   */
  public ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, TextView ivLeft, ImageView ivRight, RecyclerView recyclerView,
      RelativeLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = btnNext;
    this.leftImage = ivLeft;
    this.rightImage = ivRight;
    this.recyclerView = recyclerView;
    this.topLayout = top;
  }

  public abstract void setModel(@Nullable RegisterViewModel model);

  @Nullable
  public RegisterViewModel getModel() {
    // Returns the field directly, so a value assigned straight to model shows up here as well.
    return model;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component supplies any binding adapters; the deprecated overloads let a caller
    // pass another component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false, so the root comes back detached and the caller must add it to a view
    // group.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  public static ActivityReportBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an activity_report hierarchy, because the layout id
    // decides which binding is built.
    return (ActivityReportBinding)ViewDataBinding.bind(component, view, R.layout.activity_report);
  }
}
