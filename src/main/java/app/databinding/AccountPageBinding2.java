/*
 * Binds the account page layout to an AccountViewModel and pushes the view model's current user
 * into the included header binding. Setters and change callbacks only set bits in mDirtyFlags
 * under the object's lock and ask for a rebind. executeBindings later takes and clears those bits,
 * reads the user LiveData, registers it for observation and hands its value to the header. The
 * header is a contained child binding, so invalidation, pending checks, the lifecycle owner and
 * execution are all passed on to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.User;
import app.viewmodel.AccountViewModel;

public class AccountPageBinding2 extends FragmentAccountHomeBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // The bindings array has 18 slots. The include declared here puts the header layout into
        // slot 2, inside the view at slot 1, which is the collapsing toolbar.
        INCLUDES = new IncludedLayouts(18);
        INCLUDES.setIncludes(1,
                new String[]{"view_header_account_other"},
                new int[]{2},
                new int[]{R.layout.view_header_account_other});
        // Maps view ids to array slots for views found by id. The slot numbers must agree with the
        // casts in the three-argument constructor.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.coordinator, 3);
        VIEW_ID_MAP.put(R.id.appBarLayout, 4);
        VIEW_ID_MAP.put(R.id.toolbar, 5);
        VIEW_ID_MAP.put(R.id.ivBack, 6);
        VIEW_ID_MAP.put(R.id.ivLogoSmall, 7);
        VIEW_ID_MAP.put(R.id.tvName, 8);
        VIEW_ID_MAP.put(R.id.tvPush, 9);
        VIEW_ID_MAP.put(R.id.ivPush, 10);
        VIEW_ID_MAP.put(R.id.ivSetting, 11);
        VIEW_ID_MAP.put(R.id.tabs, 12);
        VIEW_ID_MAP.put(R.id.viewPager, 13);
        VIEW_ID_MAP.put(R.id.ivBack2, 14);
        VIEW_ID_MAP.put(R.id.tvPush2, 15);
        VIEW_ID_MAP.put(R.id.ivPush2, 16);
        VIEW_ID_MAP.put(R.id.ivSetting2, 17);
    }

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    public AccountPageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_ID_MAP));
    }

    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 8.
     */
    public long mDirtyFlags = -1;

    public AccountPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (AppBarLayout) bindings[4], (CoordinatorLayout) bindings[3], (AccountHeaderBinding) bindings[2], (TextView) bindings[6], (TextView) bindings[14], (RoundedImageView) bindings[7], (ImageView) bindings[10], (TextView) bindings[16], (TextView) bindings[11], (TextView) bindings[17], (TabLayout) bindings[12], (Toolbar) bindings[5], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[15], (ViewPager2) bindings[13]);
        // Registers the header as a child of this binding so its rebinds are driven from here.
        setContainedBinding(header);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        collapsingToolbar = (CollapsingToolbarLayout) bindings[1];
        collapsingToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the header has changes it has not yet
        // executed.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 marks a full refresh. It lies inside the mask 14 tested in executeBindings, so
            // the next pass re-reads the user.
            mDirtyFlags = 8;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 1 is the user LiveData registered in executeBindings, and its changes set
        // bit 2. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeVmHeader((AccountHeaderBinding) object, fieldId);
            case 1:
                return onChangeVmUser((MutableLiveData<User>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AccountViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 records a new view model; 4 & 14 is non-zero, so the next pass fetches that
            // model's user.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public final boolean onChangeVmHeader(AccountHeaderBinding VmHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmUser(MutableLiveData<User> VmUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountViewModel viewModel = this.mViewModel;
        User vmUserValue = null;
        LiveData<User> vmUser = null;
        // Mask 14 covers bits 2, 4 and 8 but not bit 1. A change reported only through
        // onChangeVmHeader (flags 1, and 1 & 14 = 0) therefore skips the user lookup, while the
        // header is still executed below.
        if ((dirtyFlags & 14) != 0) {

            if (viewModel != null) {
                vmUser = viewModel.getUser();
            }
            // Called even with null, so the earlier LiveData is dropped when the view model or its
            // user is absent. A non-null LiveData is observed under local field 1.
            updateLiveDataRegistration(1, vmUser);

            if (vmUser != null) {
                vmUserValue = vmUser.getValue();
            }
        }
        if ((dirtyFlags & 14) != 0) {
            header.setUser(vmUserValue);
        }
        executeBindingsOn(header);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 11 is the only variable this binding accepts; any other id returns false without
        // touching the binding.
        if (11 == variableId) {
            setViewModel((AccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner so both bindings observe LiveData under one
        // lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

}
