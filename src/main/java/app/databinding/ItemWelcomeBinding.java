/*
 * Abstract binding for the item_welcome layout with two text views, an image and a bindable
 * Welcome model. Static inflate and bind overloads resolve through ViewDataBinding on
 * R.layout.item_welcome, using the default DataBindingComponent when none is given. setWelcome is
 * left to a subclass; getWelcome only returns whatever has been stored in mWelcome.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.model.Welcome;

public abstract class ItemWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottom;

  @NonNull
  public final TextView center;

  @NonNull
  public final ImageView image;

  /**
   * Null until a Welcome is stored.
   */
  @Bindable
  public Welcome mWelcome;

  public ItemWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottom, TextView center, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.center = center;
    // The image view arrives as the img parameter and is kept in the image field.
    this.image = img;
  }

  @NonNull
  public static ItemWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both parented and parentless inflates reach inflateInternal with this same layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_welcome, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_welcome, null, false, component);
  }

  public static ItemWelcomeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found or created for the view is cast to this class.
    return (ItemWelcomeBinding)ViewDataBinding.bind(component, view, R.layout.item_welcome);
  }

  public abstract void setWelcome(@Nullable Welcome welcome);

  @Nullable
  public Welcome getWelcome() {
    return mWelcome;
  }
}
