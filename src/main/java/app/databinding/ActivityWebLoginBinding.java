/*
 * Declares the binding type for the web login screen, keeping final references to a close text
 * view and the WebView. Its static inflate and bind overloads differ only in whether the caller
 * supplies a binding component. The overloads without one pass DataBindingUtil's default, and
 * every path resolves the activity_web_login layout through the ViewDataBinding helpers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.webkit.WebView;
import android.widget.TextView;
import com.evnevo.app.R;

/**
 * Base binding of activity_web_login: a close button over the login web page.
 */
public abstract class ActivityWebLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final WebView webView;

  /**
   * The local field count goes straight to ViewDataBinding; the two views are kept in the order
   * the subclass passes them.
   */
  public ActivityWebLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebLoginBinding>inflateInternal(inflater, R.layout.activity_web_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach set to false, the returned root is not part of any view
    // hierarchy until the caller adds it.
    return ViewDataBinding.<ActivityWebLoginBinding>inflateInternal(inflater, R.layout.activity_web_login, null, false, component);
  }

  public static ActivityWebLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebLoginBinding)bind(component, view, R.layout.activity_web_login);
  }
}
