/*
 * Ties the views of the activity_web_view layout to typed fields: an included app bar, a top
 * LinearLayout and a WebView. Callers get an instance only through the static inflate and bind
 * overloads. Each overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the same layout id. Each casts the binding that the data binding runtime returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.CommonAppBarBinding;
import com.evnevo.app.R;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final CommonAppBarBinding appBar;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final WebView webView;

  /**
   * Views arrive already located by the concrete binding; the parameter top is stored in
   * topLayout, and the others keep their names.
   */
  public ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAppBarBinding appBar, LinearLayout top, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.topLayout = top;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which applies unless the app has
    // installed one.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, so both must keep the same layout id
    // for the cast to hold.
    return (ActivityWebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root's layout_ attributes get no parent to apply
    // to until the caller adds the view somewhere.
    return (ActivityWebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must have been inflated from activity_web_view, since the runtime
    // resolves the binding by that layout id.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
