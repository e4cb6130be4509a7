/*
 * Holds typed references to the views of the itemview_book_comment layout: a logo image, a rating
 * bar and five text views, with no bound variable. Every static factory resolves to
 * ViewDataBinding's bind or inflateInternal with that layout id. When the caller gives no
 * component, DataBindingUtil's default is used, and the result is cast to this type. The
 * constructor just copies its arguments into final fields in order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public abstract class BookCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AppTextView content;

  @NonNull
  public final AppTextView name;

  @NonNull
  public final TextView reply;

  @NonNull
  public final AppTextView time;

  @NonNull
  public final AppTextView title;

  /**
   * Positional mapping: ivLogo goes to logo, tvContent to content, tvName to name, tvReply to
   * reply, tvTime to time and tvTitle to title. Four of these are AppTextViews, so a swapped
   * argument compiles and silently puts a view in the wrong field.
   */
  public BookCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivLogo, RatingBar ratingBar, AppTextView tvContent, AppTextView tvName,
      TextView tvReply, AppTextView tvTime, AppTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = ivLogo;
    this.ratingBar = ratingBar;
    this.content = tvContent;
    this.name = tvName;
    this.reply = tvReply;
    this.time = tvTime;
    this.title = tvTitle;
  }

  @NonNull
  public static BookCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookCommentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this view under itemview_book_comment is a
    // BookCommentItemBinding.
    return (BookCommentItemBinding)bind(component, view, R.layout.itemview_book_comment);
  }

  @NonNull
  public static BookCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component; root may be null, and
    // attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BookCommentItemBinding)inflateInternal(inflater, R.layout.itemview_book_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BookCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BookCommentItemBinding)inflateInternal(inflater, R.layout.itemview_book_comment, null, false, component);
  }
}
