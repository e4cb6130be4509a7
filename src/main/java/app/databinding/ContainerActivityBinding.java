/*
 * Abstract data-binding holder for the activity_container layout, exposing a single FrameLayout.
 * Every inflate and bind factory passes that layout id to ViewDataBinding, which returns the
 * concrete binding, and the overloads without a component supply DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class ContainerActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    /**
     * Stores the FrameLayout after ViewDataBinding receives the component, root and local field
     * count.
     */
    public ContainerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static ContainerActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContainerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the inflated view to root; a null root means no parent layout
     * parameters are applied.
     */
    @NonNull
    @Deprecated
    public static ContainerActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContainerActivityBinding>inflateInternal(inflater, R.layout.activity_container, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach the returned root.
     */
    @NonNull
    @Deprecated
    public static ContainerActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.<ContainerActivityBinding>inflateInternal(inflater, R.layout.activity_container, null, false, component);
    }

    /**
     * Binds a view already inflated from activity_container.
     */
    public static ContainerActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContainerActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns ViewDataBinding, so the result is cast.
        return (ContainerActivityBinding)bind(component, view, R.layout.activity_container);
    }
}
