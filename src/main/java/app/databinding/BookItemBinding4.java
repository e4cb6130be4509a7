/*
 * Fills the other-book item binding and shows one BookEntity, the book variable, as a trimmed
 * title. mapBindings places the logo, description, name and type views into slots 1 to 4. setBook,
 * under variable id 2, stores the entity, sets dirty bit 0x1, notifies observers and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under the
 * lock and, if either bit is set, writes the title to the name view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.evnevo.app.R;
import com.evnevo.app.model.BookEntity;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding of itemview_other_book.
 */
public class BookItemBinding4 extends OtherBookItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.tvDesc, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvType, 4);
    }

    @NonNull
    private final View mboundView0;

    public long mDirtyFlags = -1L;

    public BookItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the root, and slots 1 to 4 hold the ids mapped above, in the order
        // the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BookItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Id 2 is book; any other id returns false so a caller can tell the variable was not
        // taken.
        if (2 == variableId) {
            setBook((BookEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBook(@Nullable BookEntity value) {
        this.book = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnevo.app.model.BookEntity book = this.book;
        String nameValue = null;
        // A null book or a null title yields null, which clears the name view, while "  Dune "
        // becomes "Dune". Only the name view is written; no other view is set here.
        if ((dirtyFlags & 0x3L) != 0 && book != null) {
            nameValue = book.getTitle();
            if (nameValue != null) {
                nameValue = nameValue.trim();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameValue);
        }
    }
}
