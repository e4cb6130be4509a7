/*
 * Abstract data-binding base for the web_view layout. It holds the text views, two WebViews, three
 * layouts and two nested include bindings as final fields, which subclasses supply through the
 * constructor. Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the web_view layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class WebViewBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView homeSearchText;

  @NonNull
  public final TextView homeTextView;

  @NonNull
  public final Include1Binding includeSearchBar;

  @NonNull
  public final PopwindowLayout2Binding includeTitle;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llInclude2;

  @NonNull
  public final LinearLayout llOut1;

  @NonNull
  public final TextView webImageButton;

  @NonNull
  public final WebView webView;

  @NonNull
  public final WebView webView2;

  @NonNull
  public final LinearLayout webViewLayout;

  public WebViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeSearchText, TextView homeTextView, Include1Binding includeSearchBar,
      PopwindowLayout2Binding includeTitle, LinearLayout linearLayout3, LinearLayout llInclude2,
      LinearLayout llOut1, TextView webImageButton, WebView webView, WebView webView2,
      LinearLayout webViewLayout) {
    // _localFieldCount sets how many observable fields the parent tracks for change notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeSearchText = homeSearchText;
    this.homeTextView = homeTextView;
    this.includeSearchBar = includeSearchBar;
    this.includeTitle = includeTitle;
    this.linearLayout3 = linearLayout3;
    this.llInclude2 = llInclude2;
    this.llOut1 = llOut1;
    this.webImageButton = webImageButton;
    this.webView = webView;
    this.webView2 = webView2;
    this.webViewLayout = webViewLayout;
  }

  @NonNull
  public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot true the
    // inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.web_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.web_view, null, false, component);
  }

  public static WebViewBinding2 bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for the web_view layout id to this class.
    return (WebViewBinding2) ViewDataBinding.bind(component, view, R.layout.web_view);
  }
}
