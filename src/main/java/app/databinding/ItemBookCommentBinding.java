/*
 * Holds eight child views, including a RoundedImageView, a RatingBar and several AppTextView
 * fields, for the ItemviewBookLongCommentBinding superclass, plus a ConstraintLayout root. The
 * short constructor maps the tree into a 9-slot array, and the long one casts the slots and calls
 * invalidateAll. With no variables, the other methods only set, clear or test mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public class ItemBookCommentBinding extends ItemviewBookLongCommentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root and slots 1 to 8 follow, so mapBindings is given size 9.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivLogo, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.tvActionTag, 3);
    sViewsWithIds.put(R.id.ratingBar, 4);
    sViewsWithIds.put(R.id.tvTime, 5);
    sViewsWithIds.put(R.id.tvTitle, 6);
    sViewsWithIds.put(R.id.tvContent, 7);
    sViewsWithIds.put(R.id.tvReply, 8);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // -1 marks every binding as dirty until the first pass
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ItemBookCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,9,sIncludes,sViewsWithIds));
  }

  public ItemBookCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in superclass parameter order: 1, 4, 3, 7, 2, 8, 5, 6. Slot 8 is cast to
        // TextView and the other text slots to AppTextView.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[1], (RatingBar) bindings[4], (AppTextView) bindings[3], (AppTextView) bindings[7],(AppTextView)bindings[2],(TextView) bindings[8],(AppTextView)bindings[5],(AppTextView) bindings[6]);
    // views
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit value 1 stays set until executeBindings clears it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every id while storing nothing.
        return true;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }


}
