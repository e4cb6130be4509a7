/*
 * Declares the data binding for the book short-comment detail screen. It holds the bottom bar,
 * dividers, empty view, list, refresh layout, included toolbar binding and reply text as final
 * fields, plus the bindable view model. Subclasses supply the views through the constructor and
 * implement setVm. Every static inflate and bind overload passes the
 * activity_book_short_comment_detail layout to ViewDataBinding.inflateInternal or bind, using the
 * default DataBindingComponent unless the caller passes one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.book.BookShortCommentDetailViewModel;
import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BookShortCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ViewBookToolbarBinding titleBar;

  @NonNull
  public final TextView replyText;

  /**
   * Holds the view model that getVm returns; this class never assigns it, leaving that to setVm in
   * a subclass.
   */
  @Bindable
  public BookShortCommentDetailViewModel mVm;

  public BookShortCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottom, View divider, View divider2, EmptyView emptyView,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RelativeLayout root,
      ViewBookToolbarBinding titleBar, TextView tvReply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottom;
    this.divider = divider;
    this.secondDivider = divider2;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = root;
    this.titleBar = titleBar;
    // Parameter names differ from the fields they fill: bottom, divider2, root and tvReply become
    // bottomLayout, secondDivider, rootLayout and replyText.
    this.replyText = tvReply;
  }

  public abstract void setVm(@Nullable BookShortCommentDetailViewModel vm);

  @Nullable
  public BookShortCommentDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static BookShortCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookShortCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view is not attached and gets no layout params from a
    // parent; the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookShortCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag is handed straight to the inflater, so attachment follows the standard
    // LayoutInflater rules for the given root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_short_comment_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BookShortCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_short_comment_detail, null, false, component);
  }

  public static BookShortCommentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookShortCommentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type, so the view must have been inflated from
    // activity_book_short_comment_detail.
    return (BookShortCommentDetailBinding)bind(component, view, R.layout.activity_book_short_comment_detail);
  }
}
