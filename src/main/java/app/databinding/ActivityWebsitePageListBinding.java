/*
 * Exposes the btnAdd button, the btnMenu text view, two LinearLayouts and a RecyclerView of
 * activity_website_page_list, plus a SearchViewModel slot that layout expressions can observe.
 * Factories inflate or bind the layout through ViewDataBinding, using the default component unless
 * one is given. The view model sits in a public @Bindable field that getViewModel reads. Writing
 * it is left to the abstract setViewModel, so how a new model reaches the views depends on the
 * concrete subclass.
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

import com.evnevo.app.R;

import app.viewmodel2.SearchViewModel;

public abstract class ActivityWebsitePageListBinding extends ViewDataBinding{
    @NonNull
    public final Button btnAdd;
    @NonNull
    public final TextView btnMenu;
    @NonNull
    public final LinearLayout layoutAction;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final LinearLayout webviewLayout;
    /**
     * The parameter webviewlayout, spelled with a lower-case l, is stored in the field
     * webviewLayout. All five view references are final and assigned only here.
     */
    public ActivityWebsitePageListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnAdd, TextView btnMenu, LinearLayout layoutAction, androidx.recyclerview.widget.RecyclerView recyclerView, LinearLayout webviewlayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.btnMenu = btnMenu;
        this.layoutAction = layoutAction;
        this.recyclerView = recyclerView;
        this.webviewLayout = webviewlayout;
    }
    @NonNull
    public static ActivityWebsitePageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebsitePageListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        // No parent is used, so the root's layout params are ignored until the caller adds the
        // view somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_website_page_list, null, false, component);
    }

    @NonNull
    public static ActivityWebsitePageListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebsitePageListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_website_page_list, root, attachToRoot, component);
    }

    public static ActivityWebsitePageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebsitePageListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires that the binding created for this layout id extends this class.
        return (ActivityWebsitePageListBinding)ViewDataBinding.bind(component, view, R.layout.activity_website_page_list);
    }

    /**
     * This class never assigns viewModel, so any effect of this setter on the views comes from the
     * implementing subclass.
     */
    public abstract void setViewModel(@Nullable SearchViewModel viewModel);

    /**
     * The field is public and mutable, so code that writes it directly bypasses setViewModel and
     * whatever notification the subclass performs there.
     */
    @Bindable
    public SearchViewModel viewModel;
    /**
     * Returns the current field value, which is null until a model has been assigned.
     */
    @Nullable
    public SearchViewModel getViewModel(){
        return viewModel;
    }
}
