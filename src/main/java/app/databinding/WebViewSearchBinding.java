/*
 * Builds the web search screen's binding by mapping its own views plus two included layouts, a
 * title bar and a search bar, and keeps both included bindings as children. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each act on this binding and then on
 * both children. The included layouts therefore refresh and observe lifecycles together with the
 * screen. Changes reported by either child set a dirty bit, but executeBindings only clears the
 * bits and runs the children's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.viewmodel2.SearchViewModel;
import com.evnevo.app.R;

public class WebViewSearchBinding extends ActivityWebviewBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots. The include inside slot 1 declares view_title_bar, stored in slot 3; the
        // include inside slot 2 declares view_title_search, stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"view_title_bar"}, new int[]{3}, new int[]{R.layout.view_title_bar});
        sIncludes.setIncludes(2, new String[]{"view_title_search"}, new int[]{4}, new int[]{R.layout.view_title_search});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 13 are found by id; slots 0, 1 and 2 are tagged layouts.
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.webViewContainer, 6);
        sViewsWithIds.put(R.id.layoutOperation, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.btnClose, 9);
        sViewsWithIds.put(R.id.btnGoBack, 10);
        sViewsWithIds.put(R.id.btnGoForward, 11);
        sViewsWithIds.put(R.id.btnPureRead, 12);
        sViewsWithIds.put(R.id.recyclerViewHistory, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WebViewSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public WebViewSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, dispatched in onFieldChange: id 0 receives the SearchBar2
        // binding from slot 4 and id 1 the TitleBarBinding2 binding from slot 3.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (SearchBar2) bindings[4]
            , (TitleBarBinding2) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Tags are cleared on the three tagged layouts, slots 0, 1 and 2, after mapping.
        this.layoutSearch.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both included bindings become children of this one.
        setContainedBinding(this.searchBar);
        setContainedBinding(this.searchLayout);
        this.webviewlayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full refresh of this binding.
                mDirtyFlags = 0x8L;
        }
        // Each child keeps its own flags and is invalidated separately.
        this.searchBar.invalidateAll();
        this.searchLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true when this binding or either child still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        if (searchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the only variable accepted.
        if (11 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel Vm) {
        // Stores the view model without setting bit 0x4 or requesting a rebind.
        this.viewModel = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearch((SearchBar2) object, fieldId);
            case 1 :
                return onChangeSearchBar((TitleBarBinding2) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSearch(SearchBar2 Search, int fieldId) {
        // Field id 0 is the only change accepted; it sets bit 0x1, which executeBindings clears
        // without reading.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchBar(TitleBarBinding2 SearchBar, int fieldId) {
        // Same rule for the title bar binding, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the children's pending bindings after this binding's bits are cleared.
        ViewDataBinding.executeBindingsOn(searchBar);
        ViewDataBinding.executeBindingsOn(searchLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Search
        flag 1 (0x2L): SearchBar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to both children so they use the same lifecycle as the screen.
        this.searchBar.setLifecycleOwner(lifecycleOwner);
        this.searchLayout.setLifecycleOwner(lifecycleOwner);
    }
}
