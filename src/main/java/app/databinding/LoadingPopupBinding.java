/*
 * Abstract data-binding holder for the popwindow_loading1 layout, exposing a button, an image, a
 * ConstraintLayout, a text view and a CircularProgressView. The inflate and bind factories pass
 * that layout id to ViewDataBinding, which returns the concrete binding; overloads without a
 * component use DataBindingUtil's default component. No bindable variables are declared.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.evnevo.app.R;

public abstract class LoadingPopupBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout loadingLayout;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final CircularProgressView progressView;

    /**
     * Parameter names differ from the fields: loading is stored as loadingLayout and
     * loadingtextview as loadingText; the remaining three keep their names.
     */
    public LoadingPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button button, ImageView image, ConstraintLayout loading, TextView loadingtextview,
                                  CircularProgressView progressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.image = image;
        this.loadingLayout = loading;
        this.loadingText = loadingtextview;
        this.progressView = progressView;
    }

    /**
     * Delegates to the four-argument overload with the default component.
     */
    @NonNull
    public static LoadingPopupBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoadingPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the inflated view to root; a null root means no parent layout
     * parameters are applied.
     */
    @NonNull
    @Deprecated
    public static LoadingPopupBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoadingPopupBinding>inflateInternal(inflater, R.layout.popwindow_loading1, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller adds the returned root where
     * needed.
     */
    @NonNull
    @Deprecated
    public static LoadingPopupBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        return ViewDataBinding.<LoadingPopupBinding>inflateInternal(inflater, R.layout.popwindow_loading1, null, false, component);
    }

    /**
     * Wraps an already inflated popwindow_loading1 view.
     */
    public static LoadingPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast required because the base bind returns ViewDataBinding.
        return (LoadingPopupBinding)bind(component, view, R.layout.popwindow_loading1);
    }
}
