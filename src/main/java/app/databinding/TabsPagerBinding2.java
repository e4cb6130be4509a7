/*
 * Binds a tab pager screen that carries two headers. One is a data-bound common_app_bar included
 * inside slot 2 and bound into slot 4 as appBar, local field 0. The other is a StatusBarBinding
 * built from the slot-3 view as the nullable appBar3. Invalidation, pending checks,
 * executeBindings and the lifecycle owner reach appBar as well as this binding, but appBar3 gets
 * none of them. setViewModel only stores the RecommendViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.recommend.RecommendViewModel;
import com.evnevo.app.R;

public class TabsPagerBinding2 extends TopPagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots. The include tagged "common_app_bar" inside the slot-2 view is bound with
        // layout common_app_bar into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2
            ,new String[] {"common_app_bar"}
            ,new int[] {4}
            ,new int[] {R.layout.common_app_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 5–9 by id; slots 0–3 are located by binding tags.
        sViewsWithIds.put(R.id.linearLayout7, 5);
        sViewsWithIds.put(R.id.btnBack, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final StatusBarBinding appBar3;

    public TabsPagerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexes 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public TabsPagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for appBar. The arguments follow the superclass's
        // parameter order, with appBar first.
        super(bindingComponent, root, 1
            , (app.binding.CommonAppBarBinding) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        // Registers appBar as field 0 so that its changes arrive in onFieldChange.
        this.setContainedBinding(this.appBar);
        this.layoutTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // appBar3 is null when the layout lacks a view in slot 3.
        this.appBar3 = bindings[3] != null ? StatusBarBinding.bind((android.view.View) bindings[3]) : null;
        // this.root is an inherited field, distinct from the root constructor parameter.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 marks a full pass; 0x1 is reserved for appBar changes.
                dirtyFlags = 0x4L;
        }
        // Also invalidates appBar, since it keeps its own dirty flags.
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
        // Pending work in the included header makes this binding pending too.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; other ids return false.
        if (11 == variableId) {
            setViewModel((RecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecommendViewModel Vm) {
        // Stores the view model only; nothing reads it during binding, so no rebind is requested.
        this.viewModel = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((app.binding.CommonAppBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAppBar(app.binding.CommonAppBarBinding AppBar, int fieldId) {
        // Only fieldId 0, a change to the whole included binding, sets 0x1 and returns true so a
        // rebind is scheduled.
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
        // The flags are cleared without being inspected, because the pass always just runs appBar.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Evaluates the header's pending bindings as part of this pass.
        ViewDataBinding.executeBindingsOn(this.appBar);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to appBar so its LiveData is observed; appBar3 is not a data binding
        // and takes no owner.
        this.appBar.setLifecycleOwner(lifecycleOwner);
    }
}
