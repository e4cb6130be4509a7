/*
 * Declares the binding for fragment_home_card: a card view, an empty-state view and a refresh
 * container inside a relative root layout, plus a bindable HomeCardViewModel. A subclass supplies
 * setViewModel, and getViewModel reads back the stored field. The static inflate and bind
 * overloads resolve to ViewDataBinding.inflateInternal and ViewDataBinding.bind with the
 * fragment_home_card layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.HomeCardViewModel;

import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yalantis.library.Koloda;

public abstract class FragmentHomeCardBinding extends ViewDataBinding {
  @NonNull
  public final Koloda cardView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Null until setViewModel runs. Because it is public, code can also replace it directly without
   * notification.
   */
  @Bindable
  public HomeCardViewModel viewModel;

  /**
   * Views arrive positionally from the subclass; the root argument becomes rootLayout, so
   * reordering the parameters breaks every caller.
   */
  public FragmentHomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Koloda cardView, EmptyView emptyView, SmartRefreshLayout refreshLayout, RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = root;
  }

  /**
   * getViewModel returns only what this setter stores in the field.
   */
  public abstract void setViewModel(@Nullable HomeCardViewModel viewModel);

  @Nullable
  public HomeCardViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the Object overload with a null parent, so the returned view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, then the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, which then must not be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout attributes on the root element are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_card, null, false, component);
  }

  public static FragmentHomeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_home_card layout.
    return (FragmentHomeCardBinding) ViewDataBinding.bind(component, view, R.layout.fragment_home_card);
  }
}
