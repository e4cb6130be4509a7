/*
 * Holds the views of a dialog layout with a title, content text, two buttons and a divider, and
 * binds no data to them. The six-slot array from mapBindings is indexed through sViewsWithIds,
 * with slot 0 as the root LinearLayoutCompat. The constructor passes slots 1 to 5 to the
 * superclass in that constructor's own order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public class DialogBinding extends DialogProfileChangeBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static  {
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvContent, 2);
    sViewsWithIds.put(R.id.btnLeft, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.btnRight, 5);
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  /**
   * -1 sets every bit, so the binding counts as pending until a pass clears it.
   */
  public long dirtyFlags = -1L;

  public DialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppTextView)bindings[3], (AppTextView)bindings[5], (View)bindings[4], (AppTextView)bindings[2], (AppTextView)bindings[1]);
    this.rootLayout = (LinearLayoutCompat)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0)
        return true; 
      return false;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The full-invalidation bit is bit 0 here, since this binding has no variable.
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the only work a pass does.
      this.dirtyFlags = 0L;
    } 
  }
}
