/*
 * Binds a refresh list layout to MyPushBookListBinding. The layout includes common_app_bar as a
 * nested binding, appBar. The static include table tells mapBindings to put the included layout in
 * slot 1 under the root, and the constructor registers it as a contained child. Pending checks,
 * invalidation, execution and lifecycle owner changes are each passed on to appBar, so the two
 * bindings stay in step. A change reported by appBar for field 0 sets this binding's bit 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CommonAppBarBinding;

import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshListBinding2 extends MyPushBookListBinding {

    /**
     * Sized 6 to match the slot count passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Under the view in slot 0 (the root), the layout common_app_bar is bound into slot 1. The
        // remaining IDs below therefore start at slot 2.
        sIncludes.setIncludes(0, new String[]{"common_app_bar"}, new int[]{1}, new int[]{R.layout.common_app_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
    }

    /**
     * Bit 1 tracks appBar changes and bit 2 a full invalidation. Starting at -1 marks both dirty.
     */
    public long mDirtyFlags = -1L;

    public RefreshListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still reports pending work when only the nested appBar has unexecuted bindings.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidates the child before requesting this binding's own rebind, so one pass refreshes
        // both.
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The child's bindings run after this binding's flags are cleared, within the same pass.
        executeBindingsOn(appBar);
    }

    public final boolean onChangeAppBar(CommonAppBarBinding appBar, int fieldId) {
        // Example: a change with fieldId 0 ORs bit 1 into the flags and returns true. Any other
        // fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is appBar, the one local field declared through the count of 1
                // passed to the superclass.
                return onChangeAppBar((CommonAppBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Also passes the owner to appBar, so LiveData in the included layout follows the same
        // lifecycle.
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    public RefreshListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, appBar, whose changes arrive through
        // onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1, (CommonAppBarBinding) bindings[1], (View) bindings[2], (EmptyView) bindings[5], (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[3], (RelativeLayout) bindings[0]);
        // Links appBar to this binding as a contained child, so the two are handled together.
        setContainedBinding(this.appBar);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any ID without storing a value, since the layout declares no variables.
        return true;
    }
}
