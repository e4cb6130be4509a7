/*
 * Binds one read-history row to a BookModel. It shows the trimmed book name and shows the join
 * button only when the book's shelf id is 0; the open button is hidden on invalidateAll passes.
 * setBook stores the model, sets bit 0x1 and requests a rebind. executeBindings takes and clears
 * the bits under the lock and applies only the view updates whose bits are set. No LiveData or
 * child binding is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnevo.app.R;

import app.view.util.ViewUtilsKt;

public class ReadHistoryItemBinding extends ReadHisListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are absent from this map; those are the name text and the two buttons bound
        // below, whose tags the constructor clears.
        sViewsWithIds.put(R.id.delete, 4);
        sViewsWithIds.put(R.id.read_his_image, 5);
        sViewsWithIds.put(R.id.read_his_chapter, 6);
        sViewsWithIds.put(R.id.read_his_watchTime, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ReadHistoryItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ReadHistoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bookNameText.setTag(null);
        this.joinButton.setTag(null);
        this.openButton.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass runs both update blocks and hides the open
        // button.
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
        // Only variable id 2 is handled; other ids return false.
        if (2 == variableId) {
            setBook((com.evnevo.app.model.BookModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBook(@Nullable com.evnevo.app.model.BookModel Book) {
        this.book = Book;
        synchronized(this) {
            // Bit 0x1 marks the book as changed. It does not match the 0x2 mask that hides the
            // open button.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookName = null;
        boolean isBookShelf = false;
        com.evnevo.app.model.BookModel book = this.book;

        // Mask 0x3 fires on either a book change or invalidateAll. Example: a book named " Tales "
        // with shelf id 0 gives bookName "Tales" and isBookShelf true, so the join button is
        // shown.
        if ((dirtyFlags & 0x3L) != 0) {
                int bookShelfId = 0;

                // With a null book the name stays null and the shelf id stays 0, so the text is
                // cleared and the join button is shown.
                if (book != null) {
                    // read book.name
                    bookName = book.getName();
                    // read book.bookShelfId
                    bookShelfId = book.getBookShelfId();
                }


                if (bookName != null) {
                    // read book.name.trim()
                    bookName = bookName.trim();
                }

                // read book.bookShelfId == 0
                isBookShelf = ((bookShelfId) == (0));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.bookNameText, bookName);
            ViewUtilsKt.bindVisible(this.joinButton, isBookShelf);
        }
        // Only an invalidateAll pass (bit 0x2) hides the open button; a setBook change alone
        // leaves it as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewUtilsKt.bindVisible(this.openButton, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): null
    flag mapping end*/
}
