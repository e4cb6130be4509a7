/*
 * Declares the views of a row showing the user's own book comment: an edit label, a logo view, a
 * rating bar, content, time and title texts, and an indicator view. It holds no model variable, so
 * a caller fills the views directly. The inflate overloads lead to inflateInternal with
 * R.layout.itemview_book_comment_mine, and the bind overloads lead to ViewDataBinding.bind for the
 * same layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public abstract class ItemBookCommentMineBinding extends ViewDataBinding {

  @NonNull
  public final TextView ivEdit;

  @NonNull
  public final View ivLogo;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AppTextView tvContent;

  @NonNull
  public final AppTextView tvTime;

  @NonNull
  public final AppTextView tvTitle;

  @NonNull
  public final View viewIndicator;

  /**
   * The views are stored once and are final. The int passes through to ViewDataBinding as the
   * number of observed fields.
   */
  public ItemBookCommentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivEdit, View ivLogo, RatingBar ratingBar, AppTextView tvContent, AppTextView tvTime,
      AppTextView tvTitle, View viewIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.ivLogo = ivLogo;
    this.ratingBar = ratingBar;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewIndicator = viewIndicator;
  }

  @NonNull
  public static ItemBookCommentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, gives no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookCommentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookCommentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant, so the row layout is chosen in
    // only these two places.
    return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_book_comment_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBookCommentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached row, which a list adapter typically attaches itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_book_comment_mine, null, false, component);
  }

  public static ItemBookCommentMineBinding bind(@NonNull View view) {
    // Fills in the default component before binding the existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookCommentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from itemview_book_comment_mine.
    return (ItemBookCommentMineBinding)ViewDataBinding.bind(component, view, R.layout.itemview_book_comment_mine);
  }
}
