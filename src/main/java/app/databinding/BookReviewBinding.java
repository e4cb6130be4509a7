/*
 * Binds the book score layout: the static tables tell ViewDataBinding.mapBindings which of the 8
 * slots each view and the included app bar fill, and the constructor hands those slots to the
 * parent class. The app bar is a nested binding. Pending checks, invalidation, lifecycle owner and
 * executeBindings are all forwarded to it. dirtyFlags holds the work to do: bit 0x1 when the app
 * bar reports a change, 0x2 after invalidateAll, and zero once executeBindings has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.CommonAppBarBinding;
import com.evnevo.app.R;

public class BookReviewBinding extends ActivityBookScoreBinding {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final StatusBarBinding includedLayout;
    public long dirtyFlags = -1L;

    static {
        includes = new IncludedLayouts(8);
        // The common_app_bar include sits inside slot 0 and its binding is stored in slot 2, so
        // bindings[2] below is a CommonAppBarBinding rather than a plain View.
        includes.setIncludes(0, new String[]{"common_app_bar"}, new int[]{2}, new int[]{R.layout.common_app_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvWantRead, 3);
        viewsWithIds.put(R.id.tvReading, 4);
        viewsWithIds.put(R.id.tvReaded, 5);
        viewsWithIds.put(R.id.ratingBar, 6);
        viewsWithIds.put(R.id.etContent, 7);
    }

    public BookReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    public BookReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the app bar is field 0, which is the id
        // onFieldChange switches on.
        super(bindingComponent, root, 1
                , (CommonAppBarBinding) bindings[2]
                , (EditText) bindings[7]
                , (RatingBar) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Registering the app bar as a contained binding lets it be rebound together with this
        // one.
        this.setContainedBinding(this.appBar);
        this.includedLayout = bindings[1] != null ? StatusBarBinding.bind((View) bindings[1]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Setting the dirty bits here makes the first executeBindings run instead of finding
        // nothing pending.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding is checked outside the lock, so pending work in the app bar alone is
        // enough to report true.
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAppBar(
                        (CommonAppBarBinding) object, fieldId
                );
        }
        return false;
    }

    /**
     * Only field id 0 of the app bar marks this binding dirty; any other id returns false, so no
     * rebind follows.
     */
    public final boolean onChangeAppBar(CommonAppBarBinding AppBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.appBar);
    }
}
