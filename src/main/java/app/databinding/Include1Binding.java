/*
 * Gathers the eleven views of the loading and list popup layout and offers the static factories
 * that create the concrete binding. The views are two constraint layouts, an image view, a
 * circular progress view, a button, a ListView, four text views and the touchOutside LinearLayout.
 * All inflate overloads resolve to inflateInternal with the popwindow_layout1 layout, and the ones
 * without a component use DataBindingUtil's default component. The bind overloads attach a binding
 * to an existing view of that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.evnevo.app.R;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

/**
 * Base binding of popwindow_layout1, the loading and list popup.
 */
public abstract class Include1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final CircularProgressView ivLoading;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button popwindowBtn1;

  @NonNull
  public final ListView popwindowListview;

  @NonNull
  public final TextView popwindowTextview1;

  @NonNull
  public final TextView popwindowTextview2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout touchOutside;

  /**
   * Parameter order must match the order in which the concrete subclass passes its cast views.
   * Every parameter is positional and several share a type, such as the two ConstraintLayout and
   * four TextView parameters.
   */
  public Include1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout,
      ImageView imageView2,
      CircularProgressView ivLoading,
      ConstraintLayout rootLayout,
      Button popwindowBtn1,
      ListView popwindowListview,
      TextView popwindowTextview1,
      TextView popwindowTextview2,
      TextView textView,
      TextView textView2,
      LinearLayout touchOutside) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned once here and is final, so each view reference lasts as long as the
    // binding.
    this.constraintLayout = constraintLayout;
    this.imageView2 = imageView2;
    this.ivLoading = ivLoading;
    this.rootLayout = rootLayout;
    this.popwindowBtn1 = popwindowBtn1;
    this.popwindowListview = popwindowListview;
    this.popwindowTextview1 = popwindowTextview1;
    this.popwindowTextview2 = popwindowTextview2;
    this.textView = textView;
    this.textView2 = textView2;
    this.touchOutside = touchOutside;
  }

  @NonNull
  public static Include1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false and a non-null root, the parent only supplies layout parameters; with
   * true, the inflated view is added to root.
   */
  @NonNull
  @Deprecated
  public static Include1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Include1Binding>inflateInternal(inflater, R.layout.popwindow_layout1, root, attachToRoot, component);
  }

  @NonNull
  public static Include1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Include1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Include1Binding>inflateInternal(inflater, R.layout.popwindow_layout1, null, false, component);
  }

  public static Include1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Include1Binding bind(@NonNull View view, @Nullable Object component) {
    return (Include1Binding)bind(component, view, R.layout.popwindow_layout1);
  }
}
