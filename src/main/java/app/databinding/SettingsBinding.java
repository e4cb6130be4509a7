/*
 * Binds the account settings screen: a set of clickable rows, a switch and three text views. It
 * accepts an AccountViewModel, but no views read from it. Construction resolves fifteen slots and
 * passes all but the root to the parent in a fixed order. It then schedules one pass, which only
 * clears the pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.AccountViewModel;
import com.evnevo.app.R;

public class SettingsBinding extends FragmentAccountBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Fourteen ids map to slots 1–14 and the root is slot 0, so mapBindings is asked for
        // fifteen.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.linearLayout7, 1);
        viewsWithIds.put(R.id.linearLayout8, 2);
        viewsWithIds.put(R.id.timechange, 3);
        viewsWithIds.put(R.id.reading_his, 4);
        viewsWithIds.put(R.id.reading_Setting, 5);
        viewsWithIds.put(R.id.message_reback, 6);
        viewsWithIds.put(R.id.clear_cache, 7);
        viewsWithIds.put(R.id.tv_cache, 8);
        viewsWithIds.put(R.id.about_us, 9);
        viewsWithIds.put(R.id.share_us, 10);
        viewsWithIds.put(R.id.llTest, 11);
        viewsWithIds.put(R.id.switch_volume, 12);
        viewsWithIds.put(R.id.clear_cache1, 13);
        viewsWithIds.put(R.id.tv_about, 14);
    }
    // pending change bits; all set until the first invalidateAll
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }
    public SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent's parameters, not the slot order. For example,
        // about_us is slot 9 yet comes first, and linearLayout7 is slot 1 and comes fourth.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Switch) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        // The root is not among the parent's arguments, so it is kept in this class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting this bit makes hasPendingBindings report true until the first
                // executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is handled, and other ids return false.
        if (11 == variableId) {
            setViewModel((AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountViewModel ViewModel) {
        // The model is stored without marking anything dirty, so setting it causes no rebind.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions exist, so a pass only zeroes the bits.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
