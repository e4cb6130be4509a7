/*
 * Abstract data-binding holder for the itemview_book_comment_mine_header layout, exposing a
 * RoundedImageView and an AppTextView. Its inflate and bind factories all hand that layout id to
 * ViewDataBinding, which produces the concrete binding; overloads without a component use
 * DataBindingUtil's default one. It has no bindable variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public abstract class CommentMineHeaderBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView logo;

    @NonNull
    public final AppTextView time;

    /**
     * ivLogo is stored as logo and tvTime as time; the first three arguments go straight to
     * ViewDataBinding.
     */
    public CommentMineHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       RoundedImageView ivLogo, AppTextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = ivLogo;
        this.time = tvTime;
    }

    @NonNull
    public static CommentMineHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the inflated view to root; with a null root no parent layout
     * parameters are applied.
     */
    @NonNull
    @Deprecated
    public static CommentMineHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommentMineHeaderBinding>inflateInternal(inflater, R.layout.itemview_book_comment_mine_header, root, attachToRoot, component);
    }

    /**
     * Inflates detached from any parent, leaving attachment to the caller.
     */
    @NonNull
    @Deprecated
    public static CommentMineHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.<CommentMineHeaderBinding>inflateInternal(inflater, R.layout.itemview_book_comment_mine_header, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new tree.
     */
    public static CommentMineHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommentMineHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast needed because the base bind returns ViewDataBinding.
        return (CommentMineHeaderBinding)bind(component, view, R.layout.itemview_book_comment_mine_header);
    }
}
