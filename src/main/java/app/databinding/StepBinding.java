/*
 * Binds a three-step screen made of step labels, state texts and step layouts inside a scroll
 * view, topped by an included app bar with its own child binding. The app bar is the one observed
 * local field. A change to it sets bit 0x1, and invalidation sets bit 0x4. A binding pass clears
 * both and runs the app bar's pass. Invalidation, pending checks and the lifecycle owner are all
 * forwarded to the app bar. The BookDetailViewModel is only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.reader.BookDetailViewModel;
import com.evnevo.app.R;

public class StepBinding extends ActivitySettingBatteryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Twelve slots in all. The common_app_bar include sits in slot 0, the root, and its
        // binding occupies slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(0, new String[]{"common_app_bar"}, new int[]{1}, new int[]{R.layout.common_app_bar});
        viewsWithIds = new SparseIntArray();
        // Slots 2–11 are resolved by id for the divider, the scroll view and the step views.
        viewsWithIds.put(R.id.divider, 2);
        viewsWithIds.put(R.id.refreshLayout, 3);
        viewsWithIds.put(R.id.tvStep1, 4);
        viewsWithIds.put(R.id.tvStateStep1, 5);
        viewsWithIds.put(R.id.layoutStep1, 6);
        viewsWithIds.put(R.id.tvStep2, 7);
        viewsWithIds.put(R.id.tvStateStep2, 8);
        viewsWithIds.put(R.id.layoutStep2, 9);
        viewsWithIds.put(R.id.tvStep3, 10);
        viewsWithIds.put(R.id.layoutStep3, 11);
    }
    // pending change bits; all set until the first invalidateAll
    public long dirtyFlags = -1L;

    public StepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }
    public StepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the app bar be observed as field 0. onFieldChange handles
        // only that case.
        super(bindingComponent, root, 1
            , (app.binding.CommonAppBarBinding) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // The app bar is registered before the first invalidation, so invalidateAll can reach it.
        setContainedBinding(this.appBar);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh, kept apart from the app-bar bit 0x1.
                dirtyFlags = 0x4L;
        }
        // Invalidating the child means its views are rewritten in the same pass.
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
        // Pending app-bar work keeps the whole screen reported as pending.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            // Only variable id 11 is accepted, and any other id returns false.
            setViewModel((BookDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookDetailViewModel ViewModel) {
        // The model is stored without setting bits or requesting a rebind.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any other local field id returns false, so unknown changes are ignored.
                return onChangeAppBar((app.binding.CommonAppBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAppBar(app.binding.CommonAppBarBinding AppBar, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change. Other ids return false.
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
        // The bits are cleared first, so a change raised during the child's pass schedules another
        // pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(appBar);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The app bar gets the same owner, so its observers follow the screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
    }
}
