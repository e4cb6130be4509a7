/*
 * Abstract data binding base for the view_dialog_with_title layout. It holds five views and
 * provides the inflate and bind entry points. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and every path ends in ViewDataBinding.inflateInternal or
 * bind with this layout's resource, so the layout chooses the concrete binding returned.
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

public abstract class ViewDialogWithTitleBinding extends ViewDataBinding {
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
   * Subclasses pass the views already cast from their binding array. _localFieldCount is passed
   * through to ViewDataBinding unchanged.
   */
  public ViewDialogWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ViewDialogWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDialogWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDialogWithTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates view_dialog_with_title and returns the binding created for it, attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_dialog_with_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewDialogWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot set to false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_dialog_with_title, null, false, component);
  }

  public static ViewDialogWithTitleBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialogWithTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so this throws if the view's layout was not bound to this type.
    return (ViewDialogWithTitleBinding)bind(component, view, R.layout.view_dialog_with_title);
  }
}
