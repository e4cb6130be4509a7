/*
 * Binds the view_header_book_short_comment_detail layout: two TextViews, a nested
 * ItemViewUserBinding, and a BookShortCommentDetailViewModel as its bindable variable. Callers
 * create the binding through the inflate or bind factories and then supply the view model with
 * setShortComment. getShortComment returns the stored field. Factories without a component
 * argument forward with DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.book.BookShortCommentDetailViewModel;
import com.evnevo.app.R;

public abstract class ViewHeaderBookShortCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds a binding object rather than a view, so the views inside it are reached through its own
   * fields.
   */
  @NonNull
  public final ItemViewUserBinding user;

  /**
   * Public and non-final, so it can be assigned without the setter, and a direct write skips
   * whatever the subclass does inside setShortComment.
   */
  @Bindable
  public BookShortCommentDetailViewModel shortComment;

  public ViewHeaderBookShortCommentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, TextView tvTitle, ItemViewUserBinding user) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.user = user;
  }

  /**
   * Abstract, so the effect of a new view model, or of null as the annotation allows, on the bound
   * views is left to the subclass.
   */
  public abstract void setShortComment(@Nullable BookShortCommentDetailViewModel shortComment);

  @Nullable
  public BookShortCommentDetailViewModel getShortComment() {
    // Null until a view model has been set, either through the setter or by direct assignment.
    return shortComment;
  }

  @NonNull
  public static ViewHeaderBookShortCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument overload, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHeaderBookShortCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHeaderBookShortCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_header_book_short_comment_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHeaderBookShortCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as above, with root fixed at null and attachToRoot at false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_header_book_short_comment_detail, null, false, component);
  }

  public static ViewHeaderBookShortCommentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHeaderBookShortCommentDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's result for this layout id to this class.
    return (ViewHeaderBookShortCommentDetailBinding)bind(component, view, R.layout.view_header_book_short_comment_detail);
  }
}
