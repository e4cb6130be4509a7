/*
 * Binds the comment item layout, which declares no variables. The static table maps ten view ids
 * to slots 1 to 10 of the array that mapBindings fills, and the private constructor casts each
 * slot to the view type the superclass expects. The dirty-flag methods only track whether a rebind
 * is still due. Construction ends with invalidateAll, so a first rebind is always scheduled, and
 * executeBindings then just clears the flag because there is no expression to evaluate.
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
import com.evnevo.app.view.AppTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding of itemview_ask_book_comment_type1. It has no bindable variable.
 */
public class CommentItemBinding extends ItemviewAskBookCommentType1Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index in the bindings array, with index 0 left for the root view, so
        // ten ids plus the root give the size 11 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnReply, 1);
        sViewsWithIds.put(R.id.ivLogo, 2);
        sViewsWithIds.put(R.id.layoutZan, 3);
        sViewsWithIds.put(R.id.tvAtContent, 4);
        sViewsWithIds.put(R.id.tvCai, 5);
        sViewsWithIds.put(R.id.tvContent, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.tvReply, 8);
        sViewsWithIds.put(R.id.tvTime, 9);
        sViewsWithIds.put(R.id.tvZan, 10);
    }

    @NonNull
    private final View mboundView0;

    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the single flag 0x1.
     */
    public long mDirtyFlags = -1L;

    public CommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (RoundedImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (AppTextView) bindings[4]
            , (TextView) bindings[5]
            , (AppTextView) bindings[6]
            , (AppTextView) bindings[7]
            , (TextView) bindings[8]
            , (AppTextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (View) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // Reports any variable id as accepted while storing nothing, since the layout has no
        // variables.
        boolean variableSet = true;
        return variableSet;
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
            mDirtyFlags = 0;
        }
    }
}
