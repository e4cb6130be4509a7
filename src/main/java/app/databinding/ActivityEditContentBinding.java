/*
 * Holds five child views for the ViewDialogNewFolderBinding superclass, plus its own LinearLayout
 * root. The short constructor maps the view tree through sViewsWithIds, and the long one casts
 * each slot into place and ends with invalidateAll. With no variables or observed fields, the
 * remaining methods only set, clear or test mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public class ActivityEditContentBinding extends ViewDialogNewFolderBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each view id its slot in the bindings array; slot 0 is the root, so these five ids need
   * the array size 6 passed to mapBindings.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btnBack, 1);
    sViewsWithIds.put(R.id.layoutAction, 2);
    sViewsWithIds.put(R.id.btnConfirm, 3);
    sViewsWithIds.put(R.id.etContent, 4);
    sViewsWithIds.put(R.id.tvChoose, 5);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  // -1 marks every binding as dirty until the first pass
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityEditContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,6,sIncludes,sViewsWithIds));
  }

  public ActivityEditContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order, so slot 3 comes second;
        // a slot paired with the wrong view type fails with ClassCastException.
        super(bindingComponent, root, 0, (Button) bindings[1], (TextView) bindings[3], (EditText) bindings[4], (LinearLayout) bindings[2], (TextView) bindings[5]);
    // views
    rootLayout = (LinearLayout) bindings[0];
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
        // Accepts any id without storing anything.
        return true;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the whole pass, so hasPendingBindings reports false until
      // invalidateAll runs again.
      mDirtyFlags = 0L;
    }
  }


}
