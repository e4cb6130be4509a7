/*
 * Holds the three views of the item_website_folder layout, two RoundedImageViews and a title
 * TextView, as final fields set once in the constructor. It declares no bindable variables. The
 * static bind and inflate methods hand R.layout.item_website_folder to ViewDataBinding. Overloads
 * without a component use DataBindingUtil's default one, and the deprecated overloads accept an
 * explicit component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;

public abstract class ItemWebsiteFolderBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView ivChoose;

    @NonNull
    public final RoundedImageView ivClock;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters match the fields one to one and in order, after the three ViewDataBinding
     * arguments.
     */
    public ItemWebsiteFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundedImageView ivChoose, RoundedImageView ivClock, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChoose = ivChoose;
        this.ivClock = ivClock;
        this.tvTitle = tvTitle;
    }

    public static ItemWebsiteFolderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWebsiteFolderBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view inflated from item_website_folder; the framework's binding is cast to
        // this type.
        return (ItemWebsiteFolderBinding) ViewDataBinding.bind(component, view, R.layout.item_website_folder);
    }

    @NonNull
    public static ItemWebsiteFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWebsiteFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // If attachToRoot is true, root must not be null. With false, root supplies only layout
        // params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWebsiteFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ItemWebsiteFolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_website_folder,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemWebsiteFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false leave the returned root unattached.
        return (ItemWebsiteFolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_website_folder,
                null, false, component);
    }
}
