/*
 * Binds a layout that reuses the TitleBarBinding2 view fields but has no variables or observed
 * fields. The constructor maps the view tree into an eight-slot array, hands the children to the
 * superclass, then marks everything dirty. executeBindings only clears dirtyFlags, so
 * hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public class EditContentBinding extends TitleBarBinding2 {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // state
  public long dirtyFlags = -1L;

  // child view ids mapped to their binding indices
  static {
    // Index 0 is kept for the root, so the children take 1 to 7; these indices are the bds
    // positions read in the constructor below.
    sViewsWithIds.put(R.id.btnHome, 1);
    sViewsWithIds.put(R.id.etContent, 2);
    sViewsWithIds.put(R.id.layoutAction, 3);
    sViewsWithIds.put(R.id.btnAdd, 4);
    sViewsWithIds.put(R.id.layoutFrame, 5);
    sViewsWithIds.put(R.id.btnFrame, 6);
    sViewsWithIds.put(R.id.btnMenu, 7);
  }

  public EditContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots cover the root plus the seven ids in the table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int index, @Nullable Object variable) {
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  public EditContentBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bds) {
    // Arguments follow the superclass parameter order, not the index table: for example, bds[4] is
    // btnAdd and bds[6] is btnFrame.
    super(bindingComponent, root, 0, (RelativeLayout) bds[0], (ImageButton) bds[4], (TextView) bds[6],
        (TextView) bds[1], (TextView) bds[7], (TextView) bds[2], (LinearLayout) bds[3], (LinearLayout) bds[5]);
    this.browserTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
