/*
 * Maps a search-history screen's views into base class fields: a search bar row, back button, text
 * input, history flow layout and delete button. It also binds an optional included status bar. The
 * screen holds a view model reference but binds no expressions, so executeBindings only clears the
 * dirty bits set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.HomeViewModel;
import com.evnevo.app.R;

public class SearchHistoryBinding extends FragmentHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because the status bar include is bound by hand in the constructor from slot 2, not
        // through an include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 10 are located by id; slots 0, 1 and 2 are tagged.
        sViewsWithIds.put(R.id.rlSearchBar, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.linearlayout1, 5);
        sViewsWithIds.put(R.id.homeSearchtext1, 6);
        sViewsWithIds.put(R.id.homeTexyview1, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.deleteBtn, 9);
        sViewsWithIds.put(R.id.historyFl, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final StatusBarBinding includedSearchLayout;

    public SearchHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SearchHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are declared, and onFieldChange accordingly returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (com.evnevo.app.view.ZFlowLayout) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.topLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // When the mapped slot is empty the include binding stays null, matching the field's
        // @Nullable mark.
        Object include2 = bindings[2];
        this.includedSearchLayout = (include2 != null) ? StatusBarBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 remains after this, and the next executeBindings simply clears it.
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
        // Id 11 is the only accepted variable; other ids return false.
        if (11 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel Vm) {
        // Stores the view model only; no dirty bit is set and no rebind is requested.
        this.viewModel = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from the view model, so the pass only resets the bits.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
