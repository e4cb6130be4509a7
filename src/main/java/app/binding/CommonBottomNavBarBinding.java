/*
 * Binds the common_bottom_nav_bar layout, which exposes no views and no variables of its own. The
 * inflate overloads inflate R.layout.common_bottom_nav_bar, and those without a component fill in
 * DataBindingUtil.getDefaultComponent(). bind attaches to a view that was already inflated from
 * that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.android.booster.commons.R;

public abstract class CommonBottomNavBarBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  public CommonBottomNavBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonBottomNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonBottomNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload takes an explicit component. The three-argument form delegates here with the
    // default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.common_bottom_nav_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonBottomNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonBottomNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.common_bottom_nav_bar, null, false, component);
  }

  public static CommonBottomNavBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonBottomNavBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a common_bottom_nav_bar layout, so the returned
    // binding can be cast to this type.
    return (CommonBottomNavBarBinding)ViewDataBinding.bind(component, view, R.layout.common_bottom_nav_bar);
  }
}
