/*
 * Binds a list layout made of an EmptyView, an XRecyclerView, a SmartRefreshLayout and a
 * RelativeLayout root, with one AskBookHistoryViewModel variable. The root at slot 0 is passed to
 * the superclass rather than kept in a field here. setViewModel stores the model, raises bit 0x1,
 * notifies property 11 and requests a rebind, while invalidateAll uses bit 0x2. executeBindings
 * clears both bits and pushes nothing into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.RelativeLayout;
import app.viewmodel.AskBookHistoryViewModel;
import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.evnevo.app.view.XRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of fragment_ask_book_answer_list.
 */
public class RefreshListBinding4 extends AskBookAnswerListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyView, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        // Slot 0 is the root and these three ids fill slots 1 to 3, so mapBindings is given a
        // count of 4.
        sViewsWithIds.put(R.id.refreshLayout, 3);
    }

    public long mDirtyFlags = -1L;

    public RefreshListBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EmptyView) bindings[1]
            , (XRecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            );
        // Clears the plain tag on the root layout before setRootTag stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the only accepted variable. A value that is not an AskBookHistoryViewModel
        // throws ClassCastException, and other ids return false.
        if (11 == variableId) {
            setViewModel((AskBookHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AskBookHistoryViewModel value) {
        this.viewModel = value;
        synchronized(this) {
            // For example, 0x2 becomes 0x3 when the model is set before the first rebind runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
