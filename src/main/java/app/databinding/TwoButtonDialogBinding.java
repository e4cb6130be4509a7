/*
 * Binds a dialog layout built on DialogWhiteBinding, made of a content text, left and right
 * buttons, a divider and a LinearLayout container. The static block maps view ids to slots, and
 * mapBindings collects the views into a five-element array. The array constructor hands slots 1 to
 * 4 to the superclass and keeps slot 0 as container. setVariable ignores its arguments, so the
 * rebind cycle only manages mDirtyFlags: invalidateAll sets a flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether any flag is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public class TwoButtonDialogBinding extends DialogWhiteBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // These indices must match the casts in the three-argument constructor: slot 1 is content,
        // 2 the left button, 3 the divider and 4 the right button.
        sViewsWithIds.put(R.id.tvContent, 1);
        sViewsWithIds.put(R.id.btnLeft, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.btnRight, 4);
    }

    @NonNull
    public final LinearLayout container;

    public TwoButtonDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public TwoButtonDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 2, 4, 3, 1 in that order; reordering the casts binds the
        // wrong view or throws ClassCastException.
        super(bindingComponent, root,
                0
                , (AppTextView) bindings[2], (AppTextView) bindings[4], (View) bindings[3], (AppTextView) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Synchronized because the flag is read and cleared in other synchronized methods;
            // setting 0x1 marks the single dirty state before a rebind is requested.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with 0x1,
     * and executeBindings later resets it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
