/*
 * Binds an AppBarData object to the title and right-hand text views of an app bar, extending
 * CusTitleBarBinding, which declares those view fields and mAppBarData. The constructor maps the
 * layout's views into a five-slot array, hands them to the superclass and schedules a full rebind.
 * setVariable and setAppBarData store the data and set dirty bit 0x1, while invalidateAll sets bit
 * 0x2. executeBindings later takes and clears the bits under the instance lock and copies title
 * and textRight into the text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.android.booster.commons.model.databinding.AppBarData;
import com.evnevo.app.R;

public class AppBarBinding extends CusTitleBarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivLeft, 3);
        sViewsWithIds.put(R.id.ivRight, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    // dirty flag
    public long dirtyFlags = -1;
    public AppBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the root and the other mapped views into an array of 5 slots, with
        // slot 0 holding the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags of the views now held in fields; setRootTag then links the root back to
        // this binding.
        this.rootLayout.setTag(null);
        this.tvRight.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. It is kept separate from 0x1 so both can be
                // pending at once, and either one satisfies the 0x3 check in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial value of -1, means executeBindings still has work
            // to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the same id passed to notifyPropertyChanged for the AppBarData variable; any
        // other id is rejected with false.
        if (4 == variableId) {
            setAppBarData((AppBarData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppBarData(@Nullable AppBarData AppBarData) {
        this.mAppBarData = AppBarData;
        synchronized(this) {
            // Bit 0x1 records that the data object changed; executeBindings reads it through the
            // 0x3 mask.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the superclass receives a local field count of
        // 0, so there is nothing to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a change that arrives while the
            // views are updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = null;
        java.lang.String textRight = null;
        com.evnevo.android.booster.commons.model.databinding.AppBarData appBarData = this.mAppBarData;
        // dirty flag matched
        if ((dirtyFlags & 0x3L) != 0) {
            // read appBarData.title
            if (appBarData != null) {
                // read appBarData.title
                title = appBarData.getTitle();
                // read appBarData.textRight
                textRight = appBarData.getTextRight();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // When appBarData is null both strings stay null. For example, right after
                // construction the flags are 0x2, 0x2 & 0x3 is nonzero, and both text views
                // receive null until data arrives.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRight, textRight);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
            }
        }
    }
}
