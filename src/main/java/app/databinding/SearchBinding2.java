/*
 * Declares the views of activity_search (two included layouts, several LinearLayout containers,
 * two WebViews and three TextViews) and a bindable SearchViewModel, and leaves setViewModel to
 * subclasses. The static inflate and bind overloads fill in DataBindingUtil's default component
 * when none is passed. They end in inflateInternal or ViewDataBinding.bind against activity_search
 * and return the result typed as this class.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.SearchViewModel;
import com.evnevo.app.R;

public abstract class SearchBinding2 extends ViewDataBinding {
  @NonNull
  public final Include1Binding include1;

  @NonNull
  public final PopwindowLayout2Binding include2;

  @NonNull
  public final LinearLayout layoutSearchTop;

  @NonNull
  public final LinearLayout layoutInclude;

  @NonNull
  public final LinearLayout layoutOut;

  @NonNull
  public final TextView webImageButton;

  @NonNull
  public final WebView webView;

  @NonNull
  public final WebView webView2;

  @NonNull
  public final LinearLayout webViewLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView homeText;

  /**
   * getViewModel reads this field, and subclasses assign it.
   */
  @Bindable
  public SearchViewModel viewModel;

  /**
   * The parameter order differs from the field order: subclasses must pass searchText and homeText
   * first, then the rest in this order.
   */
  public SearchBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchText, TextView homeText, Include1Binding include1, PopwindowLayout2Binding include2,
      LinearLayout layoutSearchTop, LinearLayout layoutInclude, LinearLayout layoutOut,
      TextView webImageButton, WebView webView, WebView webView2,
      LinearLayout webViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchText = searchText;
    this.homeText = homeText;
    this.include1 = include1;
    this.include2 = include2;
    this.layoutSearchTop = layoutSearchTop;
    this.layoutInclude = layoutInclude;
    this.layoutOut = layoutOut;
    this.webImageButton = webImageButton;
    this.webView = webView;
    this.webView2 = webView2;
    this.webViewLayout = webViewLayout;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SearchBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static SearchBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view inflated from activity_search and casts it to this type.
    return (SearchBinding2)ViewDataBinding.bind(component, view, R.layout.activity_search);
  }
}
