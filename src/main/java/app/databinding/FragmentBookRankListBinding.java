/*
 * Exposes the views of the fragment_book_rank_list layout, a root RelativeLayout holding a
 * SmartRefreshLayout, a RecyclerView and an EmptyView, together with one bindable
 * BookRankListViewModel. getRankViewModel reads the field directly, while writing it is left to
 * the abstract setRankViewModel, so the concrete subclass decides how a new view model leads to
 * rebinding. Instances come from inflate, which creates the layout, or bind, which wraps an
 * existing root view. Both fall back to DataBindingUtil's default component when none is passed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.BookRankListViewModel;

public abstract class FragmentBookRankListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.evnevo.app.view.EmptyView emptyView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // variables
    @Nullable
    @Bindable
    public BookRankListViewModel rankViewModel;

    public FragmentBookRankListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evnevo.app.view.EmptyView emptyView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
    }

    /**
     * Implemented by the concrete binding; the getter reads rankViewModel, so what it reports
     * depends on the implementation assigning that field.
     */
    public abstract void setRankViewModel(@Nullable BookRankListViewModel RankViewModel);
    @Nullable
    public BookRankListViewModel getRankViewModel() {
        return rankViewModel;
    }

    @NonNull
    public static FragmentBookRankListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so both overloads
        // inflate the same layout.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBookRankListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBookRankListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.evnevo.app.R.layout.fragment_book_rank_list, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentBookRankListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes null root and false attachToRoot, so the tree is returned unattached, ready for
        // the caller to place it, for example as a fragment's root view.
        return ViewDataBinding.inflateInternal(inflater, com.evnevo.app.R.layout.fragment_book_rank_list, null, false, component);
    }
    public static FragmentBookRankListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBookRankListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast matches the layout id passed, so the view should be the root of a
        // fragment_book_rank_list layout.
        return (FragmentBookRankListBinding)ViewDataBinding.bind(component, view, com.evnevo.app.R.layout.fragment_book_rank_list);
    }
}
