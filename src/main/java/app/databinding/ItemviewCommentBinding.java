/*
 * Holds final references to the nine child views of the itemview_comment layout and offers static
 * factories that create the binding or attach to an existing view. It declares no bindable
 * variable, so callers fill these views directly through the public fields. Factories without a
 * component argument forward with DataBindingUtil's default component, and all of them reach the
 * library with the itemview_comment layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public abstract class ItemviewCommentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnReply;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final AppTextView tvAtContent;

  @NonNull
  public final TextView tvCai;

  @NonNull
  public final AppTextView tvContent;

  @NonNull
  public final AppTextView tvName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final AppTextView tvTime;

  @NonNull
  public final TextView tvZan;

  public ItemviewCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnReply, RoundedImageView ivLogo, AppTextView tvAtContent, TextView tvCai,
      AppTextView tvContent, AppTextView tvName, TextView tvReply, AppTextView tvTime,
      TextView tvZan) {
    // Only stores the handed views and checks none of them, so correct wiring rests on the caller,
    // normally the library acting through the factories.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReply = btnReply;
    this.ivLogo = ivLogo;
    this.tvAtContent = tvAtContent;
    this.tvCai = tvCai;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvZan = tvZan;
  }

  @NonNull
  public static ItemviewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument overload, so the result has no parent and must be added to a
    // container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemviewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root is added to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemviewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component and the itemview_comment layout id go to the library, which returns the
    // binding typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemviewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with root fixed at null and attachToRoot at false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_comment, null, false, component);
  }

  public static ItemviewCommentBinding bind(@NonNull View view) {
    // Uses whatever component the application registered as DataBindingUtil's default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemviewCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result for itemview_comment to this class.
    return (ItemviewCommentBinding)bind(component, view, R.layout.itemview_comment);
  }
}
