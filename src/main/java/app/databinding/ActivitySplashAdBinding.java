/*
 * Gives typed access to the six views of the activity_splash_ad layout: a button, two image views,
 * a bottom row and two text views. Callers get an instance from inflate, which builds the layout,
 * or from bind, which wraps a view tree already inflated from that layout. Each overload passes a
 * binding component, which defaults to DataBindingUtil's default component, and casts the
 * ViewDataBinding result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class ActivitySplashAdBinding extends ViewDataBinding {
  @NonNull
  public final Button showButton;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView adText;

  @NonNull
  public final TextView countDownText;

  /**
   * Receives views already located by the data binding runtime and keeps them in final fields; the
   * three leading arguments go straight to ViewDataBinding.
   */
  public ActivitySplashAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button showButton, ImageView adImage, ImageView coverImage, LinearLayout bottomLayout,
      TextView adText, TextView countDownText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showButton = showButton;
    this.adImage = adImage;
    this.coverImage = coverImage;
    this.bottomLayout = bottomLayout;
    this.adText = adText;
    this.countDownText = countDownText;
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // The cast holds only when the runtime builds a binding for R.layout.activity_splash_ad, so
    // this class and that layout id must stay paired.
    return (ActivitySplashAdBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_splash_ad, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Same as the four-argument form with no parent and attachToRoot false, so the caller must add
    // the returned root view to a hierarchy itself.
    return (ActivitySplashAdBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_splash_ad, null, false, _bindingComponent);
  }

  public static ActivitySplashAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashAdBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The runtime looks up the binding by the layout id, so view is expected to be the root of a
    // tree inflated from activity_splash_ad.
    return (ActivitySplashAdBinding)bind(_bindingComponent, view, R.layout.activity_splash_ad);
  }
}
