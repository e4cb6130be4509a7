/*
 * Binds a list item to one ArticleEntity and shows its collection, comment and like counts and its
 * author's trimmed user name in four text views. The constructor resolves the layout's views into
 * a 15-slot array and hands them to the parent binding. It then calls invalidateAll to schedule
 * the first pass. setArticle or setVariable store the article, set a dirty bit and request a
 * rebind. executeBindings later reads and clears the bits under the object lock and pushes the
 * derived strings into the views. Every read and write of mDirtyFlags is guarded by
 * synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.model.ArticleEntity;
import com.evnevo.app.model.User;

public class ArticleItemBinding extends ItemHomeListType1Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to fixed slots 5 to 14 of the bindings array. Slots 0 to 4 are not in this
        // table and are left to mapBindings to fill from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 5);
        sViewsWithIds.put(R.id.ivCover, 6);
        sViewsWithIds.put(R.id.btnEdit, 7);
        sViewsWithIds.put(R.id.btnDelete, 8);
        sViewsWithIds.put(R.id.center, 9);
        sViewsWithIds.put(R.id.description, 10);
        sViewsWithIds.put(R.id.recyclerView2, 11);
        sViewsWithIds.put(R.id.bottom, 12);
        sViewsWithIds.put(R.id.btnZan, 13);
        sViewsWithIds.put(R.id.btnCollect, 14);
    }

    public ArticleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is the array length, so it must stay above the highest slot index used
        // here, which is 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ArticleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are tracked, which matches
        // onFieldChange always returning false. The casts must follow the parent constructor's
        // parameter order, because slot numbers, not names, decide which view lands in which
        // field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the root and the four text views that receive bound values, so only
        // the binding's own root tag, set next, stays in place.
        this.itemShelfLayout.setTag(null);
        this.tvCollect.setTag(null);
        this.tvComment.setTag(null);
        this.tvName.setTag(null);
        this.tvZan.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit before this body runs, and this
        // call narrows the flags to 0x2 before the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit. It and the article bit 0x1 both fall inside the 0x3
            // mask that executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is routed to setArticle. Any other id leaves the binding untouched
        // and returns false so the caller can tell it was not accepted.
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
        synchronized(this) {
            // Marks the article as changed with bit 0x1. The same id 7 is then passed to
            // notifyPropertyChanged so observers of the bindable property are told.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step. A setArticle that runs while this
            // pass reads the article sets a fresh bit and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleAuthorUserNameString = null;
        // article
        ArticleEntity article = this.article;
        // article.collectionCountText
        java.lang.String articleCollectionCountTextJavaLangStringNull = null;
        // article.author.userName
        java.lang.String articleAuthorUserName = null;
        // article.author.userName.trim()
        java.lang.String articleAuthorUserNameTrim = null;
        // article.liveCountText
        java.lang.String articleLiveCountTextJavaLangStringNull = null;
        // article.author
        User articleAuthor = null;
        // article.commendCountText
        java.lang.String articleCommendCountTextJavaLangStringNull = null;

        // 0x3 combines the article bit 0x1 and the full-refresh bit 0x2, so either a new article
        // or invalidateAll recomputes all four texts.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each getter runs only on a non-null link of the chain. With a null article every
                // string stays null and all four text views are cleared.
                if (article != null) {
                    // read article.collectionCountText
                    articleCollectionCountTextJavaLangStringNull = article.getCollectionCountText();
                    // read article.author
                    articleAuthor = article.getAuthor();
                    // read article.liveCountText
                    articleLiveCountTextJavaLangStringNull = article.getLiveCountText();
                    // read article.commendCountText
                    articleCommendCountTextJavaLangStringNull = article.getCommendCountText();
                }


                if (articleAuthor != null) {
                    // read article.author.userName
                    articleAuthorUserName = articleAuthor.getUserNameValue();
                }


                if (articleAuthorUserName != null) {
                    // read article.author.userName.trim()
                    articleAuthorUserNameTrim = articleAuthorUserName.trim();
                }
                articleAuthorUserNameString = articleAuthorUserNameTrim;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollect, articleCollectionCountTextJavaLangStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, articleCommendCountTextJavaLangStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, articleAuthorUserNameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvZan, articleLiveCountTextJavaLangStringNull);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
