/*
 * Builds a binding from an eight-slot array that mapBindings fills: slot 0 is the RelativeLayout
 * root and slots 1 to 7 come from the ids registered in sViewsWithIds. The constructor passes
 * seven of them to the SearchBar constructor, then keeps the root itself, tags it and queues a
 * first bind. Rebinding is only dirty-flag bookkeeping, since executeBindings clears the flags and
 * updates no view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnevo.app.R;

/**
 * Concrete binding that fills SearchBar's view fields from an eight-slot bindings array. It
 * also adds its own rootLayout field.
 */
public class CommentInputBinding extends SearchBar {

    /**
     * Null: the layout includes no other layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnMenu, 1);
        sViewsWithIds.put(R.id.etContent, 2);
        sViewsWithIds.put(R.id.layoutAction, 3);
        sViewsWithIds.put(R.id.btnAdd, 4);
        sViewsWithIds.put(R.id.layoutFrame, 5);
        sViewsWithIds.put(R.id.btnFrame, 6);
        sViewsWithIds.put(R.id.btnMessage, 7);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public CommentInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CommentInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows SearchBar's constructor, not slot order, so bindings[4] for
        // R.id.btnAdd comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            );
        // The root is slot 0 and is kept here instead of in SearchBar.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flags rather than adding to them before the rebind
                // request.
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
    /**
     * All ones at field initialization; invalidateAll in the constructor resets it.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
