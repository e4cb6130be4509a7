/*
 * Binds a comment list screen that includes two child layouts, an app bar and a comment item, next
 * to nine id-mapped views. Both children are registered as contained bindings. invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner each handle this binding's own state
 * and then pass on to both children. Change notices from the children arrive through
 * onFieldChange, which sets a separate dirty bit for each child. No variables are stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

import app.binding.CommonAppBarBinding;

public class CommentListBinding3 extends CommentListMoreBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots. Group 0 places common_app_bar at slot 2 inside the root at slot 0,
        // and group 1 places itemview_comment at slot 3 inside mboundView1 at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            0, new String[]{"common_app_bar"}, new int[]{2}, new int[]{com.evnevo.app.R.layout.common_app_bar});
        sIncludes.setIncludes(
            1, new String[]{"itemview_comment"}, new int[]{3}, new int[]{com.evnevo.app.R.layout.itemview_comment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.emptyView, 7);
        sViewsWithIds.put(R.id.bottom, 8);
        sViewsWithIds.put(R.id.divider2, 9);
        sViewsWithIds.put(R.id.etContent, 10);
        sViewsWithIds.put(R.id.ivDel, 11);
        sViewsWithIds.put(R.id.btnNext, 12);
    }
    /**
     * All bits are set until invalidateAll() narrows them. 0x1 means the app bar changed, 0x2 means the
     * comment changed, and 0x4 is set by invalidateAll().
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView1;

    public CommentListBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public CommentListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field ids 0 and 1 for the two included bindings, which
        // onFieldChange maps back to appBar and comment.
        super(bindingComponent, root, 2
            , (CommonAppBarBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Button) bindings[12]
            , (ItemviewCommentBinding) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (com.evnevo.app.view.EmptyView) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Marking both children as contained routes their rebind requests through this binding
        // instead of scheduling them on their own.
        this.setContainedBinding(this.appBar);
        this.setContainedBinding(this.comment);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        // Own flags are cleared first, then each child flushes its pending work in the same pass.
        ViewDataBinding.executeBindingsOn(appBar);
        ViewDataBinding.executeBindingsOn(comment);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending if this binding or either child still has work.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (comment.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Children are invalidated before requestRebind, so one rebind covers all three.
        appBar.invalidateAll();
        comment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the app bar and 1 the comment item, matching the field count of 2
        // passed to the superclass; any other id reports no change.
        switch(localFieldId) {
            case 0 :
                return onChangeAppBar((CommonAppBarBinding) object, fieldId);
            case 1 :
                return onChangeComment((ItemviewCommentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAppBar(CommonAppBarBinding appBar, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true to ask for a rebind; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeComment(ItemviewCommentBinding comment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        this.appBar.setLifecycleOwner(lifecycle_owner);
        this.comment.setLifecycleOwner(lifecycle_owner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

}
