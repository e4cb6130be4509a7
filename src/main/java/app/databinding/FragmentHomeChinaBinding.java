/*
 * Binds the web home fragment's views and carries a bindable WebHomeViewModel. The views include
 * two RecyclerViews, a row of TextView buttons, action and search LinearLayouts, a SearchBar2, a
 * TitleBarBinding2 and a search TextView. Every view reference is final and set once by the
 * constructor, so the view model is the only mutable state. It is read through getViewModel and
 * written through the abstract setViewModel. The static inflate and bind overloads all resolve
 * fragment_home_china; those without a component argument substitute DataBindingUtil's default and
 * forward to the deprecated ones.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevo.app.R;
import app.browser.WebHomeViewModel;

public abstract class FragmentHomeChinaBinding extends ViewDataBinding {

  @NonNull
  public final TextView bookButton;

  @NonNull
  public final TextView favoritesButton;

  @NonNull
  public final TextView historyButton;

  @NonNull
  public final TextView importButton;

  @NonNull
  public final TextView meButton;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final SearchBar2 searchBar;

  @NonNull
  public final TitleBarBinding2 titleBar;

  @NonNull
  public final TextView searchText;

  @Bindable
  public WebHomeViewModel viewModel;

  /**
   * The five TextView buttons share a type, as do the two RecyclerViews, so argument order alone ties
   * each one to its field. recyclerViewHistory must follow recyclerView. Two names change on the
   * way in: search becomes searchBar and tvSearch becomes searchText.
   */
  public FragmentHomeChinaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBook, TextView btnFavorites, TextView btnHistory,
      TextView btnImport, TextView btnMe, LinearLayout layoutAction,
      LinearLayout layoutSearch, RecyclerView recyclerView, RecyclerView recyclerViewHistory,
      SearchBar2 search, TitleBarBinding2 titleBar, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookButton = btnBook;
    this.favoritesButton = btnFavorites;
    this.historyButton = btnHistory;
    this.importButton = btnImport;
    this.meButton = btnMe;
    this.actionLayout = layoutAction;
    this.searchLayout = layoutSearch;
    this.recyclerView = recyclerView;
    this.historyRecyclerView = recyclerViewHistory;
    this.searchBar = search;
    this.titleBar = titleBar;
    this.searchText = tvSearch;
  }

  @NonNull
  public static FragmentHomeChinaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and attachToRoot false, so it comes back detached and
    // without the layout root's layout parameters. The caller must attach getRoot() itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_china, null, false, component);
  }

  public static FragmentHomeChinaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeChinaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_home_china, because the layout id passed here is fixed to
    // that layout.
    return (FragmentHomeChinaBinding)bind(component, view, R.layout.fragment_home_china);
  }

  @NonNull
  public static FragmentHomeChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters; with
    // true, the inflated view is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_china, root, attachToRoot, component);
  }

  @Nullable
  public WebHomeViewModel getViewModel() {
    return viewModel;
  }

  /**
   * This method is abstract, so any concrete subclass decides how the model is stored and applied
   * to the views. The annotation allows null.
   */
  public abstract void setViewModel(@Nullable WebHomeViewModel viewModel);
}
