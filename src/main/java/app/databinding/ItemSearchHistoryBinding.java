/*
 * Gives typed access to the three views of an item_search_history row. The binding is created
 * either by inflating R.layout.item_search_history or by binding a view that is already inflated.
 * Overloads without a component pass DataBindingUtil's default component, so every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. No bindable variable is declared.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class ItemSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView title;

  /**
   * Arguments map to fields by position. Swapping the two ImageView arguments would swap the
   * fields without any error.
   */
  public ItemSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClock, ImageView ivDelete, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clockIcon = ivClock;
    this.deleteIcon = ivDelete;
    this.title = tvTitle;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned row stands alone and its root
    // layout parameters are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_history, null, false, component);
  }

  public static ItemSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException when the binding found for the view has a different
    // class.
    return (ItemSearchHistoryBinding)ViewDataBinding.bind(component, view, R.layout.item_search_history);
  }
}
