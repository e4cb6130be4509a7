/*
 * Abstract data binding for the custom title bar layout. It holds that layout's four views plus
 * the bound AppBarData, and its static inflate and bind methods obtain the concrete subclass
 * through the data binding library. Each non-deprecated overload fills in the default
 * DataBindingComponent and delegates to a deprecated one, which passes the layout id to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.android.booster.commons.model.databinding.AppBarData;
import com.evnevo.app.R;

public abstract class CusTitleBarBinding extends ViewDataBinding {

    public final TextView ivLeft;

    public final ImageView ivRight;

    public final TextView tvRight;

    public final TextView tvTitle;

    /**
     * Backing field for the title bar data. Subclasses write it in setAppBarData, and
     * getAppBarData returns it as is, so it is null until set.
     */
    @Bindable
    public AppBarData mAppBarData;

    public CusTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView ivLeft, ImageView ivRight, TextView tvRight, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    public abstract void setAppBarData(@Nullable AppBarData appBarData);

    @Nullable
    public AppBarData getAppBarData() {
        return mAppBarData;
    }

    @NonNull
    public static CusTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, so binding adapters registered there apply to the inflated
        // views.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CusTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated with no parent and not attached, so no parent layout params are resolved.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cus_title_bar, null, false, component);
    }

    @NonNull
    public static CusTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CusTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cus_title_bar, root, attachToRoot, component);
    }

    public static CusTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CusTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view by the title bar layout id; the cast relies on the
        // library returning the subclass registered for that layout.
        return (CusTitleBarBinding)bind(component, view, R.layout.cus_title_bar);
    }
}
