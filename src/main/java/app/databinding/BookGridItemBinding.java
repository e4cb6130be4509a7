/*
 * Declares the binding for the itemview_book_grid_interest grid cell. It holds final references to
 * the root layout, the cover image and four text views, plus a bindable BookEntity. Subclasses
 * supply setBook and the actual view updates. The static inflate and bind overloads resolve to
 * inflateInternal or bind with this one layout id, and the simpler forms fill in DataBindingUtil's
 * default component.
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

import com.evnevo.app.R;
import com.evnevo.app.model.BookEntity;

public abstract class BookGridItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemShelfLayout;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivCover;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvType;
    // variables
    @Bindable
    protected BookEntity book;

    public BookGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout itemShelfLayout
        , com.makeramen.roundedimageview.RoundedImageView ivCover
        , TextView tvAuthor
        , TextView tvIndex
        , TextView tvName
        , TextView tvType
    ) {
        // The six view references are assigned in parameter order and never change after
        // construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemShelfLayout = itemShelfLayout;
        this.ivCover = ivCover;
        this.tvAuthor = tvAuthor;
        this.tvIndex = tvIndex;
        this.tvName = tvName;
        this.tvType = tvType;
    }



    public abstract void setBook(@Nullable BookEntity Item);
    @Nullable
    public BookEntity getBook() {
        // Returns null until setBook has stored a book.
        return book;
    }



    @NonNull
    public static BookGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BookGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, leaving placement in a list or layout
        // to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BookGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BookGridItemBinding>inflateInternal(inflater, R.layout.itemview_book_grid_interest, null, false, component);
    }

    @Deprecated
    @NonNull
    public static BookGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload reaches this call with the grid item layout id.
        return ViewDataBinding.<BookGridItemBinding>inflateInternal(inflater, R.layout.itemview_book_grid_interest, root, attachToRoot, component);
    }
    public static BookGridItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BookGridItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding that ViewDataBinding.bind resolves for this layout id is a
        // BookGridItemBinding.
        return (BookGridItemBinding)bind(component, view, R.layout.itemview_book_grid_interest);
    }
}
