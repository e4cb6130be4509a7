/*
 * Declares the binding for layout fragment_book_list. It exposes the empty view, the RecyclerView,
 * the SmartRefreshLayout and the root RelativeLayout as final fields, plus a bindable
 * BookListViewModel. Subclasses implement setViewModel and decide how a new view model triggers
 * rebinding; getViewModel just returns the stored field. The static inflate and bind overloads all
 * resolve to this layout id, and use the default component when none is given.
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

import app.book.BookListViewModel;
import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentBookListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @Bindable
  public BookListViewModel viewModel;

  /**
   * The last parameter is named root but is stored in rootLayout, which is separate from the
   * inherited root view passed as _root.
   */
  public FragmentBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = root;
  }

  @Nullable
  public BookListViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implemented by the concrete binding, which decides whether storing the view model also
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BookListViewModel viewModel);

  @NonNull
  public static FragmentBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast fails with ClassCastException if the framework returns a binding of another class
    // for this layout.
    return (FragmentBookListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_book_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root is detached and has no parent layout params.
    return (FragmentBookListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_book_list, null, false, component);
  }

  public static FragmentBookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view hierarchy as fragment_book_list.
    return (FragmentBookListBinding) bind(component, view, R.layout.fragment_book_list);
  }
}
