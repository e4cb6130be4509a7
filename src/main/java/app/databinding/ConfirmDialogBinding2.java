/*
 * Binds a dialog layout with a title, content text, a checkbox and cancel and ok texts, whose root
 * ConstraintLayout fills slot 0 of the six slots mapBindings fills. The parent keeps the root as
 * joinShelfLayout, so this class only clears its tag, records itself on the root and marks itself
 * dirty. With no variables or observed fields, invalidateAll sets dirtyFlags to 0x1 and
 * executeBindings resets it to 0, doing nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public class ConfirmDialogBinding2 extends ViewDialogNoteBinding {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvTitle, 1);
        viewsWithIds.put(R.id.tvContent, 2);
        viewsWithIds.put(R.id.cb, 3);
        viewsWithIds.put(R.id.tvCancel, 4);
        viewsWithIds.put(R.id.tvOk, 5);
    }

    public ConfirmDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public ConfirmDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor, not slot order: slot 3 is the checkbox, slot 0
        // the root, then the texts from slots 4, 2, 5 and 1 (cancel, content, ok, title).
        super(bindingComponent, root, 0
                , (CheckBox) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        this.joinShelfLayout.setTag(null);
        this.setRootTag(root);
        // Marking dirty here makes hasPendingBindings report true until the first executeBindings.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
