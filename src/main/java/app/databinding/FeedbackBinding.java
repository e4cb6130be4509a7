/*
 * Exposes the views of the activity_feedback layout, a commit button, two edit fields, three
 * linear layouts and three text views, with static factories that inflate that layout or bind an
 * existing view of it. Overloads that take no component pass DataBindingUtil's default component
 * to the ones that do, and every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with activity_feedback. No bindable variable is declared, so callers work
 * with the view fields alone.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class FeedbackBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCommit;
    @NonNull
    public final EditText contactInput;
    @NonNull
    public final EditText feedbackInput;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final LinearLayout layoutContact;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final TextView ivBack;
    @NonNull
    public final TextView tvTextCount;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameter names differ from field names, so the mapping rests on position: editText fills
     * contactInput, editTextInformation fills feedbackInput, linearLayout10 fills layout,
     * linearLayout2 fills layoutContact, linearLayout9 fills layoutContent, messageBack fills
     * ivBack, textNum fills tvTextCount and textView3 fills tvTitle; parameters of one type can be
     * swapped without a compile error.
     */
    public FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              Button buttonCommit, EditText editText, EditText editTextInformation,
                              LinearLayout linearLayout10, LinearLayout linearLayout2,
                              LinearLayout linearLayout9, TextView messageBack,
                              TextView textNum, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = buttonCommit;
        this.contactInput = editText;
        this.feedbackInput = editTextInformation;
        this.layout = linearLayout10;
        this.layoutContact = linearLayout2;
        this.layoutContent = linearLayout9;
        this.ivBack = messageBack;
        this.tvTextCount = textNum;
        this.tvTitle = textView3;
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with a null root and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attach flag and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root,
                                          boolean attachToRoot,
                                          @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
    }

    public static FeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because activity_feedback is the layout this class represents.
        return (FeedbackBinding) ViewDataBinding.bind(component, view, R.layout.activity_feedback);
    }
}
