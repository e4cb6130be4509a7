/*
 * Declares the abstract binding for a book comment reply item: the view fields, the bindable mItem
 * holding the reply entity, and static entry points that inflate or bind the
 * itemview_book_comment_reply layout. Subclasses supply setItem, and getItem reads the stored
 * entity back. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.BookCommentReplyEntity;
import com.evnevo.app.view.AppTextView;

public abstract class BookCommentReplyItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final TextView ivMenu;

  @NonNull
  public final AppTextView tvContent;

  @NonNull
  public final AppTextView tvName;

  @NonNull
  public final AppTextView tvTime;

  @NonNull
  public final View viewIndicator;

  @NonNull
  public final View viewIndicatorThree;

  @NonNull
  public final View viewIndicatorTwo;

  /**
   * Read by getItem, which returns null until an item has been stored.
   */
  @Bindable
  public BookCommentReplyEntity mItem;

  public BookCommentReplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View dividerBottom, RoundedImageView ivLogo, TextView ivMenu,
      AppTextView tvContent, AppTextView tvName, AppTextView tvTime, View viewIndicator,
      View viewIndicator1, View viewIndicator2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.ivLogo = ivLogo;
    this.ivMenu = ivMenu;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewIndicator = viewIndicator;
    // The constructor parameters are positional: viewIndicator1 fills viewIndicatorTwo and
    // viewIndicator2 fills viewIndicatorThree, so callers must pass them in that order.
    this.viewIndicatorTwo = viewIndicator1;
    this.viewIndicatorThree = viewIndicator2;
  }

  public abstract void setItem(@Nullable BookCommentReplyEntity item);

  @Nullable
  public BookCommentReplyEntity getItem() {
    return mItem;
  }

  @NonNull
  public static BookCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding, which returns the binding the data binding mapper
    // creates for this layout, cast to this type.
    return ViewDataBinding.<BookCommentReplyItemBinding>inflateInternal(inflater, R.layout.itemview_book_comment_reply, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BookCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookCommentReplyItemBinding>inflateInternal(inflater, R.layout.itemview_book_comment_reply, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the layout id passed below tells the base class which
   * binding to build for it.
   */
  public static BookCommentReplyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookCommentReplyItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookCommentReplyItemBinding)bind(component, view, R.layout.itemview_book_comment_reply);
  }
}
