/*
 * Abstract data-binding holder for the view_dialog_cache layout, keeping final references to its
 * ConstraintLayout container, a RadioGroup and three RadioButtons. The inflate and bind factories
 * all pass the same layout id to ViewDataBinding, which returns the concrete binding for it; the
 * overloads without a component use DataBindingUtil's default component. It declares no bindable
 * variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class CacheDialogBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout popWindow;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton radioButton1;

    @NonNull
    public final RadioButton radioButton2;

    @NonNull
    public final RadioButton radioButton3;

    /**
     * Renames the layout-style parameters: popwindow2 becomes popWindow and rb1 to rb3 become
     * radioButton1 to radioButton3.
     */
    public CacheDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ConstraintLayout popwindow2, RadioGroup radioGroup, RadioButton rb1, RadioButton rb2,
                                 RadioButton rb3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popWindow = popwindow2;
        this.radioGroup = radioGroup;
        this.radioButton1 = rb1;
        this.radioButton2 = rb2;
        this.radioButton3 = rb3;
    }

    @NonNull
    public static CacheDialogBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CacheDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * If attachToRoot is true the inflated view is added to root; a null root means no parent
     * layout parameters are applied.
     */
    @NonNull
    @Deprecated
    public static CacheDialogBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CacheDialogBinding>inflateInternal(inflater, R.layout.view_dialog_cache, root, attachToRoot, component);
    }

    /**
     * Inflates detached with no parent, so the caller has to attach the returned root.
     */
    @NonNull
    @Deprecated
    public static CacheDialogBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        return ViewDataBinding.<CacheDialogBinding>inflateInternal(inflater, R.layout.view_dialog_cache, null, false, component);
    }

    public static CacheDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from view_dialog_cache; the cast is needed because the base
     * bind returns ViewDataBinding.
     */
    @Deprecated
    public static CacheDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (CacheDialogBinding)bind(component, view, R.layout.view_dialog_cache);
    }
}
