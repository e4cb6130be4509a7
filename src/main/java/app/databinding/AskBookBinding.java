/*
 * Abstract data-binding class for the activity_ask_book layout. It exposes the included app bar as
 * its own CommonAppBarBinding, along with a divider, a RecyclerView inside a SmartRefreshLayout
 * and the RelativeLayout root. It also carries one bindable AskBookViewModel variable. A subclass
 * supplies the views through the constructor and implements setVm, and getVm returns the vm field.
 * Instances come from the inflate and bind factories, which all resolve the same layout id and use
 * DataBindingUtil's default component when none is given.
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

import app.binding.CommonAppBarBinding;
import app.viewmodel2.AskBookViewModel;
import com.evnevo.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AskBookBinding extends ViewDataBinding {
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
   * Returned by getVm; setVm is the abstract setter a subclass implements for this variable.
   */
  @Bindable
  public AskBookViewModel vm;

  public AskBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAppBarBinding appBar, View divider, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.root = root;
  }

  public abstract void setVm(@Nullable AskBookViewModel vm);

  @Nullable
  public AskBookViewModel getVm() {
    return vm;
  }

  @NonNull
  public static AskBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AskBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, so the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AskBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (AskBookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ask_book, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AskBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (AskBookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ask_book, null, false, component);
  }

  public static AskBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskBookBinding bind(@NonNull View view, @Nullable Object component) {
    return (AskBookBinding)ViewDataBinding.bind(component, view, R.layout.activity_ask_book);
  }
}
