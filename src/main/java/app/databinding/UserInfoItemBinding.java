/*
 * Concrete binding built on HeaderAccountBinding for a layout with an image, three text views and
 * a plain view. The first constructor has mapBindings collect six views into an array, slot 0
 * being the root and slots 1 to 5 the ids in sViewsWithIds, and the second hands those slots to
 * the superclass by position. mDirtyFlags, guarded by synchronizing on this, records pending work:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.evnevo.app.R;
import com.evnevo.app.model.User;

public class UserInfoItemBinding extends HeaderAccountBinding  {

    
    @androidx.annotation.Nullable
    public static final IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The numbers are slots in the array returned by mapBindings; the superclass call below
        // reads the same slots back, so changing one here needs the matching index changed there.
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.tvWatch, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvIp, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserInfoItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public UserInfoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by position: slot 5 as a plain View, slot 1 as the image, then slots 4, 3
        // and 2 as TextViews; the 0 declares no observable fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags is all ones at this point,
        // and invalidateAll then sets it to 0x2 and schedules a rebind.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                // Only clears the flags and writes no view, so hasPendingBindings turns false
                // without changing what is shown.
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted; any other id returns false, and a non-User value for id 2 fails
        // the cast with ClassCastException while null passes and is stored.
        if (2 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@androidx.annotation.Nullable User Book) {
        // Assigns mUser, a field inherited from the superclass.
        this.mUser = Book;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
