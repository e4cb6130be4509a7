/*
 * Exposes the views of the activity_pure_reading layout, a button, an edit field, two text views
 * and two layouts, and builds instances by inflating that layout or binding a view already
 * inflated from it. Overloads without a component fetch DataBindingUtil's default component and
 * forward to overloads that take one, so every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the activity_pure_reading id. No bindable variable is declared.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class PureReadingBinding extends ViewDataBinding {

    @NonNull
    public final Button assistBtn;
    @NonNull
    public final TextView ivDelete;
    @NonNull
    public final EditText homeSearchText;
    @NonNull
    public final TextView ivBack;
    /**
     * The field named layout holds a RelativeLayout, while rightIcon holds a LinearLayout.
     */
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final LinearLayout rightIcon;

    /**
     * Parameters are renamed on assignment: delete fills ivDelete, homeSearchtext5 fills
     * homeSearchText, linearLayout2 (a RelativeLayout) fills layout, and linearlayout3 fills
     * rightIcon. ivDelete and ivBack are both TextView, so their order in the call decides which
     * is which.
     */
    public PureReadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Button assistBtn, TextView delete, EditText homeSearchtext5,
                                 TextView ivBack, RelativeLayout linearLayout2, LinearLayout linearlayout3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assistBtn = assistBtn;
        this.ivDelete = delete;
        this.homeSearchText = homeSearchtext5;
        this.ivBack = ivBack;
        this.layout = linearLayout2;
        this.rightIcon = linearlayout3;
    }

    @NonNull
    public static PureReadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument overload below, which inflates with a null root and does
        // not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PureReadingBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attach flag and supplies only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PureReadingBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot,
                                             @Nullable Object component) {
        // Both inflate overloads that take a component end in inflateInternal; this one passes
        // root and attachToRoot through, while the one below fixes them to null and false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pure_reading, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PureReadingBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pure_reading, null, false, component);
    }

    public static PureReadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PureReadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id here is activity_pure_reading, the layout this
        // class represents.
        return (PureReadingBinding) ViewDataBinding.bind(component, view, R.layout.activity_pure_reading);
    }
}
