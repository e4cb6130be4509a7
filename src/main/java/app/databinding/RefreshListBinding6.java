/*
 * Binds a list screen that includes a data-bound common_app_bar. The included binding fills slot 1
 * and is registered as local field 0 of this binding. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each forward to appBar as well, so the header refreshes
 * and observes with its host. setViewModel only stores the BookPushViewModel; no expression reads
 * it, so it triggers no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.BookPushViewModel;
import com.evnevo.app.R;

public class RefreshListBinding6 extends PushBookBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for all five slots. The include tagged "common_app_bar" inside the slot-0 view is
        // bound with layout common_app_bar into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            ,new String[] {"common_app_bar"}
            ,new int[] {1}
            ,new int[] {R.layout.common_app_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public RefreshListBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 is the include, and 2–4 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RefreshListBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included appBar binding.
        super(bindingComponent, root, 1
            , (app.binding.CommonAppBarBinding) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Registers appBar as local field 0, so its change notifications reach onFieldChange with
        // localFieldId 0.
        this.setContainedBinding(this.appBar);
        // this.root is the superclass field, not the root constructor parameter.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 is set alone; 0x1 is kept for changes reported by appBar.
                dirtyFlags = 0x4L;
        }
        // The included binding has its own dirty flags, so it has to be invalidated separately.
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for this binding too.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is handled; any other id returns false.
        if (11 == variableId) {
            setViewModel((BookPushViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookPushViewModel Vm) {
        // Stores the view model without setting a dirty flag or requesting a rebind.
        this.viewModel = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, the appBar registered in the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((app.binding.CommonAppBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAppBar(app.binding.CommonAppBarBinding AppBar, int fieldId) {
        // fieldId 0 means the whole included binding changed. Setting 0x1 and returning true lets
        // the framework schedule a rebind; other field ids return false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are not read before clearing because the pass only needs to run appBar's
        // bindings.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the header's pending bindings inside this binding's pass.
        ViewDataBinding.executeBindingsOn(this.appBar);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding has its own lifecycle owner, so LiveData in the header is observed
        // only after this call.
        this.appBar.setLifecycleOwner(lifecycleOwner);
    }
}
