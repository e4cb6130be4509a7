/*
 * Binds a search web page layout whose root ConstraintLayout holds two WebViews, an included
 * popwindow_layout1 binding, a second popup layout, text views and several linear layouts. It
 * drives visibility from a SearchViewModel. Setting the view model or invalidating marks the
 * binding dirty. executeBindings then reads the model's page-number LiveData and registers it as
 * local field 1, so later value changes mark the binding dirty again. It toggles include1 and
 * layoutInclude by whether that value is 1 or 0. include1 is local field 0 and receives
 * invalidation, pending checks, execution and the lifecycle owner from this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.view.util.ViewUtilsKt;
import app.viewmodel2.SearchViewModel;
import com.evnevo.app.R;

public class WebPageBinding extends SearchBinding2 {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout mboundView0;

  @NonNull
  public final LinearLayout mboundView1;

  @Nullable
  public final IncludeLayoutBinding includeLayout;

  public long mDirtyFlags = -1;

  public WebPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots: slots 0, 1 and 3 are kept here and the rest go to SearchBinding2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public WebPageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (Include1Binding) bindings[5]
        , (bindings[4] != null) ? PopwindowLayout2Binding.bind((View) bindings[4]) : null
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[8]
        , (WebView) bindings[12]
        , (WebView) bindings[13]
        , (LinearLayout) bindings[6]
        );
    setContainedBinding(this.include1);
    this.layoutInclude.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.includeLayout = (bindings[3] != null) ? IncludeLayoutBinding.bind((View) bindings[3]) : null;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    include1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (include1.hasPendingBindings()) {
        return true;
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
    synchronized(this) {
      // Bit 0x4 records a new view model. It falls inside the 0xe mask, so the next
      // executeBindings rereads the page number.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInclude1((Include1Binding) object, fieldId);
      case 1 :
        return onChangeVmShowLargeDialog((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeInclude1(Include1Binding Include1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeVmShowLargeDialog(androidx.lifecycle.MutableLiveData<Integer> VmShowLargeDialog, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x2 means the page-number value changed; returning true tells the base class a
          // rebind is needed.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copies and clears the flags under the lock, so changes that arrive while bindings
        // execute set fresh bits for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    LiveData vmShowLargeDialog = null;
    boolean vmShowLargeDialogInteger01Boolean1View83 = false;
    boolean vmShowLargeDialogInteger0Boolean0View82 = false;
    SearchViewModel viewModel = this.viewModel;
    Integer vmShowLargeDialogInteger = null;
    int vmShowLargeDialogInteger0 = 0;

    // Mask 0xe covers bits 0x2, 0x4 and 0x8. A change in include1 alone, bit 0x1, skips this block
    // and only rebinds include1.
    if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
          vmShowLargeDialog = viewModel.getPageNumber();
        }
        // Also called with null when there is no model, which drops the LiveData registration held
        // in field 1.
        updateLiveDataRegistration(1, vmShowLargeDialog);

        if (vmShowLargeDialog != null) {
          vmShowLargeDialogInteger = (Integer) vmShowLargeDialog.getValue();
        }
        // safeUnbox turns a null value into 0, so a missing model or an empty LiveData counts as
        // 0.
        vmShowLargeDialogInteger0 = safeUnbox(vmShowLargeDialogInteger);

        vmShowLargeDialogInteger0Boolean0View82 = vmShowLargeDialogInteger0 == 0;
        // For a value of 1 the include1 flag is true and the layoutInclude flag false; for a value
        // of 2 both flags are false.
        vmShowLargeDialogInteger01Boolean1View83 = vmShowLargeDialogInteger0 == 1;
    }
    if ((dirtyFlags & 0xeL) != 0) {
        ViewUtilsKt.bindVisible(this.include1.getRoot(), vmShowLargeDialogInteger01Boolean1View83);
        ViewUtilsKt.bindVisible(this.layoutInclude, vmShowLargeDialogInteger0Boolean0View82);
    }
    // Runs include1's pending bindings on every pass, whatever the mask.
    executeBindingsOn(include1);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      include1.setLifecycleOwner(lifecycleOwner);
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // Slot 0 includes popwindow_layout1, whose binding fills slot 5 and reaches the superclass as
    // include1.
    sIncludes.setIncludes(0
        , new String[] {"popwindow_layout1"}
        , new int[] {5}
        , new int[] {R.layout.popwindow_layout1});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include2, 4);
    sViewsWithIds.put(R.id.webviewlayout, 6);
    sViewsWithIds.put(R.id.llout1, 7);
    sViewsWithIds.put(R.id.web_imagebutton1, 8);
    sViewsWithIds.put(R.id.linearlayout3, 9);
    sViewsWithIds.put(R.id.home_searchtext3, 10);
    sViewsWithIds.put(R.id.home_texyview3, 11);
    sViewsWithIds.put(R.id.webview, 12);
    sViewsWithIds.put(R.id.webview2, 13);
  }
}
