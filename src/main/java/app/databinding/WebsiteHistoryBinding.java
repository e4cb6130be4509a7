/*
 * Declares the views of activity_website_history (an add Button, a menu TextView, an action
 * LinearLayout, a history RecyclerView and a web view container) and a bindable SearchViewModel
 * that subclasses set. The inflate and bind overloads without a component use DataBindingUtil's
 * default component. All of them end in inflateInternal or ViewDataBinding.bind on
 * activity_website_history, and the result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.SearchViewModel;
import com.evnevo.app.R;

public abstract class WebsiteHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final TextView menuButton;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LinearLayout webViewLayout;

  /**
   * Has the same type as in SearchBinding2, so one SearchViewModel instance can be given to both
   * bindings.
   */
  @Bindable
  public SearchViewModel viewModel;

  public WebsiteHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, TextView menuButton, LinearLayout actionLayout,
      RecyclerView historyList, LinearLayout webViewLayout) {
    // The base class sizes its tracking of observable fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.menuButton = menuButton;
    this.actionLayout = actionLayout;
    this.historyList = historyList;
    this.webViewLayout = webViewLayout;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static WebsiteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebsiteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebsiteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_website_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WebsiteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_website_history, null, false, component);
  }

  public static WebsiteHistoryBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebsiteHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view inflated from activity_website_history and casts it to this
    // type.
    return (WebsiteHistoryBinding)ViewDataBinding.bind(component, view, R.layout.activity_website_history);
  }
}
