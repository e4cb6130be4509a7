/*
 * Binds a refresh-list layout to an AccountViewModel variable. The constructor casts the mapped
 * slots to RecyclerView, SmartRefreshLayout and the LinearLayout root, passes them to the
 * superclass, clears the tag on layoutRoot and marks the binding dirty. setVariable with id 11
 * stores the view model, while executeBindings only clears the dirty flags, so no view is updated
 * from it here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevo.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.viewmodel.AccountViewModel;

public class ActivityRefreshListBinding2 extends FragmentHistoryListBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public ActivityRefreshListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityRefreshListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view itself and is cast to LinearLayout, so the layout's root must be
        // one. Slots 1 and 2 follow the ids registered in the static block, which is why
        // mapBindings is asked for 3 slots.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.layoutRoot.setTag(null);
        final View view = root;
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true; executeBindings resets it to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setViewModel(@Nullable AccountViewModel Vm) {
        this.viewModel = Vm;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Only id 11 is accepted, and the value must be an AccountViewModel or the cast
            // throws. Other ids return false.
            case 11: {
                setViewModel((AccountViewModel) variable);
                return true;
            }
        }
        return false;
    }
}
