/*
 * Exposes the views of the activity_splash layout, a button, a checkbox, an image, three text
 * views and a linear layout, and builds instances by inflating that layout or binding a view
 * already inflated from it. Component-less overloads forward DataBindingUtil's default component,
 * so each path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * activity_splash. No bindable variable is declared.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class SplashBinding extends ViewDataBinding {

    @NonNull
    public final Button btnStart;
    @NonNull
    public final CheckBox cbAgree;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final TextView tvWelcome;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final LinearLayout layoutUserStatus;
    @NonNull
    public final TextView tvAgreement;

    /**
     * Parameter names differ from fields, so position decides the mapping: appStart fills
     * btnStart, checkbox fills cbAgree, imageView4 fills ivLogo, textView13 fills tvWelcome,
     * userPrivity fills tvPrivacy, userStatus fills layoutUserStatus and userXieyi fills
     * tvAgreement; the three TextView parameters share a type, so reordering them still compiles.
     */
    public SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            Button appStart, CheckBox checkbox, ImageView imageView4,
                            TextView textView13, TextView userPrivity, LinearLayout userStatus,
                            TextView userXieyi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStart = appStart;
        this.cbAgree = checkbox;
        this.ivLogo = imageView4;
        this.tvWelcome = textView13;
        this.tvPrivacy = userPrivity;
        this.layoutUserStatus = userStatus;
        this.tvAgreement = userXieyi;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with a null root and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attach flag and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root,
                                        boolean attachToRoot,
                                        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static SplashBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    public static SplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id is activity_splash, the layout this class
        // represents.
        return (SplashBinding) ViewDataBinding.bind(component, view, R.layout.activity_splash);
    }
}
