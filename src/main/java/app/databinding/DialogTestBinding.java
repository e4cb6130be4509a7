/*
 * Abstract data-binding base for the dialog_test layout, holding a container, six option text
 * views and a divider. Every static inflate and bind method funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_test. When the
 * caller gives no binding component, the default one from DataBindingUtil is used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public abstract class DialogTestBinding extends ViewDataBinding {

    @NonNull
    public final View optionDivider;
    @NonNull
    public final LinearLayout optionContainer;
    @NonNull
    public final AppTextView optionOne;
    @NonNull
    public final AppTextView optionTwo;
    @NonNull
    public final AppTextView optionThree;
    @NonNull
    public final AppTextView optionFour;
    @NonNull
    public final AppTextView optionFive;
    @NonNull
    public final AppTextView optionSix;

    /**
     * Parameters are stored under different names: llOption becomes optionContainer, tv1 to tv6
     * become optionOne to optionSix, and viewLine, passed last, becomes optionDivider. Callers
     * must therefore pass the views in this parameter order.
     */
    public DialogTestBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llOption, AppTextView tv1, AppTextView tv2, AppTextView tv3, AppTextView tv4, AppTextView tv5, AppTextView tv6, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionContainer = llOption;
        this.optionOne = tv1;
        this.optionTwo = tv2;
        this.optionThree = tv3;
        this.optionFour = tv4;
        this.optionFive = tv5;
        this.optionSix = tv6;
        this.optionDivider = viewLine;
    }

    @NonNull
    public static DialogTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_test with root as the parent, attaching the view only when attachToRoot
        // is true, and returns the binding the library creates for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_test, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_test, null, false, component);
    }

    public static DialogTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogTestBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the library lookup for dialog_test is cast to this type, so the view must
        // carry that layout's binding.
        return (DialogTestBinding) ViewDataBinding.bind(component, view, R.layout.dialog_test);
    }
}
