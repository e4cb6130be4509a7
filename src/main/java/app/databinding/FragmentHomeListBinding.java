/*
 * Exposes the four views of the fragment_home_list layout: a root RelativeLayout, a
 * SmartRefreshLayout, an XRecyclerView and an EmptyView. It also carries a HomeListViewModel
 * variable, read through getViewModel and set through the abstract setViewModel. inflate builds
 * the layout and bind wraps an existing tree. Both go through the ViewDataBinding helpers keyed by
 * R.layout.fragment_home_list and use the default binding component unless one is passed.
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

import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.evnevo.app.view.XRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.viewmodel2.HomeListViewModel;

public abstract class FragmentHomeListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @Bindable
  public HomeListViewModel mViewModel;

  public FragmentHomeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, XRecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable HomeListViewModel viewModel);

  @Nullable
  public HomeListViewModel getViewModel() {
    // Returns the current reference as is, or null if none was assigned.
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (FragmentHomeListBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_home_list, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With no parent and attachToRoot false, the caller must add the returned root to a hierarchy.
    return (FragmentHomeListBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_home_list, null, false, _bindingComponent);
  }

  public static FragmentHomeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeListBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // view should be the root of a fragment_home_list tree, because the runtime picks the binding
    // class from that layout id before the cast.
    return (FragmentHomeListBinding)bind(_bindingComponent, view, R.layout.fragment_home_list);
  }
}
