/*
 * Binds a BookEntity to a grid item layout, showing the book's trimmed title in nameText. setBook
 * stores the entity, sets dirty bit 0x1, notifies observers of property 2 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock and
 * rewrites the text when either bit is set. The flag word and mBook are the state the setters and
 * the binding pass share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.BookEntity;

public class BookItemBinding6 extends BookGridItemBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only ivCover is mapped by id, into slot 2; slots 0 and 1 hold the root and nameText.
        sViewsWithIds.put(R.id.ivCover, 2);
    }

    public long mDirtyFlags = -1L;

    public BookItemBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public BookItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (RoundedImageView) bindings[2]
                , (TextView) bindings[1]
                );
        // Clears the tags on the root and on nameText after mapBindings has read them.
        this.shelfLayout.setTag(null);
        this.nameText.setTag(null);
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the book variable, the same id passed to notifyPropertyChanged below;
        // other ids return false.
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
        this.mBook = Book;
        synchronized(this) {
            // OR-ing keeps any 0x2 bit still pending from invalidateAll, so neither request is
            // lost.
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
        synchronized(this) {
            // Reading and clearing under one lock means a setBook that runs after this point sets
            // a fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String bookTitle = null;
        BookEntity book = this.mBook;
        boolean bookTitleJavaLangObjectNull = false;

        // Mask 0x3 covers both bits: after setBook on a clean binding the flags are 0x1, and 0x1 &
        // 0x3 is 1, so the title is read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (book != null) {
                    // read book.title
                    bookTitle = book.getTitle();
                }

                // read book.title != null
                bookTitleJavaLangObjectNull = (bookTitle) != (null);

                // read book.title != null ? book.title.trim() : null
                bookTitle = ((bookTitleJavaLangObjectNull) ? (bookTitle.trim()) : (null));
        }
        // A title of "  My Book " is shown as "My Book"; a null book or a null title leaves
        // bookTitle null, and the text is set from null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, bookTitle);
        }
    }
}
