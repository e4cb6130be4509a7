/*
 * Gives typed access to the activity_main_web layout through Android data binding. The two shorter
 * inflate overloads and the one-argument bind add DataBindingUtil's default component and forward
 * to the deprecated overloads. Those pass R.layout.activity_main_web to ViewDataBinding, so every
 * path reaches the same layout. The class declares no view fields and no bindable variables; the
 * instance returned is whatever binding the library builds for that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class ActivityMainWebBinding extends ViewDataBinding {
  public ActivityMainWebBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMainWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go to the inflater unchanged, so attaching happens only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainWebBinding>inflateInternal(inflater, R.layout.activity_main_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the returned root comes
    // back detached.
    return ViewDataBinding.<ActivityMainWebBinding>inflateInternal(inflater, R.layout.activity_main_web, null, false, component);
  }

  public static ActivityMainWebBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view, picks the binding type, so view is expected to be the root of
    // an activity_main_web hierarchy.
    return (ActivityMainWebBinding)ViewDataBinding.bind(component, view, R.layout.activity_main_web);
  }
}
