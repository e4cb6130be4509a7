/*
 * Wraps the fragment_pass_book layout, an image, a label and a RecyclerView, together with a
 * bindable PassBookViewModel. bind and inflate delegate to ViewDataBinding using
 * R.layout.fragment_pass_book. The two-argument and three-argument overloads fill in
 * DataBindingUtil's default component. The view fields are final and set once by the constructor,
 * and the view model is held in the @Bindable mViewModel field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevo.app.module.passBook.PassBookViewModel;

import com.evnevo.app.R;

public abstract class FragmentPassBookBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvPass;

    @Bindable
    public PassBookViewModel mViewModel;

    @NonNull
    public final RecyclerView recyclerViewSquare;

    /**
     * imageView fills ivImage and pass fills tvPass, so arguments follow this parameter order, not
     * the field names.
     */
    public FragmentPassBookBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView,
            TextView pass, RecyclerView recyclerViewSquare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = imageView;
        this.tvPass = pass;
        this.recyclerViewSquare = recyclerViewSquare;
    }

    public static FragmentPassBookBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPassBookBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from fragment_pass_book; the framework's result is cast
        // here.
        return (FragmentPassBookBinding) ViewDataBinding.bind(component, view, R.layout.fragment_pass_book);
    }

    @NonNull
    public static FragmentPassBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPassBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPassBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root may be null only when attachToRoot is false.
        return (FragmentPassBookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pass_book,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPassBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentPassBookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pass_book,
                null, false, component);
    }

    @Nullable
    public PassBookViewModel getViewModel() {
        // Returns whatever was last stored, or null if nothing was.
        return mViewModel;
    }

    /**
     * The concrete subclass supplies the body for the layout's viewModel variable.
     */
    public abstract void setViewModel(@Nullable PassBookViewModel viewModel);
}
