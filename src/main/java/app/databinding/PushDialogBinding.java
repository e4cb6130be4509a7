/*
 * Binds a dialog layout that reuses EditMenuDialogBinding's option row, three AppTextView labels
 * and divider line, and adds its own RelativeLayout root field. There are no variables, so binding
 * work amounts to setting and clearing dirtyFlags. The constructor marks the binding dirty through
 * invalidateAll, and executeBindings resets the flags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

import androidx.databinding.DataBindingComponent;

public class PushDialogBinding extends EditMenuDialogBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // state
  public long dirtyFlags = -1L;

  // views
  @NonNull
  public final RelativeLayout root;

  // child view ids mapped to their binding indices
  static {
    // Index 0 is the root, so the five children take 1 to 5, matching the six slots passed to
    // mapBindings.
    sViewsWithIds.put(R.id.ll_option, 1);
    sViewsWithIds.put(R.id.tvPush, 2);
    sViewsWithIds.put(R.id.view_line, 3);
    sViewsWithIds.put(R.id.tvAsk, 4);
    sViewsWithIds.put(R.id.tvCancel, 5);
  }

  public PushDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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

  public PushDialogBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bds) {
    // In superclass parameter order: bds[1] is ll_option, bds[4] is tvAsk, bds[5] is tvCancel,
    // bds[2] is tvPush and bds[3] is view_line.
    super(bindingComponent, root, 0, (LinearLayout) bds[1], (AppTextView) bds[4], (AppTextView) bds[5],
        (AppTextView) bds[2], (View) bds[3]);
    this.root = (RelativeLayout) bds[0];
    this.root.setTag(null);
    // Tags the root as bound before invalidateAll requests the first rebind.
    setRootTag(root);
    invalidateAll();
  }
}
