/*
 * Binds the view_header_book_home layout, storing a divider View and two TextViews in final
 * fields, with no bindable variable. Every inflate and bind overload resolves to a ViewDataBinding
 * call with R.layout.view_header_book_home, and the short forms first supply DataBindingUtil's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class ViewHeaderBookHomeBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView shelfLabel;

  @NonNull
  public final TextView topLabel;

  /**
   * tvShelf is stored as shelfLabel and tvTop as topLabel. Both are TextView, so swapping them
   * compiles.
   */
  public ViewHeaderBookHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView tvShelf, TextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.shelfLabel = tvShelf;
    this.topLabel = tvTop;
  }

  @NonNull
  public static ViewHeaderBookHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attach flag go to the inflater unchanged; only attachToRoot true adds the root to
    // root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHeaderBookHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeaderBookHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHeaderBookHomeBinding>inflateInternal(inflater, R.layout.view_header_book_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHeaderBookHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false, so the root comes back detached.
    return ViewDataBinding.<ViewHeaderBookHomeBinding>inflateInternal(inflater, R.layout.view_header_book_home, null, false, component);
  }

  public static ViewHeaderBookHomeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHeaderBookHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a view_header_book_home hierarchy, because the layout id decides
    // the binding built.
    return (ViewHeaderBookHomeBinding)ViewDataBinding.bind(component, view, R.layout.view_header_book_home);
  }
}
