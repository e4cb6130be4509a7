/*
 * Binds the pass-book square layout. The constructor maps six slots, passes the image, pass text
 * and RecyclerView to the parent class, and keeps the two outer LinearLayouts. It wraps the
 * included status-bar panel in its own StatusBarBinding when that slot is filled. setViewModel
 * stores the PassBookViewModel without scheduling any work. executeBindings only clears the dirty
 * flags, because nothing in the layout is bound to expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public class SquareListBinding extends FragmentPassBookBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The ids occupy slots 3 to 5. Slots 0 to 2 hold the two tagged LinearLayouts and the
        // included panel.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.pass, 4);
        sViewsWithIds.put(R.id.recyclerViewSquare, 5);
    }
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @Nullable
    public final StatusBarBinding includedPanel;

    public SquareListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 through 5, cover every index used in the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SquareListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Slots 0 and 1 come from tagged views, so each tag is cleared right after its cast.
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        // A null slot leaves includedPanel null, which is why the field is @Nullable. Otherwise
        // StatusBarBinding.bind wraps that view in its own binding.
        this.includedPanel = (bindings[2] != null) ? StatusBarBinding.bind((View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No bit is read in executeBindings, so 2 only keeps hasPendingBindings true until
                // the next pass.
                mDirtyFlags = 2;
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
        // 11 selects the view model, and any other id returns false.
        if (11 == variableId) {
            setViewModel((com.evnevo.app.module.passBook.PassBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evnevo.app.module.passBook.PassBookViewModel ViewModel) {
        // Stores the reference without setting dirty bits or requesting a rebind, since no view
        // reads from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass has nothing to write, so it just resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
