/*
 * Binds the views of the activity_book_detail layout and holds one book-detail view model for
 * them. Each inflate overload ends in the four-argument one, which inflates the layout through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a view that was already inflated
 * from that layout. The concrete subclass supplies setBookDetailVm, and getBookDetailVm reads back
 * the bookDetailVm field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CommonAppBarBinding;
import app.reader.BookDetailViewModel;

import com.google.android.material.tabs.TabLayout;
import com.evnevo.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityBookDetailBinding3 extends ViewDataBinding {
  @NonNull
  public final CommonAppBarBinding appBar;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout handle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TabLayout tabs;

  /**
   * Null until something assigns it, since no code in this class writes it; getBookDetailVm
   * returns it unchanged.
   */
  @Bindable
  public BookDetailViewModel bookDetailVm;

  public ActivityBookDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAppBarBinding appBar, LinearLayout content2, View divider, LinearLayout emptyView,
      LinearLayout handle, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      RelativeLayout root, TabLayout tabs) {
    // The base class receives the binding component, the root view and the number of observable
    // fields it must track. The view references are stored only after that, and because they are
    // final they never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.content = content2;
    this.divider = divider;
    this.emptyView = emptyView;
    this.handle = handle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = root;
    this.tabs = tabs;
  }

  @NonNull
  public static ActivityBookDetailBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, so this ends up as inflateInternal with a null
    // parent and attach false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters, and the caller
    // must add the returned view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBookDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_detail, null, false, component);
  }

  public static ActivityBookDetailBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookDetailBinding3 bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an existing view; the cast assumes the view was inflated
    // from activity_book_detail.
    return (ActivityBookDetailBinding3)bind(component, view, R.layout.activity_book_detail);
  }

  @Nullable
  public BookDetailViewModel getBookDetailVm() {
    return bookDetailVm;
  }

  /**
   * Abstract, so callers must use an instance produced by inflate or bind rather than constructing
   * this class.
   */
  public abstract void setBookDetailVm(@Nullable BookDetailViewModel vm);
}
