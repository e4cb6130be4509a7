/*
 * Binds one article to a list item layout. The constructor maps the inflated view tree into a
 * 16-slot array, hands the views to the parent class and schedules a first bind. setArticle stores
 * the entity and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings copies and
 * clears those bits under the lock, then writes text to four views: the collection, comment and
 * like count texts, and the trimmed author name. Every other view is only exposed as a field of
 * the parent class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public class ArticleDetailBinding3 extends ItemHomeListType2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to array slots for the views found by id. Slots 0 to 4 are left for the
        // views that mapBindings finds through their binding tags. The constructor's casts depend
        // on these exact slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 5);
        sViewsWithIds.put(R.id.ivCover, 6);
        sViewsWithIds.put(R.id.btnEdit, 7);
        sViewsWithIds.put(R.id.btnDelete, 8);
        sViewsWithIds.put(R.id.center, 9);
        sViewsWithIds.put(R.id.description, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.layoutImages, 12);
        sViewsWithIds.put(R.id.bottom, 13);
        sViewsWithIds.put(R.id.btnZan, 14);
        sViewsWithIds.put(R.id.btnCollect, 15);
    }

    public ArticleDetailBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: 0 through 15, which matches the highest index put in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ArticleDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (com.evnevo.app.view.NoTouchRecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The views found by tag have their binding tags cleared once mapped. setRootTag then ties
        // this binding to the root view so it can later be found from it.
        this.itemShelfLayout.setTag(null);
        this.tvCollect.setTag(null);
        this.tvComment.setTag(null);
        this.tvName.setTag(null);
        this.tvZan.setTag(null);
        setRootTag(root);
        // Starts with a full bind, so the text views show the current article, or cleared text if
        // none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. Assigning instead of OR-ing drops earlier bits,
                // but 0x2 alone already passes the 0x3 test in executeBindings.
                mDirtyFlags = 2;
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
        // 7 is the same id that setArticle reports through notifyPropertyChanged. Any other id
        // returns false, so the caller knows this layout has no such variable.
        if (7 == variableId) {
            setArticle((com.evnevo.app.model.ArticleEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@Nullable com.evnevo.app.model.ArticleEntity Article) {
        this.mArticle = Article;
        synchronized(this) {
            // Bit 0x1 marks the article as changed. For example, with flags at 0, setArticle makes
            // them 1, and 1 & 0x3 is non-zero, so the next executeBindings rewrites all four
            // texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset together under the lock. A setter that runs during this
        // bind then sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnevo.app.model.ArticleEntity article = this.mArticle;
        java.lang.String tvCollectAndroidIllCollectionCountText = null;
        java.lang.String tvCommentAndroidIllCommendCountText = null;
        java.lang.String tvNameAndroidIllArticleAuthorTextUserNameValueTrim = null;
        com.evnevo.app.model.User articleAuthorText = null;
        java.lang.String articleAuthorTextUserNameValue = null;
        java.lang.String tvZanAndroidIllLiveCountText = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null article leaves every string null, and setText with null clears the four
                // text views instead of keeping text from a previous article.
                if (article != null) {
                    // read article.collectionCountText
                    tvCollectAndroidIllCollectionCountText = article.getCollectionCountText();
                    // read article.authorText
                    articleAuthorText = article.getAuthorText();
                    // read article.liveCountText
                    tvZanAndroidIllLiveCountText = article.getLiveCountText();
                    // read article.commendCountText
                    tvCommentAndroidIllCommendCountText = article.getCommendCountText();
                }


                // Each step of article.authorText.userNameValue.trim() is guarded, so a missing
                // author or name gives a null name instead of an exception.
                if (articleAuthorText != null) {
                    // read article.authorText.userNameValue
                    articleAuthorTextUserNameValue = articleAuthorText.getUserNameValue();
                }


                if (articleAuthorTextUserNameValue != null) {
                    // read article.authorText.userNameValue.trim()
                    tvNameAndroidIllArticleAuthorTextUserNameValueTrim = articleAuthorTextUserNameValue.trim();
                }
        }
        // This uses the same mask as above: bit 0x1 (article set) or 0x2 (invalidateAll). With
        // neither bit set, the views are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollect, tvCollectAndroidIllCollectionCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, tvCommentAndroidIllCommendCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameAndroidIllArticleAuthorTextUserNameValueTrim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvZan, tvZanAndroidIllLiveCountText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
