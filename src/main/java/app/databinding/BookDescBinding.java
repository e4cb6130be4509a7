/*
 * Binds a book row layout to a BookEntity: the name and read-count text views show the trimmed
 * title and the read count, while the cover image and description views are only located by id.
 * setBook and invalidateAll set bits in mDirtyFlags and call requestRebind. executeBindings later
 * takes and clears those bits under the lock, and when bit 0 or bit 1 is set it copies the current
 * book's values into the two text views. The constructor ends with invalidateAll, so the first
 * pass always writes both views, with null values until a book is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnevo.app.R;
import com.evnevo.app.model.BookEntity;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class BookDescBinding extends ItemBookDetailRecommendBookBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put stores a view found by resource id in the given slot of the bindings array;
        // slots 0 to 2 are the tagged views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCover, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
    }

    public BookDescBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 2 for the tagged root, name and read-count views, 3 and 4 for the cover
        // and description found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BookDescBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.itemShelfLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvReadCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 (0x2) is the full-refresh flag; executeBindings checks mask 0x3, so this
            // forces the text update even if no book was ever set.
            mDirtyFlags = 2;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the book; any other id returns false so the caller knows this layout
        // has no such variable.
        if (2 == variableId) {
            setBook((BookEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable BookEntity Book) {
        this.book = Book;
        synchronized(this) {
            // Bit 0 marks the book as changed; the OR keeps any pending bit 1 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing the flags under the lock means a setBook arriving during this pass
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookEntity book = this.book;
        java.lang.String bookTitleTrim = null;
        java.lang.String bookReadCount = null;

        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.String bookTitle = null;

                if (book != null) {
                    // read book.title
                    bookTitle = book.getTitle();
                    // read book.readCount
                    bookReadCount = book.getNums();
                }

                // Example: a title of "  Dune " is shown as "Dune"; a null book or null title
                // leaves the value null when it reaches setText.
                if (bookTitle != null) {
                    // read book.title.trim()
                    bookTitleTrim = bookTitle.trim();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, bookTitleTrim);
            TextViewBindingAdapter.setText(this.tvReadCount, bookReadCount);
        }
    }
    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): null
    flag mapping end*/
}
