/*
 * Binds four views of the fragment_watch_user_list layout, an EmptyView, a RecyclerView, a
 * SmartRefreshLayout and the root RelativeLayout, and carries a bindable WatchUserViewModel. The
 * static factories either inflate that layout or bind an existing view. Each short overload
 * supplies DataBindingUtil's default component before delegating to its deprecated counterpart,
 * which calls ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.viewmodel.WatchUserViewModel;

public abstract class FragmentWatchUserListBinding extends ViewDataBinding {

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * This field is null after construction. It is read via getViewModel and replaced via the
   * abstract setViewModel.
   */
  @Bindable
  public WatchUserViewModel viewModel;

  /**
   * The root argument is stored as rootLayout; the other three keep their names. Order matters
   * only as far as the types differ, and here all four types differ.
   */
  public FragmentWatchUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = root;
  }

  @NonNull
  public static FragmentWatchUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWatchUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached; callers add getRoot() to their
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_watch_user_list, null, false, component);
  }

  public static FragmentWatchUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWatchUserListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWatchUserListBinding)bind(component, view, R.layout.fragment_watch_user_list);
  }

  @NonNull
  public static FragmentWatchUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWatchUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_watch_user_list, root, attachToRoot, component);
  }

  @Nullable
  public WatchUserViewModel getViewModel() {
    return viewModel;
  }

  /**
   * This method is abstract, so any concrete subclass decides how the model is stored and pushed
   * to the views. The annotation allows null.
   */
  public abstract void setViewModel(@Nullable WatchUserViewModel viewModel);
}
