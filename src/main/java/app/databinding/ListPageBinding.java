/*
 * Binds a category book list page whose layout includes a common app bar, and carries a
 * CategoryBookListViewModel variable. The only observed local field is the included app bar
 * binding. This binding sets no view properties itself, so executeBindings only clears its flags
 * and runs the app bar's bindings. Invalidation, the pending check and the lifecycle owner are
 * each passed on to the app bar after this binding's own step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.CommonAppBarBinding;
import app.book.CategoryBookListViewModel;
import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;

public class ListPageBinding extends CategoryBookListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: slot 0 is the root layout, which includes common_app_bar, whose binding goes
        // in slot 1; slots 2 to 5 come from the id map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"common_app_bar"}, new int[] {1}, new int[] {R.layout.common_app_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
    }

    public ListPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ListPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, for the app bar binding, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (CommonAppBarBinding) bindings[1]
            , (android.view.View) bindings[2]
            , (EmptyView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Registers the app bar as a child, so its changes report here as local field 0 and set
        // bit 0x1.
        this.setContainedBinding(appBar);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4, overwriting the all-ones start value, and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 11 is the only one handled; other ids return false.
        if (11 == variableId) {
            setViewModel((CategoryBookListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CategoryBookListViewModel Vm) {
        // Only stores the model: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.viewModel = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((CommonAppBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAppBar(CommonAppBarBinding AppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears every bit without reading them, since no view property here depends on any flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the app bar's pending bindings on every pass.
        ViewDataBinding.executeBindingsOn(appBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included app bar binding the same lifecycle owner.
        this.appBar.setLifecycleOwner(lifecycleOwner);
    }
}
