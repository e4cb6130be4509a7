/*
 * Concrete shelf-screen binding whose only bound content is an included search bar. The static
 * tables tell mapBindings how to fill a 13-slot array: the included view_search_bar goes to slot 3
 * inside the container at slot 1, and each listed id goes to its fixed slot. The constructor casts
 * those slots into the FragmentShelfBinding fields. Dirty bits live in mDirtyFlags and are guarded
 * by synchronized(this). invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner
 * all forward to searchBar, so the child stays in step with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentShelfBinding2 extends FragmentShelfBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 13 matches the slot count given to mapBindings; setIncludes marks the view at slot 1 as
        // holding the view_search_bar include and stores that include's binding at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            1
            , new String[] {"view_search_bar"}
            , new int[] {3}
            , new int[] {com.evnevo.app.R.layout.view_search_bar});
        // Maps view ids to array slots; slots 0, 1 and 3 are missing because they are the root,
        // the include container and the include itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evnevo.app.R.id.statusBar, 2);
        sViewsWithIds.put(com.evnevo.app.R.id.linearLayout5, 6);
        sViewsWithIds.put(com.evnevo.app.R.id.select_book, 4);
        sViewsWithIds.put(com.evnevo.app.R.id.select_all, 9);
        sViewsWithIds.put(com.evnevo.app.R.id.refreshLayout, 5);
        sViewsWithIds.put(com.evnevo.app.R.id.tvFinish, 11);
        sViewsWithIds.put(com.evnevo.app.R.id.shelf_delete, 10);
        sViewsWithIds.put(com.evnevo.app.R.id.rv_shelf, 7);
        sViewsWithIds.put(com.evnevo.app.R.id.shelf_bottom, 8);
        sViewsWithIds.put(com.evnevo.app.R.id.emptyView, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits set, so the binding counts as pending until the constructor's invalidateAll
     * replaces the value with 4.
     */
    public long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the search bar counts here too, because executeBindings below flushes it
        // along with this binding.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id for the shelf view model; any other id returns false.
        if (11 == variableId) {
            setShelfViewModel((com.evnevo.app.module.history.ShelfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBar(((app.databinding.SearchBar) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeSearchBar(app.databinding.SearchBar SearchBar, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            // Only fieldId 0, meaning every property changed, sets bit 0x1; a single-property
            // change returns false and marks nothing.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Bits are cleared without being read because no expressions are applied here; the
            // only work is running the search bar's bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(searchBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.searchBar.setLifecycleOwner(lifecycleOwner);
    }
    public FragmentShelfBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentShelfBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the search bar handled as local field 0;
        // the statusBar slot holds a plain view, so it is wrapped with StatusBarBinding.bind, or
        // null when mapBindings left it empty.
        super(bindingComponent, root, 1
            , (com.evnevo.app.view.EmptyView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (app.databinding.SearchBar) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (bindings[2] != null) ? StatusBarBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[11]
            );
        this.layoutTop.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the container of searchBar so the child's rebind requests are routed
        // through here.
        this.setContainedBinding(this.searchBar);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setShelfViewModel(@Nullable com.evnevo.app.module.history.ShelfViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
}
