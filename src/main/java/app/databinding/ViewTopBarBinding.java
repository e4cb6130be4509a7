/*
 * Holds two TextView fields and an EditText for the SearchBar2 superclass, plus a RelativeLayout
 * root. The short constructor maps the tree into a 4-slot array, and the long one casts the slots
 * and calls invalidateAll. With no variables, the other methods only set, clear or test
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public class ViewTopBarBinding extends SearchBar2 {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The root takes slot 0 and these three ids take slots 1 to 3, hence the size 4.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btnHome, 1);
    sViewsWithIds.put(R.id.etContent, 2);
    sViewsWithIds.put(R.id.btnMenu, 3);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  // -1 marks every binding as dirty until the first pass
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ViewTopBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,4,sIncludes,sViewsWithIds));
  }

  public ViewTopBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order takes slot 1, then 3, then 2, so both TextView slots come before
        // the EditText.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[3], (EditText) bindings[2]);
    // views
    rootLayout = (RelativeLayout) bindings[0];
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
        // Accepts any id without storing it.
        return true;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Leaves nothing pending, so hasPendingBindings turns false.
      mDirtyFlags = 0L;
    }
  }


}
