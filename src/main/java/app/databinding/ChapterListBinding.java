/*
 * Binds a screen with a toolbar, a refreshable list with an empty view, and a bottom bar with a
 * reply label. The constructor maps nine slots and hands them to the superclass, binding the
 * toolbar slot through ViewBookToolbarBinding. Variable id 11 is stored by setComment, which sets
 * no dirty bit and schedules nothing, and executeBindings updates no view. The dirty flags only
 * drive hasPendingBindings: invalidateAll sets bit 2 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChapterListBinding extends BookCommentDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 8 are all found by id, and slot 0 is the root view.
        sparseIntArray.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
        sViewsWithIds.put(R.id.bottom, 6);
        sViewsWithIds.put(R.id.divider2, 7);
        sViewsWithIds.put(R.id.tvReply, 8);
    }
    public long mDirtyFlags = -1L;

    public ChapterListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ChapterListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar slot holds a plain view, so a binding is created over it only when that view
        // exists; otherwise null is passed.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[6], (View) bindings[2], (View) bindings[7], (EmptyView) bindings[5], (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[3], (RelativeLayout) bindings[0], bindings[1] != null ? ViewBookToolbarBinding.bind((View) bindings[1]) : null, (TextView) bindings[8]);
        // rootLayout is assigned by the superclass from slot 0 and is the only view whose tag
        // needs clearing.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 11 selects the comment view model; passing any other type with that id makes the cast
        // throw ClassCastException.
        if (11 == variableId) {
            setComment((app.book.BookCommentDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComment(@Nullable app.book.BookCommentDetailViewModel Vm) {
        this.comment = Vm;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false until
            // invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }
}
