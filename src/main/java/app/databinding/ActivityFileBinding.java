/*
 * Holds final references to the views of the activity_file layout and provides static factories
 * that either inflate that layout or wrap a view already inflated from it. Every factory ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with R.layout.activity_file. The
 * overloads without a component argument first fetch DataBindingUtil's default component. The
 * instance that comes back is a concrete subclass, built through the constructor below, which
 * copies each view into its field once; the fields never change afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevo.app.R;

public abstract class ActivityFileBinding extends ViewDataBinding {

    @NonNull
    public final TextView ivBack;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout title;

    @NonNull
    public final TextView tvJoin;

    @NonNull
    public final TextView tvPass;

    /**
     * The parameters are not in field order: imageView fills ivImage and pass fills tvPass, so
     * callers must supply views in the order declared here. The ViewDataBinding arguments go
     * first.
     */
    public ActivityFileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView,
            TextView ivBack, LinearLayout layoutTop, TextView pass, RecyclerView recyclerView,
            ConstraintLayout title, TextView tvJoin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivImage = imageView;
        this.layoutTop = layoutTop;
        this.recyclerView = recyclerView;
        this.title = title;
        this.tvJoin = tvJoin;
        this.tvPass = pass;
    }

    public static ActivityFileBinding bind(@NonNull View view) {
        // Uses the default component, so this matches the deprecated overload called with
        // DataBindingUtil.getDefaultComponent().
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFileBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from activity_file. The framework builds the binding for that
        // layout id, and the cast narrows the result to this type.
        return (ActivityFileBinding) ViewDataBinding.bind(component, view, R.layout.activity_file);
    }

    @NonNull
    public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true, root must be non-null, as with LayoutInflater. A null root
        // with false returns a detached view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ActivityFileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_file, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated root has no parent and no layout params
        // from one. The caller must add it to a hierarchy.
        return (ActivityFileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_file, null, false,
                component);
    }
}
