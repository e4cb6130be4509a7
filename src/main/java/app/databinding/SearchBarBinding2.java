/*
 * Binds a screen with a Button, two TextViews, an EditText, a RelativeLayout and a LinearLayout.
 * The public constructor asks mapBindings for seven slots using the id table. The private one
 * casts slots 1 to 6 in that table's order into the superclass, clears the root's tag, stores the
 * binding on the root and invalidates. mDirtyFlags, guarded by the instance lock, is the only
 * state: 0x1 after invalidateAll and zero after executeBindings, which sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.evnevo.app.R;

/**
 * Binding of activity_pure_reading. It has no bindable variable.
 */
public class SearchBarBinding2 extends PureReadingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.assistBtn, 1);
        sViewsWithIds.put(R.id.delete, 2);
        sViewsWithIds.put(R.id.homeSearchtext5, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.linearLayout2, 5);
        // linearLayout2 at slot 5 is cast to RelativeLayout and linearlayout3 at slot 6 to
        // LinearLayout, so the layout's view types must match those casts.
        sViewsWithIds.put(R.id.linearlayout3, 6);
    }

    @NonNull
    private final View mboundView0;

    public long mDirtyFlags = -1L;

    public SearchBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SearchBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[6]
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
        // Called outside the lock, so requesting the rebind does not hold this object's monitor.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
