/*
 * Binds the add-website dialog layout, which has no variables. The two text buttons, the divider
 * and the two edit fields come from slots 1 to 5 of the array that mapBindings builds from the id
 * table, with the root at slot 0. The constructor finishes with invalidateAll. Since there are no
 * expressions, executeBindings only resets the dirty flag, and text in the edit fields is neither
 * read nor written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.EditText;
import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

/**
 * Binding of view_dialog_add_website. It has no bindable variable.
 */
public class DialogEditBinding extends AddWebsiteDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnLeft, 1);
        sViewsWithIds.put(R.id.btnRight, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.contentEdit, 4);
        sViewsWithIds.put(R.id.nameEdit, 5);
    }

    @NonNull
    private final View mboundView0;

    public long mDirtyFlags = -1L;

    public DialogEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the five ids in the table plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppTextView) bindings[1]
            , (AppTextView) bindings[2]
            , (View) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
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
        // No variables exist, so this accepts any id and does nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Returns false for every slot because no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
