/*
 * Binds an ArticleEntity to an article list item's text views. The constructor maps 14 view slots,
 * hands them to the superclass and ends with invalidateAll, so a full bind is queued at once.
 * setArticle stores the article, sets flag 0x1 and requests a rebind. executeBindings takes and
 * clears the dirty flags under the lock, then reads the collection, comment, like and author-name
 * texts from the article. It writes them to four TextViews. A null article or author leaves the
 * matching texts null, so the views are cleared rather than left with stale values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.evnevo.app.R;
import com.evnevo.app.model.ArticleEntity;
import com.evnevo.app.model.User;

public class ArticleItemBinding3 extends ArticleItemBinding2 {

    /**
     * No included layouts, so mapBindings gets null and binds only this layout's own views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0–4 are absent here; they are the
        // root and the four text views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 5);
        sViewsWithIds.put(R.id.ivCover, 6);
        sViewsWithIds.put(R.id.btnEdit, 7);
        sViewsWithIds.put(R.id.btnDelete, 8);
        sViewsWithIds.put(R.id.center, 9);
        sViewsWithIds.put(R.id.description, 10);
        sViewsWithIds.put(R.id.bottom, 11);
        sViewsWithIds.put(R.id.btnZan, 12);
        sViewsWithIds.put(R.id.btnCollect, 13);
    }

    public ArticleItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indexes 0 to 13, the highest index used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ArticleItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order. Local
        // field count 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, so the tags do not stay on
        // the live views.
        this.itemShelfLayout.setTag(null);
        this.tvCollect.setTag(null);
        this.tvComment.setTag(null);
        this.tvName.setTag(null);
        this.tvZan.setTag(null);
        setRootTag(root);
        // Must run after every field is set, because it schedules executeBindings, which writes to
        // tvCollect, tvComment, tvName and tvZan.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 0x2 falls inside the 0x3 mask tested in
                // executeBindings, so the next pass rewrites all four texts whatever was pending.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, whether from setArticle or invalidateAll, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is handled. Any other id returns false, and a value that is not an
        // ArticleEntity makes the cast throw ClassCastException.
        if (7 == variableId) {
            setArticle((ArticleEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@Nullable ArticleEntity Item) {
        this.article = Item;
        // Set under the lock because executeBindings reads and zeroes dirtyFlags under the same
        // monitor.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // Schedules executeBindings; several setArticle calls before it runs are coalesced into
        // one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field-change callbacks never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking a copy and zeroing the field in one locked step means a setArticle call made
        // during this pass sets a fresh flag and gets its own rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArticleEntity article = this.article;
        java.lang.String articleCollectionCountText = null;
        java.lang.String articleCommendCountText = null;
        java.lang.String articleAuthorTextUserNameValueTrim = null;
        java.lang.String articleLiveCountText = null;
        User articleAuthorText = null;

        // Mask 0x3 combines flag 0x1 (article set) and flag 0x2 (invalidateAll); either one
        // recomputes every text.
        if ((dirtyFlags & 0x3L) != 0) {




                if (article != null) {
                    // read article.collectionCountText
                    articleCollectionCountText = article.getCollectionCountText();
                    // read article.authorText
                    articleAuthorText = article.getAuthorText();
                    // read article.liveCountText
                    articleLiveCountText = article.getLiveCountText();
                    // read article.commendCountText
                    articleCommendCountText = article.getCommendCountText();
                }


                // A null author leaves the name null, so tvName ends up empty.
                if (articleAuthorText != null) {
                    // read article.authorText.userNameValue
                    articleAuthorTextUserNameValueTrim = articleAuthorText.getUserNameValue();
                }


                // Trims surrounding whitespace, so a user name of "  ab " is shown as "ab".
                if (articleAuthorTextUserNameValueTrim != null) {
                    // read article.authorText.userNameValue.trim()
                    articleAuthorTextUserNameValueTrim = articleAuthorTextUserNameValueTrim.trim();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvZan gets liveCountText and tvComment gets commendCountText; the view names and
            // getter names differ.
            TextViewBindingAdapter.setText(this.tvCollect, articleCollectionCountText);
            TextViewBindingAdapter.setText(this.tvComment, articleCommendCountText);
            TextViewBindingAdapter.setText(this.tvName, articleAuthorTextUserNameValueTrim);
            TextViewBindingAdapter.setText(this.tvZan, articleLiveCountText);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
    flag mapping end*/
}
