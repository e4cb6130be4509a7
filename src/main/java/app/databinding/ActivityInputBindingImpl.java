/*
 * Binds a screen made of an included app bar, a divider, a refresh container holding a list and an
 * empty view, and a bottom input bar to a detail view model. The static tables tell mapBindings
 * which slot of the bindings array each view fills, and the second constructor casts those slots
 * into the superclass fields. One dirty-flag word, guarded by synchronizing on this, tracks
 * pending work. invalidateAll sets it and requests a rebind, executeBindings clears it and
 * forwards to the app bar, and hasPendingBindings reports it together with the app bar's own
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.CommonAppBarBinding;
import app.viewmodel2.ArticleDetailViewModel;

import com.evnevo.app.R;

public class ActivityInputBindingImpl extends ArticleDetailBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // 11 is the total slot count. Slot 0, the root, holds one include, common_app_bar, whose
    // binding is stored in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[] {"common_app_bar"}, new int[] {1}, new int[] {R.layout.common_app_bar});
    // Id'd views take fixed slots 2 to 10. The constructor reads them back by the same indices, so
    // the two must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.refreshLayout, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.emptyView, 5);
    sViewsWithIds.put(R.id.bottom, 6);
    sViewsWithIds.put(R.id.divider2, 7);
    sViewsWithIds.put(R.id.etContent, 8);
    sViewsWithIds.put(R.id.ivDel, 9);
    sViewsWithIds.put(R.id.btnNext, 10);
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it.
   */
  public long mDirtyFlags = -1L;

  public ActivityInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 11 must match the include table; a smaller array would leave slot 10 (btnNext) out
    // of range.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public ActivityInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields; the app bar is field 0. Arguments follow the
    // superclass parameter order, not slot order: bottom (slot 6) comes second and the root (slot
    // 0) comes last.
    super(bindingComponent, root, 1, (app.binding.CommonAppBarBinding) bindings[1], (android.widget.RelativeLayout) bindings[6], (android.widget.Button) bindings[10], (android.view.View) bindings[2], (android.view.View) bindings[7], (com.evnevo.app.view.EmptyView) bindings[5], (android.widget.EditText) bindings[8], (android.widget.ImageView) bindings[9], (androidx.recyclerview.widget.RecyclerView) bindings[4], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3], (android.widget.RelativeLayout) bindings[0]);
    // Registers the app bar as a contained binding, so rebinds and lifecycle changes can reach it.
    setContainedBinding(this.appBar);
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view, so a later bind call on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 11 is the generated id of the detail variable
    if (11 == variableId) {
      setDetail((ArticleDetailViewModel) variable);
    }
    else {
      // Any other id leaves the binding unchanged and returns false, so the caller can tell the
      // variable was not applied.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetail(@Nullable ArticleDetailViewModel detail) {
    // Only stores the reference. No dirty bit is set and no rebind is requested here.
    this.detail = detail;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The flags are cleared before the app bar pass, so a change that arrives during that pass
      // sets a new bit and is not lost.
      mDirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(appBar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      {
        if (mDirtyFlags != 0) {
          return true;
        }
      }
    }
    // Pending work inside the included app bar also counts as pending for this binding.
    if (this.appBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    appBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value makes hasPendingBindings true until executeBindings resets it. Bit 0 is
      // left for app bar changes.
      mDirtyFlags = 4L;
    }
    // The app bar is invalidated as well, so both views are rebuilt on the next pass.
    this.appBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the app bar, the only observed field; every other id falls through to
      // false.
      case 0 :
        return onChangeAppBar((CommonAppBarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeAppBar(CommonAppBarBinding object, int fieldId) {
    switch (fieldId) {
      // Field id 0 sets bit 0 and returns true, which asks for a rebind. Other field ids return
      // false and change nothing.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
}
