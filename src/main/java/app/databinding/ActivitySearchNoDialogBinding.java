/*
 * Gives typed access to the views of the activity_search_no_dialog layout plus a SearchViewModel
 * slot. Each static factory ends in ViewDataBinding.bind or inflateInternal with that fixed layout
 * id and casts the result back to this type, so it only fits views from that layout. Factories
 * without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * component-taking twin. View fields are fixed at construction, and the model is supplied later
 * through the abstract setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import app.viewmodel2.SearchViewModel;

public abstract class ActivitySearchNoDialogBinding extends ViewDataBinding {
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

    /**
     * Nothing in this class assigns it, so getViewModel returns null unless a subclass or caller
     * stores a model.
     */
    @Bindable
    public SearchViewModel viewModel;

    @NonNull
    public final WebView webview;

    @NonNull
    public final LinearLayout webviewlayout;

    /**
     * Parameters are positional and several share a type, so swapping two TextViews or two
     * LinearLayouts still compiles but wires the wrong view to a field.
     */
    public ActivitySearchNoDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView btnClose, TextView btnGoBack, TextView btnGoForward, TextView btnPureRead, View divider, LinearLayout layoutOperation, WebView webview, LinearLayout webviewlayout) {
        // The base class keeps one observer slot per local field, so localFieldCount must match
        // the observable fields the concrete subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.btnGoBack = btnGoBack;
        this.btnGoForward = btnGoForward;
        this.btnPureRead = btnPureRead;
        this.divider = divider;
        this.layoutOperation = layoutOperation;
        this.webview = webview;
        this.webviewlayout = webviewlayout;
    }

    public static ActivitySearchNoDialogBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchNoDialogBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ActivitySearchNoDialogBinding) ViewDataBinding.bind(component, view, R.layout.activity_search_no_dialog);
    }

    @NonNull
    public static ActivitySearchNoDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and attachToRoot false, so layout_* attributes on the root are
        // not resolved against a parent and the caller must add the returned root view itself.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchNoDialogBinding inflateWithRoot(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // When attachToRoot is true the root is added to viewGroup; when false, viewGroup only
        // supplies layout params.
        return inflateWithRootAndComponent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchNoDialogBinding inflateWithRootAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySearchNoDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_search_no_dialog, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySearchNoDialogBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (ActivitySearchNoDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_search_no_dialog, null, false, component);
    }

    @Nullable
    public SearchViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Abstract, so the concrete subclass decides how a new or null model is stored and pushed to
     * the views.
     */
    public abstract void setViewModel(@Nullable SearchViewModel searchViewModel);
}
