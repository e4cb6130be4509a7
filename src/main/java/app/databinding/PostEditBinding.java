/*
 * Binds a post-editing layout to ActivitySendBookCommentBinding. It also keeps a LinearLayout root
 * and an optional StatusBarBinding for slot 1 as its own fields. mapBindings fills ten slots, of
 * which slots 2 to 9 come from the ID table. The array constructor passes those up and wraps slot
 * 1 separately. No variables are declared, so binding only clears a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public class PostEditBinding extends ActivitySendBookCommentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Numbering starts at 2 because slot 0 is the root and slot 1 is reserved for the status
        // bar view read in the constructor.
        sViewsWithIds.put(R.id.bg_view, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.btnSend, 4);
        sViewsWithIds.put(R.id.detail_layout, 5);
        sViewsWithIds.put(R.id.iv_poster, 6);
        sViewsWithIds.put(R.id.tv_detail, 7);
        sViewsWithIds.put(R.id.etTitle, 8);
        sViewsWithIds.put(R.id.etContent, 9);
    }

    public long mDirtyFlags = -1L;

    /**
     * Null when slot 1 holds nothing after mapBindings.
     */
    @Nullable
    public final StatusBarBinding includedLayout;

    @NonNull
    public final LinearLayout rootLayout;

    public PostEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, slot 1 and the eight mapped IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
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
            // A single bit suffices because the layout has no variables.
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

    public PostEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's parameter order, so etContent (slot 9) precedes etTitle
        // (slot 8).
        super(bindingComponent, root, 0, (View) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ConstraintLayout) bindings[5], (EditText) bindings[9], (EditText) bindings[8], (ImageView) bindings[6], (TextView) bindings[7]);
        // Slot 1 is wrapped with StatusBarBinding.bind only when a view was found there. Otherwise
        // the field stays null instead of failing.
        this.includedLayout = bindings[1] != null ? StatusBarBinding.bind((View) bindings[1]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every ID and stores nothing.
        return true;
    }
}
