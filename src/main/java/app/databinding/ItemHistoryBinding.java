/*
 * Concrete binding for a history item with no variables. It maps the item's views into an array,
 * hands five of them to WebsiteHistoryItemBinding and keeps the root RelativeLayout for itself.
 * The dirty flags are read and written only inside synchronized blocks. invalidateAll sets a
 * single bit and asks for a rebind, while executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public class ItemHistoryBinding extends WebsiteHistoryItemBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each view id gets a fixed slot, and slot 0 is left for the root. That is why mapBindings is
    // asked for 6 slots, 0 to 5.
    sViewsWithIds.put(R.id.tvTime, 1);
    sViewsWithIds.put(R.id.ivClock, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvUrl, 4);
    sViewsWithIds.put(R.id.ivDelete, 5);
  }
  // views
  @NonNull
  public final RelativeLayout mboundView0;

  public ItemHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
  }
  public ItemHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts follow the superclass constructor's parameter order, not slot order. Slot 2
      // (ivClock) comes first, then slot 5, then slots 1, 3 and 4, for example tvTime in slot 1
      // becomes the third argument.
      super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag once its slot has been read.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with all bits set, and this narrows it to bit 0.
                // hasPendingBindings then reports true until executeBindings sets it back to zero.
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
        switch (localFieldId) {
        }
        // No observable fields are registered, so no field change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
