/*
 * Binding for a refreshable list layout whose root, refresh layout, recycler view and empty view
 * are found by id and exposed through the base class. It accepts a HomeListViewModel but binds
 * nothing from it: executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.evnevo.app.view.XRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.viewmodel2.HomeListViewModel;

public class RefreshListBinding3 extends FragmentHomeListBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        // These ids fill slots 1 to 3 of the four-slot bindings array; slot 0 is the root.
        VIEW_ID_MAP.put(R.id.refreshLayout, 1);
        VIEW_ID_MAP.put(R.id.recyclerView, 2);
        VIEW_ID_MAP.put(R.id.emptyView, 3);
    }

    public RefreshListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    public long mDirtyFlags = -1;

    public RefreshListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EmptyView) bindings[3], (XRecyclerView) bindings[2], (SmartRefreshLayout) bindings[1], (RelativeLayout) bindings[0]);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable HomeListViewModel viewModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested, since nothing in
        // executeBindings reads it.
        this.mViewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a pass does. After the first pass, hasPendingBindings
            // returns false until invalidateAll sets bit 2 again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 11 is the only variable accepted; others return false.
        if (11 == variableId) {
            setViewModel((HomeListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
