/*
 * Exposes the views of the itemview_ask_book_comment_type2 layout as final fields for code that
 * fills one comment row. It declares no bindable variable, so the caller sets text, images and the
 * nested RecyclerView directly through these fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id and both bind overloads end in
 * ViewDataBinding.bind; variants without a component reuse DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public abstract class AskBookCommentType2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout replyButton;

  @NonNull
  public final RoundedImageView logoImage;

  @NonNull
  public final LinearLayout zanLayout;

  /**
   * A nested list inside one comment row; this class sets no adapter or layout manager on it, so
   * the caller must.
   */
  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView caiText;

  @NonNull
  public final AppTextView contentText;

  @NonNull
  public final AppTextView nameText;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final AppTextView timeText;

  @NonNull
  public final TextView zanText;

  public AskBookCommentType2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout replyButton, RoundedImageView logoImage, LinearLayout zanLayout,
      RecyclerView commentList, TextView caiText, AppTextView contentText, AppTextView nameText,
      TextView replyText, AppTextView timeText, TextView zanText) {
    // Hands the component, root view and local field count to ViewDataBinding before the child
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.replyButton = replyButton;
    this.logoImage = logoImage;
    this.zanLayout = zanLayout;
    this.commentList = commentList;
    this.caiText = caiText;
    this.contentText = contentText;
    this.nameText = nameText;
    this.replyText = replyText;
    this.timeText = timeText;
    this.zanText = zanText;
  }

  @NonNull
  public static AskBookCommentType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AskBookCommentType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Even with attachToRoot false, a non-null root still supplies layout parameters to the
    // inflated row, which matters when inflating into a RecyclerView parent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AskBookCommentType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((AskBookCommentType2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.itemview_ask_book_comment_type2, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static AskBookCommentType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the row is inflated without layout parameters from any parent.
    return ((AskBookCommentType2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.itemview_ask_book_comment_type2, null, false, component));
  }

  public static AskBookCommentType2Binding bind(@NonNull View view) {
    // Reuses the global default component, which is null when none has been set.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskBookCommentType2Binding bind(@NonNull View view, @Nullable Object component) {
    return (AskBookCommentType2Binding)ViewDataBinding.bind(component, view, R.layout.itemview_ask_book_comment_type2);
  }
}
