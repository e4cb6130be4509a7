/*
 * Manages the web fragment layout, which is mostly a matter of handling the nested app bar
 * binding. The constructor maps three slots (root, included app bar, content frame), registers the
 * app bar as a contained binding and calls invalidateAll, which marks both this binding and the
 * app bar dirty. hasPendingBindings checks both bindings, executeBindings clears this binding's
 * flags and then runs the app bar's pass, and lifecycle owners are passed on to the app bar. The
 * url and title setters only store their values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnevo.android.booster.commons.R;

import com.evnevo.android.booster.commons.BR;

public class FragmentWebBindingImpl extends FragmentWebBinding {
  /**
   * The include list is attached to the view at index 0, the root, and it places the app bar at
   * index 1.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // the app bar at index 1 is included from common_app_bar
    sIncludes.setIncludes(0, new String[] { "common_app_bar" }, new int[] { 1 }, new int[] { R.layout.common_app_bar });
    sViewsWithIds = new SparseIntArray();
    // The content frame has an id but no expressions, so it takes slot 2.
    sViewsWithIds.put(R.id.fl_content, 2);
  }

  public long mDirtyFlags = -1L;

  public FragmentWebBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 matches the single watched field, the app bar, which
    // onFieldChange handles as id 0.
    super(bindingComponent, root, 1, (CommonAppBarBinding)bindings[1], (FrameLayout)bindings[2], (LinearLayout)bindings[0]);
    setContainedBinding(this.appBar);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x8 is the full-invalidation bit; bit 0x1 is set when the app bar reports a change.
      this.mDirtyFlags = 8L;
    }
    // The nested binding is invalidated too, so a full refresh reaches the app bar's views as well
    // as this layout's.
    this.appBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true;
    }
    // The app bar is checked outside the lock, once this binding's own flags are known to be 0, so
    // a pending app bar pass still counts as pending here.
    if (this.appBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int variableId, Object variable, int type) {
    switch (variableId) {
      case 0:
        return onChangeAppBar((CommonAppBarBinding)variable, type);
    }
    return false;
  }

  public final boolean onChangeAppBar(CommonAppBarBinding appBar, int type) {
    // Only a change to the whole app bar binding (BR._all) marks bit 0x1; any narrower property id
    // is reported as unhandled.
    if (type == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.url == variableId) {
      setUrl((String)variable);
    } else if (BR.title == variableId) {
      setTitle((String)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  @Override
  public void setUrl(@Nullable String Url) {
    // The value is only stored: no dirty bit is set and no rebind is requested.
    this.mUrl = Url;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
    // This layout has no expressions of its own, so running the app bar's pending pass is the only
    // view work done here.
    executeBindingsOn(this.appBar);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner keeps the nested binding tied to the same lifecycle as this one.
    this.appBar.setLifecycleOwner(lifecycleOwner);
  }
}
