/*
 * Declares the binding for the itemview_shop_people row. It holds a divider, a rounded logo image
 * and three AppTextView fields, and it has no bindable variables, so callers set the view contents
 * directly. The static inflate overloads create the row from this layout id. The bind overloads
 * wrap a view that is already inflated. The deprecated forms accept an explicit component, and the
 * others pass DataBindingUtil's default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public abstract class ShopPeopleItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View divider;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivLogo;
    @NonNull
    public final AppTextView tvIndex;
    @NonNull
    public final AppTextView tvName;
    @NonNull
    public final AppTextView tvPoint;

    public ShopPeopleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , com.makeramen.roundedimageview.RoundedImageView ivLogo
        , AppTextView tvIndex
        , AppTextView tvName
        , AppTextView tvPoint
    ) {
        // Passes the local field count through to ViewDataBinding and then stores the five views
        // in parameter order. The fields are final, so each binding keeps the same views for its
        // lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.ivLogo = ivLogo;
        this.tvIndex = tvIndex;
        this.tvName = tvName;
        this.tvPoint = tvPoint;
    }







    @NonNull
    public static ShopPeopleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopPeopleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a binding whose root has no parent, for callers such as adapters that attach the
        // row themselves.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopPeopleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ShopPeopleItemBinding>inflateInternal(inflater, R.layout.itemview_shop_people, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ShopPeopleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here with the shop-people row layout id.
        return ViewDataBinding.<ShopPeopleItemBinding>inflateInternal(inflater, R.layout.itemview_shop_people, root, attachToRoot, component);
    }
    public static ShopPeopleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopPeopleItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the view to come from the itemview_shop_people layout.
        return (ShopPeopleItemBinding)bind(component, view, R.layout.itemview_shop_people);
    }
}
