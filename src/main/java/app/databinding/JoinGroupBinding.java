/*
 * Binds a group screen with a top bar, a status bar include, an image, a back label, a join label,
 * a pass field and a list, with no data variables. mapBindings fills nine slots. Slots 1 and 2 are
 * absent from sViewsWithIds and are found by their binding tags, and slot 2 is wrapped in a
 * StatusBarBinding when it is present. The dirty flags start with every bit set, invalidateAll
 * sets bit 1, and executeBindings clears them without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevo.app.R;

public class JoinGroupBinding extends ActivityFileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final StatusBarBinding mboundView11;

    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.evnevo.app.R.id.imageView, 4);
        sViewsWithIds.put(com.evnevo.app.R.id.ivBack, 5);
        sViewsWithIds.put(com.evnevo.app.R.id.pass, 6);
        sViewsWithIds.put(com.evnevo.app.R.id.tvJoin, 7);
        sViewsWithIds.put(com.evnevo.app.R.id.recyclerView, 8);
    }

    public JoinGroupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public JoinGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor: image, back label, top layout, pass,
        // list, title and join label.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[5], (LinearLayout) bindings[1], (TextView) bindings[6], (RecyclerView) bindings[8], (ConstraintLayout) bindings[3], (TextView) bindings[7]);
        this.layoutTop.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Null when the layout has no view in slot 2, so code that reads mboundView11 must check
        // for null.
        this.mboundView11 = bindings[2] != null ? StatusBarBinding.bind((View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
