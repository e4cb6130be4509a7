/*
 * Shows a book source's title, author and url in three text views, refreshed through dirty-flag
 * bits. setSource stores the source, sets bit 1, notifies listeners of property 7 and schedules a
 * rebind, while invalidateAll sets bit 2. executeBindings swaps the flags out under the lock. When
 * either bit is set, it writes the three values, or nulls when no source is set.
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

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnevo.app.R;
import com.evnevo.app.model.BookSource;

public class BookSourceItemBinding extends ItemBookSourceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 4 is found by id; slots 0 to 3 of the five-slot array come from view tags. The
        // slot-4 view is passed to the superclass, but its tag is left as it is below.
        sViewsWithIds.put(R.id.tvPercent, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, so a pending rebind is reported from construction until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public BookSourceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    public BookSourceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.authorView.setTag(null);
        this.bookNameView.setTag(null);
        this.urlView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 is the only accepted id; passing anything else returns false without touching the
        // stored source.
        if (7 == variableId) {
            setSource((BookSource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSource(@Nullable BookSource source) {
        this.source = source;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the same lock means a setSource that arrives during the
            // text writes sets a fresh bit and triggers another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookSource source = this.source;
        String bookSourceGroup = null;
        String bookSourceName = null;
        String bookSourceUrl = null;

        if ((dirtyFlags & 3) != 0) {
            if (source != null) {
                bookSourceName = source.getTitle();
                bookSourceGroup = source.getAuthor();
                bookSourceUrl = source.getUrl();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.authorView, bookSourceGroup);
            TextViewBindingAdapter.setText(this.bookNameView, bookSourceName);
            TextViewBindingAdapter.setText(this.urlView, bookSourceUrl);
        }
    }
}
