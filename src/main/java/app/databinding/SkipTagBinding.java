/*
 * Binds a screen with a RelativeLayout root, a ChooseTagView and a TextView, and declares no
 * variables. The root at slot 0 is passed to the superclass first, followed by slots 1 and 2. The
 * root layout's tag is then cleared, the binding is stored on the root and a rebind is requested.
 * mDirtyFlags is 0x1 while work is pending and zero after executeBindings, which touches no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.RelativeLayout;
import android.widget.TextView;
import com.evnevo.app.R;
import com.evnevo.app.module.home.view.ChooseTagView;

/**
 * Binding of activity_choose_tagt. It has no bindable variable.
 */
public class SkipTagBinding extends ActivityChooseTagBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tagView, 1);
        // Three slots in total: the root at 0, tagView at 1 and tvSkip at 2.
        sViewsWithIds.put(R.id.tvSkip, 2);
    }

    /**
     * All ones until the constructor's invalidateAll sets 0x1.
     */
    public long mDirtyFlags = -1L;

    public SkipTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SkipTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ChooseTagView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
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
        boolean variableSet = true;
        // Returns true for any id without storing a value.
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
            // Resetting to zero is what makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
