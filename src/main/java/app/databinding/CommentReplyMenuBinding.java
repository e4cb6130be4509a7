/*
 * Declares the view fields of the comment reply menu dialog and the static factories that create a
 * concrete binding for it. Every inflate overload ends in inflateInternal with the
 * dialog_book_comment_reply_menu layout. Both bind overloads pass an already inflated view to the
 * library's bind with the same layout id, so the library picks the concrete binding from that
 * layout. The overloads without a component argument use DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

/**
 * Base binding of dialog_book_comment_reply_menu: reply, delete, report and cancel actions.
 */
public abstract class CommentReplyMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final AppTextView tvCancel;

  @NonNull
  public final AppTextView tvDelete;

  @NonNull
  public final AppTextView tvReply;

  @NonNull
  public final AppTextView tvReport;

  @NonNull
  public final View viewLine;

  /**
   * Only stores the views handed in by a subclass constructor, and passes the local field count to
   * ViewDataBinding unchanged.
   */
  public CommentReplyMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llOption,
      AppTextView tvCancel,
      AppTextView tvDelete,
      AppTextView tvReply,
      AppTextView tvReport,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOption = llOption;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvReply = tvReply;
    this.tvReport = tvReport;
    this.viewLine = viewLine;
  }

  @NonNull
  public static CommentReplyMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentReplyMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentReplyMenuBinding>inflateInternal(inflater, R.layout.dialog_book_comment_reply_menu, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * to a view tree itself.
   */
  @NonNull
  public static CommentReplyMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentReplyMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommentReplyMenuBinding>inflateInternal(inflater, R.layout.dialog_book_comment_reply_menu, null, false, component);
  }

  public static CommentReplyMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentReplyMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding for the layout id, and the cast narrows it to this
    // type.
    return (CommentReplyMenuBinding)bind(component, view, R.layout.dialog_book_comment_reply_menu);
  }
}
