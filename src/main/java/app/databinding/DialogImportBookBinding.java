/*
 * Declares the binding for layout dialog_inport_book and exposes its two LinearLayouts as final
 * fields. Every static inflate and bind overload funnels into ViewDataBinding.inflateInternal or
 * bind with that one layout id. Overloads given no component use DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class DialogImportBookBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout squarePassbook;

  @NonNull
  public final LinearLayout squareReading;

  /**
   * Subclasses pass in views they have already found; this class only stores them.
   */
  public DialogImportBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout squarePassbook, LinearLayout squareReading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.squarePassbook = squarePassbook;
    this.squareReading = squareReading;
  }

  @NonNull
  public static DialogImportBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogImportBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImportBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts whatever binding the framework creates for this layout id; a binding of another class
    // would throw ClassCastException here.
    return (DialogImportBookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_inport_book, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogImportBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is not attached and gets no layout params from a
    // parent.
    return (DialogImportBookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_inport_book, null, false, component);
  }

  public static DialogImportBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImportBookBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, layoutId) binds an already inflated view as this layout.
    return (DialogImportBookBinding) bind(component, view, R.layout.dialog_inport_book);
  }
}
