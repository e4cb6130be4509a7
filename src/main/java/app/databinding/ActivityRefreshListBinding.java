/*
 * Data-binding class for a list screen that embeds a common app bar layout as a nested binding.
 * mapBindings creates the app bar binding in slot 2 and puts the refresh layout and recycler in
 * slots 3 and 4. The constructor registers the app bar as a contained binding, so its changes come
 * back through onFieldChange. Invalidation, pending checks, execution and the lifecycle owner are
 * all forwarded to the app bar, which keeps both bindings in step even though this class writes no
 * views itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevo.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.binding.CommonAppBarBinding;

public class ActivityRefreshListBinding extends ActivityMineBookingBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(5);
        // Declares the includes for slot 0, the root: one included layout tag, common_app_bar,
        // which is bound as its own binding in slot 2.
        sIncludes.setIncludes(0, new String[]{"common_app_bar"}, new int[]{2}, new int[]{R.layout.common_app_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public ActivityRefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityRefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, localFieldId 0, which
        // setContainedBinding then assigns to the app bar.
        super(bindingComponent, root, 1
                , (app.binding.CommonAppBarBinding) bindings[2]
                , (RecyclerView) bindings[4]
                , (SmartRefreshLayout) bindings[3]
        );
        setContainedBinding(this.appBar);
        // appBar2 is bound from slot 1 only when mapBindings found a view there, and stays null
        // otherwise.
        this.appBar2 = bindings[1] != null ? CommonAppBarBinding.bind((View) bindings[1]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        final View view = root;
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The app bar is invalidated too, so a full rebind also refreshes the included layout.
        this.appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onAppBarChanged((CommonAppBarBinding) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onAppBarChanged(CommonAppBarBinding AppBar, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Field 0 from the app bar sets bit 0x1, which keeps hasPendingBindings true
                    // until the next executeBindings.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the app bar's own pending bindings run immediately instead
        // of waiting for its own rebind.
        ViewDataBinding.executeBindingsOn(this.appBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Nullable
    public final CommonAppBarBinding appBar2;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
