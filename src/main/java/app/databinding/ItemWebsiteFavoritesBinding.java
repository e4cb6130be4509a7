/*
 * Holds references to two rounded images, a delete icon and the title and URL text views of
 * item_website_favorites, with no bound variable, and nothing in it writes values into those
 * views. The static inflate and bind overloads all end in ViewDataBinding's inflateInternal or
 * bind with that layout id, using DataBindingUtil's default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;

public abstract class ItemWebsiteFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivChoose;

  @NonNull
  public final RoundedImageView ivClock;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrl;

  /**
   * Arguments are matched by position: ivChoose and ivClock share a type, as do tvTitle and tvUrl,
   * so swapping either pair compiles but binds the wrong view.
   */
  public ItemWebsiteFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivChoose, RoundedImageView ivClock, ImageView ivDelete, TextView tvTitle,
      TextView tvUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChoose = ivChoose;
    this.ivClock = ivClock;
    this.ivDelete = ivDelete;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  @NonNull
  public static ItemWebsiteFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component; attachToParent true adds the inflated root to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWebsiteFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout parameters and must be attached by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemWebsiteFavoritesBinding bind(@NonNull View view) {
    // view must be the root of item_website_favorites.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebsiteFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemWebsiteFavoritesBinding>inflateInternal(inflater, R.layout.item_website_favorites, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemWebsiteFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWebsiteFavoritesBinding>inflateInternal(inflater, R.layout.item_website_favorites, null, false, component);
  }

  @Deprecated
  public static ItemWebsiteFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for
    // R.layout.item_website_favorites.
    return (ItemWebsiteFavoritesBinding)bind(component, view, R.layout.item_website_favorites);
  }
}
