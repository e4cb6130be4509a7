/*
 * Gives typed access to the views of the dialog_edit_menu layout: an options container, three
 * AppTextView actions and a divider view. With no bindable variable, it only holds references. The
 * inflate and bind overloads without a component argument pass DataBindingUtil's default component
 * on to the forms that call ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the
 * result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public abstract class EditMenuDialogBinding extends ViewDataBinding {

  @NonNull
  public final AppTextView askText;

  @NonNull
  public final AppTextView cancelText;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final AppTextView pushText;

  public EditMenuDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llOption, AppTextView tvAsk, AppTextView tvCancel, AppTextView tvPush,
      View viewLine) {
    // The fields are declared in a different order from the parameters, and each assignment pairs
    // them by name, such as tvAsk into askText and viewLine into dividerLine.
    super(_bindingComponent, _root, _localFieldCount);
    this.optionsLayout = llOption;
    this.askText = tvAsk;
    this.cancelText = tvCancel;
    this.pushText = tvPush;
    this.dividerLine = viewLine;
  }

  @NonNull
  public static EditMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied until the root is
    // placed in a container or window.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditMenuDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast is valid only while dialog_edit_menu is the layout linked to this binding type.
    return (EditMenuDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_menu, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static EditMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (EditMenuDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_menu, null, false, bindingComponent);
  }

  public static EditMenuDialogBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditMenuDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Reuses a view already inflated from dialog_edit_menu instead of inflating again.
    return (EditMenuDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_edit_menu);
  }
}
