/*
 * Binds a home card layout to FragmentHomeCardBinding. The layout holds a refresh container, a
 * Koloda card stack and an empty view under a RelativeLayout root. mapBindings fills a four-slot
 * array from the ID table, and the array constructor casts each slot and hands it up. Bindings
 * carry no expressions, so the dirty flags only track whether a rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.HomeCardViewModel;

import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yalantis.library.Koloda;

public class CardStackBinding extends FragmentHomeCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot order here is 1, 2, 3. The superclass argument order below differs, so an edit must
        // change both places.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
    }

    /**
     * Set to -1 so that every bit is dirty until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public CardStackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
            // Bit 2 stands for full invalidation. The rebind it requests only resets this field.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public CardStackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not the slot order. Slot 2
        // (cardView) comes first, slot 1 (refreshLayout) third and slot 0, the root, last.
        super(bindingComponent, root, 0, (Koloda) bindings[2], (EmptyView) bindings[3], (SmartRefreshLayout) bindings[1], (RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable HomeCardViewModel viewModel) {
        // Stores the reference without marking anything dirty, so bound views see no change from
        // this call.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for variable ID 11. Every other ID is refused with false.
        if (11 == variableId) {
            setViewModel((HomeCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
