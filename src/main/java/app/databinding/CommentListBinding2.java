/*
 * Concrete BookShortCommentDetailBinding that finds its views through a static table mapping view
 * ids to slots, passes them to the superclass, and keeps a BookShortCommentDetailViewModel under
 * variable id 11. The constructor runs mapBindings, the super constructor, tag setup and
 * invalidateAll, in that order. Dirty-flag handling is minimal: executeBindings only clears
 * mDirtyFlags and writes nothing to the views, and onFieldChange tracks no observable fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.book.BookShortCommentDetailViewModel;

public class CommentListBinding2 extends BookShortCommentDetailBinding {

    /**
     * IncludedLayouts
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * ViewsWithIds
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its index in the array that mapBindings fills. Index 0 is reserved
        // for the root, so ids start at 1. For example, R.id.recyclerView maps to slot 4 and
        // reaches the constructor as bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
        sViewsWithIds.put(R.id.bottom, 6);
        sViewsWithIds.put(R.id.divider2, 7);
        sViewsWithIds.put(R.id.tvReply, 8);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public CommentListBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The slot count 9 is the root at index 0 plus the eight ids in the table. It has to grow
        // whenever an id is added there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 under the lock, then requestRebind schedules a later executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears every flag without touching any view, so a rebind leaves the screen
            // unchanged.
            mDirtyFlags = 0;
        }
    }

    public CommentListBinding2(final DataBindingComponent bindingComponent, final View root,
                               final Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[6]
                , (View) bindings[2]
                , (View) bindings[7]
                , (EmptyView) bindings[5]
                , (RecyclerView) bindings[4]
                , (SmartRefreshLayout) bindings[3]
                , (RelativeLayout) bindings[0]
                , (bindings[1] != null) ? ViewBookToolbarBinding.bind((View) bindings[1]) : null
                , (TextView) bindings[8]
        );
        // Clears the binding tag on rootLayout. setRootTag then records this binding on root so it
        // can be retrieved from the view later.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 11 is accepted, and its value is cast to
        // BookShortCommentDetailViewModel. Any other id returns false, which tells the caller this
        // binding does not use that variable.
        if (11 == variableId) {
            setVm((BookShortCommentDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVm(@Nullable BookShortCommentDetailViewModel Vm) {
        // Only stores the model. It sets no dirty flag and requests no rebind.
        this.mVm = Vm;
    }

}
