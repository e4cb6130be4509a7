/*
 * Binds the itemview_home_banner layout, whose only typed view is a rounded image, to a Banner
 * model. Each bind and inflate overload ends in ViewDataBinding's bind or inflateInternal with
 * this layout id, using the default component when none is given. The result is cast to this type.
 * The banner field is protected, so outside code reaches it only through getBanner and the
 * abstract setBanner.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.Banner;

public abstract class HomeBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView image;

  /**
   * Protected, so only subclasses and this package can write it directly; getBanner returns null
   * until it is assigned.
   */
  @Bindable
  protected Banner banner;

  /**
   * img is the sole view argument and is stored as image.
   */
  public HomeBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = img;
  }

  @NonNull
  public static HomeBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view under itemview_home_banner is a
    // HomeBannerItemBinding.
    return (HomeBannerItemBinding)bind(component, view, R.layout.itemview_home_banner);
  }

  @NonNull
  public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomeBannerItemBinding)inflateInternal(inflater, R.layout.itemview_home_banner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must attach the returned root.
    return (HomeBannerItemBinding)inflateInternal(inflater, R.layout.itemview_home_banner, null, false, component);
  }

  public abstract void setBanner(@Nullable Banner banner);

  @Nullable
  public Banner getBanner() {
    return banner;
  }
}
