/*
 * Binds a comment page that holds one included app bar layout and twelve id-mapped views, and
 * keeps an AskBookCommentViewModel passed through setVariable or setViewModel. The app bar is a
 * contained binding. Invalidation, execution, pending checks and the lifecycle owner pass from
 * this binding into the app bar after this binding's own mDirtyFlags are handled. The view model
 * is only stored in viewModel; executeBindings writes nothing from it to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

import app.binding.CommonAppBarBinding;
import app.viewmodel2.AskBookCommentViewModel;

public class CommentPageBinding extends AskBookCommentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 14 slots: the root at 0, the included common_app_bar at 1 inside the root, and
        // the twelve views mapped below at 2 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
            0, new String[]{"common_app_bar"}, new int[]{1}, new int[]{com.evnevo.app.R.layout.common_app_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.layoutHeader, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.layoutComment, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.emptyView, 8);
        sViewsWithIds.put(R.id.bottom, 9);
        sViewsWithIds.put(R.id.divider2, 10);
        sViewsWithIds.put(R.id.etContent, 11);
        sViewsWithIds.put(R.id.ivDel, 12);
        sViewsWithIds.put(R.id.btnNext, 13);
    }
    /**
     * All bits are set, so the binding counts as pending until invalidateAll() narrows the flags in the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    public CommentPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public CommentPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 reserves local field 0 for the app bar. The arguments follow the
        // superclass parameter order, so slot numbers jump: slot 9 (bottom) comes right after the
        // app bar.
        super(bindingComponent, root, 1
            , (CommonAppBarBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.Button) bindings[13]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[10]
            , (com.evnevo.app.view.EmptyView) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        this.setContainedBinding(this.appBar);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                // Own flags are cleared before the app bar runs, so both settle in one pass.
                mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(appBar);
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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 marks a full invalidation and stays apart from the 0x1 bit that
            // onChangeAppBar sets; the app bar is invalidated too before the single rebind
            // request.
            mDirtyFlags = 0x4L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeAppBar((CommonAppBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAppBar(CommonAppBarBinding appBar, int fieldId) {
        // A change with fieldId 0 from the app bar sets bit 0x1 and returns true so that a rebind
        // follows; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // The app bar gets the same owner as this binding.
        this.appBar.setLifecycleOwner(lifecycle_owner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted and cast to the view model; a value of another type
        // throws ClassCastException here, and other ids return false.
        if (11 == variableId) {
            setViewModel((AskBookCommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AskBookCommentViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
}
