/*
 * Gives typed access to the news detail screen's views: an app bar held as a CommonAppBarBinding,
 * a close TextView and a WebView. The binding is built either by inflating activity_news_detail or
 * by binding a view that already shows it. The short overloads supply DataBindingUtil's default
 * component and defer to the deprecated ones, which call ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import app.binding.CommonAppBarBinding;

public abstract class ActivityNewsDetailBinding extends ViewDataBinding {

  @NonNull
  public final CommonAppBarBinding appBar;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final WebView webView;

  /**
   * The close view arrives as btnClose and is stored as closeButton. appBar is a
   * CommonAppBarBinding object rather than a View, so its own views are reached through it.
   */
  public ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAppBarBinding appBar, TextView btnClose, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.closeButton = btnClose;
    this.webView = webView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to any parent, and the layout root's layout parameters are
    // dropped; callers add getRoot() to a container themselves.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_news_detail, null, false, component);
  }

  public static ActivityNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewsDetailBinding)bind(component, view, R.layout.activity_news_detail);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_news_detail, root, attachToRoot, component);
  }
}
