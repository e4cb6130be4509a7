/*
 * Abstract data-binding holder for the activity_ask_book_detail layout, keeping final references
 * to its app bar, bottom bar, next button, two dividers, empty view, text field, delete icon, list
 * and refresh layout, plus one bindable view-model. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id, and the
 * data-binding runtime supplies the concrete subclass that implements setItem. The shorter
 * overloads only add DataBindingUtil's default component before delegating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CommonAppBarBinding;
import app.viewmodel2.AskBookDetailViewModel;
import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AskBookDetailBinding extends ViewDataBinding {
    /**
     * Holds the binding of an included layout rather than a View, so the app bar's own views are
     * reached through this object.
     */
    @NonNull
    public final CommonAppBarBinding appBar;

    @NonNull
    public final RelativeLayout bottom;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final View divider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final EditText content;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout root;

    /**
     * Read by the layout's expressions; it stays null until set, and getItem returns it as is.
     */
    @Bindable
    public AskBookDetailViewModel item;

    /**
     * Layout-style parameter names are renamed here: btnNext becomes nextButton, divider2
     * secondDivider, etContent content and ivDel deleteIcon; the first three arguments go straight
     * to ViewDataBinding.
     */
    public AskBookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   CommonAppBarBinding appBar, RelativeLayout bottom, Button btnNext, View divider,
                                   View divider2, EmptyView emptyView, EditText etContent, ImageView ivDel,
                                   RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RelativeLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.bottom = bottom;
        this.nextButton = btnNext;
        this.divider = divider;
        this.secondDivider = divider2;
        this.emptyView = emptyView;
        this.content = etContent;
        this.deleteIcon = ivDel;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.root = root;
    }

    @Nullable
    public AskBookDetailViewModel getItem() {
        return this.item;
    }

    public abstract void setItem(@Nullable AskBookDetailViewModel item);

    @NonNull
    public static AskBookDetailBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AskBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; when root is null no layout
     * parameters from a parent are applied.
     */
    @NonNull
    @Deprecated
    public static AskBookDetailBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AskBookDetailBinding>inflateInternal(inflater, R.layout.activity_ask_book_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    @Deprecated
    public static AskBookDetailBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        return ViewDataBinding.<AskBookDetailBinding>inflateInternal(inflater, R.layout.activity_ask_book_detail, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_ask_book_detail instead of inflating a new one.
     */
    public static AskBookDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AskBookDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a plain ViewDataBinding, hence the cast to this type.
        return (AskBookDetailBinding)bind(component, view, R.layout.activity_ask_book_detail);
    }
}
