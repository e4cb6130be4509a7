/*
 * Binds a profile view model's description and username LiveData to two EditTexts on a profile
 * form that also embeds a shared app bar binding. setProfile and the LiveData callbacks raise bits
 * in mDirtyFlags. executeBindings snapshots the bits, rereads only the values whose masks are hit,
 * re-registers the LiveData observers and then runs the app bar's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to the app bar too, so the embedded
 * binding stays in step with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.account.MyProfileViewModel;
import com.evnevo.app.R;

public class ProfileEditBinding extends MyProfileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots; the include at slot 0 declares the common_app_bar layout, whose binding is
        // stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"common_app_bar"}, new int[]{3}, new int[]{R.layout.common_app_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 are found by id; slots 1 and 2, the two EditTexts, are tagged views.
        sViewsWithIds.put(R.id.avatarLayout, 4);
        sViewsWithIds.put(R.id.header_image_iv, 5);
        sViewsWithIds.put(R.id.btnSave, 6);
    }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    public ProfileEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three is the number of observed local fields, ids 0 to 2, which onFieldChange
        // dispatches.
        super(bindingComponent, root, 3
            , (app.binding.CommonAppBarBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.evnevo.app.view.AppTextView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
            , (android.widget.EditText) bindings[1]
            );
        // Registers the app bar as a child of this binding.
        setContainedBinding(this.appBar);
        this.descriptionInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 stays set; it is part of masks 0x1a, 0x1c and 0x1e, so the next
                // pass rebinds both inputs.
                mDirtyFlags = 0x10L;
        }
        // The app bar holds its own flags, so it is invalidated separately.
        this.appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the app bar still has bindings to run.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 11 maps to the profile view model; other ids return false.
        if (11 == variableId) {
            setProfile((MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfile(@Nullable MyProfileViewModel Vm) {
        this.profile = Vm;
        synchronized(this) {
            // Bit 0x8 lies in both 0x1a and 0x1c, so a new view model refreshes both the
            // description and the username.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the app bar; ids 1 and 2 are the LiveData slots that executeBindings
        // registers with updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((app.binding.CommonAppBarBinding) object, fieldId);
            case 1 :
                return onChangeVmDescription((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 2 :
                return onChangeVmUserName((androidx.lifecycle.MediatorLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAppBar(app.binding.CommonAppBarBinding AppBar, int fieldId) {
        // Only field id 0 counts as a change; other ids return false and set no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmDescription(androidx.lifecycle.MediatorLiveData<java.lang.String> VmDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in 0x1a but not in 0x1c. For example, a description change yields
                    // 0x2 & 0x1c = 0, so the username input is left alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmUserName(androidx.lifecycle.MediatorLiveData<java.lang.String> VmUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is in 0x1c only, so a username change rereads just that LiveData.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDescriptionGet = null;
        LiveData vmDescription = null;
        java.lang.String vmUserNameGet = null;
        MyProfileViewModel profile = this.profile;
        LiveData vmUserName = null;

        // 0x1e covers bits 0x2, 0x4, 0x8 and 0x10. Bit 0x1 from the app bar is in no mask here, so
        // an app bar change only reaches executeBindingsOn below.
        if ((dirtyFlags & 0x1eL) != 0) {

            if ((dirtyFlags & 0x1aL) != 0) {

                if (profile != null) {
                    // read profile.Descript
                    vmDescription = profile.getDescript();
                }
                // Runs even when the view model is null; passing null drops the observer on the
                // old description LiveData, while a new LiveData is observed under local id 1.
                updateLiveDataRegistration(1, vmDescription);


                if (vmDescription != null) {
                    // read profile.Descript.get()
                    vmDescriptionGet = (java.lang.String) vmDescription.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {



                if (profile != null) {
                    // read profile.username
                    vmUserName = profile.getUsername();
                }
                // Same registration step for the username LiveData, under local id 2.
                updateLiveDataRegistration(2, vmUserName);


                if (vmUserName != null) {
                    // read profile.username.get()
                    vmUserNameGet = (java.lang.String) vmUserName.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionInput, vmDescriptionGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, vmUserNameGet);
        }
        // Runs the app bar's pending bindings last, after this layout's own text updates.
        ViewDataBinding.executeBindingsOn(appBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): profile.Descript
        flag 2 (0x4L): profile.username
        flag 3 (0x8L): profile
        flag 4 (0x10L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the app bar, so the embedded binding uses the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.appBar.setLifecycleOwner(lifecycleOwner);
    }
}
