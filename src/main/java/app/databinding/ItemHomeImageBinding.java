/*
 * Exposes the single RoundedImageView of the item_home_image layout as cover. The class declares
 * no bindable variables. The inflate overloads without a component argument supply
 * DataBindingUtil's default and delegate to the deprecated forms, which call inflateInternal with
 * the layout id. bind likewise goes through bindWithComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;

public abstract class ItemHomeImageBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView cover;

  /**
   * The ivCover argument is stored as cover.
   */
  public ItemHomeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = ivCover;
  }

  @NonNull
  public static ItemHomeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root, but the binding still refers
    // to the item's own views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeImageBinding>inflateInternal(inflater, R.layout.item_home_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach leave the image layout unattached, for the caller to place.
    return ViewDataBinding.<ItemHomeImageBinding>inflateInternal(inflater, R.layout.item_home_image, null, false, component);
  }

  public static ItemHomeImageBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeImageBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated item_home_image tree, because the binding is looked
    // up by that layout id.
    return (ItemHomeImageBinding)ViewDataBinding.bind(component, view, R.layout.item_home_image);
  }
}
