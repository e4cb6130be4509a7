/*
 * Fills the succeed dialog binding. mapBindings places the close button, container, skip button,
 * icon and title into slots 1 to 5, and the private constructor casts them for the superclass. A
 * single String variable, text, is accepted under variable id 9. Setting it stores the value,
 * marks bit 0x1 dirty, notifies observers and requests a rebind. invalidateAll marks bit 0x2
 * instead, and executeBindings clears both bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

/**
 * Binding of view_dialog_succeed.
 */
public class AdItemBinding extends ViewDialogSucceedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.btnContain, 2);
        sViewsWithIds.put(R.id.btnSkip, 3);
        sViewsWithIds.put(R.id.ivIcon, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
    }

    @NonNull
    private final View mboundView0;

    /**
     * Bit 0x1 means the text changed and bit 0x2 means a full rebind; the initial -1 makes every
     * bit pending.
     */
    public long mDirtyFlags = -1L;

    public AdItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (AppTextView) bindings[2]
            , (AppTextView) bindings[3]
            , (ImageView) bindings[4]
            , (AppTextView) bindings[5]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Id 9 is the text variable. A value that is not a String fails the cast with
        // ClassCastException, and any other id returns false so the caller knows it was not
        // handled.
        if (9 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable String value) {
        this.text = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifying before the rebind request lets listeners on property 9 read the new value that
        // text already holds.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
