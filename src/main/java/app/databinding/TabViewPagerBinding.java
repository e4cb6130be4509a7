/*
 * Concrete binding for a layout holding a TabLayout, a divider and a ViewPager2 under a root
 * ConstraintLayout. The constructor maps four view slots, passes the divider, tabs and pager to
 * BookPagerBinding and keeps the root itself. A SearchViewModel can be set through setVariable or
 * setViewModel and is stored in mViewModel. No expression reads the view model, so executeBindings
 * only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.viewmodel2.SearchViewModel;
import com.google.android.material.tabs.TabLayout;
import com.evnevo.app.R;

public class TabViewPagerBinding extends BookPagerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdIndices;
    static {
        // Slot 0, the root, is not listed; it is found by its tag, which the constructor clears.
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(R.id.tabs, 1);
        viewIdIndices.put(R.id.divider, 2);
        viewIdIndices.put(R.id.viewPager, 3);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public TabViewPagerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, plus tabs, divider and viewPager at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndices));
    }
    public TabViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes divider, tabs and pager in that order, i.e. slots 2, 1 and 3.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (TabLayout) bindings[1]
            , (ViewPager2) bindings[3]
            );
        this.rootLayout =  (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 11 selects the view model; any other id returns false and changes nothing.
        if (11 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel Vm) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, and no view
        // reads the value.
        this.mViewModel = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the only work is clearing the flags.
            dirtyFlags = 0;
        }
    }
}
