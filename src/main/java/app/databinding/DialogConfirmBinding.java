/*
 * Binds a five-view confirm dialog layout to ViewDialog2Binding. The two-argument constructor
 * collects the root and five ID'd views into six slots. The array constructor casts them and
 * passes them up in the superclass's order, then marks the binding dirty. The layout declares no
 * variables, so executeBindings does nothing except clear the one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public class DialogConfirmBinding extends ViewDialog2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.tvOk, 5);
    }

    public long mDirtyFlags = -1L;

    public DialogConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 for the root plus the five IDs mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used, because there is no variable whose own bit needs tracking.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public DialogConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (divider) is cast to LinearLayout and passed first, and the root (slot 0) is
        // passed second. The text views follow as slots 3, 2, 5 and 1.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[1]);
        // Clears the tag on the superclass field joinInShelf before setRootTag stores this binding
        // on the root.
        this.joinInShelf.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Answers true for any ID without storing the value.
        return true;
    }
}
