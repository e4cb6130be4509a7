/*
 * Declares the data-binding class for the activity_push_book layout: an app bar included as its
 * own binding, a divider, a RecyclerView, a SmartRefreshLayout and a RelativeLayout root. It
 * carries one bindable variable, a BookPushViewModel, read through getViewModel and written
 * through the abstract setViewModel that a concrete subclass supplies. The factories pass the
 * default binding component to the deprecated inflate and bind overloads, which call
 * ViewDataBinding and cast the result.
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

import com.evnevo.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.binding.CommonAppBarBinding;
import app.viewmodel2.BookPushViewModel;

public abstract class PushBookBinding extends ViewDataBinding {
  @NonNull
  public final CommonAppBarBinding appBar;
  @NonNull
  public final View divider;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final RelativeLayout root;
  /**
   * Starts null, and getViewModel returns the field as is, so it yields null until a value is
   * stored.
   */
  @Bindable
  public BookPushViewModel viewModel;

  /**
   * appBar is a nested binding for an included layout rather than a view.
   */
  public PushBookBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonAppBarBinding appBar,
      View divider, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.root = root;
  }

  @NonNull
  public static PushBookBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default binding component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PushBookBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PushBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (PushBookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_push_book, null, false,
        component);
  }

  @Deprecated
  @NonNull
  public static PushBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return (PushBookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_push_book, root,
        attachToRoot, component);
  }

  public static PushBookBinding bindView(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PushBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_push_book; the cast assumes that layout.
    return (PushBookBinding) ViewDataBinding.bind(component, view, R.layout.activity_push_book);
  }

  @Nullable
  public BookPushViewModel getViewModel() {
    return viewModel;
  }

  /**
   * @param viewModel the viewModel to set
   */
  public abstract void setViewModel(@Nullable BookPushViewModel viewModel);
}
