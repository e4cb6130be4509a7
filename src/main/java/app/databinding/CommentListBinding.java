/*
 * Binds the comment list layout and accepts a CategoryBooksViewModel. Its root RelativeLayout
 * includes the common app bar layout and holds a divider, refresh layout, RecyclerView and empty
 * view. The included app bar is a nested binding tracked as local field 0. Invalidation,
 * pending-binding checks, execution and the lifecycle owner all pass from this binding down to it.
 * A change reported by the app bar sets bit 0x1, and invalidateAll sets bit 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CommonAppBarBinding;
import app.viewmodel.CategoryBooksViewModel;
import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommentListBinding extends MessageListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  public CommentListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public CommentListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is declared: the app bar at id 0, which onFieldChange routes to
    // onChangeAppBar.
    super(bindingComponent, root, 1
        , (CommonAppBarBinding) bindings[1]
        , (View) bindings[2]
        , (EmptyView) bindings[5]
        , (RecyclerView) bindings[4]
        , (SmartRefreshLayout) bindings[3]
        , (RelativeLayout) bindings[0]
        );
    // Registers the app bar as a child binding so its change notifications reach onFieldChange and
    // its rebinds follow this binding.
    setContainedBinding(this.appBar);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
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
    // This binding still reports pending work while the included app bar has unbound changes, even
    // when its own flags are zero.
    if (appBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 11 is the id of the view model variable
    if (11 == variableId) {
      setViewModel((CategoryBooksViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CategoryBooksViewModel Vm) {
    this.viewModel = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAppBar((CommonAppBarBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeAppBar(CommonAppBarBinding AppBar, int fieldId) {
    // Only field id 0 marks this binding dirty. Any other id returns false and leaves the flags
    // unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Clears its own flags first, then runs the app bar's pending bindings; this binding has no
    // expressions of its own.
    executeBindingsOn(appBar);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      appBar.setLifecycleOwner(lifecycleOwner);
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Declares that the view in slot 0 includes common_app_bar, whose binding fills slot 1; the
    // size of six matches the slot array in the constructor.
    sIncludes.setIncludes(0
        , new String[] {"common_app_bar"}
        , new int[] {1}
        , new int[] {R.layout.common_app_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.refreshLayout, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.emptyView, 5);
  }
}
