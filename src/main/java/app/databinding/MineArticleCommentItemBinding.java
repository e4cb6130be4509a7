/*
 * Binds a list item layout and carries one variable, a MineArticleCommentEntity, set through
 * setVariable or setComment. Construction maps twelve slots by view id and casts slots 1 to 11
 * into the superclass fields. Two dirty bits share mDirtyFlags: 0x1 marks a comment change and 0x2
 * marks full invalidation. Setting the comment raises 0x1, notifies listeners of property 7 and
 * asks for a rebind. executeBindings then clears both bits without writing the entity into any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.evnevo.app.R;
import com.evnevo.app.model.MineArticleCommentEntity;
import com.evnevo.app.view.AppTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding of itemview_comment_history.
 */
public class MineArticleCommentItemBinding extends ItemviewCommentHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnReply, 1);
        sViewsWithIds.put(R.id.ivCover, 2);
        sViewsWithIds.put(R.id.ivLogo, 3);
        sViewsWithIds.put(R.id.layoutArticle, 4);
        sViewsWithIds.put(R.id.tvCai, 5);
        sViewsWithIds.put(R.id.tvContent, 6);
        sViewsWithIds.put(R.id.tvDesc, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.tvReply, 9);
        sViewsWithIds.put(R.id.tvTime, 10);
        sViewsWithIds.put(R.id.tvZan, 11);
    }

    @NonNull
    private final View mboundView0;

    /**
     * All ones until the constructor's invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public MineArticleCommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MineArticleCommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (RoundedImageView) bindings[2]
            , (RoundedImageView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            , (AppTextView) bindings[6]
            , (AppTextView) bindings[7]
            , (AppTextView) bindings[8]
            , (TextView) bindings[9]
            , (AppTextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the bit above the comment's 0x1, so an invalidation stays distinct from a
            // comment change.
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
        // Only variable id 7 is accepted, cast to MineArticleCommentEntity. Any other id leaves
        // state untouched and returns false, and a value of the wrong type throws
        // ClassCastException.
        if (7 == variableId) {
            setComment((MineArticleCommentEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComment(@Nullable MineArticleCommentEntity value) {
        this.mComment = value;
        synchronized(this) {
            // OR keeps a pending 0x2 intact; for example, flags of 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property 7 are notified before the rebind is requested.
        notifyPropertyChanged(7);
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
        synchronized(this) {
            // This reset is the only place pending work ends; the entity itself stays in mComment.
            mDirtyFlags = 0;
        }
    }
}
