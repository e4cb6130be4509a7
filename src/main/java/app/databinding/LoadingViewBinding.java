/*
 * Abstract data-binding class for the view_loading layout, holding one ImageView for the loading
 * graphic and no bindable variables. The subclass supplies that view through the constructor. The
 * static inflate and bind methods create or wrap the binding by R.layout.view_loading and fall
 * back to DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class LoadingViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingImage;

  public LoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingImage = loadingImage;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LoadingViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LoadingViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_loading, null, false, component);
  }

  public static LoadingViewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from view_loading rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoadingViewBinding)ViewDataBinding.bind(component, view, R.layout.view_loading);
  }
}
