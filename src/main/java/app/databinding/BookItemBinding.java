/*
 * Fills the home book item binding and shows one BookEntity, the vm variable, in three text views.
 * mapBindings places five views into slots 1 to 5 for the superclass. setVm, under variable id 11,
 * stores the entity, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock. Then, when either bit is set, it
 * reads the title, description and author from the entity and writes them to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.evnevo.app.R;
import com.evnevo.app.model.BookEntity;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding of itemview_home_book.
 */
public class BookItemBinding extends HomeBookItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemShelfLayout, 1);
        sViewsWithIds.put(R.id.coverImage, 2);
        sViewsWithIds.put(R.id.descText, 3);
        sViewsWithIds.put(R.id.nameText, 4);
        sViewsWithIds.put(R.id.readCountText, 5);
    }

    @NonNull
    private final View mboundView0;

    /**
     * Bit 0x1 marks a new vm and bit 0x2 a full rebind; -1 leaves everything pending until the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public BookItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BookItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (RoundedImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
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
        // Id 11 is vm. Any other id returns false, and a value that is not a BookEntity throws
        // ClassCastException on the cast.
        if (11 == variableId) {
            setVm((BookEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable BookEntity value) {
        this.vm = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
            // Copying and then zeroing the flags inside the lock means a setVm that arrives during
            // the view updates sets a fresh bit and schedules another pass, so the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnevo.app.model.BookEntity book = this.vm;
        String nameTextValue = null;
        String descTextValue = null;
        String readCountTextValue = null;
        // Mask 0x3 matches either bit. A null vm leaves all three values null, which clears the
        // text views; a title of "  Dune " is trimmed to "Dune".
        if ((dirtyFlags & 0x3L) != 0 && book != null) {
            nameTextValue = book.getTitle();
            if (nameTextValue != null) {
                nameTextValue = nameTextValue.trim();
            }
            descTextValue = book.getDescriptionValue();
            // readCountText is filled from getAuthorValue and descText from getDescriptionValue;
            // coverImage and itemShelfLayout are not set here.
            readCountTextValue = book.getAuthorValue();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, descTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readCountText, readCountTextValue);
        }
    }
}
