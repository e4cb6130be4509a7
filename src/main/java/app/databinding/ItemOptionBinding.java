/*
 * Finds eight id'd views and the root of a layout, casts them and passes them to the
 * DialogTestBinding constructor, keeping the RelativeLayout in slot 0 as rootLayout. The
 * two-argument constructor maps the view tree and chains to the array constructor. Nothing is
 * bound to data, so mDirtyFlags only toggles between 1 after invalidateAll and 0 after
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public class ItemOptionBinding extends DialogTestBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @NonNull
    public final RelativeLayout rootLayout;

    static  {
        // Slot numbers index the array mapBindings fills: 1 to 8 here, with 0 taken by the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ll_option, 1);

        sparseIntArray.put(R.id.tv1, 2);

        sparseIntArray.put(R.id.view_line, 3);

        sparseIntArray.put(R.id.tv2, 4);

        sparseIntArray.put(R.id.tv3, 5);

        sparseIntArray.put(R.id.tv4, 6);

        sparseIntArray.put(R.id.tv5, 7);

        sparseIntArray.put(R.id.tv6, 8);

    }


    public ItemOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, so indexes 0 to 8 are valid.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing, since this binding declares no variables.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public ItemOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // view_line sits in slot 3 but is passed last, after the six AppTextViews from slots 2 and
        // 4 to 8; the order is the parent constructor's parameter order.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (AppTextView) bindings[2], (AppTextView) bindings[4], (AppTextView) bindings[5], (AppTextView) bindings[6], (AppTextView) bindings[7], (AppTextView) bindings[8], (View) bindings[3]);
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        // setRootTag records this binding on root so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }
}
