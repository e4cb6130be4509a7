/*
 * Holds references to the views of the dialog_photo_option layout: an option container, a divider
 * line and three text views for cancel, choose photo and take photo. Callers get an instance
 * through inflate, which builds the layout, or bind, which wraps a root view that is already
 * inflated. Each path ends in ViewDataBinding with this layout resource and a binding component,
 * which defaults to the one registered with DataBindingUtil. The constructor only stores the views
 * it is given, so a subclass must supply them in the listed order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPhotoOptionBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout optionLayout;

    @NonNull
    public final com.evnevo.app.view.AppTextView cancelView;

    @NonNull
    public final com.evnevo.app.view.AppTextView choosePhotoView;

    @NonNull
    public final com.evnevo.app.view.AppTextView takePhotoView;

    @NonNull
    public final android.view.View lineView;

    /**
     * The three text parameters share the AppTextView type, so passing them in another order still
     * compiles and would wire, for example, the cancel text into choosePhotoView.
     */
    public DialogPhotoOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llOption
        , com.evnevo.app.view.AppTextView tvCancel
        , com.evnevo.app.view.AppTextView tvChoosePhoto
        , com.evnevo.app.view.AppTextView tvTakePhoto
        , android.view.View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionLayout = llOption;
        this.cancelView = tvCancel;
        this.choosePhotoView = tvChoosePhoto;
        this.takePhotoView = tvTakePhoto;
        this.lineView = viewLine;
    }

    @NonNull
    public static DialogPhotoOptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component so the caller needs none; attachToRoot follows the usual
        // LayoutInflater rule of whether the new view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPhotoOptionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogPhotoOptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_photo_option and returns the binding built for it; the
        // two-argument form below calls it with null root and false, so that view comes back
        // detached.
        return ViewDataBinding.inflateInternal(inflater, com.evnevo.app.R.layout.dialog_photo_option, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static DialogPhotoOptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.evnevo.app.R.layout.dialog_photo_option, null, false, component);
    }
    public static DialogPhotoOptionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogPhotoOptionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (DialogPhotoOptionBinding)ViewDataBinding.bind(component, view, com.evnevo.app.R.layout.dialog_photo_option);
    }
}
