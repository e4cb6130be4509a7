/*
 * Fills an article item's name and count texts from an ArticleEntity. setArticle stores the
 * entity, sets bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings takes
 * and clears the flags and, when either bit is set, reads the counts and the author's trimmed user
 * name and writes them into four text views. No observable fields are registered, so later changes
 * inside the entity show only after another setArticle or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.ArticleEntity;
import com.evnevo.app.model.User;
import com.evnevo.app.view.NoTouchRecyclerView;

public class ArticleDetailBinding2 extends ItemHomeListBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = null;
        // No layouts are included. Slots 5 to 15 come from these ids, while slots 0 to 4 are not
        // listed here; they hold the root and the four text views that executeBindings writes.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.top, 5);
        VIEW_ID_MAP.put(R.id.ivCover, 6);
        VIEW_ID_MAP.put(R.id.btnEdit, 7);
        VIEW_ID_MAP.put(R.id.btnDelete, 8);
        VIEW_ID_MAP.put(R.id.center, 9);
        VIEW_ID_MAP.put(R.id.description, 10);
        VIEW_ID_MAP.put(R.id.recyclerView, 11);
        VIEW_ID_MAP.put(R.id.recyclerView2, 12);
        VIEW_ID_MAP.put(R.id.bottom, 13);
        VIEW_ID_MAP.put(R.id.btnZan, 14);
        VIEW_ID_MAP.put(R.id.btnCollect, 15);
    }

    public ArticleDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_ID_MAP));
    }

    public long mDirtyFlags = -1;

    public ArticleDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0, (LinearLayout) bindings[13], (LinearLayout) bindings[15], (TextView) bindings[8], (TextView) bindings[7], (LinearLayout) bindings[14], (LinearLayout) bindings[9], (TextView) bindings[10], (ConstraintLayout) bindings[0], (RoundedImageView) bindings[6], (NoTouchRecyclerView) bindings[11], (RecyclerView) bindings[12], (RelativeLayout) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        topLayout.setTag(null);
        collectText.setTag(null);
        commentText.setTag(null);
        nameText.setTag(null);
        zanText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit. Together with setArticle's bit 1 it forms the mask 3
            // checked in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setArticle(@Nullable ArticleEntity article) {
        this.mArticle = article;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleEntity article = this.mArticle;
        User authorTextAuthor = null;
        String collectionCountTextValue = null;
        String vmCommentString = null;
        String vmLiveString = null;
        String vmLiveCommentString = null;
        String nameTextUserName = null;
        // Either bit triggers the update; for example, flags 2 after invalidateAll gives 2 & 3 =
        // 2. With a null article every value stays null, so all four texts are written with null.
        if ((dirtyFlags & 3) != 0) {
            if (article != null) {
                collectionCountTextValue = article.getCollectionCountText();
                authorTextAuthor = article.getAuthorText();
                // zanText receives getLiveCountText and commentText receives getCommendCountText;
                // the local variable names do not follow the getters.
                vmCommentString = article.getLiveCountText();
                vmLiveString = article.getCommendCountText();
            }
            if (authorTextAuthor != null) {
                vmLiveCommentString = authorTextAuthor.getUserNameValue();
            }
            // The name is trimmed only when both the author and its user name are present;
            // otherwise nameText gets null.
            if (vmLiveCommentString != null) {
                nameTextUserName = vmLiveCommentString.trim();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(collectText, collectionCountTextValue);
            TextViewBindingAdapter.setText(commentText, vmLiveString);
            TextViewBindingAdapter.setText(nameText, nameTextUserName);
            TextViewBindingAdapter.setText(zanText, vmCommentString);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 selects the article; other ids are refused with false.
        if (7 == variableId) {
            setArticle((ArticleEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
