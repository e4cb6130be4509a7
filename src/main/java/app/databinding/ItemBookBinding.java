/*
 * Fills a search book row from a BookEntity: the title goes to tvName, the description to tvType
 * and the chosen state to the cbChoose check box. setBook or invalidateAll set a bit in
 * mDirtyFlags and request a rebind, and executeBindings then copies the three values into the
 * views. The entity is not observed, so a change inside the same BookEntity appears only after
 * setBook or invalidateAll runs again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.evnevo.app.R;

public class ItemBookBinding extends SearchBookItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; only ivLogo is looked up by resource id, in slot 4, and slots 0 to
        // 3 are found by mapBindings from binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 4);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ItemBookBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemBookBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cbChoose.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, and 0x2 & 0x3 is non-zero, so the first
        // executeBindings binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 2 is the generated id of the book variable; any other id returns false.
        if (2 == variableId) {
            setBook((com.evnevo.app.model.BookEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable com.evnevo.app.model.BookEntity Book) {
        this.mBook = Book;
        synchronized(this) {
            // Bit 0x1 marks book as changed; either bit passes the 0x3 mask in executeBindings.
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
            // Flags are read and reset under the lock, so a setBook during binding sets a new bit
            // and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnevo.app.model.BookEntity book = mBook;
        java.lang.String bookName = null;
        java.lang.String bookDescriptionValue = null;
        boolean bookChooseValue = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null book, tvName and tvType are set to null and the check box is
                // unchecked, since bookChooseValue stays false.
                if (book != null) {
                    // read book.name
                    bookName = book.getTitle();
                    // read book.chooseValue
                    bookChooseValue = book.isChoose();
                    // read book.descriptionValue
                    bookDescriptionValue = book.getDescriptionValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // ivLogo receives no value here; only these three views are updated.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbChoose, bookChooseValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, bookName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, bookDescriptionValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): null
    flag mapping end*/
}
