/*
 * Binds a tabbed layout and accepts a RecommendViewModel2. Its root ConstraintLayout holds a title
 * layout, an included layout, two more linear layouts, a TabLayout and a ViewPager2. The
 * constructor maps seven slots, passes slots 1 and 3 to 6 to TabFragmentBinding and keeps slot 0
 * as the root. It binds slot 2 as an IncludeLayoutBinding when that slot holds a view. No
 * expression reads the view model, so the dirty flag only marks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.recommend.RecommendViewModel2;
import com.google.android.material.tabs.TabLayout;
import com.evnevo.app.R;

public class TabsViewPagerBinding extends TabFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout mboundView0;

  @Nullable
  public final IncludeLayoutBinding includeLayout;

  public long mDirtyFlags = -1;

  public TabsViewPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public TabsViewPagerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (TabLayout) bindings[5]
        , (ViewPager2) bindings[6]
        );
    // Clears the binding tag on the title layout and root, which have no entry in sViewsWithIds.
    this.layoutTitle.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // A null slot 2 leaves includeLayout null rather than calling bind on a missing view.
    this.includeLayout = (bindings[2] != null) ? IncludeLayoutBinding.bind((View) bindings[2]) : null;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the only flag set; executeBindings resets it to zero.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 11 is the id of the view model variable
    if (11 == variableId) {
      setViewModel((RecommendViewModel2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RecommendViewModel2 Vm) {
    this.viewModel = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  static {
    // Only slots 3 to 6 are located by id here; slots 0 to 2 are filled by mapBindings from the
    // layout itself.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout7, 3);
    sViewsWithIds.put(R.id.root, 4);
    sViewsWithIds.put(R.id.tabs, 5);
    sViewsWithIds.put(R.id.viewPager, 6);
  }
}
