/*
 * Holds the views of the view_title_bar layout for a concrete binding class and offers static ways
 * to inflate or bind that layout. The constructor stores the eight views that the subclass passes
 * in. The non-deprecated inflate and bind overloads fetch DataBindingUtil.getDefaultComponent and
 * delegate to the deprecated overloads that take an explicit component. Those overloads go through
 * ViewDataBinding and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class TitleBarBinding2 extends ViewDataBinding {

    @NonNull
    public final RelativeLayout browserTitle;
    @NonNull
    public final ImageButton btnAdd;
    @NonNull
    public final TextView btnFrame;
    @NonNull
    public final TextView btnHome;
    @NonNull
    public final TextView btnMenu;
    @NonNull
    public final TextView etContent;
    @NonNull
    public final LinearLayout layoutAction;
    @NonNull
    public final LinearLayout layoutFrame;

    public TitleBarBinding2(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout browserTitle, ImageButton btnAdd, TextView btnFrame, TextView btnHome, TextView btnMenu, TextView etContent, LinearLayout layoutAction, LinearLayout layoutFrame) {
        // The local field count is passed straight through to ViewDataBinding; this class keeps no
        // observed fields of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.browserTitle = browserTitle;
        this.btnAdd = btnAdd;
        this.btnFrame = btnFrame;
        this.btnHome = btnHome;
        this.btnMenu = btnMenu;
        this.etContent = etContent;
        this.layoutAction = layoutAction;
        this.layoutFrame = layoutFrame;
    }

    @NonNull
    public static TitleBarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TitleBarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. The cast assumes that the
        // binding created for view_title_bar extends this class, and it throws ClassCastException
        // if it does not.
        return (TitleBarBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.view_title_bar, root, attachToRoot, component);
    }

    @NonNull
    public static TitleBarBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching, but with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TitleBarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, LayoutInflater does not apply the layout root's layout_ attributes until
        // the view is added somewhere.
        return (TitleBarBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.view_title_bar, null, false, component);
    }

    public static TitleBarBinding2 bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleBarBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated instead of inflating one; the view should come
        // from view_title_bar for the cast to hold.
        return (TitleBarBinding2) ViewDataBinding.bind(component, view, R.layout.view_title_bar);
    }
}
