/*
 * Binds a layout with a back button, an action area and a list, but it declares no data variables,
 * so the binding only tracks whether a rebind is pending. The two-argument constructor maps the
 * view tree into a four-slot array, passes slots 1 to 3 to the superclass and keeps slot 0 as the
 * root layout. invalidateAll then marks everything dirty and schedules executeBindings, which just
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevo.app.R;

public class ActionListBinding extends ChooseFolderDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id maps to its slot in the array that mapBindings builds; slot 0 is always the root
        // view.
        sparseIntArray.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.layoutAction, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings;
     * invalidateAll uses only the value 1 here.
     */
    public long mDirtyFlags = -1L;

    public ActionListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActionListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (LinearLayout) bindings[2], (RecyclerView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that the binding layout used to find this view, which leaves the tag free
        // for other use.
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
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, since no variables are declared.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
