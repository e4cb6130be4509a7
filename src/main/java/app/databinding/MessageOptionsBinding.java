/*
 * Concrete data binding for a menu layout with option rows for reply, delete, report and cancel, a
 * divider line and a container, built on CommentReplyMenuBinding. The first constructor has
 * mapBindings walk the root's hierarchy and place each view into an array slot chosen by
 * sViewsWithIds. The second constructor casts those slots and hands them to the superclass. The
 * layout declares no variables or observable fields, so a rebind only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public class MessageOptionsBinding extends CommentReplyMenuBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit flags for pending work, guarded by synchronizing on this. Only the value 1, set by
     * invalidateAll, is used; zero means nothing is pending.
     */
    public long mDirtyFlags;

    @NonNull
    public final RelativeLayout mboundView0;

    static {
        sIncludes = null;

        // Maps each view id to its index in the bindings array; index 0 is reserved for the root,
        // so 6 ids use slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_option, 1);
        sViewsWithIds.put(R.id.tvReply, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.tvDelete, 4);
        sViewsWithIds.put(R.id.tvReport, 5);
        sViewsWithIds.put(R.id.tvCancel, 6);
    }

    public MessageOptionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus the 6 mapped views.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public MessageOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 is the local field count passed to ViewDataBinding, since no observable fields are
        // tracked. The slots are passed in the superclass's parameter order, not by index: 1, 6,
        // 4, 2, 5, 3.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (com.evnevo.app.view.AppTextView) bindings[6]
                , (com.evnevo.app.view.AppTextView) bindings[4]
                , (com.evnevo.app.view.AppTextView) bindings[2]
                , (com.evnevo.app.view.AppTextView) bindings[5]
                , (android.view.View) bindings[3]
        );
        // Starts with every bit set. invalidateAll below then replaces this with 1.
        mDirtyFlags = -1L;
        mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it; setRootTag then links the
        // root view back to this binding.
        mboundView0.setTag(null);
        setRootTag(root);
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
            // Marks a rebind as pending; requestRebind runs after the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // With no expressions to evaluate, executing the bindings just marks them done, so
                // hasPendingBindings then returns false.
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

}
