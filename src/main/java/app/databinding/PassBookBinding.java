/*
 * Abstract data-binding holder for the activity_pass_book layout, exposing two TextViews, a
 * LinearLayout and a RelativeLayout. All inflate and bind factories hand that layout id to
 * ViewDataBinding, which returns the concrete binding; overloads without a component use
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class PassBookBinding extends ViewDataBinding {
    @NonNull
    public final TextView back;

    @NonNull
    public final LinearLayout actions;

    @NonNull
    public final TextView scanText;

    @NonNull
    public final RelativeLayout titleBar;

    /**
     * Parameter order differs from field order: the RelativeLayout linearLayout2 becomes titleBar
     * and the LinearLayout linearLayout4 becomes actions, and because their types differ, swapping
     * these two arguments would not compile.
     */
    public PassBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView ivBack, RelativeLayout linearLayout2, LinearLayout linearLayout4,
                              TextView tvScan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = ivBack;
        this.titleBar = linearLayout2;
        this.actions = linearLayout4;
        this.scanText = tvScan;
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    @NonNull
    public static PassBookBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PassBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the inflated view to root; a null root means no parent layout
     * parameters are applied.
     */
    @NonNull
    @Deprecated
    public static PassBookBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PassBookBinding>inflateInternal(inflater, R.layout.activity_pass_book, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, leaving attachment to the caller.
     */
    @NonNull
    @Deprecated
    public static PassBookBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object component) {
        return ViewDataBinding.<PassBookBinding>inflateInternal(inflater, R.layout.activity_pass_book, null, false, component);
    }

    /**
     * Binds an already inflated activity_pass_book view.
     */
    public static PassBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PassBookBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns ViewDataBinding.
        return (PassBookBinding)bind(component, view, R.layout.activity_pass_book);
    }
}
