/*
 * Binds 21 child views for the ActivityLoginBinding superclass and keeps its own LinearLayout
 * root. The short constructor maps the view tree into a 22-slot array, and the long one casts each
 * slot into the superclass fields and calls invalidateAll. setVariable routes only id 11 to
 * setLoginVm, which stores the LoginViewModel in mLoginVm. executeBindings pushes no values into
 * the views; it only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

import app.account.LoginViewModel;

public class FragmentLoginBinding extends ActivityLoginBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots run from 1 to 21, with slot 0 for the root, hence the array size 22; each number must
   * match the index cast in the long constructor.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_left, 1);
    sViewsWithIds.put(R.id.iv_right, 2);
    sViewsWithIds.put(R.id.rg, 3);
    sViewsWithIds.put(R.id.rb1, 4);
    sViewsWithIds.put(R.id.rb2, 5);
    sViewsWithIds.put(R.id.keyPhone, 6);
    sViewsWithIds.put(R.id.etPhone, 7);
    sViewsWithIds.put(R.id.layoutMsg, 8);
    sViewsWithIds.put(R.id.keyMsg, 9);
    sViewsWithIds.put(R.id.etCode, 10);
    sViewsWithIds.put(R.id.tvGetCode, 11);
    sViewsWithIds.put(R.id.layoutPwd, 12);
    sViewsWithIds.put(R.id.keyPwd, 13);
    sViewsWithIds.put(R.id.etPwd, 14);
    sViewsWithIds.put(R.id.ivShowPwd, 15);
    sViewsWithIds.put(R.id.layoutChangePassword, 16);
    sViewsWithIds.put(R.id.tvChangePassword, 17);
    sViewsWithIds.put(R.id.cbPrivacy, 18);
    sViewsWithIds.put(R.id.tvPrivacy, 19);
    sViewsWithIds.put(R.id.btnNext, 20);
    sViewsWithIds.put(R.id.tvRegister, 21);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  // -1 marks every binding as dirty until the first pass
  public long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,22,sIncludes,sViewsWithIds));
  }

  public FragmentLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in the superclass parameter order, so slots are taken out of sequence, for
        // example 20 first for the Button and 18 next for the CheckBox; a mismatched slot throws
        // ClassCastException when its view type differs.
        super(bindingComponent, root, 0, (Button) bindings[20], (CheckBox) bindings[18], (EditText) bindings[10], (EditText) bindings[7], (EditText) bindings[14], (TextView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[15], (ImageView) bindings[9], (ImageView) bindings[6], (ImageView) bindings[13], (LinearLayout) bindings[16], (RelativeLayout) bindings[8], (RelativeLayout) bindings[12], (RadioButton) bindings[4], (RadioButton) bindings[5], (RadioGroup) bindings[3], (TextView) bindings[17], (TextView) bindings[11], (TextView) bindings[19], (TextView) bindings[21]);
    // views
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets bit value 2 and schedules a rebind; hasPendingBindings reports true until
      // executeBindings clears it.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    //noinspection SimplifiableIfStatement
        boolean variableSet = true;
        // Only id 11 is accepted; any other id returns false, telling the caller the variable was
        // not taken.
        if (11 == variableId) {
      setLoginVm((LoginViewModel) variable);
        }
        else {
        variableSet = false;
            }
    return variableSet;
  }

  @Override
  public void setLoginVm(@Nullable LoginViewModel Vm) {
      // Stores the view model only; no dirty bit is set and no rebind is requested by this call.
      this.mLoginVm = Vm;
  }
  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }


}
