/*
 * Holds typed references to the three views of the activity_choose_tagt layout, a root
 * RelativeLayout, a ChooseTagView and a skip TextView. Its static factories either inflate that
 * layout or attach to a view already inflated from it. Each inflate or bind overload without a
 * component argument fills in DataBindingUtil's default component. It then forwards to the
 * deprecated overload that takes one, which calls into ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.module.home.view.ChooseTagView;

public abstract class ActivityChooseTagBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ChooseTagView tagView;

  @NonNull
  public final TextView tvSkip;

  /**
   * Arguments are matched to fields by position, and the root argument is stored in rootLayout, so
   * views must be passed in the declared order.
   */
  public ActivityChooseTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, ChooseTagView tagView, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = root;
    this.tagView = tagView;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static ActivityChooseTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns the view detached. LayoutInflater then ignores the
    // layout root's layout parameters, so use the four-argument overload when a parent is known.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_choose_tagt, null, false, component);
  }

  public static ActivityChooseTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChooseTagBinding)bind(component, view, R.layout.activity_choose_tagt);
  }

  @NonNull
  public static ActivityChooseTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is also added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_choose_tagt, root, attachToRoot, component);
  }
}
