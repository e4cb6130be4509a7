/*
 * Binds the activity_website_favorites layout for Android data binding. The constructor keeps a
 * Button, two TextViews, two LinearLayouts and a RecyclerView in final fields. A SearchViewModel
 * is the single bindable variable. Every inflate and bind overload ends in a ViewDataBinding call
 * with R.layout.activity_website_favorites; the short forms first add DataBindingUtil's default
 * component. setViewModel is left to a subclass, and getViewModel only returns the field.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.SearchViewModel;

import com.evnevo.app.R;

public abstract class ActivityWebsiteFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  /**
   * Typed TextView rather than Button, as is menuButton, so click handling goes through the plain
   * View listener.
   */
  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView menuButton;

  /**
   * Public and not final, and never assigned in this class, so it stays null until something
   * writes it.
   */
  @Bindable
  public SearchViewModel viewModel;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout webviewLayout;

  /**
   * The views are stored under different names: btnAdd as addButton, btnDelete as deleteButton,
   * btnMenu as menuButton, webviewlayout as webviewLayout. btnDelete and btnMenu are both
   * TextView, and layoutAction and webviewlayout are both LinearLayout, so swapped arguments
   * compile.
   */
  public ActivityWebsiteFavoritesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAdd, TextView btnDelete, TextView btnMenu,
      LinearLayout layoutAction, RecyclerView recyclerView, LinearLayout webviewlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = btnAdd;
    this.deleteButton = btnDelete;
    this.menuButton = btnMenu;
    this.layoutAction = layoutAction;
    this.recyclerView = recyclerView;
    this.webviewLayout = webviewlayout;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    // Reads the field directly, so a direct assignment to viewModel is seen here too.
    return viewModel;
  }

  @NonNull
  public static ActivityWebsiteFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; only attachToRoot true adds the inflated root
    // to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebsiteFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebsiteFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebsiteFavoritesBinding>inflateInternal(inflater, R.layout.activity_website_favorites, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWebsiteFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false, so the returned root is detached and the caller must place it.
    return ViewDataBinding.<ActivityWebsiteFavoritesBinding>inflateInternal(inflater, R.layout.activity_website_favorites, null, false, component);
  }

  public static ActivityWebsiteFavoritesBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebsiteFavoritesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of an activity_website_favorites hierarchy, since the layout id, not
    // the view, picks the binding built.
    return (ActivityWebsiteFavoritesBinding)ViewDataBinding.bind(component, view, R.layout.activity_website_favorites);
  }
}
