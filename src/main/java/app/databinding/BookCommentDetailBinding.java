/*
 * Declares the binding for the activity_book_comment_detail layout. It holds final references to
 * nine views, among them the included toolbar's own binding, plus one bindable view-model
 * variable. Subclasses supply setComment and the binding passes. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout id, and the non-deprecated forms pass DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.book.BookCommentDetailViewModel;

public abstract class BookCommentDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout bottomBar;
    @NonNull
    public final View divider;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ViewBookToolbarBinding titleBar;
    @NonNull
    public final TextView tvReply;
    // variables
    @Bindable
    public BookCommentDetailViewModel comment;

    public BookCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout bottom
        , View divider
        , View divider2
        , EmptyView emptyView
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , RelativeLayout root
        , ViewBookToolbarBinding titleBar
        , TextView tvReply
    ) {
        // The parameters are stored by position. bottom becomes bottomBar, divider2 becomes
        // dividerTop and root becomes rootLayout, so the argument order decides which view lands
        // in each field.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottom;
        this.divider = divider;
        this.dividerTop = divider2;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = root;
        this.titleBar = titleBar;
        this.tvReply = tvReply;
    }



    /**
     * Implementations store the view model in the comment field and schedule the rebind.
     */
    public abstract void setComment(@Nullable BookCommentDetailViewModel Item);
    @Nullable
    public BookCommentDetailViewModel getComment() {
        // Returns the last value stored in comment, or null until one has been set.
        return comment;
    }



    @NonNull
    public static BookCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BookCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BookCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BookCommentDetailBinding>inflateInternal(inflater, R.layout.activity_book_comment_detail, null, false, component);
    }

    @Deprecated
    @NonNull
    public static BookCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflation routes end here with the comment-detail layout id; root and attachToRoot
        // are passed through unchanged.
        return ViewDataBinding.<BookCommentDetailBinding>inflateInternal(inflater, R.layout.activity_book_comment_detail, root, attachToRoot, component);
    }
    public static BookCommentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BookCommentDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding registered for this layout id being of this type.
        return (BookCommentDetailBinding)bind(component, view, R.layout.activity_book_comment_detail);
    }
}
