/*
 * Binds the fragment_ask_book_list layout, which holds a list, a pull-to-refresh container around
 * it and an empty-state view, to an AskBookListViewModel. The static factories inflate or bind
 * R.layout.fragment_ask_book_list through ViewDataBinding, using DataBindingUtil's default
 * component unless one is passed. View fields are final and set once in the constructor. The view
 * model lives in the public @Bindable field mViewModel, is read with getViewModel and is set
 * through the abstract setViewModel.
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

import app.viewmodel2.AskBookListViewModel;

import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAskBookListBinding extends ViewDataBinding {

    /**
     * A custom view from the app's view package; its own behaviour is defined there.
     */
    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rootLayout;

    @Bindable
    public AskBookListViewModel mViewModel;

    /**
     * The parameter root, not _root, becomes rootLayout; _root goes to the superclass as the
     * binding's root view.
     */
    public FragmentAskBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EmptyView emptyView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            RelativeLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = root;
    }

    public static FragmentAskBookListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAskBookListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must have been inflated from fragment_ask_book_list for the cast to
        // apply.
        return (FragmentAskBookListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_ask_book_list);
    }

    @NonNull
    public static FragmentAskBookListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAskBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAskBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, root must be non-null and receives the inflated layout. The
        // binding is still returned.
        return (FragmentAskBookListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_ask_book_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentAskBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent leaves the result detached; the fragment or caller decides where it
        // goes.
        return (FragmentAskBookListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_ask_book_list, null, false, component);
    }

    @Nullable
    public AskBookListViewModel getViewModel() {
        // Null until setViewModel has been called.
        return mViewModel;
    }

    /**
     * Implemented by the concrete subclass for the layout's viewModel variable.
     */
    public abstract void setViewModel(@Nullable AskBookListViewModel viewModel);
}
