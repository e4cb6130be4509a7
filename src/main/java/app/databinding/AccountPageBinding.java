/*
 * Binds an account screen layout of fifteen mapped views to an OtherAccountViewModel and pushes
 * the model's current user into an included header binding. Setting the account, or a change in
 * the observed user LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock, re-reads the user, re-registers the LiveData
 * observer and hands the value to the header. The header is a contained child binding, so
 * invalidation, the pending check, the lifecycle owner and execution are each forwarded to it
 * after this binding's own step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evnevo.app.R;
import com.evnevo.app.model.User;

import app.viewmodel.OtherAccountViewModel;

public class AccountPageBinding extends AccountHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots match the count given to mapBindings. Slot 1, the collapsing toolbar,
        // holds the included header layout, and the header's binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[] {"view_header_account_other"}, new int[] {2}, new int[] {R.layout.view_header_account_other});
        // Maps view ids to binding slots so mapBindings can place these views; slots 3 to 14 are
        // filled this way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.ivLogoSmall, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.tvPush, 9);
        sViewsWithIds.put(R.id.ivMenu2, 10);
        sViewsWithIds.put(R.id.tabs, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
        sViewsWithIds.put(R.id.ivBack2, 13);
        sViewsWithIds.put(R.id.ivMenu, 14);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    public AccountPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array indexed by the slot numbers
        // declared above, which the next constructor casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public AccountPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: 0 for the header binding and 1 for the
        // user LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (AccountHeaderBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            );
        // Registers the header as a child, so its changes report here as local field 0 and set bit
        // 0x1.
        this.setContainedBinding(header);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.collapsingToolbar = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.collapsingToolbar.setTag(null);
        setRootTag(root);
        // Runs at the end of construction, after field initializers, so it replaces the all-ones
        // start value of mDirtyFlags with 0x8; the first executeBindings then passes the mask test
        // and pushes the user to the header.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: a pending header change counts even when this binding has no
        // dirty bits of its own.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false, so the caller can tell the
        // variable was not handled.
        if (11 == variableId) {
            setAccount((OtherAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAccount(@Nullable OtherAccountViewModel Vm) {
        this.account = Vm;
        synchronized(this) {
            // Bit 0x4 marks the account as changed, and it falls inside the 0xe mask tested in
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((AccountHeaderBinding) object, fieldId);
            case 1 :
                // Local field 1 is the user LiveData registered in executeBindings. Its change
                // sets bit 0x2 and returns true, so a rebind follows.
                return onChangeVmUser((androidx.lifecycle.MutableLiveData<User>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHeader(AccountHeaderBinding Header, int fieldId) {
        // Only field id 0 counts as a change; other ids leave the flags untouched and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmUser(androidx.lifecycle.MutableLiveData<User> VmMUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under one lock means changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<User> vmUser = null;
        OtherAccountViewModel account = this.account;
        User vmUserValue = null;

        // Mask 0xe covers the user, account and invalidate-all bits, so a header-only change (0x1)
        // skips reading the model. Example: after setAccount the flags are 0x4, and 0x4 & 0xe is
        // non-zero, so the user is read again.
        if ((dirtyFlags & 0xeL) != 0) {



                if (account != null) {
                    // read account.user
                    vmUser = account.getUser();
                }
                // Registering on each pass moves observation to the LiveData of the current
                // account, so a later change to it arrives as local field 1.
                updateLiveDataRegistration(1, vmUser);


                if (vmUser != null) {
                    // read account.user.getValue()
                    vmUserValue = vmUser.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null account, or a LiveData holding no value, passes null to the header.
            this.header.setUser(vmUserValue);
        }
        // Runs the header's pending bindings in the same pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(header);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): vmUser
        flag 2 (0x4L): account
        flag 3 (0x8L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included header binding the same lifecycle owner as this one.
        this.header.setLifecycleOwner(lifecycleOwner);
    }
}
