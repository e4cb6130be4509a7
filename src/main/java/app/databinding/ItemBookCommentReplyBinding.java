/*
 * Fills a book comment reply row from a BookCommentReplyEntity: the reply author's user name goes
 * to tvName and the author's icon is loaded into ivLogo through BindingAdapters.loadImage. setItem
 * or invalidateAll set a bit in mDirtyFlags and request a rebind; executeBindings walks item, then
 * author, then the two values, and applies them. Nothing is observed, so edits inside the same
 * entity show up only after setItem or invalidateAll runs again. The time, content, menu and
 * divider views are exposed but receive no values here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.evnevo.app.R;

public class ItemBookCommentReplyBinding extends BookCommentReplyItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: ids map views to slots 3 to 10, while the root, ivLogo and tvName in slots
        // 0 to 2 come from binding tags and are the only views whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewIndicator, 3);
        sViewsWithIds.put(R.id.viewIndicator1, 4);
        sViewsWithIds.put(R.id.viewIndicator2, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.tvContent, 7);
        sViewsWithIds.put(R.id.ivMenu, 8);
        sViewsWithIds.put(R.id.dividerBottom, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemBookCommentReplyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemBookCommentReplyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional arguments to the parent constructor: several are plain Views or AppTextViews,
        // so slot numbers, not types, decide which view each field receives.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.evnevo.app.view.AppTextView) bindings[7]
            , (com.evnevo.app.view.AppTextView) bindings[2]
            , (com.evnevo.app.view.AppTextView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.ivLogo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 alone, discarding pending bits; 0x2 & 0x3 is non-zero, so everything is
                // rebound.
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
        // 7 is the generated id of the item variable; any other id returns false.
        if (7 == variableId) {
            setItem((com.evnevo.app.model.BookCommentReplyEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.evnevo.app.model.BookCommentReplyEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks item as changed; notifyPropertyChanged(7) then tells listeners of the
            // item property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Reading and clearing the flags under the lock lets a setItem during binding schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String authorIconValue = null;
        com.evnevo.app.model.BookCommentReplyEntity item = this.mItem;
        com.evnevo.app.model.User authorValue = null;
        java.lang.String authorUserNameValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item, or an item whose author is null, leaves both strings null, so
                // tvName is cleared and loadImage receives a null icon value.
                if (item != null) {
                    // read item.author
                    authorValue = item.getAuthor();
                }


                if (authorValue != null) {
                    // read item.author.userNameValue
                    authorUserNameValue = authorValue.getUserNameValue();
                    // read item.author.iconValue
                    authorIconValue = authorValue.getIconValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadImage is called with the icon value and three null arguments on every pass
            // through this block, even when the icon is unchanged.
            app.binding.BindingAdapters.loadImage(this.ivLogo, authorIconValue, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, authorUserNameValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
