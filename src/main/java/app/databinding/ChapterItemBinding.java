/*
 * Binds one chapter entry whose only data-driven part is the cache indicator view. setChapter
 * stores the chapter, sets dirty bit 1, notifies property id 3 and schedules a rebind, while
 * invalidateAll sets bit 2. executeBindings clears the flags under the lock, reads isCached from
 * the chapter when a bit is set, and passes the result to ViewUtilsKt.bindVisible for tvCache.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.model.ChapterModel;

import app.view.util.ViewUtilsKt;

public class ChapterItemBinding extends CatalogueItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only slot 2 is found by id; slot 1, the cache view, comes from its binding tag, which is
        // why its tag is cleared in the constructor.
        sparseIntArray.put(R.id.category_tv_chapter1, 2);
    }
    @NonNull
    public final RelativeLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ChapterItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ChapterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.tvCache.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        // Variable id 3 is the chapter; any other id returns false, so the caller knows the value
        // was not accepted.
        if (3 == variableId) {
            setChapter((ChapterModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChapter(@Nullable ChapterModel Chapter) {
        this.chapter = Chapter;
        synchronized (this) {
            // OR keeps a pending invalidate-all bit, so a later executeBindings still sees both
            // reasons to refresh.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Defaults to false, so a null chapter, or a pass with no dirty bit, makes bindVisible
        // receive false.
        boolean cached = false;
        ChapterModel chapterObject = this.chapter;
        // Bits 1 and 2 both call for a refresh; with flags 0 nothing is recomputed and tvCache
        // keeps its current state.
        long dirtyFlags2 = dirtyFlags & 3;
        if (dirtyFlags2 != 0 && chapterObject != null) {
            cached = chapterObject.isCached();
        }
        if (dirtyFlags2 != 0) {
            ViewUtilsKt.bindVisible(this.tvCache, cached);
        }
    }
}
