/*
 * Gives typed access to the views of activity_push_book2 and a bindable slot for an
 * AskBookPushViewModel. As with the other data-binding classes, bind and inflate route through
 * ViewDataBinding with R.layout.activity_push_book2. The no-component overloads supply
 * DataBindingUtil's default component. appBar is itself a binding for an included layout, so its
 * views are reached through it rather than directly. The view model is read with getViewModel. It
 * is written through the abstract setViewModel, which the concrete subclass supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CommonAppBarBinding;
import app.viewmodel2.AskBookPushViewModel;

import com.evnevo.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPushBook2Binding extends ViewDataBinding {

    /**
     * A nested binding rather than a View, so the app bar's own children are fields of
     * CommonAppBarBinding.
     */
    @NonNull
    public final CommonAppBarBinding appBar;

    @NonNull
    public final View divider;

    @Bindable
    public AskBookPushViewModel mViewModel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The constructor parameter root fills rootLayout. It is separate from _root, the binding's
     * root view, which is handed to the superclass.
     */
    public ActivityPushBook2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonAppBarBinding appBar, View divider, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            RelativeLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = root;
    }

    public static ActivityPushBook2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPushBook2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPushBook2Binding) ViewDataBinding.bind(component, view, R.layout.activity_push_book2);
    }

    @NonNull
    public static ActivityPushBook2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPushBook2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPushBook2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated layout is added to root. The returned binding
        // still refers to the inflated layout's views, not to root.
        return (ActivityPushBook2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_push_book2,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPushBook2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Gives a parentless root; the caller attaches it.
        return (ActivityPushBook2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_push_book2,
                null, false, component);
    }

    @Nullable
    public AskBookPushViewModel getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }

    /**
     * The concrete subclass implements this for the layout's viewModel variable.
     */
    public abstract void setViewModel(@Nullable AskBookPushViewModel viewModel);
}
