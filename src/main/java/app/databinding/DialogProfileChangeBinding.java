/*
 * Gives typed access to the views of dialog_profile_change: a title, a content text, two buttons
 * and a divider. It declares no bindable variable, so it only locates views. The inflate overloads
 * create the layout through the data binding library and bind wraps an existing one. Each overload
 * without a component argument forwards to the one that takes DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public abstract class DialogProfileChangeBinding extends ViewDataBinding {
  @NonNull
  public final AppTextView btnLeft;

  @NonNull
  public final AppTextView btnRight;

  @NonNull
  public final View divider;

  @NonNull
  public final AppTextView tvContent;

  @NonNull
  public final AppTextView tvTitle;

  /**
   * Forwards the component, root view and local field count to ViewDataBinding, then keeps the
   * five child views in final fields.
   */
  public DialogProfileChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppTextView btnLeft, AppTextView btnRight, View divider, AppTextView tvContent,
      AppTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.divider = divider;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogProfileChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProfileChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root stays detached until the
    // caller adds it somewhere.
    return ViewDataBinding.<DialogProfileChangeBinding>inflateInternal(inflater, R.layout.dialog_profile_change, null, false, component);
  }

  @NonNull
  public static DialogProfileChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProfileChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<DialogProfileChangeBinding>inflateInternal(inflater, R.layout.dialog_profile_change, root, attachToRoot, component);
  }

  public static DialogProfileChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProfileChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's bind result, so the view must have been inflated from
    // dialog_profile_change.
    return (DialogProfileChangeBinding)bind(component, view, R.layout.dialog_profile_change);
  }
}
