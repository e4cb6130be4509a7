/*
 * Binds a file row: an icon, a file name text, a size text and a checkbox inside a LinearLayout
 * root. mapBindings fills five slots from sViewsWithIds, and the constructor passes all of them,
 * including the root at slot 0, to the superclass. The binding holds no variables, and the dirty
 * flag is only set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public class ItemFileBindingImpl extends FileItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivFileIcon, 1);
    sViewsWithIds.put(R.id.tvFileText, 2);
    sViewsWithIds.put(R.id.tvFileTextSize, 3);
    sViewsWithIds.put(R.id.cbFileImage, 4);
  }

  public long mDirtyFlags = -1L;

  public ItemFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root plus the four id'd views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ItemFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the checkbox (slot 4) first and the root LinearLayout (slot 0) third,
    // and stores the root as fileLayout.
    super(bindingComponent, root, 0, (android.widget.CheckBox) bindings[4], (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
    // fileLayout is assigned by the superclass constructor, so this line has to come after super.
    this.fileLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports success for every variable id without storing it.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Marks pending work until executeBindings sets it back to 0.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
