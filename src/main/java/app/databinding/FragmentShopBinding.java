/*
 * Abstract base for a shop screen's data binding. It holds an empty-state view, a list, a
 * pull-to-refresh container and the root layout, plus a bindable view model whose setter a
 * subclass supplies. Every static factory resolves the layout fragment_shop through
 * ViewDataBinding. Factories without a component argument pass DataBindingUtil's default
 * component. The inflate variants differ only in whether a parent is supplied and whether the
 * result is attached to it.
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

import app.shop.ShopViewModel;

import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unused")
public abstract class FragmentShopBinding extends ViewDataBinding {

    /**
     * _localFieldCount is forwarded to ViewDataBinding, which sizes its observed-field tracking by
     * it.
     */
    public FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               @NonNull EmptyView emptyView,
                               @NonNull RecyclerView recyclerView,
                               @NonNull SmartRefreshLayout refreshLayout,
                               @NonNull RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
    }

    /**
     * getVm returns this field directly; it stays null until something assigns it.
     */
    @Bindable
    public ShopViewModel vm;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rootLayout;

    public abstract void setVm(@Nullable ShopViewModel viewModel);

    @Nullable
    public ShopViewModel getVm() {
        return vm;
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, so this path inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop, null, false, component);
    }

    public static FragmentShopBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShopBinding bindWithComponent(@NonNull View view,
                                                        @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_shop; ViewDataBinding.bind returns
        // the binding made for that layout id.
        return (FragmentShopBinding) ViewDataBinding.bind(component, view, R.layout.fragment_shop);
    }
}
