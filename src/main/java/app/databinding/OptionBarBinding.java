/*
 * Concrete ViewDialogReplaceBinding for a layout with a container, two included item layouts and a
 * row of option views. mapBindings walks the root view and fills a ten-slot array, using
 * sViewsWithIds for views found by id. The constructor hands those slots to the superclass and
 * wraps each included layout in its own ReplaceItemBinding. There are no variables, so the dirty
 * flag is the only state: invalidateAll raises it and executeBindings clears it without touching
 * any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public class OptionBarBinding extends ViewDialogReplaceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot. Slots 0 to 3 are not listed here; they hold the root, the
        // container and the two included layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAdd, 4);
        sViewsWithIds.put(R.id.div, 5);
        sViewsWithIds.put(R.id.layoutOptation, 6);
        sViewsWithIds.put(R.id.btnLeft, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.btnRight, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @Nullable
    public final app.databinding.ReplaceItemBinding includedLeft;
    @Nullable
    public final app.databinding.ReplaceItemBinding includedRight;

    public OptionBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the array size, slots 0 through 9, and the next constructor reads every one of
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public OptionBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evnevo.app.view.AppTextView) bindings[7]
            , (com.evnevo.app.view.AppTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clears the view tags that mapBindings has already used to locate the container and the
        // root.
        this.container.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // If an included layout is missing from the inflated view, its slot is null and the field
        // stays null instead of failing in bind.
        this.includedLeft = (bindings[2] != null) ? app.databinding.ReplaceItemBinding.bind((android.view.View) bindings[2]) : null;
        this.includedRight = (bindings[3] != null) ? app.databinding.ReplaceItemBinding.bind((android.view.View) bindings[3]) : null;
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind. The field initializer has already set
        // mDirtyFlags to all ones after the super call, so the pending value afterwards is 1.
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
            // Returns true for every variable id without storing the value; this binding declares
            // no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind, so hasPendingBindings becomes false after the
        // first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
