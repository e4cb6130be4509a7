/*
 * Holds the views of the itemview_book_source layout, author, book name, percent and URL text
 * views, plus one bindable BookSource. The constructor only stores the views it is given, in
 * parameter order. setSource is left to the concrete subclass, and getSource returns the field
 * that subclass assigns. inflate creates the layout and bind wraps an existing root view, each
 * using DataBindingUtil's default component unless one is passed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBookSourceBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView authorView;

    @NonNull
    public final android.widget.TextView bookNameView;

    @NonNull
    public final android.widget.TextView percentView;

    @NonNull
    public final android.widget.TextView urlView;
    // variables
    @Nullable
    @Bindable
    protected com.evnevo.app.model.BookSource source;

    /**
     * All four views share the TextView type, so swapping two arguments still compiles and would
     * show, for example, the URL in the author view.
     */
    public ItemBookSourceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvAuthor
        , android.widget.TextView tvBookName
        , android.widget.TextView tvPercent
        , android.widget.TextView tvUrl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorView = tvAuthor;
        this.bookNameView = tvBookName;
        this.percentView = tvPercent;
        this.urlView = tvUrl;
    }

    /**
     * Implemented by the concrete binding, which decides how a new source reaches the four text
     * views.
     */
    public abstract void setSource(@Nullable com.evnevo.app.model.BookSource Source);
    @Nullable
    public com.evnevo.app.model.BookSource getSource() {
        return source;
    }

    @NonNull
    public static ItemBookSourceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBookSourceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBookSourceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.evnevo.app.R.layout.itemview_book_source, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemBookSourceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With null root and attachToRoot false, the view is returned detached and gets no layout
        // params from a parent.
        return ViewDataBinding.inflateInternal(inflater, com.evnevo.app.R.layout.itemview_book_source, null, false, component);
    }
    public static ItemBookSourceBinding bind(@NonNull android.view.View view) {
        // Fills in the default component so callers need only the view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBookSourceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemBookSourceBinding)ViewDataBinding.bind(component, view, com.evnevo.app.R.layout.itemview_book_source);
    }
}
