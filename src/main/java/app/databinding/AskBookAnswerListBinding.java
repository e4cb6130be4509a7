/*
 * Holds references to the empty view, recycler view, refresh layout and root layout of
 * fragment_ask_book_answer_list, plus an AskBookHistoryViewModel variable. Every static inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with that layout id, passing
 * DataBindingUtil's default component when the caller gives none. A concrete subclass supplies
 * setViewModel.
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

import app.viewmodel.AskBookHistoryViewModel;

import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.evnevo.app.view.XRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AskBookAnswerListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Null until a view model is stored; getViewModel returns whatever is currently held here.
   */
  @Bindable
  public AskBookHistoryViewModel viewModel;

  public AskBookAnswerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, XRecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      RelativeLayout rootLayout) {
    // _localFieldCount goes to ViewDataBinding unchanged and sizes its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    // The four views are final and never replaced after construction.
    this.rootLayout = rootLayout;
  }

  @Nullable
  public AskBookHistoryViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable AskBookHistoryViewModel viewModel);

  @NonNull
  public static AskBookAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default component; attachToParent true adds
    // the inflated root to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AskBookAnswerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and the
    // caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AskBookAnswerListBinding bind(@NonNull View view) {
    // view must be the root view of fragment_ask_book_answer_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AskBookAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AskBookAnswerListBinding>inflateInternal(inflater, R.layout.fragment_ask_book_answer_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static AskBookAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AskBookAnswerListBinding>inflateInternal(inflater, R.layout.fragment_ask_book_answer_list, null, false, component);
  }

  @Deprecated
  public static AskBookAnswerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (AskBookAnswerListBinding)bind(component, view, R.layout.fragment_ask_book_answer_list);
  }
}
