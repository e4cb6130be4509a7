/*
 * Binds the account settings screen layout: the constructor maps 18 view slots, passes them to the
 * parent binding's fields and attaches the included common app bar as a child binding. All state
 * is one dirtyFlags bitmask guarded by synchronized(this). invalidateAll sets it, executeBindings
 * clears it and then runs the app bar's own bindings. Only the view model variable is accepted,
 * and storing it updates no view here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnevo.app.R;
import com.evnevo.app.view.AccountMenuItem;
import app.reader.BookDetailViewModel;
import app.binding.CommonAppBarBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public class AccountBinding extends ActivitySettingBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        // Slot 0, the root layout, holds one include, the app bar, whose binding is stored at slot
        // 1 of the 18-slot array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(18);
        INCLUDES.setIncludes(0, new String[]{"common_app_bar"}, new int[]{1}, new int[]{R.layout.common_app_bar});
        // Keys are view ids and values are slot indexes; mapBindings uses them to place each view
        // into the array passed to the second constructor.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.refreshLayout, 3);
        VIEWS_BY_ID.put(R.id.tvSendFeedback, 9);
        VIEWS_BY_ID.put(R.id.tvClearData, 8);
        VIEWS_BY_ID.put(R.id.tvChooseBookType, 6);
        VIEWS_BY_ID.put(R.id.tvBlackList, 7);
        VIEWS_BY_ID.put(R.id.tvChangePassword, 5);
        VIEWS_BY_ID.put(R.id.tvUserAgreement, 13);
        VIEWS_BY_ID.put(R.id.tvPrivacy, 14);
        VIEWS_BY_ID.put(R.id.btnLogout, 17);
        VIEWS_BY_ID.put(R.id.btnSignOff, 16);
        VIEWS_BY_ID.put(R.id.tvAboutUs, 15);
        VIEWS_BY_ID.put(R.id.tvBattery2, 12);
        VIEWS_BY_ID.put(R.id.tvBattery, 11);
        VIEWS_BY_ID.put(R.id.tvEditUserInfo, 4);
        VIEWS_BY_ID.put(R.id.tvShare, 10);
        VIEWS_BY_ID.put(R.id.divider, 2);
    }

    // Starts with every bit set, so the binding counts as pending until the constructor's
    // invalidateAll narrows it to 0x4.
    public long dirtyFlags = -1L;

    public AccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEWS_BY_ID));
    }

    public AccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; local id 0 is the app bar, matching the
        // single case in onFieldChange.
        super(bindingComponent, root, 1, (CommonAppBarBinding) bindings[1], (Button) bindings[17], (Button) bindings[16], (View) bindings[2], (NestedScrollView) bindings[3], (RelativeLayout) bindings[0], (AccountMenuItem) bindings[15], (AccountMenuItem) bindings[11], (TextView) bindings[12], (AccountMenuItem) bindings[7], (AccountMenuItem) bindings[5], (AccountMenuItem) bindings[6], (AccountMenuItem) bindings[8],
                (AccountMenuItem) bindings[4], (AccountMenuItem) bindings[14], (AccountMenuItem) bindings[9], (AccountMenuItem) bindings[10], (AccountMenuItem) bindings[13]);
        // Marks the app bar as contained by this binding, so rebind requests from it are forwarded
        // here.
        setContainedBinding(this.appBar);
        // Clears the tag that mapBindings used to locate the root view.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Pending work in the app bar also counts, so waiting on this binding also waits for the
        // included one.
        if (appBar.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The app bar is invalidated too, or its views would keep stale values after a full
        // refresh.
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: return onChangeAppBar((CommonAppBarBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeAppBar(CommonAppBarBinding AppBar, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other ids leave the flags alone and
        // return false.
        if (fieldId == 0) { synchronized (this) { dirtyFlags |= 0x1L; } return true; }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 11 returns false, telling the caller that this binding does not own
        // that variable.
        if (11 == variableId) {
            setViewModel((BookDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the app bar runs, so bits set during that run are kept for the
        // next pass.
        synchronized (this) { dirtyFlags = 0; }
        executeBindingsOn(this.appBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the app bar observes LiveData on the same lifecycle as this binding.
        this.appBar.setLifecycleOwner(lifecycleOwner);
    }
}
