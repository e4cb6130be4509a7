/*
 * Fills the book rank item binding. mapBindings places the cover, rank image, rank layout and
 * seven text views into slots 1 to 10, and the private constructor casts them for the superclass.
 * setBook, under variable id 2, stores the book in mBook, sets dirty bit 0x1, notifies observers
 * and requests a rebind; invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * flags under the lock, then fills the name, author and last-chapter views from the book.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.evnevo.app.R;
import com.evnevo.app.model.BookEntity;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding of item_book_rank_list.
 */
public class BookRankItemBinding extends ItemBookRankListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCover, 1);
        sViewsWithIds.put(R.id.ivRank, 2);
        sViewsWithIds.put(R.id.rlRank, 3);
        sViewsWithIds.put(R.id.tvAuthor, 4);
        sViewsWithIds.put(R.id.tvDivider, 5);
        sViewsWithIds.put(R.id.tvLastChapter, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.tvRank, 8);
        sViewsWithIds.put(R.id.tvScore, 9);
        sViewsWithIds.put(R.id.tvStatus, 10);
    }

    @NonNull
    private final View mboundView0;

    public long mDirtyFlags = -1L;

    public BookRankItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root in slot 0 plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private BookRankItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that every view field is assigned before the first rebind is scheduled.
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
        if (2 == variableId) {
            setBook((BookEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting the same entity again still dirties the binding and triggers another rebind, because
     * nothing compares the old and new values.
     */
    @Override
    public void setBook(@Nullable BookEntity value) {
        this.mBook = value;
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
            // The snapshot is taken and cleared in one synchronized block, so a setBook that lands
            // during the view updates leaves bit 0x1 set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnevo.app.model.BookEntity book = this.mBook;
        String nameValue = null;
        String authorValue = null;
        String lastChapterValue = null;
        // Either bit passes mask 0x3. With a null book all three values stay null and the views
        // are cleared, while a title of "  Dune " is trimmed to "Dune".
        if ((dirtyFlags & 0x3L) != 0 && book != null) {
            nameValue = book.getTitle();
            if (nameValue != null) {
                nameValue = nameValue.trim();
            }
            authorValue = book.getAuthorValue();
            // The lastChapter view takes getDescriptionValue and the author view takes
            // getAuthorValue; the rank, score, status, divider and cover views are not written
            // here.
            lastChapterValue = book.getDescriptionValue();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, authorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastChapter, lastChapterValue);
        }
    }
}
