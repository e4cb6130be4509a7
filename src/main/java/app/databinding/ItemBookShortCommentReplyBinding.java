/*
 * Binds one reply row of the itemview_book_short_comment_reply layout: an avatar, name, time and
 * content texts, a menu text, two dividers and three indicator views. It also carries a bindable
 * BookCommentReplyEntity. setComment is abstract and is left to a concrete subclass, while
 * getComment returns the mComment field. Rows come from the inflate overloads, which end in
 * ViewDataBinding.inflateInternal, or from bind on a view inflated from the same layout.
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

public abstract class ItemBookShortCommentReplyBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final RoundedImageView ivLogo;

  /**
   * Declared as a TextView despite the iv prefix.
   */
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
  public final View viewIndicator1;

  @NonNull
  public final View viewIndicator2;

  /**
   * Null until a comment is assigned, so getComment returns null for a row that has not been
   * filled.
   */
  @Bindable
  public BookCommentReplyEntity mComment;

  /**
   * Ten views are assigned by position. Five share the View type (divider, dividerBottom and the
   * three indicators) and three share AppTextView, so a swapped argument such as tvName for tvTime
   * compiles without error.
   */
  public ItemBookShortCommentReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, View dividerBottom, RoundedImageView ivLogo,
      TextView ivMenu, AppTextView tvContent, AppTextView tvName, AppTextView tvTime,
      View viewIndicator, View viewIndicator1, View viewIndicator2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.ivLogo = ivLogo;
    this.ivMenu = ivMenu;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewIndicator = viewIndicator;
    this.viewIndicator1 = viewIndicator1;
    this.viewIndicator2 = viewIndicator2;
  }

  /**
   * Abstract: the concrete binding stores the entity and updates the row's views from it.
   */
  public abstract void setComment(@Nullable BookCommentReplyEntity comment);

  @Nullable
  public BookCommentReplyEntity getComment() {
    // Reads the field directly, with no copy and no refresh of the views.
    return mComment;
  }

  @NonNull
  public static ItemBookShortCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row with no parent layout params, so it must later be added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookShortCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, passing the parent with false gives the row correct layout params and leaves
    // attaching to the list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookShortCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses R.layout.itemview_book_short_comment_reply together with whatever parent and attach
    // flag were passed in.
    return ViewDataBinding.<ItemBookShortCommentReplyBinding>inflateInternal(inflater, R.layout.itemview_book_short_comment_reply, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBookShortCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with the null parent and false flag, so no parent-based layout params are applied.
    return ViewDataBinding.<ItemBookShortCommentReplyBinding>inflateInternal(inflater, R.layout.itemview_book_short_comment_reply, null, false, component);
  }

  public static ItemBookShortCommentReplyBinding bind(@NonNull View view) {
    // Wraps an existing row view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookShortCommentReplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind is keyed by this layout id, and its result is cast to this type.
    return (ItemBookShortCommentReplyBinding)bind(component, view, R.layout.itemview_book_short_comment_reply);
  }
}
