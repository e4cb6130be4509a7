/*
 * Concrete binding for a welcome page that shows a Welcome's title in the center TextView and its
 * intro in the bottom TextView, alongside an ImageView and a root RelativeLayout. The constructor
 * maps four slots, passes the two text views and img to ItemWelcomeBinding, clears the locating
 * tags and calls invalidateAll. setWelcome stores the bean, sets bit 0 and requests a rebind.
 * executeBindings reads and clears dirtyFlags under the lock, then writes both texts when either
 * bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.model.Welcome;

public class WelcomeBinding extends ItemWelcomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdIndices;
    static {
        // Only img has an id entry; the root and the two text views (slots 0 to 2) are found by
        // their binding tags.
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(R.id.img, 3);
    }
    // bit 0: bound variable changed, bit 1: full rebind
    public long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    public WelcomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the two text views at 1 and 2, and img at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndices));
    }
    public WelcomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            );
        // Clears the tags that were used to locate the text views, since their contents are now
        // driven by the bindings.
        this.bottom.setTag(null);
        this.center.setTag(null);
        this.rootLayout =  (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Flags become 0x2, so the first executeBindings fills both texts, with nulls if no
        // Welcome has been set yet.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 selects the Welcome; any other id returns false.
        if (1 == variableId) {
            setWelcome((Welcome) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWelcome(@Nullable Welcome Bean) {
        this.mWelcome = Bean;
        synchronized(this) {
            // Bit 0 marks the bean as changed; it is set under the same lock executeBindings uses
            // to read and clear the flags.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets the flags in one locked step, so a setWelcome arriving
            // mid-bind schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Welcome welcome = this.mWelcome;
        java.lang.String welcomeIntroText = null;
        java.lang.String welcomeTitleText = null;

        // With a null welcome both strings stay null, and setText receives null for both views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (welcome != null) {
                    welcomeIntroText = welcome.getIntro();
                    welcomeTitleText = welcome.getTitle();
                }
        }
        // 0x3 accepts either bit; after setWelcome the flags are 0x1, and 0x1 & 0x3 = 1, so both
        // views update.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottom, welcomeIntroText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.center, welcomeTitleText);
        }
    }
}
