/*
 * Gives typed access to the views of one itemview_comment_history row and holds the
 * MineArticleCommentEntity the row shows. The entity is held in the public mComment field and read
 * by getComment, with setComment left abstract. Instances come from the static inflate and bind
 * methods. These substitute DataBindingUtil's default component when none is given and end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for R.layout.itemview_comment_history.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.MineArticleCommentEntity;
import com.evnevo.app.view.AppTextView;

public abstract class ItemviewCommentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout replyButton;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final RelativeLayout articleLayout;

  @NonNull
  public final TextView caiView;

  @NonNull
  public final AppTextView content;

  @NonNull
  public final AppTextView description;

  @NonNull
  public final AppTextView nameView;

  @NonNull
  public final TextView replyView;

  @NonNull
  public final AppTextView time;

  @NonNull
  public final TextView zanView;

  /**
   * The field is public and writable, so it can change without going through setComment. A direct
   * write by itself marks nothing for rebinding.
   */
  @Bindable
  public MineArticleCommentEntity mComment;

  /**
   * Eleven view arguments are stored by position. Two are RoundedImageView, so mixing up ivCover
   * and ivLogo compiles but wires the wrong image.
   */
  public ItemviewCommentHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnReply, RoundedImageView ivCover,
      RoundedImageView ivLogo, RelativeLayout layoutArticle, TextView tvCai, AppTextView tvContent,
      AppTextView tvDesc, AppTextView tvName, TextView tvReply, AppTextView tvTime,
      TextView tvZan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyButton = btnReply;
    this.coverImage = ivCover;
    this.logo = ivLogo;
    this.articleLayout = layoutArticle;
    this.caiView = tvCai;
    this.content = tvContent;
    this.description = tvDesc;
    this.nameView = tvName;
    this.replyView = tvReply;
    this.time = tvTime;
    this.zanView = tvZan;
  }

  /**
   * Abstract, so the concrete binding for this layout decides how a new comment, including null,
   * reaches the views.
   */
  public abstract void setComment(@Nullable MineArticleCommentEntity comment);

  @Nullable
  public MineArticleCommentEntity getComment() {
    // Returns the stored reference as is, which is null until a comment is stored.
    return mComment;
  }

  @NonNull
  public static ItemviewCommentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemviewCommentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemviewCommentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_comment_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemviewCommentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row comes back detached and its root layout
    // parameters from the XML are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_comment_history, null, false, component);
  }

  public static ItemviewCommentHistoryBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemviewCommentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view's binding is not of this class.
    return (ItemviewCommentHistoryBinding)ViewDataBinding.bind(component, view, R.layout.itemview_comment_history);
  }
}
