/*
 * Binds a RecommendBook to a book-list row. It writes the author, description, trimmed title and
 * category into four text views and hides the update label. Setting the book marks bit 0x1 and
 * requests a rebind. invalidateAll marks bit 0x2. executeBindings takes both bits under the lock,
 * clears them, and picks its branches from them. All reads and writes of the bits hold the
 * object's lock, so changes made during a binding pass are left for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.model.RecommendBook;
import app.view.util.ViewUtilsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BookItemBinding2 extends ItemTopListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Slots 6–8 are reached through these view ids. Slot 0 is the root, and slots 1–5 are
        // filled from the views' binding tags, which is nine slots in all.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivCover, 6);
        viewsWithIds.put(R.id.tvDivider, 7);
        viewsWithIds.put(R.id.ivDel, 8);
    }
    // pending change bits; all set until the first invalidateAll
    public long dirtyFlags = -1L;

    public BookItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the array. The second constructor then reads
        // views from it by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }
    public BookItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clearing the tags used to find these views keeps later code from treating them as
        // binding markers.
        this.itemShelfLayout.setTag(null);
        this.authorText.setTag(null);
        this.lastChapterText.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        this.updateText.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the rows are populated even if no book is ever set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here, but the text branch tests the mask 0x3, so a full
                // invalidation also rewrites every text view.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (2 == variableId) {
            setRecommendBook((RecommendBook) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendBook(@Nullable RecommendBook RecommendBook) {
        this.recommendBook = RecommendBook;
        synchronized(this) {
            // Marks only the text bit. For example, flags 0x1 give 0x1 & 0x3 = 1, so the text is
            // rebound, and 0x1 & 0x2 = 0, so the visibility call is skipped.
            dirtyFlags |= 0x1L;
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
            // The bits are copied into a local and then zeroed, so a setter that runs mid-pass
            // sets fresh bits and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.evnevo.app.model.RecommendBook recommendBook = this.recommendBook;
        java.lang.String stringValueAuthorGetRecommendBook = null;
        java.lang.String stringValueDescriptionRecommendBook = null;
        java.lang.String stringValueCateRecommendBook = null;
        java.lang.String stringValueTitleRecommendBookTrim = null;
        java.lang.String stringValueTitleRecommendBook = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null book all four strings stay null, and setText with null empties the
                // views.
                if (recommendBook != null) {
                    // read recommendBook.description
                    stringValueDescriptionRecommendBook = recommendBook.getDescription();
                    // read recommendBook.title
                    stringValueTitleRecommendBook = recommendBook.getTitle();
                    // read recommendBook.author
                    stringValueAuthorGetRecommendBook = recommendBook.getAuthor();
                    // read recommendBook.cate
                    stringValueCateRecommendBook = recommendBook.getCate();
                }


                // Only the title is trimmed. The other fields are shown exactly as the getters
                // return them.
                if (stringValueTitleRecommendBook != null) {
                    // read (recommendBook.title).trim()
                    stringValueTitleRecommendBookTrim = (stringValueTitleRecommendBook).trim();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.authorText, stringValueAuthorGetRecommendBook);
            TextViewBindingAdapter.setText(this.lastChapterText, stringValueDescriptionRecommendBook);
            TextViewBindingAdapter.setText(this.nameText, stringValueTitleRecommendBookTrim);
            TextViewBindingAdapter.setText(this.statusText, stringValueCateRecommendBook);
        }
        // Runs only after invalidateAll, so the update label is hidden once and not again on each
        // book change.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewUtilsKt.bindVisible(this.updateText, false);
        }
    }
}
