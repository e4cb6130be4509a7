/*
 * Concrete DialogReportMenuBinding that finds five views by id, passes them to the superclass
 * constructor, and keeps the RelativeLayout root in its own field. The constructor maps a 6-slot
 * array, clears the root's tag, attaches this binding to the root view and calls invalidateAll. No
 * variables or observable fields are handled, and executeBindings only clears the flags, so this
 * class pushes no data into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public class ViewPushOptionBinding extends DialogReportMenuBinding {

    /**
     * IncludedLayouts
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * ViewsWithIds
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Registers ids in slots 1 to 5. Slot 0 is the root, which gives the count of 6 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_option, 1);
        sViewsWithIds.put(R.id.tvPush, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.tvAsk, 4);
        sViewsWithIds.put(R.id.tvCancel, 5);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * -1 sets every bit, so the binding reports pending work until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public ViewPushOptionBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit, value 1, marks the binding for a rebind before requestRebind
            // queues it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public ViewPushOptionBinding(final DataBindingComponent bindingComponent, final View root,
                                 final Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order: ll_option from
        // slot 1, then tvAsk from slot 4, tvCancel from slot 5, tvPush from slot 2 and view_line
        // from slot 3.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (AppTextView) bindings[4]
                , (AppTextView) bindings[5]
                , (AppTextView) bindings[2]
                , (View) bindings[3]
        );
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag on rootLayout, after which setRootTag records this binding on
        // root so it can be found from the view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and ignores the value, so nothing is stored here.
        return true;
    }

}
