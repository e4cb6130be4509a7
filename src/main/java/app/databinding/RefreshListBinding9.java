/*
 * Holds the views of a refresh list screen (a root RelativeLayout, a SmartRefreshLayout, a
 * RecyclerView and an EmptyView) and accepts a CommentHistoryViewModel. It writes nothing into the
 * views: executeBindings only clears the dirty flags. The four-slot array from mapBindings uses
 * slot 0 for the root and fills slots 1 to 3 by id through sViewsWithIds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.CommentHistoryViewModel;
import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshListBinding9 extends CommentHistoryListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static  {
    sViewsWithIds.put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.emptyView, 3);
  }

  public long dirtyFlags = -1L;

  public RefreshListBinding9(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public RefreshListBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (EmptyView)bindings[3], (RecyclerView)bindings[2], (SmartRefreshLayout)bindings[1], (RelativeLayout)bindings[0]);
    // Clears the RecyclerView's tag before the root tag is set.
    this.recyclerView.setTag(null);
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
      // Bit 1 is the full-invalidation bit, placed above the one bit kept for the view model.
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 11 is the only variable handled; any other id returns false.
    if (11 == variableId) {
      setViewModel((CommentHistoryViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CommentHistoryViewModel viewModel) {
    // Stores the view model without setting a flag or requesting a rebind.
    this.mViewModel = viewModel;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0L;
    } 
  }
}
