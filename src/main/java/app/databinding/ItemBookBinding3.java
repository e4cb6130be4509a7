/*
 * Fills three text views of a book grid item from a BookEntity: the trimmed title, the author and
 * the description. setBook stores the book, sets dirty bit 0x1, announces property 2 and requests
 * a rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears the bits under the
 * lock, then reads the book again and writes the texts whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemBookBinding3 extends ItemBookGridBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The cover is the only view found by id, at slot 4; slots 0 to 3 are the root and the
        // three text views the constructor casts.
        sViewsWithIds.put(com.evnevo.app.R.id.ivCover, 4);
    }

    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;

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
        if (2 == variableId) {
            setBook((com.evnevo.app.model.BookEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the book is not observed, so changes inside it never trigger
        // a rebind; only setBook does.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setBook that runs during binding
            // sets its bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnevo.app.model.BookEntity book = this.mBook;
        java.lang.String bookTitle = null;
        java.lang.String bookAuthorValue = null;
        java.lang.String bookDescriptionValue = null;
        java.lang.String bookTitleTrim = null;

        // 0x3 joins the book bit and the invalidate-all bit; for example, after setBook the flags
        // are 0x1, and 0x1 & 0x3 is 1, so the texts are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null book all three strings stay null and the views are given null text.
                if (book != null) {
                    // read book.title
                    bookTitle = book.getTitle();
                    // read book.getAuthorValue()
                    bookAuthorValue = book.getAuthorValue();
                    // read book.getDescriptionValue()
                    bookDescriptionValue = book.getDescriptionValue();
                }


                // For example, "  Title " becomes "Title"; a null title skips trim and stays null.
                if(bookTitle != null) {
                    // read book.title.trim()
                    bookTitleTrim = bookTitle.trim();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvDesc, bookDescriptionValue);
            TextViewBindingAdapter.setText(this.tvName, bookTitleTrim);
            TextViewBindingAdapter.setText(this.tvPer, bookAuthorValue);
        }
    }
    public ItemBookBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemBookBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.itemLayout.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        this.tvPer.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBook(@Nullable com.evnevo.app.model.BookEntity Book) {
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the id setVariable maps to setBook, so observers of that property learn the book
        // changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): null
    flag mapping end*/
}
