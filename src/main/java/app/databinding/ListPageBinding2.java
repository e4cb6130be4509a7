/*
 * Binds the ask book detail screen, which includes the common app bar layout and holds one
 * AskBookDetailViewModel set through setItem. Slot 0 of the mapped array is the root
 * RelativeLayout, slot 1 the app bar's binding, and slots 2 to 10 the id table's views. Three bits
 * share mDirtyFlags: 0x1 from a change on local field 0, 0x2 from setItem and 0x4 from
 * invalidateAll. Invalidation, pending checks, the lifecycle owner and executeBindings are each
 * passed on to the app bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.CommonAppBarBinding;
import app.viewmodel2.AskBookDetailViewModel;
import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of activity_ask_book_detail, with the included app bar kept in step with this one.
 */
public class ListPageBinding2 extends AskBookDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"common_app_bar"}, new int[] {1}, new int[] {R.layout.common_app_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom, 2);
        sViewsWithIds.put(R.id.btnNext, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.divider2, 5);
        sViewsWithIds.put(R.id.emptyView, 6);
        sViewsWithIds.put(R.id.etContent, 7);
        sViewsWithIds.put(R.id.ivDel, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
    }

    public long mDirtyFlags = -1L;

    public ListPageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ListPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the slot onFieldChange handles as case 0. The
        // root RelativeLayout from slot 0 goes last, into the superclass field used as this.root
        // below.
        super(bindingComponent, root, 1
            , (CommonAppBarBinding) bindings[1]
            , (RelativeLayout) bindings[2]
            , (Button) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (EmptyView) bindings[6]
            , (EditText) bindings[7]
            , (ImageView) bindings[8]
            , (RecyclerView) bindings[9]
            , (SmartRefreshLayout) bindings[10]
            , (RelativeLayout) bindings[0]
            );
        setContainedBinding(this.appBar);
        // this.root is the superclass field holding the RelativeLayout from slot 0, not the
        // constructor parameter of the same name.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the app bar as well makes a full refresh cover the included layout, whose
        // dirty flags are kept apart from these.
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only variable id accepted; any other id returns false and leaves item
        // unchanged.
        if (7 == variableId) {
            setItem((AskBookDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable AskBookDetailViewModel value) {
        // Stores the model before marking bit 0x2, then notifies observers of property 7 and
        // schedules a rebind; a null value is stored the same way.
        this.item = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only a change with field id 0 on slot 0 sets bit 0x1 and returns true; any other
                // field id is ignored.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the app bar's pending bindings after clearing the flags; nothing else in the layout
        // is written here.
        executeBindingsOn(appBar);
    }
}
