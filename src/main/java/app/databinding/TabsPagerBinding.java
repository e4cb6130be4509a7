/*
 * Binds a screen with a divider View, a TabLayout and a ViewPager2, plus one HomeViewModel
 * variable. Construction maps four slots by id, passes slots 1 to 3 to the superclass, tags the
 * root and invalidates. Bit 0x1 marks a view model change and bit 0x2 marks full invalidation.
 * setViewModel raises 0x1, notifies property 11 and requests a rebind, while executeBindings
 * clears both bits without reading the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import app.viewmodel2.HomeViewModel;
import com.evnevo.app.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of fragment_home_pager.
 */
public class TabsPagerBinding extends FragmentHomePagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    @NonNull
    private final View mboundView0;

    public long mDirtyFlags = -1L;

    public TabsPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabsPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TabLayout) bindings[2]
            , (ViewPager2) bindings[3]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets rather than ORs, so any pending 0x1 is replaced by 0x2 alone.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted. The cast throws ClassCastException for a value of another type,
        // and a null value is stored as it is.
        if (11 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel value) {
        this.viewModel = value;
        synchronized(this) {
            // For example, flags of 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both bits are cleared together; the model stays in viewModel.
            mDirtyFlags = 0;
        }
    }
}
