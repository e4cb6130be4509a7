/*
 * Binds the long book comment item, a layout with no variables. Seven view ids map to slots 1 to 7
 * of the array built by mapBindings, and the private constructor hands those views, cast to their
 * widget types, to the superclass fields. The dirty flag is set by invalidateAll at the end of
 * construction, which schedules one rebind, and executeBindings only clears it because nothing is
 * bound to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.RatingBar;
import android.widget.TextView;
import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding of itemview_book_comment_long. It has no bindable variable.
 */
public class CommentItemBinding2 extends BookCommentLongItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are array indexes starting at 1 because mapBindings puts the root at index 0, so
        // seven ids plus the root give the count 8.
        sViewsWithIds.put(R.id.logoImage, 1);
        sViewsWithIds.put(R.id.ratingBar, 2);
        sViewsWithIds.put(R.id.contentText, 3);
        sViewsWithIds.put(R.id.nameText, 4);
        sViewsWithIds.put(R.id.replyText, 5);
        sViewsWithIds.put(R.id.timeText, 6);
        sViewsWithIds.put(R.id.titleText, 7);
    }

    @NonNull
    private final View mboundView0;

    public long mDirtyFlags = -1L;

    public CommentItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CommentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed first is the number of observable local fields, none here, so onFieldChange
        // never has a slot to handle.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (RatingBar) bindings[2]
            , (AppTextView) bindings[3]
            , (AppTextView) bindings[4]
            , (TextView) bindings[5]
            , (AppTextView) bindings[6]
            , (AppTextView) bindings[7]
            );
        this.mboundView0 = (View) bindings[0];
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
        // Accepts every id without effect, because there is no variable to set.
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
