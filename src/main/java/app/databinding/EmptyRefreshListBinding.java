/*
 * Binds a layout with a RelativeLayout root holding a refresh layout, a recycler view and an empty
 * view; the parent binding receives these from slots 3, 2, 1 and 0. The only accepted variable is
 * a HomeInterestViewModel, kept in the inherited mViewModel field. No view depends on it here, so
 * a rebind does nothing beyond resetting dirtyFlags to zero.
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
import app.viewmodel2.HomeInterestViewModel;

@SuppressWarnings({"unchecked", "deprecation"})
public class EmptyRefreshListBinding extends FragmentHomeInterestBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        INCLUDES = null;
        VIEWS_BY_ID = new SparseIntArray();
        // The refresh layout, recycler view and empty view take slots 1 to 3 of the four-slot
        // array; slot 0 is the root, located by tag instead.
        VIEWS_BY_ID.put(R.id.recyclerView, 2);
        VIEWS_BY_ID.put(R.id.emptyView, 3);
        VIEWS_BY_ID.put(R.id.refreshLayout, 1);
    }

    // -1 marks every bit dirty until the constructor calls invalidateAll, which narrows the mask
    // to 0x2.
    public long dirtyFlags = -1L;

    public EmptyRefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_BY_ID));
    }

    public EmptyRefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EmptyView) bindings[3], (XRecyclerView) bindings[2], (SmartRefreshLayout) bindings[1], (RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // Attaches this binding to the root so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed with id
            // 11.
            setViewModel((HomeInterestViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable HomeInterestViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }
}
