/*
 * Holds a RoundedImageView, an AppTextView and a TextView for the ItemviewWatchUserBinding
 * superclass, plus a ConstraintLayout root. The long constructor casts the 4 mapped slots and
 * calls invalidateAll. setVariable routes only id 7 to setUser, which stores the User in mUser.
 * executeBindings writes no values to the views and only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.User;
import com.evnevo.app.view.AppTextView;

public class ItemUserBinding extends ItemviewWatchUserBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Three ids take slots 1 to 3 after the root at slot 0, giving the array size 4.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivLogo, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.tvReply, 3);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // -1 marks every binding as dirty until the first pass
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ItemUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,4,sIncludes,sViewsWithIds));
  }

  public ItemUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundedImageView) bindings[1], (AppTextView) bindings[2], (TextView) bindings[3]);
    // views
    rootLayout = (ConstraintLayout) bindings[0];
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
      // Bit value 2 marks the pending pass; the call from the constructor replaces the all-ones
      // start value of mDirtyFlags.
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
        // Id 7 is the only one taken; any other id leaves the binding unchanged and returns false.
        if (7 == variableId) {
      setUser((User) variable);
        }
        else {
        variableSet = false;
            }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable User Item) {
      // No flag is set and no rebind is requested here.
      this.mUser = Item;
  }
  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }


}
