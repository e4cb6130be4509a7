/*
 * Gives typed access to the fragment_account_collection_list layout: an empty-state view, a
 * refreshable list, the refresh container and the root. It also holds the HomeListViewModel
 * assigned to that layout. Instances come from the inflate overloads, which all end in
 * inflateInternal with this layout id, or from bind, which resolves an already inflated view
 * through bindWithComponent. The view fields never change after construction. Only mViewModel
 * changes, through setViewModel, which a concrete subclass implements.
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

import app.viewmodel.HomeListViewModel;
import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.evnevo.app.view.XRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAccountCollectionListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Null until setViewModel is called; getViewModel only reads this field, so it returns the last
   * model set.
   */
  @Bindable
  public HomeListViewModel mViewModel;

  /**
   * The four views are assigned by position, so callers must pass them in declaration order; the
   * root argument is kept as rootLayout.
   */
  public FragmentAccountCollectionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyView emptyView, XRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = root;
  }

  public abstract void setViewModel(@Nullable HomeListViewModel viewModel);

  @Nullable
  public HomeListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root carries no parent layout parameters until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes DataBindingUtil's default component and hands off to the four-argument form
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountCollectionListBinding>inflateInternal(inflater, R.layout.fragment_account_collection_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAccountCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountCollectionListBinding>inflateInternal(inflater, R.layout.fragment_account_collection_list, null, false, component);
  }

  /**
   * Expects a view already inflated from fragment_account_collection_list and uses the default
   * component to build its binding.
   */
  public static FragmentAccountCollectionListBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountCollectionListBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAccountCollectionListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_account_collection_list);
  }
}
