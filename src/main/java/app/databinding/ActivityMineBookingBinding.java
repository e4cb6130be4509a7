/*
 * Holds typed references to three views of the activity_mine_booking layout (an included app bar
 * binding, a RecyclerView and a SmartRefreshLayout) and creates instances through the data binding
 * library. Every inflate overload ends in ViewDataBinding.inflateInternal with the layout id, and
 * bind wraps a view that is already inflated. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms, so the layout id is
 * written in just three calls.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevo.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.binding.CommonAppBarBinding;

public abstract class ActivityMineBookingBinding extends ViewDataBinding{
    @NonNull
    public final CommonAppBarBinding appBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Stores each view reference exactly as given, with no null checks, and passes the component,
     * root and local field count unchanged to ViewDataBinding.
     */
    public ActivityMineBookingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CommonAppBarBinding appBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public static ActivityMineBookingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false. The returned root is detached, and the
        // layout params on its root element are ignored until it is added to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineBookingBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_booking, null, false, component);
    }

    @NonNull
    public static ActivityMineBookingBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineBookingBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_booking, root, attachToRoot, component);
    }

    public static ActivityMineBookingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineBookingBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding maps the layout id to a concrete binding class through the data binding
        // mapper. The cast assumes that class extends this one and throws ClassCastException
        // otherwise.
        return (ActivityMineBookingBinding)ViewDataBinding.bind(component, view, R.layout.activity_mine_booking);
    }

}
