/*
 * Holds typed references to the views of the activity_author_book_list layout and an author view
 * model, and offers static factories that build an instance by inflating that layout or by
 * wrapping a view already inflated from it. Each inflate and bind overload without a component
 * argument fetches DataBindingUtil's default component and passes it to an overload that takes
 * one. Every construction path therefore ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The author is kept in mAuthor and read through
 * getAuthor, while writing it is left to a concrete subclass through setAuthor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;

import app.binding.CommonAppBarBinding;
import app.reader.AuthorBookListViewModel;

public abstract class AuthorBookListBinding extends ViewDataBinding {

    @NonNull
    public final CommonAppBarBinding appBar;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView ivBack;
    @NonNull
    public final RoundedImageView ivLogoSmall;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvType;
    @Bindable
    public AuthorBookListViewModel mAuthor;

    /**
     * Views are stored in the order received, so callers must follow this exact parameter order;
     * the coordinator parameter fills coordinatorLayout, and the three TextView parameters share a
     * type, so swapping them would still compile but fill the wrong fields.
     */
    public AuthorBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    CommonAppBarBinding appBar, AppBarLayout appBarLayout,
                                    CoordinatorLayout coordinator, TextView ivBack,
                                    RoundedImageView ivLogoSmall, RecyclerView recyclerView,
                                    Toolbar toolbar, TextView tvName, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinator;
        this.ivBack = ivBack;
        this.ivLogoSmall = ivLogoSmall;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvName = tvName;
        this.tvType = tvType;
    }

    @NonNull
    public static AuthorBookListBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument overload below, which inflates with a null root and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AuthorBookListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attach flag and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AuthorBookListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot,
                                                @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_author_book_list, root, attachToRoot,
                component);
    }

    @NonNull
    @Deprecated
    public static AuthorBookListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_author_book_list, null, false,
                component);
    }

    public static AuthorBookListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AuthorBookListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id passed here is activity_author_book_list, the
        // layout this class stands for.
        return (AuthorBookListBinding) ViewDataBinding.bind(component, view, R.layout.activity_author_book_list);
    }

    @Nullable
    public AuthorBookListViewModel getAuthor() {
        // Returns null until a value has been set, since mAuthor has no initializer.
        return mAuthor;
    }

    /**
     * Abstract, so this class cannot be created directly; the subclass decides how a new author
     * reaches the bound views.
     */
    public abstract void setAuthor(@Nullable AuthorBookListViewModel author);
}
