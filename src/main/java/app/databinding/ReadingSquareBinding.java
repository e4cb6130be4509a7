/*
 * Concrete binding for a layout whose root is a ConstraintLayout holding two LinearLayouts,
 * square_reading and square_passbook. The constructor maps the views into a three-slot array,
 * hands the two children to DialogImportBookBinding and keeps the root. There are no variables or
 * observed fields, so executeBindings only clears mDirtyFlags. hasPendingBindings reports true
 * until that happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evnevo.app.R;

public class ReadingSquareBinding extends DialogImportBookBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root. These ids place square_reading in slot 1 and square_passbook in slot
        // 2 of the array that mapBindings fills.
        sViewsWithIds.put(R.id.square_reading, 1);
        sViewsWithIds.put(R.id.square_passbook, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ReadingSquareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    public ReadingSquareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] (square_passbook) is passed before bindings[1] (square_reading), following
        // the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // After the root's own tag is cleared, setRootTag records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
