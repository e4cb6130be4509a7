/*
 * Binds a layout with an included app bar, a refresh layout holding a RecyclerView, tabs and
 * several containers for the ActivityBookDetailBinding3 superclass. The included app bar is a
 * child binding: invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each
 * pass through to appBar. onFieldChange turns a whole change reported by the app bar into dirty
 * bit value 1. setVariable routes only id 11 to setBookDetailVm, which stores the
 * BookDetailViewModel without requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.evnevo.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.reader.BookDetailViewModel;

public class FragmentTabsBinding extends ActivityBookDetailBinding3 {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
  static {
    sIncludes.setIncludes(0, new String[] {"common_app_bar"},new int[] {3},new int[] {R.layout.common_app_bar});
  }

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.refreshLayout, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.handle, 7);
    sViewsWithIds.put(R.id.tabs, 8);
    sViewsWithIds.put(R.id.content2, 9);
  }

  // views
  @Nullable
  public final app.binding.CommonAppBarBinding appBarBinding;

  // -1 marks every binding as dirty until the first pass
  public long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,10,sIncludes,sViewsWithIds));
  }

  public FragmentTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 1 is the count of observed local fields, the included app bar, which
        // is why onFieldChange accepts localFieldId 0 only.
        super(bindingComponent, root, 1, (app.binding.CommonAppBarBinding) bindings[3], (LinearLayout) bindings[9], (View) bindings[4], (LinearLayout) bindings[1], (LinearLayout) bindings[7], (RecyclerView) bindings[6], (SmartRefreshLayout) bindings[5], (RelativeLayout) bindings[0], (TabLayout) bindings[8]);
    // views
    setContainedBinding(this.appBar);
    this.emptyView.setTag(null);
    // Slot 2 is bound on its own and stays null when that view is absent.
    this.appBarBinding = bindings[2] != null ? app.binding.CommonAppBarBinding.bind((View) bindings[2]) : null;
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Also pending when only the app bar has unapplied changes, even with this binding's flags
    // clear.
    if (appBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit value 4 marks a full invalidation; the app bar is invalidated too so both sides
      // redraw.
      mDirtyFlags = 4L;
    }
    appBar.invalidateAll();
    requestRebind();
  }

  public final boolean onChangeAppBar(app.binding.CommonAppBarBinding AppBar, int fieldId) {
    // field id 0 stands for a change of the whole included binding
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    // Runs the app bar's pending bindings after clearing these flags.
    ViewDataBinding.executeBindingsOn(appBar);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    appBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeAppBar((app.binding.CommonAppBarBinding) object, fieldId);
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    //noinspection SimplifiableIfStatement
        boolean variableSet = true;
        if (11 == variableId) {
      setBookDetailVm((BookDetailViewModel) variable);
        }
        else {
        variableSet = false;
            }
    return variableSet;
  }

  @Override
  public void setBookDetailVm(@Nullable BookDetailViewModel Vm) {
      this.bookDetailVm = Vm;
  }


}
