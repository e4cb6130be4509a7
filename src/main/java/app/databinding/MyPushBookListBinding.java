/*
 * Provides typed views for the activity_my_push_book_list layout: an included app bar binding, a
 * divider, an empty-state view, a RecyclerView, a SmartRefreshLayout and the root RelativeLayout.
 * It declares no bound variable, so it only holds view references and offers factory methods. Each
 * bind and inflate overload passes the layout id to ViewDataBinding's bind or inflateInternal,
 * supplying DataBindingUtil's default component when none is passed. The result is cast to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CommonAppBarBinding;
import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MyPushBookListBinding extends ViewDataBinding {
  /**
   * Typed CommonAppBarBinding rather than View, so the app bar's own views are reached through
   * that binding's fields.
   */
  @NonNull
  public final CommonAppBarBinding appBar;

  @NonNull
  public final View divider;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Arguments are stored in order; root becomes rootLayout, while _root goes only to the
   * superclass.
   */
  public MyPushBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAppBarBinding appBar, View divider, EmptyView emptyView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.divider = divider;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = root;
  }

  @NonNull
  public static MyPushBookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyPushBookListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view under activity_my_push_book_list is a
    // MyPushBookListBinding.
    return (MyPushBookListBinding)bind(component, view, R.layout.activity_my_push_book_list);
  }

  @NonNull
  public static MyPushBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyPushBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot true makes the inflated layout a child of
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyPushBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MyPushBookListBinding)inflateInternal(inflater, R.layout.activity_my_push_book_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyPushBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MyPushBookListBinding)inflateInternal(inflater, R.layout.activity_my_push_book_list, null, false, component);
  }
}
