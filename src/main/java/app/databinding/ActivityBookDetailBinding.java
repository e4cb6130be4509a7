/*
 * Binds a screen with five id-mapped views and a single SearchViewModel variable. mapBindings
 * fills a six-slot array; the constructor passes slots 1 to 5 to the superclass, keeps slot 0 as
 * rootLayout, then invalidates everything. Variables arrive through setVariable, which only
 * accepts id 11. executeBindings only resets the dirty flags, so the view model is stored but
 * never written into views here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevo.app.R;

import app.viewmodel2.SearchViewModel;

public class ActivityBookDetailBinding extends ActivityWebsitePageListBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers fixed here decide the casts in the three-argument constructor; for
        // example, btnAdd lands in slot 2 and is cast to Button. Changing a slot here requires
        // changing the matching cast there.
        sViewsWithIds.put(R.id.webviewlayout, 1);
        sViewsWithIds.put(R.id.btnAdd, 2);
        sViewsWithIds.put(R.id.layoutAction, 3);
        sViewsWithIds.put(R.id.btnMenu, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public ActivityBookDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityBookDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[5]
                , (LinearLayout) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        final View view = root;
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for the whole layout; any nonzero value makes hasPendingBindings
            // return true until executeBindings resets it to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel Vm) {
        this.viewModel = Vm;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 11 is the only variable this binding knows, and a value of another type throws
        // ClassCastException on the cast. Every other id returns false, so the caller can tell the
        // variable was not consumed.
        switch (variableId) {
            case 11: {
                setViewModel((SearchViewModel) variable);
                return true;
            }
        }
        return false;
    }
}
