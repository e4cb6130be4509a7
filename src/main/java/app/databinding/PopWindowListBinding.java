/*
 * Supplies the concrete binding for a layout that declares view ids but no variables and no data
 * expressions. The constructor maps the inflated tree into an eleven-slot array and hands the
 * slots to Include1Binding in that class's parameter order. It then records this binding on the
 * root and marks everything dirty. executeBindings then only clears the flag, because there is
 * nothing to evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public class PopWindowListBinding extends Include1Binding {
  /**
   * sIncludes is null because the layout has no included layouts that carry bindings of their own.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // Maps each view id of the layout to its slot in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.touch_outside, 1);
    sViewsWithIds.put(R.id.constraintLayout, 2);
    sViewsWithIds.put(R.id.imageView2, 3);
    sViewsWithIds.put(R.id.textView, 4);
    sViewsWithIds.put(R.id.popwindow_textview1, 5);
    sViewsWithIds.put(R.id.popwindow_textview2, 6);
    sViewsWithIds.put(R.id.popwindow_btn1, 7);
    sViewsWithIds.put(R.id.textView2, 8);
    sViewsWithIds.put(R.id.iv_loading, 9);
    sViewsWithIds.put(R.id.popwindow_listview, 10);
  }

  public PopWindowListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has eleven slots: slot 0 is the root, and slots 1 to 10 are filled from
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public PopWindowListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in super's parameter order, not in index order. For example, bindings[9],
    // mapped from iv_loading, is cast to CircularProgressView and passed third, and bindings[0],
    // the root, is passed fourth.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.github.rahatarmanahmed.cpv.CircularProgressView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.Button) bindings[7]
        , (android.widget.ListView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.rootLayout.setTag(null);
    // setRootTag records this binding on root so the binding can be found again from that view.
    this.setRootTag(root);
    // Starting with the flag set means a first rebind is scheduled.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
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
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever marks this binding dirty.
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
