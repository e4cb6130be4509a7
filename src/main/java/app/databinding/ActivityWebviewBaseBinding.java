/*
 * Holds typed references to the views of the activity_webview_base layout and a SearchViewModel
 * slot. All construction paths go through ViewDataBinding.bind or inflateInternal with that layout
 * id, then cast to this type. The no-component overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. The thirteen
 * final fields are set once in the constructor, while the model is attached afterwards through the
 * abstract setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevo.app.R;
import app.viewmodel2.SearchViewModel;

public abstract class ActivityWebviewBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView btnGoBack;

    @NonNull
    public final TextView btnGoForward;

    @NonNull
    public final TextView btnPureRead;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout layoutOperation;

    @NonNull
    public final LinearLayout layoutSearch;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerViewHistory;

    /**
     * Note the pairing: searchLayout is the SearchBar2 and searchBar, below, is the
     * TitleBarBinding2.
     */
    @NonNull
    public final SearchBar2 searchLayout;

    @NonNull
    public final TitleBarBinding2 searchBar;

    /**
     * Left unassigned in this class, so getViewModel returns null unless a model has been stored.
     */
    @Bindable
    public SearchViewModel viewModel;

    /**
     * A FrameLayout rather than a WebView; this binding has no WebView field of its own.
     */
    @NonNull
    public final FrameLayout webViewContainer;

    @NonNull
    public final LinearLayout webviewlayout;

    /**
     * Thirteen views are passed positionally. Four TextViews and three LinearLayouts share
     * types, so a reordered argument compiles and binds the wrong view.
     */
    public ActivityWebviewBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView btnClose, TextView btnGoBack, TextView btnGoForward, TextView btnPureRead, View divider, LinearLayout layoutOperation, LinearLayout layoutSearch, ProgressBar progressBar, RecyclerView recyclerViewHistory, SearchBar2 searchLayout, TitleBarBinding2 searchBar, FrameLayout webViewContainer, LinearLayout webviewlayout) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.btnGoBack = btnGoBack;
        this.btnGoForward = btnGoForward;
        this.btnPureRead = btnPureRead;
        this.divider = divider;
        this.layoutOperation = layoutOperation;
        this.layoutSearch = layoutSearch;
        this.progressBar = progressBar;
        this.recyclerViewHistory = recyclerViewHistory;
        this.searchLayout = searchLayout;
        this.searchBar = searchBar;
        this.webViewContainer = webViewContainer;
        this.webviewlayout = webviewlayout;
    }

    public static ActivityWebviewBaseBinding bind(@NonNull View view) {
        // Binds an existing view tree, which must have been inflated from activity_webview_base
        // because bindWithComponent fixes that id.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebviewBaseBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ActivityWebviewBaseBinding) ViewDataBinding.bind(component, view, R.layout.activity_webview_base);
    }

    @NonNull
    public static ActivityWebviewBaseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached: inflateWithComponent passes a null parent and attachToRoot false, so
        // the caller adds the root view to its hierarchy.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebviewBaseBinding inflateWithRoot(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflateWithRootAndComponent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebviewBaseBinding inflateWithRootAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // component may be null. viewGroup, when given, supplies layout params and becomes the
        // parent only if attachToRoot is true.
        return (ActivityWebviewBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_webview_base, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityWebviewBaseBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (ActivityWebviewBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_webview_base, null, false, component);
    }

    @Nullable
    public SearchViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Abstract, so storing a model and reflecting it in the views is left to the concrete
     * subclass; null is accepted.
     */
    public abstract void setViewModel(@Nullable SearchViewModel searchViewModel);
}
