/*
 * Gives typed access to the cancel button, list and title of the view_dialog_choose_book_source
 * layout, and creates instances by inflating that layout or by wrapping a view already inflated
 * from it. Overloads without a component argument fetch DataBindingUtil's default component and
 * forward it, so every route ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the same layout id. No bindable variable is declared, so instances only expose views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public abstract class ChooseBookSourceBinding extends ViewDataBinding {

    @NonNull
    public final AppTextView btnCancel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppTextView tvTitle;

    /**
     * The three views are stored as passed, so the fields depend on callers keeping this argument
     * order; btnCancel and tvTitle are both AppTextView, so swapping them would still compile.
     */
    public ChooseBookSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppTextView btnCancel, RecyclerView recyclerView,
                                      AppTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ChooseBookSourceBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the two-argument overload, which inflates with no parent and leaves the view
        // unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChooseBookSourceBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChooseBookSourceBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot,
                                                  @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_dialog_choose_book_source, root, attachToRoot,
                component);
    }

    @NonNull
    @Deprecated
    public static ChooseBookSourceBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_dialog_choose_book_source, null, false,
                component);
    }

    public static ChooseBookSourceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChooseBookSourceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id given is view_dialog_choose_book_source, the layout
        // this class represents.
        return (ChooseBookSourceBinding) ViewDataBinding.bind(component, view, R.layout.view_dialog_choose_book_source);
    }
}
