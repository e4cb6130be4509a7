/*
 * Copies an AppBarData into the app bar views. setAppBarData, called directly or through
 * setVariable with BR.appBarData, stores the data, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the object
 * lock. If either bit was set, it reads both image resources, the title and the right text from
 * the data and applies them. Every read and write of the flags happens inside synchronized (this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.android.booster.commons.R;
import com.evnevo.android.booster.commons.model.databinding.AppBarData;

import com.evnevo.android.booster.commons.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CommonAppBarBindingImpl extends CommonAppBarBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The right action container has an id but no binding expression, so it is mapped to slot 5 of
    // the six-slot bindings array.
    sViewsWithIds.put(R.id.rightActions, 5);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The flags start at -1, with every bit set, so the binding counts as pending even before the
   * constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public CommonAppBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public CommonAppBarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots come from mapBindings: 0 is the root RelativeLayout, 1 and 4 are the left and right
    // icons, 3 is the title, 2 is the subtitle and 5 is the container.
    super(bindingComponent, root, 0, (ImageView)bindings[1], (ImageView)bindings[4], (LinearLayout)bindings[5], (TextView)bindings[3], (TextView)bindings[2]);
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.rootLayout = (RelativeLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks everything as stale. It is a separate bit from the 0x1 data bit, but
      // executeBindings treats both the same way through the 0x3 mask.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public boolean onFieldChange(int variableId, Object variable, int type) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, so a caller can tell that the variable does not belong to this
    // layout.
    if (BR.appBarData == variableId) {
      setAppBarData((AppBarData)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  @Override
  public void setAppBarData(@Nullable AppBarData AppBarData) {
    this.mAppBarData = AppBarData;
    synchronized (this) {
      // The OR keeps any pending 0x2 bit from invalidateAll, so a full rebind is not lost when
      // data is set before the pass runs.
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.appBarData);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      // Copying the flags and then zeroing them under the lock means a set that lands after this
      // point marks new bits for the next pass instead of being wiped.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    AppBarData appBarData = this.mAppBarData;
    Integer leftImicon = null;
    String title = null;
    String subtitle = null;
    Integer rightIcon = null;
    // bit 0x1 is the app bar data, bit 0x2 a full invalidation
    long dirtyFlagsAny10 = dirtyFlags & 0x3L;
    // Null data leaves all four values null, and the views are still updated with those nulls
    // rather than left as they were. Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3
    // = 2, so the views refresh even if no data was ever set.
    if (dirtyFlagsAny10 != 0L)
      if (appBarData != null) {
        leftImicon = appBarData.getImgLeft();
        title = appBarData.getTitle();
        // The subtitle view shows the data's getTextRight value.
        subtitle = appBarData.getTextRight();
        rightIcon = appBarData.getImgRight();
      }
    if (dirtyFlagsAny10 != 0L) {
      // For both icons, the back-arrow drawable is looked up on every pass and handed to
      // BindingAdapters.bindImageRes together with the resource id from the data.
      BindingAdapters.bindImageRes(this.leftIcon, leftImicon, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.leftIcon.getContext(), R.drawable.ic_arrow_back_black_24dp));
      BindingAdapters.bindImageRes(this.rightIcon, rightIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rightIcon.getContext(), R.drawable.ic_arrow_back_black_24dp));
      TextViewBindingAdapter.setText(this.titleView, title);
      TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
  }
}
