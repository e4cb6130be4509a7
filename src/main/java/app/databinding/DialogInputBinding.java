/*
 * Declares the data-binding class for the view_dialog_input layout, exposing its two AppTextView
 * buttons, a divider and the EditText content field. The static factories only choose arguments:
 * inflateView, inflateViewAttached and bindView pass the default binding component to the
 * deprecated inflate and bind overloads. Those overloads call ViewDataBinding to inflate or bind
 * the view and cast the result. The class is abstract, so the object returned at runtime is a
 * concrete subclass obtained through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public abstract class DialogInputBinding extends ViewDataBinding {
  @NonNull
  public final AppTextView btnLeft;
  @NonNull
  public final AppTextView btnRight;
  @NonNull
  public final View divider;
  @NonNull
  public final EditText tvContent;

  /**
   * Stores the child views it is given; _localFieldCount is passed straight on to ViewDataBinding.
   */
  public DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount, AppTextView btnLeft,
      AppTextView btnRight, View divider, EditText tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.divider = divider;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogInputBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInputBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the dialog view is returned without being
    // added to any container.
    return (DialogInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_dialog_input, null, false,
        component);
  }

  @Deprecated
  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_dialog_input, root,
        attachToRoot, component);
  }

  public static DialogInputBinding bindView(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInputBinding) ViewDataBinding.bind(component, view, R.layout.view_dialog_input);
  }
}
