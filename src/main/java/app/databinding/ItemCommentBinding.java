/*
 * Concrete binding that locates ten id'd views plus the root in a layout and passes them, cast to
 * their types, to the AskBookCommentType2Binding constructor. The two-argument constructor runs
 * mapBindings over root and chains to the array constructor, which also keeps slot 0 as
 * rootLayout. There are no variables or observable fields, so the update cycle is just
 * invalidateAll setting mDirtyFlags to 1 and executeBindings clearing it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public class ItemCommentBinding extends AskBookCommentType2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    static  {
        // Maps each view id to its slot in the array mapBindings fills; slot 0 is absent here and
        // is read as the root below.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivLogo, 1);

        sparseIntArray.put(R.id.tvName, 2);

        sparseIntArray.put(R.id.tvTime, 3);

        sparseIntArray.put(R.id.tvContent, 4);

        sparseIntArray.put(R.id.recyclerView, 5);

        sparseIntArray.put(R.id.btnReply, 6);

        sparseIntArray.put(R.id.tvReply, 7);

        sparseIntArray.put(R.id.layoutZan, 8);

        sparseIntArray.put(R.id.tvZan, 9);

        sparseIntArray.put(R.id.tvCai, 10);

    }


    public ItemCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots: the ten ids above plus slot 0, so a new id needs an index below this
        // count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // requestRebind schedules executeBindings, which resets the flag to 0.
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

    public ItemCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 6 goes
        // first, slot 1 second and slot 10 fifth. A wrong index with a different type throws
        // ClassCastException; one with the same type silently wires the wrong view.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (RoundedImageView) bindings[1], (LinearLayout) bindings[8], (RecyclerView) bindings[5], (TextView) bindings[10], (AppTextView) bindings[4], (AppTextView) bindings[2], (TextView) bindings[7], (AppTextView) bindings[3], (TextView) bindings[9]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
