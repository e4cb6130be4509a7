/*
 * Binds a banner item made of a rounded image (slot 1) inside a constraint layout root (slot 0),
 * and holds a Banner variable. mapBindings fills a two-slot array from sViewsWithIds; the
 * constructor gives slot 1 to the superclass and keeps slot 0 as rootLayout. Pending work is one
 * flag word under the object's lock: invalidateAll sets it and requests a rebind, and
 * executeBindings only clears it, so no view is written from banner here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.model.Banner;

public class ItemBannerBindingImpl extends HomeBannerItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so mapBindings receives null for includes.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img, 1);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the root at 0 and img at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ItemBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0, (com.makeramen.roundedimageview.RoundedImageView) bindings[1]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 6 is the generated id of the banner variable
    if (6 == variableId) {
      setBanner((Banner) variable);
    }
    else {
      // Any other id is rejected with false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBanner(@Nullable Banner Info) {
    // Stores the reference without setting a dirty bit or requesting a rebind.
    this.banner = Info;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value marks pending work until executeBindings resets it to 0.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
