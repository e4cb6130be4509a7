/*
 * Binds the view_header_shop_menu layout, exposing a divider, a progress layout and two tag texts
 * as final fields, with no bindable variable, so callers set values directly on the views. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and both bind overloads end in
 * ViewDataBinding.bind, all with that layout id. Variants without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class ShopMenuHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView changeTagText;

  @NonNull
  public final TextView pointTagText;

  public ShopMenuHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RelativeLayout progressLayout, TextView changeTagText, TextView pointTagText) {
    // The base class receives the component, root view and observed field count before the four
    // view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.progressLayout = progressLayout;
    this.changeTagText = changeTagText;
    this.pointTagText = pointTagText;
  }

  @NonNull
  public static ShopMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated header is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ShopMenuHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_header_shop_menu, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static ShopMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the header detached; the cast gives ClassCastException if the layout
    // maps to another binding class.
    return ((ShopMenuHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_header_shop_menu, null, false, component));
  }

  public static ShopMenuHeaderBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopMenuHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the layout id picks the binding class to build.
    return (ShopMenuHeaderBinding)ViewDataBinding.bind(component, view, R.layout.view_header_shop_menu);
  }
}
