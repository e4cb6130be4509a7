/*
 * Binds the fragment_web layout, which nests an app bar binding inside a LinearLayout root next to
 * a FrameLayout content area. It also holds two bindable strings, url and title, which are set
 * only through the abstract setters that the subclass implements. Instances come from the inflate
 * overloads for R.layout.fragment_web or from bind on an existing view. The forms without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.android.booster.commons.R;

public abstract class FragmentWebBinding extends ViewDataBinding {
  /**
   * The included app bar has its own binding, so its views and data are reached through this
   * object.
   */
  @NonNull
  public final CommonAppBarBinding appBar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * getUrl returns this value. FragmentWebBindingImpl's setter only stores it, and that class's
   * binding pass never reads it.
   */
  @Bindable
  public String mUrl;

  /**
   * The title is handled the same way as the url: FragmentWebBindingImpl stores it without marking
   * anything dirty, so setting it does not change any view.
   */
  @Bindable
  public String mTitle;

  public FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAppBarBinding appBar, FrameLayout contentFrame, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.rootLayout = rootLayout;
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads that take a parent end up here with an explicit component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web, null, false, component);
  }

  public static FragmentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWebBinding)ViewDataBinding.bind(component, view, R.layout.fragment_web);
  }
}
