/*
 * Holds the views of the itemview_book_long_comment layout: a rounded image, a rating bar and six
 * text views. It has no bindable variable, so callers fill the views directly through the public
 * fields. The static inflate overloads funnel into ViewDataBinding.inflateInternal with that
 * layout, and the bind overloads attach to a view already inflated from it. Every field is
 * assigned once in the constructor.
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

public abstract class ItemviewBookLongCommentBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * 动作标签
   */
  @NonNull
  public final AppTextView tvActionTag;

  @NonNull
  public final AppTextView tvContent;

  @NonNull
  public final AppTextView tvName;

  /**
   * A plain TextView while its neighbours are AppTextView, so only the standard TextView API can
   * be relied on here.
   */
  @NonNull
  public final TextView tvReply;

  @NonNull
  public final AppTextView tvTime;

  /**
   * 标题
   */
  @NonNull
  public final AppTextView tvTitle;

  public ItemviewBookLongCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivLogo, RatingBar ratingBar, AppTextView tvActionTag, AppTextView tvContent,
      AppTextView tvName, TextView tvReply, AppTextView tvTime, AppTextView tvTitle) {
    // localFieldCount tells the base class how many observable fields to track; the views then
    // follow in declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.ratingBar = ratingBar;
    this.tvActionTag = tvActionTag;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemviewBookLongCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attach false, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemviewBookLongCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemviewBookLongCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters, and the caller
    // adds the returned view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_book_long_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemviewBookLongCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_book_long_comment, null, false, component);
  }

  public static ItemviewBookLongCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemviewBookLongCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from itemview_book_long_comment.
    return (ItemviewBookLongCommentBinding)bind(component, view, R.layout.itemview_book_long_comment);
  }
}
