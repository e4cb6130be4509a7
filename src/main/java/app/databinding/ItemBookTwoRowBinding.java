/*
 * Abstract data-binding base for the item_book_two_row layout, exposing only its root linear
 * layout. Every inflate and bind overload ends in a ViewDataBinding call for
 * R.layout.item_book_two_row. When the caller gives no binding component, the default one is
 * filled in.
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

public abstract class ItemBookTwoRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public ItemBookTwoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = layoutRoot;
  }

  @NonNull
  public static ItemBookTwoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookTwoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookTwoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Reached from the three-argument overload with the default component. root serves as the
    // parent, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_book_two_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBookTwoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_book_two_row, null, false, component);
  }

  public static ItemBookTwoRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookTwoRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view and casts the library result for item_book_two_row to this
    // type.
    return (ItemBookTwoRowBinding)ViewDataBinding.bind(component, view, R.layout.item_book_two_row);
  }
}
