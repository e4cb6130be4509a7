/*
 * Abstract data-binding class for the itemview_book_comment_long list-item layout. It holds final
 * references to a rounded logo image, a RatingBar, and the text views for content, name, reply,
 * time and title. It declares no bindable variable, so callers fill the views themselves after
 * obtaining the binding. The concrete subclass passes the resolved views to the constructor. The
 * static inflate and bind methods locate the layout by R.layout.itemview_book_comment_long and use
 * DataBindingUtil's default component unless one is given.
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

public abstract class BookCommentLongItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView logoImage;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AppTextView contentText;

  @NonNull
  public final AppTextView nameText;

  /**
   * Plain TextView, unlike the AppTextView fields around it, so only TextView API applies here.
   */
  @NonNull
  public final TextView replyText;

  @NonNull
  public final AppTextView timeText;

  @NonNull
  public final AppTextView titleText;

  public BookCommentLongItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView logoImage, RatingBar ratingBar, AppTextView contentText,
      AppTextView nameText, TextView replyText, AppTextView timeText, AppTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.ratingBar = ratingBar;
    this.contentText = contentText;
    this.nameText = nameText;
    this.replyText = replyText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @NonNull
  public static BookCommentLongItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookCommentLongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a RecyclerView item, pass the parent with attachToRoot false: the parent supplies layout
    // params, and RecyclerView adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookCommentLongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BookCommentLongItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.itemview_book_comment_long, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BookCommentLongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BookCommentLongItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.itemview_book_comment_long, null, false, component);
  }

  public static BookCommentLongItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookCommentLongItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through ViewDataBinding.bind with this layout id, so the view is expected to be the
    // root of an itemview_book_comment_long inflation.
    return (BookCommentLongItemBinding)ViewDataBinding.bind(component, view, R.layout.itemview_book_comment_long);
  }
}
