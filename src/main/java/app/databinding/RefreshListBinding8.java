/*
 * Concrete FragmentShopBinding for a layout with a refresh layout, a RecyclerView and an empty
 * view under a RelativeLayout root, with a ShopViewModel as its variable. mapBindings fills four
 * slots, the root at 0 and the rest by id. The constructor passes them straight to the superclass,
 * which owns all the view fields. setVariable accepts id 11 for the view model, and the rebind
 * cycle only sets and clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.ShopViewModel;

import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshListBinding8 extends FragmentShopBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.emptyView, 3);
  }

  /**
   * Starts as all ones. Java runs this initializer after the super call returns, and invalidateAll
   * in the constructor then replaces it with 2.
   */
  public long mDirtyFlags = -1L;

  public RefreshListBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public RefreshListBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the superclass in reverse order, 3 down to 0, so the root RelativeLayout becomes
    // its rootLayout.
    super(bindingComponent, root, 0, (EmptyView) bindings[3], (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1], (RelativeLayout) bindings[0]);
    // rootLayout is the superclass field just filled from slot 0; its tag is cleared because
    // mapBindings has already used it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The read takes the same lock that invalidateAll and executeBindings hold when they write
      // the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 11 is the generated binding id of the view-model variable
    if (11 == variableId) {
      setVm((app.shop.ShopViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setVm(@Nullable ShopViewModel Vm) {
    // Stores the view model without setting a dirty bit or requesting a rebind.
    this.vm = Vm;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
