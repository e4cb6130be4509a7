/*
 * Binds a layout whose root ConstraintLayout holds an add button, a menu text, two linear layouts
 * and a RecyclerView to the WebsiteHistoryBinding fields, and accepts a SearchViewModel. The
 * primary constructor maps the inflated views into a six-slot array. It hands slots 1 to 5 to the
 * superclass and keeps slot 0 as the root. No expression reads the view model, so the dirty flag
 * only records whether a rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.SearchViewModel;
import com.evnevo.app.R;

public class ActionBarBinding extends WebsiteHistoryBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1;

  public ActionBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six sets the size of the slot array: index 0 is the root, and indexes 1 to 5 match the id
    // map in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ActionBarBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[3]
        , (RecyclerView) bindings[5]
        , (LinearLayout) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the only flag this binding sets. Any nonzero value makes hasPendingBindings
        // report true until executeBindings resets it to zero.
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
      setViewModel((SearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SearchViewModel Vm) {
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
    // Maps each view id to its slot in the bindings array, matching the casts in the
    // three-argument constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webviewlayout, 1);
    sViewsWithIds.put(R.id.btnAdd, 2);
    sViewsWithIds.put(R.id.layoutAction, 3);
    sViewsWithIds.put(R.id.btnMenu, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
  }
}
