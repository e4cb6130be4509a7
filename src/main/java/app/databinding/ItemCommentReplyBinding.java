/*
 * Concrete binding for a comment-reply row that shows the reply author's avatar and user name from
 * a BookCommentReplyEntity. The constructor maps eleven view slots out of the inflated tree,
 * passes most of them to the superclass and keeps the root ConstraintLayout itself. setComment
 * stores the entity, sets bit 0 in dirtyFlags and requests a rebind. executeBindings later reads
 * and clears the flags under the lock and pushes the author's icon and name into ivLogo and
 * tvName. invalidateAll sets bit 1 so the first pass binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.BookCommentReplyEntity;
import com.evnevo.app.model.User;
import com.evnevo.app.view.AppTextView;

public class ItemCommentReplyBinding extends ItemBookShortCommentReplyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdIndices;
    static {
        // Only views with ids appear here; slots 0 to 2 (root, avatar, name) are found by the
        // binding tags that the constructor later clears.
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(R.id.viewIndicator, 3);
        viewIdIndices.put(R.id.viewIndicator1, 4);
        viewIdIndices.put(R.id.viewIndicator2, 5);
        viewIdIndices.put(R.id.tvTime, 6);
        viewIdIndices.put(R.id.tvContent, 7);
        viewIdIndices.put(R.id.ivMenu, 8);
        viewIdIndices.put(R.id.dividerBottom, 9);
        viewIdIndices.put(R.id.divider, 10);
    }
    // bit 0: bound variable changed, bit 1: full rebind
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemCommentReplyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array size: tagged slots 0 to 2 plus id-mapped slots 3 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdIndices));
    }
    public ItemCommentReplyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not the slot numbers; for example
        // slot 10 (divider) comes first and slot 1 (avatar) third.
        super(bindingComponent, root, 0
            , (View) bindings[10]
            , (View) bindings[9]
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[8]
            , (AppTextView) bindings[7]
            , (AppTextView) bindings[2]
            , (AppTextView) bindings[6]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            );
        // Clears the locating tags on the views that carry expressions, so they no longer hold
        // binding markers.
        this.ivLogo.setTag(null);
        this.rootLayout =  (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules the first bind; with flags at 0x2 the 0x3 mask in executeBindings passes, even
        // if no comment is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use, so a pending change is not
            // missed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 selects the comment; any other id returns false and leaves state
        // unchanged.
        if (7 == variableId) {
            setComment((BookCommentReplyEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable BookCommentReplyEntity Item) {
        this.mComment = Item;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and reset the flags, so a
            // change made during a bind triggers another pass.
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 7, the same id setVariable accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes are never
        // reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags atomically, then binds outside the lock.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BookCommentReplyEntity comment = this.mComment;
        java.lang.String commentAuthorIconValue = null;
        User commentAuthor = null;
        java.lang.String commentAuthorUserNameValue = null;

        // 0x3 covers both the comment bit and the full-rebind bit; after setComment the flags are
        // 0x1, and 0x1 & 0x3 = 1, so the views refresh.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null comment or a null author leaves both values null, and those nulls are
                // still passed to the image loader and setText.
                if (comment != null) {
                    commentAuthor = comment.getAuthor();
                }

                if (commentAuthor != null) {
                    commentAuthorIconValue = commentAuthor.getIconValue();
                    commentAuthorUserNameValue = commentAuthor.getUserNameValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The three trailing nulls are the loader's other arguments, left unset for this row.
            app.binding.BindingAdapters.loadImage(this.ivLogo, commentAuthorIconValue, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, commentAuthorUserNameValue);
        }
    }
}
