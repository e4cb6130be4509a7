/*
 * Declares the view fields and a BookCommentDetailViewModel variable for the
 * view_header_book_comment_detail layout, with static inflate and bind entry points. Besides two
 * TextViews, the layout embeds a nested ItemViewUserBinding, kept in userInfo, so the user section
 * has its own binding object. Every inflate or bind call ends in the data binding library with
 * this layout's id, and the result is cast to this type.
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

import com.evnevo.app.R;

import app.book.BookCommentDetailViewModel;

public abstract class BookCommentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ItemViewUserBinding userInfo;

  @Bindable
  public BookCommentDetailViewModel bookComment;

  /**
   * The nested binding arrives as the parameter user and is stored under the name userInfo.
   */
  public BookCommentHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, TextView tvTitle, ItemViewUserBinding user) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.userInfo = user;
  }

  /**
   * Left to a subclass; getBookComment only reads the field back and returns null until a value is
   * stored.
   */
  public abstract void setBookComment(@Nullable BookCommentDetailViewModel bookComment);

  @Nullable
  public BookCommentDetailViewModel getBookComment() {
    return bookComment;
  }

  @NonNull
  public static BookCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return (BookCommentHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_header_book_comment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BookCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, leaving it to the caller to add the root view to a
    // container.
    return (BookCommentHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_header_book_comment_detail, null, false, component);
  }

  public static BookCommentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookCommentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated view_header_book_comment_detail tree, since the
    // library binds it with that layout's id.
    return (BookCommentHeaderBinding)ViewDataBinding.bind(component, view, R.layout.view_header_book_comment_detail);
  }
}
