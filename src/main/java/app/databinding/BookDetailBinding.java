/*
 * Concrete binding for a layout whose root is a CoordinatorLayout holding a DoubanDetailView and a
 * TextView with id btnSend. Construction maps the three views into an array, passes slots 1 and 2
 * to the parent and keeps slot 0 as the root field, then requests a first bind. It declares no
 * variables, and executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.module.book.douban.view.DoubanDetailView;

public class BookDetailBinding extends BookDetailActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 of the bindings array is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookDetailView, 1);
        sViewsWithIds.put(R.id.btnSend, 2);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final CoordinatorLayout mboundView0;
    public BookDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 3 covers the root and the two ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public BookDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DoubanDetailView) bindings[1]
                , (TextView) bindings[2]
                );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it; setRootTag below then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x1, the only bit this binding uses, so
                // hasPendingBindings stays true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
}
