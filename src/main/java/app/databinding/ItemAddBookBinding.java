/*
 * Holds the views of the itemview_add_book layout: a top row with a rounded logo, name and type
 * texts and a delete view, an EditText, and one bindable BookEntity. Concrete subclasses pass the
 * views in constructor order and implement setBook, while getBook returns the stored field.
 * Callers build instances through the inflate overloads, which create the layout, or bind, which
 * wraps a root view that is already inflated. Both use DataBindingUtil's default component unless
 * a component is given.
 */
package app.databinding;

import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAddBookBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.EditText editContent;

    @NonNull
    public final TextView deleteIcon;

    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView logo;

    @NonNull
    public final android.widget.LinearLayout topLayout;

    @NonNull
    public final android.widget.TextView nameView;

    @NonNull
    public final android.widget.TextView typeView;
    // variables
    @Nullable
    @Bindable
    protected com.evnevo.app.model.BookEntity book;

    /**
     * The ivDel parameter is typed TextView, so the layout's delete view must be a TextView or a
     * subclass of it to be passed here.
     */
    public ItemAddBookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etContent
        , TextView ivDel
        , com.makeramen.roundedimageview.RoundedImageView ivLogo
        , android.widget.LinearLayout top
        , android.widget.TextView tvName
        , android.widget.TextView tvType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editContent = etContent;
        this.deleteIcon = ivDel;
        this.logo = ivLogo;
        this.topLayout = top;
        this.nameView = tvName;
        this.typeView = tvType;
    }

    /**
     * The only writer of book; getBook simply returns whatever the implementation stored.
     */
    public abstract void setBook(@Nullable com.evnevo.app.model.BookEntity Book);
    @Nullable
    public com.evnevo.app.model.BookEntity getBook() {
        return book;
    }

    @NonNull
    public static ItemAddBookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAddBookBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAddBookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates itemview_add_book and returns its binding; for a list row,
        // passing the parent with attachToRoot false gives layout params without adding the view.
        return ViewDataBinding.inflateInternal(inflater, com.evnevo.app.R.layout.itemview_add_book, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemAddBookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.evnevo.app.R.layout.itemview_add_book, null, false, component);
    }
    public static ItemAddBookBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddBookBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Uses the same layout id as inflate, so bind and inflate yield the same binding type for
        // this layout.
        return (ItemAddBookBinding)ViewDataBinding.bind(component, view, com.evnevo.app.R.layout.itemview_add_book);
    }
}
