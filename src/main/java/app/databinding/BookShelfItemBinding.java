/*
 * Binds one shelf entry's book model onto a list row: author, trimmed name and status go to three
 * text views, and an update marker's visibility follows whether the model's update value equals 1.
 * setBookShelf stores the model, raises a dirty bit and asks for a rebind. executeBindings later
 * snapshots and clears the bits, then pushes the values. The bit field mDirtyFlags is shared by
 * every method and guarded by synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.model.BookShelfModel;

public class BookShelfItemBinding extends ItemShelfListBinding {

    /**
     * Null because this row layout pulls in no included layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array. Slots 5 to 8 hold the cover, divider,
        // last-chapter text and delete icon; slots 0 to 4 are the root and the tagged views filled
        // during mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCover, 5);
        sViewsWithIds.put(R.id.tvDivider, 6);
        sViewsWithIds.put(R.id.tvLastChapter, 7);
        sViewsWithIds.put(R.id.ivDel, 8);
    }

    public BookShelfItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the size of the bindings array, one more than the highest slot index 8 used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public BookShelfItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags read during mapping from the root and the four bound text views.
        this.itemShelfLayout.setTag(null);
        this.authorText.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        this.updateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x2 stays set; every mask in
                // executeBindings includes it, so the next pass refreshes every view.
                mDirtyFlags = 0x2L;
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
        // Variable id 2 is the only one this row accepts; any other id returns false so the caller
        // can tell it was ignored.
        if (2 == variableId) {
            setBookShelf((com.evnevo.app.model.BookShelfModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBookShelf(@Nullable BookShelfModel Book) {
        this.bookShelf = Book;
        synchronized(this) {
            // Bit 0x1 marks the book as changed; it falls inside the 0x3 mask, so the next
            // executeBindings rereads every field.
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
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // marks bits for the following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookShelfAuthorAlt = null;
        com.evnevo.app.model.BookShelfModel book = this.bookShelf;
        java.lang.String bookShelfGetName = null;
        boolean bookShelfGetIsUpdate1 = false;
        java.lang.String bookShelfGetStatus = null;
        int bookShelfGetIsUpdate = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null book every local keeps its default, so all three texts are set to null
            // and the update flag is false.
            if (book != null) {
                // read book.getName()
                bookShelfGetName = book.getName();
                // read book.getStatus()
                bookShelfGetStatus = book.getStatus();
                // read book.getIsUpdate()
                bookShelfGetIsUpdate = book.isUpdate();
                // read book.getAuthor()
                bookShelfAuthorAlt = book.getAuthor();
            }


            // A name such as "  Dune  " is shown as "Dune"; a null name stays null rather than
            // failing on trim.
            if (bookShelfGetName != null) {
                // read book.getName().trim()
                bookShelfGetName = bookShelfGetName.trim();
            }


            // read book.getIsUpdate() == 1
            bookShelfGetIsUpdate1 = bookShelfGetIsUpdate == 1;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, bookShelfAuthorAlt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, bookShelfGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, bookShelfGetStatus);
            // Receives the boolean from the comparison above rather than the raw update value.
            app.view.util.ViewUtilsKt.bindVisible(this.updateText, bookShelfGetIsUpdate1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): null
    flag mapping end*/
}
