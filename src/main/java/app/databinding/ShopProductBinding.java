/*
 * Holds typed references to the views of the itemview_shop_product layout: a rounded logo image, a
 * cover FrameLayout and two AppTextViews for the name and points. With no bindable variables,
 * callers set view contents directly through these fields. Instances come from the inflate
 * overloads or bind. The forms without a component argument supply DataBindingUtil's default
 * component before ViewDataBinding inflates or attaches the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public abstract class ShopProductBinding extends ViewDataBinding {

  @NonNull
  public final RoundedImageView logoImage;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final AppTextView nameText;

  @NonNull
  public final AppTextView pointText;

  public ShopProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivLogo, FrameLayout layoutCover, AppTextView tvName, AppTextView tvPoint) {
    // Each view is assigned once, so each field points at the same view for the binding's life.
    // The parameter order ivLogo, layoutCover, tvName, tvPoint must match what the subclass
    // passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = ivLogo;
    this.coverLayout = layoutCover;
    this.nameText = tvName;
    this.pointText = tvPoint;
  }

  @NonNull
  public static ShopProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the item is not added to root, though root still supplies its
    // layout params. With true, the item is added at once.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds while itemview_shop_product is the layout tied to this binding type.
    return (ShopProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.itemview_shop_product, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ShopProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ShopProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.itemview_shop_product, null, false, bindingComponent);
  }

  public static ShopProductBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopProductBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps an item view already inflated from itemview_shop_product.
    return (ShopProductBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.itemview_shop_product);
  }
}
