/*
 * Copies a recommended book's author, description, trimmed title and category into four text views
 * and hides the time view. setRecommendBook stores the book, sets dirty bit 0x1, announces
 * property 2 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings copies and
 * clears the bits under the lock and writes the texts when either bit is set. It hides tvTime only
 * on a pass that includes the invalidate-all bit. The cover, divider and delete views are found by
 * id but never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.view.util.ViewUtilsKt;

public class ItemRecommendBookBinding extends ItemRecommendListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no bound value are found by id at slots 6 to 8; slots 0 to 5 are the root and
        // the views the constructor casts by fixed index.
        sViewsWithIds.put(com.evnevo.app.R.id.ivCover, 6);
        sViewsWithIds.put(com.evnevo.app.R.id.tvDivider, 7);
        sViewsWithIds.put(com.evnevo.app.R.id.ivDel, 8);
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
            setRecommendBook((com.evnevo.app.model.RecommendBook) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because the book is not observed; only setRecommendBook triggers a refresh.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnevo.app.model.RecommendBook recommendBook = this.mRecommendBook;
        java.lang.String recommendBookDescript = null;
        java.lang.String recommendBookTitle = null;
        java.lang.String recommendBookAuthor = null;
        java.lang.String recommendBookTitleTrim = null;
        java.lang.String recommendBookCate = null;

        // 0x3 covers both bits, so the getters run for a new book or a full invalidation; for
        // example, the flags 0x2 from the constructor also pass, filling the views from whatever
        // mRecommendBook holds.
        if ((dirtyFlags & 0x3L) != 0) {



                if (recommendBook != null) {
                    // read recommendBook.descript
                    recommendBookDescript = recommendBook.getDescript();
                    // read recommendBook.title
                    recommendBookTitle = recommendBook.getTitle();
                    // read recommendBook.author
                    recommendBookAuthor = recommendBook.getAuthor();
                    // read recommendBook.cate
                    recommendBookCate = recommendBook.getCate();
                }


                // Only the title is trimmed; a null title skips trim and stays null.
                if(recommendBookTitle != null) {
                    // read recommendBook.title.trim()
                    recommendBookTitleTrim = recommendBookTitle.trim();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvAuthor, recommendBookAuthor);
            // The description is shown in tvNewChapterName and the category in tvState.
            TextViewBindingAdapter.setText(this.tvNewChapterName, recommendBookDescript);
            TextViewBindingAdapter.setText(this.tvName, recommendBookTitleTrim);
            TextViewBindingAdapter.setText(this.tvState, recommendBookCate);
        }
        // Only bit 0x2 reaches this branch; for example, flags 0x1 after setRecommendBook give 0x1
        // & 0x2 = 0, so tvTime is hidden on a full rebind but not for each new book.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewUtilsKt.bindVisible(this.tvTime, false);
        }
    }
    public ItemRecommendBookBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemRecommendBookBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.itemLayout.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvNewChapterName.setTag(null);
        this.tvName.setTag(null);
        this.tvState.setTag(null);
        this.tvTime.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setRecommendBook(@Nullable com.evnevo.app.model.RecommendBook RecommendBook) {
        this.mRecommendBook = RecommendBook;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property id 2, the id setVariable maps to this setter, before scheduling the
        // rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): recommendBook
        flag 1 (0x2L): null
    flag mapping end*/
}
