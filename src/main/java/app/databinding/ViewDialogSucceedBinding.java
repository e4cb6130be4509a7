/*
 * Exposes two ImageViews and three AppTextViews of the view_dialog_succeed layout, along with a
 * String variable named text. Instances come from inflating the layout or binding an existing
 * view, and both paths reach ViewDataBinding with the layout id and the default component unless
 * one is given. getText reads the value from the public @Bindable field. setText is abstract, so a
 * concrete subclass decides how a new value reaches the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public abstract class ViewDialogSucceedBinding extends ViewDataBinding{
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final AppTextView btnContain;
    @NonNull
    public final AppTextView btnSkip;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final AppTextView tvTitle;
    /**
     * Stores the five views as given, without null checks. They are final, so an instance can
     * never be pointed at other views.
     */
    public ViewDialogSucceedBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView btnClose, AppTextView btnContain, AppTextView btnSkip, ImageView ivIcon, AppTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnContain = btnContain;
        this.btnSkip = btnSkip;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ViewDialogSucceedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. The root is detached, and its layout params are ignored until
        // it is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDialogSucceedBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_dialog_succeed, null, false, component);
    }

    @NonNull
    public static ViewDialogSucceedBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Giving a parent resolves the root's layout params against it, and attachToRoot controls
        // whether the view is also added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDialogSucceedBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_dialog_succeed, root, attachToRoot, component);
    }

    public static ViewDialogSucceedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewDialogSucceedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires that the binding class the mapper creates for this layout id extends
        // this type.
        return (ViewDialogSucceedBinding)ViewDataBinding.bind(component, view, R.layout.view_dialog_succeed);
    }

    /**
     * The concrete subclass implements this setter. This class never assigns the text field.
     */
    public abstract void setText(@Nullable String text);

    /**
     * Public and writable, so setting it directly skips setText.
     */
    @Bindable
    public String text;
    /**
     * Returns null until a value has been assigned to text.
     */
    @Nullable
    public String getText(){
        return text;
    }
}
