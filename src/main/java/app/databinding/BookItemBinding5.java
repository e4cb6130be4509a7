/*
 * Shows one book entity in a grid item by writing its trimmed title and author into two text
 * views. setBook stores the book, sets dirty bit 1 and schedules a rebind, while invalidateAll
 * sets bit 2. executeBindings takes and clears the flags under the lock and, when either bit is
 * set, reads the book and pushes both strings to the views. setVariable routes variable id 2 to
 * setBook and rejects every other id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.BookEntity;

public class BookItemBinding5 extends BookGridItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only slots 3 to 5 are looked up by id; slot 0 and slots 1 and 2 (name and author) come
        // from the views' binding tags.
        sparseIntArray.put(R.id.ivCover, 3);
        sViewsWithIds.put(R.id.tvIndex, 4);
        sViewsWithIds.put(R.id.tvType, 5);
    }
    public long mDirtyFlags = -1L;

    public BookItemBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public BookItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RoundedImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[5]);
        // The three views found by binding tag have those tags cleared, so the tags are free for
        // other use.
        this.itemShelfLayout.setTag((Object) null);
        this.tvAuthor.setTag((Object) null);
        this.tvName.setTag((Object) null);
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
        // A variable with id 2 that is not a BookEntity makes this cast throw ClassCastException.
        if (2 == variableId) {
            setBook((BookEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBook(@Nullable BookEntity Book) {
        this.book = Book;
        synchronized (this) {
            // OR keeps any bit already set, such as bit 2 from invalidateAll, until
            // executeBindings clears all of them together.
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that property id 2 changed, before the views themselves
        // are refreshed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BookEntity Book = this.book;
        // Mask 3 covers bit 1 (book set) and bit 2 (invalidate all). Flags 1 after setBook give 1
        // and flags 2 after invalidateAll give 2; either result is non-zero, so the views are
        // rewritten.
        long dirtyFlags2 = dirtyFlags & 3;
        String author = null;
        String bookName;
        if (dirtyFlags2 != 0) {
            String title;
            String authorValue;
            if (Book != null) {
                title = Book.getTitle();
                authorValue = Book.getAuthorValue();
            } else {
                title = null;
                authorValue = null;
            }
            // A null book or null title gives null text; otherwise the surrounding spaces are
            // removed, so "  Dune " becomes "Dune".
            bookName = title != null ? title.trim() : null;
            if (authorValue != null) {
                author = authorValue.trim();
            }
        } else {
            bookName = null;
        }
        // When neither bit is dirty, the views keep their current text instead of being set to
        // null.
        if (dirtyFlags2 != 0) {
            TextViewBindingAdapter.setText(this.tvAuthor, author);
            TextViewBindingAdapter.setText(this.tvName, bookName);
        }
    }
}
