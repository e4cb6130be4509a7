/*
 * Binds a form of three text fields, each paired with a button, plus a back label inside a top
 * layout, and declares no data variables. The constructor maps nine slots, passes slots 1 to 8 to
 * the superclass and keeps slot 0 as the root. The dirty flags start with every bit set,
 * invalidateAll sets bit 1 and schedules a rebind, and executeBindings only clears them, so
 * hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public class EditFormBinding extends ActivityTestBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each field and its button take consecutive slots: 3 and 4, 5 and 6, 7 and 8. Slot 0 is
        // the root.
        sparseIntArray.put(R.id.linearLayout2, 1);
        sViewsWithIds.put(R.id.assist_read_back, 2);
        sViewsWithIds.put(R.id.et1, 3);
        sViewsWithIds.put(R.id.btn1, 4);
        sViewsWithIds.put(R.id.et2, 5);
        sViewsWithIds.put(R.id.btn2, 6);
        sViewsWithIds.put(R.id.et3, 7);
        sViewsWithIds.put(R.id.btn3, 8);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public EditFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public EditFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor, not slot order: label, three buttons,
        // three text fields, then the top layout.
        super(bindingComponent, root, 0, (TextView) bindings[2], (Button) bindings[4], (Button) bindings[6], (Button) bindings[8], (EditText) bindings[3], (EditText) bindings[5], (EditText) bindings[7], (RelativeLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag so the tag is free for other use; every other view is
        // found by id.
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
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
