/*
 * Holds the views of fragment_comment_history_list (a refresh layout, a list and an empty-state
 * view) plus the CommentHistoryViewModel bound to them. The static inflate and bind methods pass
 * that layout id to the data binding library, which creates the concrete subclass that implements
 * setViewModel. getViewModel reads back mViewModel, and the four view fields are final and set
 * once in the constructor.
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

import app.viewmodel.CommentHistoryViewModel;

import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CommentHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @Bindable
  public CommentHistoryViewModel mViewModel;

  /**
   * Two roots appear here: _root goes to ViewDataBinding as the binding's root view, while the
   * RelativeLayout parameter named root is the one stored in rootLayout.
   */
  public CommentHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = root;
  }

  public abstract void setViewModel(@Nullable CommentHistoryViewModel viewModel);

  @Nullable
  public CommentHistoryViewModel getViewModel() {
    // Returns the field as it stands, so it is null until mViewModel has been assigned.
    return mViewModel;
  }

  @NonNull
  public static CommentHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach set to false, so the caller must add the returned
    // root to a view hierarchy itself.
    return ViewDataBinding.<CommentHistoryListBinding>inflateInternal(inflater, R.layout.fragment_comment_history_list, null, false, component);
  }

  @NonNull
  public static CommentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentHistoryListBinding>inflateInternal(inflater, R.layout.fragment_comment_history_list, root, attachToRoot, component);
  }

  public static CommentHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The bound result is cast to this class, so the view must come from
    // fragment_comment_history_list.
    return (CommentHistoryListBinding)bind(component, view, R.layout.fragment_comment_history_list);
  }
}
