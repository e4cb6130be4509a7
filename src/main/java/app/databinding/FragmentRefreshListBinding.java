/*
 * Binds a refresh-list layout to a RecommendViewModel variable. The constructor casts the mapped
 * slots to RecyclerView, SmartRefreshLayout and the LinearLayout root, hands them to the
 * superclass, clears the tag on layoutRoot and invalidates everything. Only setVariable with id 11
 * stores a view model; executeBindings just resets the dirty flags.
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

import app.recommend.RecommendViewModel;

public class FragmentRefreshListBinding extends FragmentTopListBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the refresh layout and slot 2 the recycler. Slot 0 is reserved for the root,
        // which gives mapBindings a count of 3.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentRefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentRefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            // 0x2 marks the whole binding dirty. Because executeBindings only resets the flags, a
            // rebind changes no views.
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
    public void setViewModel(@Nullable RecommendViewModel Vm) {
        this.viewModel = Vm;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Id 11 must carry a RecommendViewModel or the cast throws ClassCastException; any
            // other id returns false without storing anything.
            case 11: {
                setViewModel((RecommendViewModel) variable);
                return true;
            }
        }
        return false;
    }
}
