/*
 * Abstract data-binding class for the view_dialog_add_website layout that holds final references
 * to two AppTextView buttons, a divider and two EditText fields. A concrete subclass hands these
 * views to the constructor. Callers get an instance through the inflate overloads or through bind,
 * and each of these ends in a ViewDataBinding call with that layout id. The overloads without a
 * component argument fill in DataBindingUtil's default component. No variables are declared, so
 * the class only exposes views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public abstract class AddWebsiteDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppTextView btnLeft;

  @NonNull
  public final AppTextView btnRight;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final EditText nameEdit;

  /**
   * Receives the child views already resolved by the subclass and passes _localFieldCount to
   * ViewDataBinding unchanged.
   */
  public AddWebsiteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppTextView btnLeft, AppTextView btnRight, View divider, EditText contentEdit,
      EditText nameEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.divider = divider;
    this.contentEdit = contentEdit;
    this.nameEdit = nameEdit;
  }

  @NonNull
  public static AddWebsiteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the root is null and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddWebsiteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddWebsiteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the inflated view to root only when attachToRoot is true, then the
    // result is cast to this type.
    return (AddWebsiteDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_dialog_add_website, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddWebsiteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AddWebsiteDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_dialog_add_website, null, false, component);
  }

  public static AddWebsiteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddWebsiteDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating a new one.
    return (AddWebsiteDialogBinding)ViewDataBinding.bind(component, view, R.layout.view_dialog_add_website);
  }
}
