/*
 * Has nothing to bind for the bottom nav bar layout; only the root ConstraintLayout is mapped. The
 * dirty flag exists so that hasPendingBindings reports true until the first executeBindings call
 * clears it. invalidateAll sets the flag back to 1 and requests another pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CommonBottomNavBarBindingImpl extends CommonBottomNavBarBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public CommonBottomNavBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings gets one binding slot, for the root, and no views with ids or included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public CommonBottomNavBarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot 0 is the root view itself, since no other view is mapped.
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is enough here, because there is no variable whose change would need a bit of
      // its own.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public boolean onFieldChange(int variableId, Object variable, int type) {
    return false;
  }

  // the layout has no variables, so every id counts as set
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    // No view is updated; clearing the flags is the whole binding pass.
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }
}
