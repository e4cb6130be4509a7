/*
 * Binds the activity_category_book_list layout, exposing its app bar, divider, empty view, list,
 * refresh layout and root as final fields, plus a bindable CategoryBookListViewModel. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id and both bind
 * overloads end in ViewDataBinding.bind. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and pass it on, so the two-level calls share one code
 * path.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CommonAppBarBinding;
import app.book.CategoryBookListViewModel;

import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CategoryBookListBinding extends ViewDataBinding {
  @NonNull
  public final CommonAppBarBinding appBar;

  @NonNull
  public final View divider;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Public and bindable; written through setViewModel and read back unchanged by getViewModel.
   */
  @Bindable
  public CategoryBookListViewModel viewModel;

  public CategoryBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAppBarBinding appBar, View divider, EmptyView emptyView, RecyclerView list,
      SmartRefreshLayout refreshLayout, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.divider = divider;
    this.emptyView = emptyView;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
  }

  /**
   * Abstract, so the concrete binding decides how a new model, or null, reaches the layout's bound
   * expressions.
   */
  public abstract void setViewModel(@Nullable CategoryBookListViewModel viewModel);

  @Nullable
  public CategoryBookListViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CategoryBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CategoryBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the data binding framework and casts, so a layout mapped to another binding
    // class gives a ClassCastException.
    return ((CategoryBookListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_category_book_list, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static CategoryBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag leave the inflated layout detached and without parent
    // layout parameters.
    return ((CategoryBookListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_category_book_list, null, false, component));
  }

  public static CategoryBookListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryBookListBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an already inflated view using the layout id to select the binding
    // class.
    return (CategoryBookListBinding)ViewDataBinding.bind(component, view, R.layout.activity_category_book_list);
  }
}
