/*
 * Binds a registration form: phone, password and code inputs, a privacy checkbox and text, a next
 * button and a login link. It fills 17 slots with mapBindings and passes them to the parent in the
 * parent's own argument order. The root LinearLayout is slot 0 and is kept here as rootLayout. A
 * RegisterViewModel can be attached through setVariable or setViewModel and ends up in the
 * inherited mViewModel. invalidateAll sets dirtyFlags to 0x2 and executeBindings clears it.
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

public class LoginBinding2 extends ActivityRegisterBinding {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_left, 1);
        viewsWithIds.put(R.id.iv_right, 2);
        viewsWithIds.put(R.id.keyPhone, 3);
        viewsWithIds.put(R.id.etPhone, 4);
        // Slots 5 and 9 (layoutPwd and layoutMsg) are the layouts the parent receives as
        // RelativeLayout.
        viewsWithIds.put(R.id.layoutPwd, 5);
        viewsWithIds.put(R.id.keyPwd, 6);
        viewsWithIds.put(R.id.etPwd, 7);
        viewsWithIds.put(R.id.ivShowPwd, 8);
        viewsWithIds.put(R.id.layoutMsg, 9);
        viewsWithIds.put(R.id.keyMsg, 10);
        viewsWithIds.put(R.id.etCode, 11);
        viewsWithIds.put(R.id.tvGetCode, 12);
        viewsWithIds.put(R.id.cbPrivacy, 13);
        viewsWithIds.put(R.id.tvPrivacy, 14);
        viewsWithIds.put(R.id.btnNext, 15);
        viewsWithIds.put(R.id.tvLogin, 16);
    }

    public LoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    public LoginBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots out of order to match the parent's parameters: slot 15 is the next
        // button, 13 the checkbox, and 11, 4 and 7 are the code, phone and password fields.
        super(bindingComponent, root, 0
                , (Button) bindings[15]
                , (CheckBox) bindings[13]
                , (EditText) bindings[11]
                , (EditText) bindings[4]
                , (EditText) bindings[7]
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[12]
                , (TextView) bindings[16]
                , (TextView) bindings[14]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Runs only after every field is assigned, so the requested rebind sees a complete
        // binding.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 11 is the only one handled. The value is cast to RegisterViewModel, so
        // another type under that id throws ClassCastException; any other id returns false.
        switch (variableId) {
            case 11:
                setViewModel((RegisterViewModel) variable);
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel Vm) {
        // Stores the view model in the field declared by the parent class.
        this.mViewModel = Vm;
    }
}
