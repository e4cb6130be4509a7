/*
 * Binds the login layout's sixteen ID'd views to ChangePasswordBinding, and declares the
 * LinearLayout root itself as a field. mapBindings fills seventeen slots, slot 0 for the root and
 * slots 1 to 16 from the ID table. The array constructor casts and hands them up in the
 * superclass's parameter order. A RegisterViewModel can be stored through setVariable with ID 11,
 * but no binding expression reads it, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.account.RegisterViewModel;

import com.evnevo.app.R;

public class LoginBinding extends ChangePasswordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers follow the layout's view order. The superclass constructor call below picks
        // slots out of that order.
        sViewsWithIds.put(R.id.iv_left, 1);
        sViewsWithIds.put(R.id.iv_right, 2);
        sViewsWithIds.put(R.id.keyPhone, 3);
        sViewsWithIds.put(R.id.etPhone, 4);
        sViewsWithIds.put(R.id.layoutPwd, 5);
        sViewsWithIds.put(R.id.keyPwd, 6);
        sViewsWithIds.put(R.id.etPwd, 7);
        sViewsWithIds.put(R.id.ivShowPwd, 8);
        sViewsWithIds.put(R.id.layoutMsg, 9);
        sViewsWithIds.put(R.id.keyMsg, 10);
        sViewsWithIds.put(R.id.etCode, 11);
        sViewsWithIds.put(R.id.tvGetCode, 12);
        sViewsWithIds.put(R.id.cbPrivacy, 13);
        sViewsWithIds.put(R.id.tvPrivacy, 14);
        sViewsWithIds.put(R.id.btnNext, 15);
        sViewsWithIds.put(R.id.tvLogin, 16);
    }

    /**
     * All bits start dirty, so the first hasPendingBindings call returns true.
     */
    public long mDirtyFlags = -1L;

    /**
     * Declared here rather than inherited, and set from slot 0 in the array constructor.
     */
    @NonNull
    public final LinearLayout root;

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the sixteen mapped IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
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
            // Bit 2 records a full invalidation before the rebind is requested.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, for example 15 (btnNext) first and
        // 16 (tvLogin) near the end. Reordering the ID table means updating these indices and
        // casts together.
        super(bindingComponent, root, 0, (Button) bindings[15], (CheckBox) bindings[13], (EditText) bindings[11], (EditText) bindings[4], (EditText) bindings[7], (TextView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[8], (ImageView) bindings[10], (ImageView) bindings[3], (ImageView) bindings[6], (RelativeLayout) bindings[9], (RelativeLayout) bindings[5], (TextView) bindings[12], (TextView) bindings[16], (TextView) bindings[14]);
        // Slot 0 is the inflated root, so this cast assumes the layout's top element is a
        // LinearLayout.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel viewModel) {
        // Only keeps the reference. No dirty bit is set, so views are not refreshed by this call.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable ID 11 is taken, and it must hold a RegisterViewModel or the cast throws.
        // Other IDs return false.
        if (11 == variableId) {
            setViewModel((RegisterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
