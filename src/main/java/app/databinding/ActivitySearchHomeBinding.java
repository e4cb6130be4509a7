/*
 * Gives typed access to the aboutBack TextView and a LinearLayout of the activity_search_home
 * layout, created either by inflating the layout or by binding an existing view. Each factory
 * without a component argument forwards to an overload that takes one, passing
 * DataBindingUtil.getDefaultComponent(). Those overloads hand the layout id to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class ActivitySearchHomeBinding extends ViewDataBinding{
    @NonNull
    public final TextView aboutBack;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * The argument named linearLayout2 is stored in the field linearLayout. Both fields are final
     * and are set only here.
     */
    public ActivitySearchHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView aboutBack, LinearLayout linearLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutBack = aboutBack;
        this.linearLayout = linearLayout2;
    }
    @NonNull
    public static ActivitySearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchHomeBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        // With a null parent and attach set to false, the root comes back detached, and the caller
        // must add it to a view tree itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_home, null, false, component);
    }

    @NonNull
    public static ActivitySearchHomeBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchHomeBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a parent lets the root's layout params be resolved against it even when
        // attachToRoot is false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_home, root, attachToRoot, component);
    }

    public static ActivitySearchHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class the data binding mapper creates for the view.
        // The cast then narrows the result to this type and throws ClassCastException on a
        // mismatch.
        return (ActivitySearchHomeBinding)ViewDataBinding.bind(component, view, R.layout.activity_search_home);
    }

}
