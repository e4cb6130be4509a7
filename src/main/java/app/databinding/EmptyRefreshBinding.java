/*
 * Binds a refreshable list layout with four slots: the root RelativeLayout at 0, then the refresh
 * layout, recycler view and empty view, passed to the parent in reverse slot order. It accepts
 * only a HomeListViewModel, which is stored without marking anything dirty. It observes no fields,
 * so executeBindings makes no view updates and only clears the pending flag.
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
import app.viewmodel.HomeListViewModel;

@SuppressWarnings({"unchecked", "deprecation"})
public class EmptyRefreshBinding extends FragmentAccountCollectionListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        INCLUDES = null;
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.recyclerView, 2);
        VIEWS_BY_ID.put(R.id.emptyView, 3);
        // These indexes must match the casts in the second constructor, which read slots 3, 2 and
        // 1 for the empty view, recycler view and refresh layout.
        VIEWS_BY_ID.put(R.id.refreshLayout, 1);
    }

    public long dirtyFlags = -1L;

    public EmptyRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_BY_ID));
    }

    public EmptyRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false.
        super(bindingComponent, root, 0, (EmptyView) bindings[3], (XRecyclerView) bindings[2], (SmartRefreshLayout) bindings[1], (RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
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
            // 0x2 is the only bit used. Once executeBindings zeroes it, hasPendingBindings returns
            // false until the next invalidateAll.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 11 return false, so the caller can offer the variable to another binding.
        if (11 == variableId) {
            setViewModel((HomeListViewModel) variable);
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
    public void setViewModel(@Nullable HomeListViewModel ViewModel) {
        // Stores the reference only; no bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }
}
