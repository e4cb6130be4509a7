/*
 * Exposes the fragment_user_ask_book_list layout's four views as typed fields, along with a
 * UserAskBookViewModel slot. Binding an existing view and every inflate variant go through
 * ViewDataBinding with that one layout id, then cast the result to this class. Variants lacking a
 * component use DataBindingUtil.getDefaultComponent(). The model is supplied after construction
 * via the abstract setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import app.viewmodel.UserAskBookViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentUserAskBookListBinding extends ViewDataBinding {
    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Unassigned in this class, so getViewModel returns null unless a model has been stored.
     */
    @Bindable
    public UserAskBookViewModel viewModel;

    public FragmentUserAskBookListBinding(Object bindingComponent, View root, int localFieldCount, EmptyView emptyView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RelativeLayout rootLayout) {
        // localFieldCount is handed to the base class, which reserves that many observed-field
        // slots.
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
    }

    public static FragmentUserAskBookListBinding bind(@NonNull View view) {
        // The view must come from fragment_user_ask_book_list, since bindWithComponent fixes that
        // layout id.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserAskBookListBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (FragmentUserAskBookListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_user_ask_book_list);
    }

    @NonNull
    public static FragmentUserAskBookListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Returns a root with no parent, because inflateWithComponent passes null and attachToRoot
        // false; the caller must attach it.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserAskBookListBinding inflateWithRoot(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // viewGroup lends layout params; the root joins it only when attachToRoot is true.
        return inflateWithRootAndComponent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUserAskBookListBinding inflateWithRootAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (FragmentUserAskBookListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_user_ask_book_list, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentUserAskBookListBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (FragmentUserAskBookListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_user_ask_book_list, null, false, component);
    }

    @Nullable
    public UserAskBookViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Abstract, so the concrete subclass decides how a model, or null, is applied.
     */
    public abstract void setViewModel(@Nullable UserAskBookViewModel userAskBookViewModel);
}
