/*
 * Binds a popup layout holding a Button, an ImageView, a ConstraintLayout, a TextView and a
 * CircularProgressView. Construction maps the inflated tree into six slots and passes slots 1 to 5
 * to the superclass in the order of the id table. It then tags the root and requests a first
 * rebind. There are no variables or observed fields, so the dirty word only moves between 0x1
 * after invalidateAll and zero after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.evnevo.app.R;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

/**
 * Binding of popwindow_loading1. It has no bindable variable.
 */
public class LoadingBinding2 extends LoadingPopupBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button1, 1);
        sViewsWithIds.put(R.id.image1, 2);
        sViewsWithIds.put(R.id.loading1, 3);
        sViewsWithIds.put(R.id.loadingtextview1, 4);
        // Each slot number must match its cast position in the private constructor. A layout
        // missing one of these ids leaves that slot null, and the cast passes the null through.
        sViewsWithIds.put(R.id.progress_view1, 5);
    }

    @NonNull
    private final View mboundView0;

    public long mDirtyFlags = -1L;

    public LoadingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LoadingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that this binding tracks no observable local fields.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[4]
            , (CircularProgressView) bindings[5]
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
        // Returns true for any id and stores nothing.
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
