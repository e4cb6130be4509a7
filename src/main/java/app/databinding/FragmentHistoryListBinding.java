/*
 * Wraps three views of the fragment_history_list layout (a RecyclerView, a SmartRefreshLayout and
 * a LinearLayout) together with an AccountViewModel slot. Inflation and binding go through
 * ViewDataBinding with the layout id, using DataBindingUtil.getDefaultComponent() when no
 * component is supplied. The model is read through the public @Bindable field and getViewModel,
 * while writing it is left to the abstract setViewModel of a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevo.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.viewmodel.AccountViewModel;

public abstract class FragmentHistoryListBinding extends ViewDataBinding{
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout layoutRoot;
    /**
     * The parameter root is stored as layoutRoot. _root is the hierarchy root handed to
     * ViewDataBinding and returned by getRoot().
     */
    public FragmentHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LinearLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.layoutRoot = root;
    }
    @NonNull
    public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view with no parent, so the root's layout params take effect only
        // once it is added.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_history_list, null, false, component);
    }

    @NonNull
    public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // A parent lets the root's layout params be resolved against it, and attachToRoot decides
        // whether the view is also added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_history_list, root, attachToRoot, component);
    }

    public static FragmentHistoryListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the binding created for this layout id is a subclass of this
        // type.
        return (FragmentHistoryListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_history_list);
    }

    /**
     * The implementation in the concrete subclass decides whether the viewModel field is updated
     * and the views rebound.
     */
    public abstract void setViewModel(@Nullable AccountViewModel viewModel);

    /**
     * Public and writable, so assigning it directly skips setViewModel.
     */
    @Bindable
    public AccountViewModel viewModel;
    /**
     * Returns the field as it stands, which is null before any model is assigned.
     */
    @Nullable
    public AccountViewModel getViewModel(){
        return viewModel;
    }
}
