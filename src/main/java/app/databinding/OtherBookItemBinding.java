/*
 * Abstract data-binding holder for the itemview_other_book layout, exposing a RoundedImageView and
 * three TextViews plus one bindable BookEntity variable. The factories pass that layout id to
 * ViewDataBinding, which creates the concrete binding that implements setBook; overloads without a
 * component use DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.BookEntity;

public abstract class OtherBookItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView logo;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView type;

    /**
     * Protected, so code outside the package reads it through getBook; it stays null until set.
     */
    @Bindable
    protected BookEntity book;

    /**
     * ivLogo, tvDesc, tvName and tvType are stored as logo, description, name and type.
     */
    public OtherBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RoundedImageView ivLogo, TextView tvDesc, TextView tvName, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = ivLogo;
        this.description = tvDesc;
        this.name = tvName;
        this.type = tvType;
    }

    @Nullable
    public BookEntity getBook() {
        return this.book;
    }

    /**
     * Abstract; the concrete binding supplies the body.
     */
    public abstract void setBook(@Nullable BookEntity book);

    @NonNull
    public static OtherBookItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OtherBookItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the inflated view to root; a null root means no parent layout
     * parameters are applied.
     */
    @NonNull
    @Deprecated
    public static OtherBookItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OtherBookItemBinding>inflateInternal(inflater, R.layout.itemview_other_book, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent; the caller attaches the returned root.
     */
    @NonNull
    @Deprecated
    public static OtherBookItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        return ViewDataBinding.<OtherBookItemBinding>inflateInternal(inflater, R.layout.itemview_other_book, null, false, component);
    }

    /**
     * Wraps a view already inflated from itemview_other_book.
     */
    public static OtherBookItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtherBookItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast needed because the base bind returns ViewDataBinding.
        return (OtherBookItemBinding)bind(component, view, R.layout.itemview_other_book);
    }
}
