/*
 * Concrete binding for an input-dialog layout with a logo, name text, an edit field, and expand
 * and next buttons; it binds no variables. The constructor maps nine view slots, passes them to
 * DialogInputBinding2 and clears the tag on the root layoutInputRoot. The dirty-flag methods
 * follow the usual binding cycle. executeBindings has no expressions to apply and only resets the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public class OptionEditBinding extends DialogInputBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdIndices;
    static {
        // Every view with an id is mapped here; slot 0, the root RelativeLayout, is found by its
        // tag instead.
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(R.id.llOption, 1);
        viewIdIndices.put(R.id.layoutTop, 2);
        viewIdIndices.put(R.id.ivLogo, 3);
        viewIdIndices.put(R.id.tvName, 4);
        viewIdIndices.put(R.id.etContent, 5);
        viewIdIndices.put(R.id.bottom, 6);
        viewIdIndices.put(R.id.btnExpend, 7);
        viewIdIndices.put(R.id.btnNext, 8);
    }
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x1.
     */
    public long dirtyFlags = -1L;

    public OptionEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root in slot 0 plus slots 1 to 8 listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdIndices));
    }
    public OptionEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not the slot numbers; for example
        // slot 6 (bottom) comes first and slot 0 (root) sixth.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[7]
            , (Button) bindings[8]
            , (EditText) bindings[5]
            , (RoundedImageView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (AppTextView) bindings[4]
            );
        // layoutInputRoot is slot 0, the root view, so its binding tag is cleared here.
        this.layoutInputRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // The single bit 0x1 marks a full rebind; this binding has no variable bits.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
            // Clearing the flags makes hasPendingBindings return false after the first pass.
            dirtyFlags = 0;
        }
    }
}
