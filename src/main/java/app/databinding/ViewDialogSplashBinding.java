/*
 * Holds final references to the five views of the view_dialog_splash layout, a ConstraintLayout
 * and four TextViews, through the data binding runtime. It declares no bindable variable, so text
 * and listeners are set through the public fields. inflate and bind overloads without a component
 * forward with DataBindingUtil's default component to the deprecated overloads, which pass the
 * view_dialog_splash layout id to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class ViewDialogSplashBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout joinInShelf;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  public ViewDialogSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout joinInShelf, TextView tvCancel, TextView tvContent, TextView tvOk,
      TextView tvTitle) {
    // Only stores the views it is given and checks none of them; the factories are the normal
    // source of these arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.joinInShelf = joinInShelf;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewDialogSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument overload, so the returned root has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDialogSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to root, which then must not be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDialogSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component and the layout id go to the library, which returns the binding typed as this
    // class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_dialog_splash, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewDialogSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, with root fixed at null and attachToRoot at false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_dialog_splash, null, false, component);
  }

  public static ViewDialogSplashBinding bind(@NonNull View view) {
    // Uses whatever component the application registered as DataBindingUtil's default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialogSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's result for view_dialog_splash to this class.
    return (ViewDialogSplashBinding)bind(component, view, R.layout.view_dialog_splash);
  }
}
