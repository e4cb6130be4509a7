/*
 * Exposes the views of the fragment_shelf layout as typed final fields, plus a bindable
 * ShelfViewModel. The views are a refresh container around a RecyclerView, an empty-state view, a
 * search bar, select-all, select, delete and finish text views, a bottom bar and an included
 * status bar. The concrete subclass writes the view model through setShelfViewModel, and
 * getViewModel reads it back from mViewModel. All static inflate and bind overloads resolve
 * through the data binding runtime using the fragment_shelf layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevo.app.R;
import com.evnevo.app.module.history.ShelfViewModel;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentShelfBinding extends ViewDataBinding {
  @Bindable
  public ShelfViewModel mViewModel;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout llShelf;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvShelf;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView selectBook;

  @NonNull
  public final LinearLayout shelfBottom;

  @NonNull
  public final TextView shelfDelete;

  @NonNull
  public final StatusBarBinding statusBar;

  @NonNull
  public final TextView tvFinish;

  /**
   * Views are passed in positional order; linearLayout5 is stored in llShelf, and every other
   * parameter lands in the field of the same name.
   */
  public FragmentShelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, LinearLayout layoutTop, LinearLayout linearLayout5,
      SmartRefreshLayout refreshLayout, RecyclerView rvShelf, SearchBar searchBar,
      TextView selectAll, TextView selectBook, LinearLayout shelfBottom, TextView shelfDelete,
      StatusBarBinding statusBar, TextView tvFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.layoutTop = layoutTop;
    this.llShelf = linearLayout5;
    this.refreshLayout = refreshLayout;
    this.rvShelf = rvShelf;
    this.searchBar = searchBar;
    this.selectAll = selectAll;
    this.selectBook = selectBook;
    this.shelfBottom = shelfBottom;
    this.shelfDelete = shelfDelete;
    this.statusBar = statusBar;
    this.tvFinish = tvFinish;
  }

  /**
   * Returns the field as is, so callers must handle null when no view model has been set yet.
   */
  @Nullable
  public ShelfViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The setter is named setShelfViewModel while the getter is getViewModel; both refer to the same
   * mViewModel field.
   */
  public abstract void setShelfViewModel(@Nullable ShelfViewModel viewModel);

  @NonNull
  public static FragmentShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil and inflates without a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated root is added to root; the returned binding wraps the
    // inflated layout either way.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads use the fragment_shelf layout id, which is what makes the
    // cast to FragmentShelfBinding valid.
    return (FragmentShelfBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shelf, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentShelfBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shelf, null, false, component);
  }

  public static FragmentShelfBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShelfBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_shelf, because the runtime picks the binding class by this
    // layout id.
    return (FragmentShelfBinding)bind(component, view, R.layout.fragment_shelf);
  }
}
