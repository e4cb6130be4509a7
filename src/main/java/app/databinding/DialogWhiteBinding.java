/*
 * Abstract binding for the view_dialog_white layout; it holds two button text views, a divider and
 * a content text view. Each inflate and bind overload ends in a ViewDataBinding inflateInternal or
 * bind call with this layout id. The overloads without a component argument pass DataBindingUtil's
 * default component.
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

public abstract class DialogWhiteBinding extends ViewDataBinding {
  @NonNull
  public final AppTextView btnLeft;

  @NonNull
  public final AppTextView btnRight;

  @NonNull
  public final View divider;

  @NonNull
  public final AppTextView tvContent;

  public DialogWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppTextView btnLeft, AppTextView btnRight, View divider, AppTextView tvContent) {
    // _localFieldCount is handed to the base class, which uses it to size its tracking of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.divider = divider;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete binding returned comes from the library's lookup for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_dialog_white, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attach false: the returned view is detached and gets no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_dialog_white, null, false, component);
  }

  public static DialogWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view_dialog_white on the given view and casts it to this type.
    return (DialogWhiteBinding)ViewDataBinding.bind(component, view, R.layout.view_dialog_white);
  }
}
