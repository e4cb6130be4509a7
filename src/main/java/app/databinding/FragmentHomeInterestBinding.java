/*
 * Exposes the views of the fragment_home_interest layout, namely an empty-state view, a list, a
 * refresh container and the root, together with the HomeInterestViewModel bound to it. The
 * non-deprecated inflate overloads only add DataBindingUtil's default component and delegate. The
 * deprecated forms call inflateInternal with the layout id. bind routes through bindWithComponent
 * for views inflated elsewhere. The view fields are final. The view model is kept in mViewModel
 * and replaced through setViewModel, which a concrete subclass implements.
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

import app.viewmodel2.HomeInterestViewModel;
import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.evnevo.app.view.XRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeInterestBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Holds whatever setViewModel last received, or null if it was never called.
   */
  @Bindable
  public HomeInterestViewModel mViewModel;

  /**
   * The views are stored positionally, so their order here must match the fields; the argument
   * named root becomes rootLayout.
   */
  public FragmentHomeInterestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, XRecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = root;
  }

  public abstract void setViewModel(@Nullable HomeInterestViewModel viewModel);

  @Nullable
  public HomeInterestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeInterestBinding>inflateInternal(inflater, R.layout.fragment_home_interest, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller decides where the root view is
    // placed.
    return ViewDataBinding.<FragmentHomeInterestBinding>inflateInternal(inflater, R.layout.fragment_home_interest, null, false, component);
  }

  public static FragmentHomeInterestBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeInterestBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_home_interest tree, because the binding is
    // looked up by that layout id.
    return (FragmentHomeInterestBinding)ViewDataBinding.bind(component, view, R.layout.fragment_home_interest);
  }
}
