/*
 * Binds one item view of the itemview_search_book layout, a checkbox, an image and name and type
 * labels, together with a BookEntity variable. Factories either inflate that layout or bind an
 * existing view of it, and component-less overloads forward DataBindingUtil's default component so
 * every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind. The book is kept in
 * mBook and read through getBook, while storing it is left to a subclass through the abstract
 * setBook.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.BookEntity;

public abstract class SearchBookItemBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox cbChoose;
    @NonNull
    public final RoundedImageView ivLogo;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvType;
    /**
     * Public and not final, so it can be read directly as well as through getBook; it starts as
     * null.
     */
    @Bindable
    public BookEntity mBook;

    /**
     * Views are assigned by position; tvName and tvType share a type, so swapping them in a call
     * would still compile but fill the wrong fields.
     */
    public SearchBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    CheckBox cbChoose, RoundedImageView ivLogo, TextView tvName,
                                    TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbChoose = cbChoose;
        this.ivLogo = ivLogo;
        this.tvName = tvName;
        this.tvType = tvType;
    }

    @NonNull
    public static SearchBookItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchBookItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchBookItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot,
                                                @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_search_book, root, attachToRoot,
                component);
    }

    @NonNull
    @Deprecated
    public static SearchBookItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_search_book, null, false,
                component);
    }

    public static SearchBookItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchBookItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchBookItemBinding) ViewDataBinding.bind(component, view, R.layout.itemview_search_book);
    }

    @Nullable
    public BookEntity getBook() {
        // Returns null when no book has been set.
        return mBook;
    }

    /**
     * Abstract, so the class needs a subclass before it can be created; that subclass controls how
     * a new book reaches the views.
     */
    public abstract void setBook(@Nullable BookEntity book);
}
