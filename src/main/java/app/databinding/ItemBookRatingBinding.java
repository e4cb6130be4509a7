/*
 * Binds an item layout with logo, indicator, time, rating bar, title, content and edit views. It
 * places them in slots through a fixed id-to-slot table, then passes them to the
 * ItemBookCommentMineBinding constructor. The class has no variables of its own. setVariable
 * returns true for any id without storing anything, and executeBindings only clears the dirty
 * flag, so a rebind writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public class ItemBookRatingBinding extends ItemBookCommentMineBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its index in the array that mapBindings fills. Index 0 is the root, so
   * ivLogo sits at 1 and ivEdit at 7, which is why mapBindings is given a size of 8.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivLogo, 1);
    sViewsWithIds.put(R.id.viewIndicator, 2);
    sViewsWithIds.put(R.id.tvTime, 3);
    sViewsWithIds.put(R.id.ratingBar, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
    sViewsWithIds.put(R.id.tvContent, 6);
    sViewsWithIds.put(R.id.ivEdit, 7);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Any nonzero value means a rebind is pending. The constructor's invalidateAll call resets it to
   * 1, and executeBindings sets it back to 0.
   */
  public long dirtyFlags = -1;

  public ItemBookRatingBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ItemBookRatingBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the order the superclass constructor takes them, not slot order. Slot 7
    // (ivEdit) goes first as a TextView, and slot 1 (ivLogo) goes second as a plain View.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (View) bindings[1]
        , (RatingBar) bindings[4]
        , (AppTextView) bindings[6]
        , (AppTextView) bindings[3]
        , (AppTextView) bindings[5]
        , (View) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Removes the tag left on the root from inflation, then setRootTag ties this binding to the
    // root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings. Once that runs, hasPendingBindings returns false
    // because dirtyFlags is back to 0.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
