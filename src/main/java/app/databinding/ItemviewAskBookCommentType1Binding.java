/*
 * Gives typed access to the ten views of an itemview_ask_book_comment_type1 row: four AppTextView,
 * three TextView, two LinearLayout and one RoundedImageView. It declares no bindable variable, so
 * the binding itself carries no row data. Instances come from the static inflate and bind methods.
 * Overloads without a component pass DataBindingUtil's default component. Inflation ends in
 * ViewDataBinding.inflateInternal with R.layout.itemview_ask_book_comment_type1, and bind ends in
 * ViewDataBinding.bind.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public abstract class ItemviewAskBookCommentType1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout replyButton;

  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final LinearLayout zanLayout;

  @NonNull
  public final AppTextView atContent;

  @NonNull
  public final TextView caiView;

  @NonNull
  public final AppTextView content;

  @NonNull
  public final AppTextView nameView;

  @NonNull
  public final TextView replyView;

  @NonNull
  public final AppTextView time;

  @NonNull
  public final TextView zanView;

  /**
   * Each of the ten view arguments is stored in the field at the same position, so the argument
   * order is the contract with the caller.
   */
  public ItemviewAskBookCommentType1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnReply, RoundedImageView ivLogo,
      LinearLayout layoutZan, AppTextView tvAtContent, TextView tvCai, AppTextView tvContent,
      AppTextView tvName, TextView tvReply, AppTextView tvTime, TextView tvZan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyButton = btnReply;
    this.logo = ivLogo;
    this.zanLayout = layoutZan;
    this.atContent = tvAtContent;
    this.caiView = tvCai;
    this.content = tvContent;
    this.nameView = tvName;
    this.replyView = tvReply;
    this.time = tvTime;
    this.zanView = tvZan;
  }

  @NonNull
  public static ItemviewAskBookCommentType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemviewAskBookCommentType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemviewAskBookCommentType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding typed to this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_ask_book_comment_type1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemviewAskBookCommentType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached row whose root layout parameters are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_ask_book_comment_type1, null, false, component);
  }

  public static ItemviewAskBookCommentType1Binding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemviewAskBookCommentType1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException when the view's binding is of a different class.
    return (ItemviewAskBookCommentType1Binding)ViewDataBinding.bind(component, view, R.layout.itemview_ask_book_comment_type1);
  }
}
