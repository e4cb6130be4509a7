/*
 * Exposes the buttons, edit texts, label and root container of the activity_test layout as final
 * fields, filled once by the constructor. It has no bindable variables, so it offers no getters or
 * setters beyond the views. The static bind and inflate methods look up or inflate
 * R.layout.activity_test through ViewDataBinding. Overloads without a component pass
 * DataBindingUtil's default one, and those with one are deprecated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class ActivityTestBinding extends ViewDataBinding {

    @NonNull
    public final Button btnOne;

    @NonNull
    public final Button btnThree;

    @NonNull
    public final Button btnTwo;

    @NonNull
    public final EditText etOne;

    @NonNull
    public final EditText etThree;

    @NonNull
    public final EditText etTwo;

    @NonNull
    public final RelativeLayout layoutRoot;

    /**
     * ivAssist is typed TextView despite its prefix; any code that casts it to an image view would
     * fail.
     */
    @NonNull
    public final TextView ivAssist;

    /**
     * The parameter order differs from the fields. assistReadBack comes first and fills ivAssist,
     * btn1 to btn3 and et1 to et3 fill the One, Two and Three fields in order, and linearLayout2,
     * a RelativeLayout, fills layoutRoot.
     */
    public ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView assistReadBack,
            Button btn1, Button btn2, Button btn3, EditText et1, EditText et2, EditText et3,
            RelativeLayout linearLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAssist = assistReadBack;
        this.btnOne = btn1;
        this.btnTwo = btn2;
        this.btnThree = btn3;
        this.etOne = et1;
        this.etTwo = et2;
        this.etThree = et3;
        this.layoutRoot = linearLayout2;
    }

    public static ActivityTestBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_test; the result is cast to this type.
        return (ActivityTestBinding) ViewDataBinding.bind(component, view, R.layout.activity_test);
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot true requires a non-null root; false only borrows root for layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ActivityTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_test, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned root is detached.
        return (ActivityTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_test, null, false,
                component);
    }
}
