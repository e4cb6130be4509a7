/*
 * Binds a list screen whose app bar is an included layout with its own binding, and keeps that
 * child binding in step with this one. The constructor registers the child as observed local field
 * 0, so its changes reach onFieldChange and set dirty bit 1, while invalidateAll sets bit 4 and
 * invalidates the child too. hasPendingBindings also asks the child. executeBindings clears this
 * binding's flags and then runs the child's pending bindings, and setLifecycleOwner is forwarded
 * to the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevo.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.binding.CommonAppBarBinding;

public class ContentListBinding extends ActivityPushBook2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root in slot 0 includes the common_app_bar layout, and that layout's binding is
        // placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"common_app_bar"}, new int[]{1}, new int[]{R.layout.common_app_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    public long mDirtyFlags = -1L;

    public ContentListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ContentListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only the app bar binding with id 0.
        super(bindingComponent, root, 1, (CommonAppBarBinding) bindings[1], (View) bindings[2], (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[3], (RelativeLayout) bindings[0]);
        // Registers the app bar as a contained binding; without it, the app bar's changes would
        // not be reported through onFieldChange.
        setContainedBinding(this.appBar);
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child binding counts as pending here, so a refresh of this binding also covers
        // the app bar.
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Passes the invalidation down so the app bar rebinds in full along with this binding.
        this.appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeAppBar((CommonAppBarBinding) object, fieldId);
    }

    public final boolean onChangeAppBar(CommonAppBarBinding AppBar, int fieldId) {
        // Only field id 0 sets bit 1; any other id returns false and marks nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((app.viewmodel2.AskBookPushViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel2.AskBookPushViewModel Vm) {
        // Only stores the view model; no dirty bit is set and no rebind is requested.
        this.mViewModel = Vm;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the app bar is refreshed in the same pass as this
        // binding.
        ViewDataBinding.executeBindingsOn(this.appBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same owner so that anything it observes follows this screen's
        // lifecycle.
        this.appBar.setLifecycleOwner(lifecycleOwner);
    }
}
