/*
 * Binds the common_app_bar layout. It holds the two icons, the action container and the two text
 * views found in that layout, plus the AppBarData last handed in. Callers get an instance from one
 * of the inflate overloads, which inflate R.layout.common_app_bar, or from bind on a view that
 * already exists. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the ones that take one. Pushing data into the views is left to the subclass's setAppBarData and
 * its binding pass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.android.booster.commons.R;
import com.evnevo.android.booster.commons.model.databinding.AppBarData;

public abstract class CommonAppBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * getAppBarData and the subclass's binding pass both read this field. It is public, so writing
   * it directly skips the dirty marking that setAppBarData does.
   */
  @Bindable
  public AppBarData mAppBarData;

  public CommonAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, LinearLayout container, TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind; the views change
   * only when the binding pass later runs.
   */
  public abstract void setAppBarData(@Nullable AppBarData appBarData);

  @Nullable
  public AppBarData getAppBarData() {
    return mAppBarData;
  }

  @NonNull
  public static CommonAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater rules apply: the view is added to root only when attachToRoot is true, and
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.common_app_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form inflates with no parent and no attachment, so the returned root gets no layout
    // parameters from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.common_app_bar, null, false, component);
  }

  public static CommonAppBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonAppBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a common_app_bar layout, so the binding returned for
    // it can be cast to this type.
    return (CommonAppBarBinding)ViewDataBinding.bind(component, view, R.layout.common_app_bar);
  }
}
