/*
 * Holds the root layout and four text views of a confirmation dialog, located through a five-slot
 * id table. There are no includes, variables or observed fields, so invalidateAll and
 * executeBindings only set and clear one dirty bit, and hasPendingBindings just checks it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogConfirmBinding2 extends ViewDialogSplashBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root and these ids fill slots 1 to 4. For example, tvOk lands in slot 3, which
    // the constructor passes as the fourth view argument.
    sViewsWithIds.put(com.evnevo.app.R.id.tvTitle, 1);
    sViewsWithIds.put(com.evnevo.app.R.id.tvContent, 2);
    sViewsWithIds.put(com.evnevo.app.R.id.tvOk, 3);
    sViewsWithIds.put(com.evnevo.app.R.id.tvCancel, 4);
  }

  public DialogConfirmBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public DialogConfirmBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 leaves onFieldChange with nothing to dispatch. The text views after
    // the root follow the alphabetical order of their ids, not their slot order.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // setRootTag then stores this binding in the root view's tag, so the binding can be looked up
    // from the view.
    this.joinInShelf.setTag(null);
    setRootTag(root);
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
