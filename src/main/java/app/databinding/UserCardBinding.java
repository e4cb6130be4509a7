/*
 * Binds a user item's avatar and name from a User. setUser stores the user, sets bit 1 and
 * requests a rebind, and invalidateAll sets bit 2. executeBindings takes and clears the flags and,
 * if either bit is set, loads the icon into coverImage and writes the user name into authorText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.User;
import app.binding.BindingAdapters;

public class UserCardBinding extends ItemViewUserBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        // Only slots 3 and 4 are found by id. Slots 1 and 2 are the image and name views written
        // in executeBindings, and slot 0 is the root.
        VIEW_ID_MAP.put(R.id.tvTime, 3);
        VIEW_ID_MAP.put(R.id.tvWatch, 4);
    }

    public UserCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1;

    public UserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundedImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        // The binding tags on the root and the two bound views are cleared once mapping is done.
        coverImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        authorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setUser(@Nullable User user) {
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = this.mUser;
        String userIconValue = null;
        String userName = null;
        // Mask 3 joins the two bits. A null user leaves both values null, so the image loader and
        // the name text get null.
        if ((dirtyFlags & 3) != 0) {
            if (user != null) {
                userIconValue = user.getIconValue();
                userName = user.getUserNameValue();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Only the URL argument is supplied; the other three parameters of loadImage are
            // passed as null.
            BindingAdapters.loadImage(coverImage,userIconValue,null,null,null);
            TextViewBindingAdapter.setText(authorText, userName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 selects the user; other ids return false.
        if (10 == variableId) {
            setUser((User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
