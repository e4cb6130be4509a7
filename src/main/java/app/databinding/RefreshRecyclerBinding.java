/*
 * Concrete binding on FragmentUserRecommendListBinding for a layout with a RelativeLayout root, a
 * SmartRefreshLayout, an XRecyclerView and an EmptyView. The first constructor has mapBindings
 * fill a four-slot array from the ids in sViewsWithIds, and the second passes those slots to the
 * superclass. A UserRecommendViewModel can be set through setVariable with id 11. executeBindings
 * evaluates no expressions and only clears the dirty flags, so this state just tracks whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.UserRecommendViewModel;
import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.evnevo.app.view.XRecyclerView;

public class RefreshRecyclerBinding extends FragmentUserRecommendListBinding
{
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
      sViewsWithIds = new SparseIntArray();
      // Slot 0 is the root RelativeLayout, so these three ids fill slots 1 to 3 of the four-slot
      // array.
      sViewsWithIds.put(R.id.refreshLayout, 1);
      sViewsWithIds.put(R.id.recyclerView, 2);
      sViewsWithIds.put(R.id.emptyView, 3);
  }

  public long dirtyFlags = -1L;

  public RefreshRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }


  public RefreshRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in descending order: 3 EmptyView, 2 XRecyclerView, 1 SmartRefreshLayout, 0
    // root.
    super(bindingComponent, root, 0
            , (EmptyView) bindings[3]
            , (XRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((UserRecommendViewModel) variable);
        }
        else {
            // Any other id leaves state unchanged and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserRecommendViewModel ViewModel) {
     // Stores the reference only; no dirty bit is set and no rebind is requested.
     this.viewModel=ViewModel;

    }






    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }



    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

            return false;

    }


}
