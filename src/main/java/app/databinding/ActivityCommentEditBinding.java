/*
 * Binds the views of a comment-editing screen. A static table tells ViewDataBinding.mapBindings
 * which slot of an 11-entry array each view lands in, and the constructor casts those slots to
 * their widget types and hands them to the parent binding's constructor. The only nested binding
 * is the included app bar, and invalidation, pending checks, the lifecycle owner and each execute
 * pass are all forwarded to it. Nothing is bound here directly, so a pass only clears the dirty
 * bits and then runs the app bar's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.CommonAppBarBinding;

public class ActivityCommentEditBinding extends ActivityBookSearchListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root and the common_app_bar include nested in it takes slot 1, so the view ids
    // below start at slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
      new String[] {"common_app_bar"},
      new int[] {1},
      new int[] {com.evnevo.app.R.layout.common_app_bar});
    sViewsWithIds = new SparseIntArray();
    // Each id picks the array slot the constructor reads. For example, etContent goes to slot 3,
    // and bindings[3] is cast to EditText below. Moving an id to another slot without changing the
    // matching cast makes that cast fail with a ClassCastException.
    sViewsWithIds.put(com.evnevo.app.R.id.top, 2);
    sViewsWithIds.put(com.evnevo.app.R.id.etContent, 3);
    sViewsWithIds.put(com.evnevo.app.R.id.ivDel, 4);
    sViewsWithIds.put(com.evnevo.app.R.id.refreshLayout, 5);
    sViewsWithIds.put(com.evnevo.app.R.id.recyclerView, 6);
    sViewsWithIds.put(com.evnevo.app.R.id.emptyView, 7);
    sViewsWithIds.put(com.evnevo.app.R.id.bottom, 8);
    sViewsWithIds.put(com.evnevo.app.R.id.tvChooseCount, 9);
    sViewsWithIds.put(com.evnevo.app.R.id.btnNext, 10);
  }

  public ActivityCommentEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public ActivityCommentEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: the app bar binding is the one observed object, watched as
    // local field 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (CommonAppBarBinding) bindings[1]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.Button) bindings[10]
        , (com.evnevo.app.view.EmptyView) bindings[7]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[9]
        );
    // Registers the included binding as a child, so its rebind requests go through this binding.
    setContainedBinding(this.appBar);
    this.root.setTag(null);
    setRootTag(root);
    // Sets the single 0x2 bit in place of the all-ones initial value and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Also resets the included app bar, so its values are bound again along with this binding.
    appBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (appBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    appBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the app bar binding. Field id 0 means a whole-object change, and
            // only that case sets bit 0x1 and returns true. Any other id returns false.
            return onChangeAppBar((CommonAppBarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeAppBar(CommonAppBarBinding AppBar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
    // The dirty bits are cleared without being read, since nothing here depends on them. The app
    // bar's pending bindings then run in this same pass instead of waiting for a separate one.
    ViewDataBinding.executeBindingsOn(appBar);
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): AppBar
      flag 1 (0x2L): null
    flag mapping end*/

}
