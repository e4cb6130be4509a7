/*
 * Binds the views of the itemview_ask_book_answer_history layout and carries one
 * AskBookCommentEntity as its bindable variable. Callers get an instance from an inflate or bind
 * factory and then pass the entity to setAskBookComment; getAskBookComment reads back the
 * protected field. Overloads without a component argument delegate to the component-taking ones
 * with DataBindingUtil's default component, and every path reaches the library with the same
 * layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.AskBookCommentEntity;
import com.evnevo.app.view.AppTextView;

public abstract class AskBookAnswerHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnReply;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final RelativeLayout layoutArticle;

  @NonNull
  public final TextView tvCai;

  @NonNull
  public final AppTextView tvContent;

  @NonNull
  public final AppTextView tvDesc;

  @NonNull
  public final AppTextView tvName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final AppTextView tvTime;

  @NonNull
  public final TextView tvZan;

  /**
   * Null until setAskBookComment is first called, and it is protected so the subclass that
   * implements the setter can read and write it.
   */
  @Bindable
  protected AskBookCommentEntity askBookComment;

  public AskBookAnswerHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnReply, RoundedImageView ivLogo,
      RelativeLayout layoutArticle, TextView tvCai, AppTextView tvContent, AppTextView tvDesc,
      AppTextView tvName, TextView tvReply, AppTextView tvTime, TextView tvZan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReply = btnReply;
    this.ivLogo = ivLogo;
    this.layoutArticle = layoutArticle;
    this.tvCai = tvCai;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvZan = tvZan;
  }

  /**
   * Abstract, so how a new entity, or null as the annotation allows, reaches the ten views is left
   * to the concrete subclass.
   */
  public abstract void setAskBookComment(@Nullable AskBookCommentEntity askBookComment);

  @Nullable
  public AskBookCommentEntity getAskBookComment() {
    // Returns the field as it stands, with no copy made here, so it is null before any set.
    return askBookComment;
  }

  @NonNull
  public static AskBookAnswerHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the root comes back with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AskBookAnswerHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false, and it then serves just to build layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AskBookAnswerHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to the library together with the itemview_ask_book_answer_history
    // layout id, and the result is the view tree's binding typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_ask_book_answer_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AskBookAnswerHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_ask_book_answer_history, null, false, component);
  }

  public static AskBookAnswerHistoryItemBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is whatever the application registered as
    // default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskBookAnswerHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result for this layout id to this class.
    return (AskBookAnswerHistoryItemBinding)bind(component, view, R.layout.itemview_ask_book_answer_history);
  }
}
