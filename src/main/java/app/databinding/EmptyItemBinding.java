/*
 * Binds the itemview_empty layout, which exposes no child views and no variables, so callers use
 * it only to inflate or wrap that layout and reach its root through the ViewDataBinding base.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class EmptyItemBinding extends ViewDataBinding {
  /**
   * No view fields to assign; only the component, root and observed field count go to the base
   * class.
   */
  public EmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the next method, with the same layout id and a cast to
    // this type.
    return ((EmptyItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.itemview_empty, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ((EmptyItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.itemview_empty, null, false, component));
  }

  public static EmptyItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding class to build for the given view.
    return (EmptyItemBinding)ViewDataBinding.bind(component, view, R.layout.itemview_empty);
  }
}
