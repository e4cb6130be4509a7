/*
 * Holds the root layout and nine child views of a message item. The child views are located
 * through a ten-slot id table and passed to the ItemviewCommentBinding parent, while the root
 * stays in this class. The layout has no includes, variables or observed fields, so binding only
 * sets, checks and clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemMessageBinding extends ItemviewCommentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root and these ids fill slots 1 to 9. For example, btnReply goes to slot 6,
    // and bindings[6] is cast to LinearLayout in the constructor.
    sViewsWithIds.put(com.evnevo.app.R.id.ivLogo, 1);
    sViewsWithIds.put(com.evnevo.app.R.id.tvName, 2);
    sViewsWithIds.put(com.evnevo.app.R.id.tvTime, 3);
    sViewsWithIds.put(com.evnevo.app.R.id.tvAtContent, 4);
    sViewsWithIds.put(com.evnevo.app.R.id.tvContent, 5);
    sViewsWithIds.put(com.evnevo.app.R.id.btnReply, 6);
    sViewsWithIds.put(com.evnevo.app.R.id.tvReply, 7);
    sViewsWithIds.put(com.evnevo.app.R.id.tvZan, 8);
    sViewsWithIds.put(com.evnevo.app.R.id.tvCai, 9);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ItemMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public ItemMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the alphabetical order of the ids (btnReply, ivLogo, tvAtContent and so
    // on), not the slot order. Each cast therefore has to match the view type found at the slot it
    // reads.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
        , (com.evnevo.app.view.AppTextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (com.evnevo.app.view.AppTextView) bindings[5]
        , (com.evnevo.app.view.AppTextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (com.evnevo.app.view.AppTextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        );
    // The root is kept in this class's own rootLayout field rather than passed to the parent
    // constructor, and its mapping tag is cleared.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with the single 0x1 bit and schedules the first pass.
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
    // Returns true for every id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }


  @Override
  public void executeBindings() {
    // A pass only clears the bit, after which hasPendingBindings reports false until the next
    // invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/

}
