/*
 * Declares the views and the view-model slot for the ask-book-comment screen layout; a subclass
 * supplies how the model is applied to the views. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_ask_book_comment, and both bind overloads
 * end in ViewDataBinding.bind for that layout. When no component is given, DataBindingUtil's
 * default component is used. The view fields are set once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CommonAppBarBinding;
import app.viewmodel2.AskBookCommentViewModel;
import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AskBookCommentBinding extends ViewDataBinding {

  @NonNull
  public final CommonAppBarBinding appBar;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public AskBookCommentViewModel viewModel;

  /**
   * The view arguments are stored unchanged, and each is final, so a binding keeps the same views
   * for its whole life.
   */
  public AskBookCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAppBarBinding appBar, RelativeLayout bottom, Button btnNext, View divider,
      View divider2, EmptyView emptyView, EditText etContent, ImageView ivDel,
      LinearLayout layoutComment, LinearLayout layoutHeader, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, RelativeLayout root, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottom = bottom;
    this.btnNext = btnNext;
    this.divider = divider;
    this.divider2 = divider2;
    this.emptyView = emptyView;
    this.etContent = etContent;
    this.ivDel = ivDel;
    this.layoutComment = layoutComment;
    this.layoutHeader = layoutHeader;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AskBookCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument inflate with the default component. The result has no parent and
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AskBookCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the overload that calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AskBookCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root can still supply layout parameters, but
    // the view is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ask_book_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AskBookCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached hierarchy, which the caller must add to a parent
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ask_book_comment, null, false, component);
  }

  public static AskBookCommentBinding bind(@NonNull View view) {
    // Uses the default component, the same as the parameterless inflate path.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskBookCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only if the view was inflated from activity_ask_book_comment. Otherwise the
    // library resolves a binding of another type and the cast fails.
    return (AskBookCommentBinding)ViewDataBinding.bind(component, view, R.layout.activity_ask_book_comment);
  }

  @Nullable
  public AskBookCommentViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Subclasses decide whether setting the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable AskBookCommentViewModel viewModel);
}
