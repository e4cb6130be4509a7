/*
 * Concrete binding for a layout with no variables and no includes. A static table maps five view
 * ids to slots 1 to 5 of a six-entry array that mapBindings fills, with slot 0 the root
 * RelativeLayout. The constructor passes slots 1 to 5 to DialogPhotoOptionBinding, keeps the root
 * itself, and then calls invalidateAll. With no expressions bound, the dirty bits only record that
 * a pass was requested: invalidateAll sets them and executeBindings clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public class DialogPhotoOptionsBindingImpl extends DialogPhotoOptionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the constructor's casts. Slot 1 is the LinearLayout, 3 the plain
        // View, and 2, 4 and 5 the AppTextViews, passed in the order 5, 4, 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_option, 1);
        sViewsWithIds.put(R.id.tv_take_photo, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.tv_choose_photo, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * -1 sets every bit until invalidateAll in the constructor replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public DialogPhotoOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogPhotoOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange returns false for every id.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.evnevo.app.view.AppTextView) bindings[5]
            , (com.evnevo.app.view.AppTextView) bindings[4]
            , (com.evnevo.app.view.AppTextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // invalidateAll comes after the root field and tag are set, so the first pass sees a
        // complete binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings.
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
            // Only one bit is used, and executeBindings() clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
