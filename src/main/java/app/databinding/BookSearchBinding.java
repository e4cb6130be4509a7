/*
 * Binds a home screen made of a title bar and a search bar, each an included layout with its own
 * child binding, plus lists and action buttons. This binding marks its own bits for invalidation
 * and for child changes. Its binding pass clears them and then runs the two child bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner forward to both children, so the whole
 * tree is refreshed, queried and lifecycle-scoped as one. The WebHomeViewModel is only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.browser.WebHomeViewModel;
import com.evnevo.app.R;

public class BookSearchBinding extends FragmentHomeChinaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Sixteen slots in all. The include inside slot 1 becomes slot 5, using view_title_bar,
        // and the include inside slot 2 becomes slot 6, using view_title_search.
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(1, new String[]{"view_title_bar"}, new int[]{5}, new int[]{R.layout.view_title_bar});
        includedLayouts.setIncludes(2, new String[]{"view_title_search"}, new int[]{6}, new int[]{R.layout.view_title_search});
        viewsWithIds = new SparseIntArray();
        // Slots 7–15 are plain views located by id. Slot 0 is the root.
        viewsWithIds.put(R.id.tvSearch, 7);
        viewsWithIds.put(R.id.recyclerView, 8);
        viewsWithIds.put(R.id.layoutAction, 9);
        viewsWithIds.put(R.id.btnBook, 10);
        viewsWithIds.put(R.id.btnImport, 11);
        viewsWithIds.put(R.id.btnHistory, 12);
        viewsWithIds.put(R.id.btnFavorites, 13);
        viewsWithIds.put(R.id.btnMe, 14);
        viewsWithIds.put(R.id.recyclerViewHistory, 15);
    }
    // pending change bits; all set until the first invalidateAll
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @Nullable
    public final StatusBarBinding titleBar2;
    @Nullable
    public final StatusBarBinding searchBar2;

    public BookSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds));
    }
    public BookSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two cases, 0 and 1, handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (SearchBar2) bindings[6]
            , (TitleBarBinding2) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.searchLayout.setTag(null);
        // The root and the content layout are held here rather than passed to the parent. Their
        // tags are cleared after the lookup.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Slots 3 and 4 are in neither table above, so these fields are set only if mapBindings
        // filled those slots. Otherwise they stay null.
        this.titleBar2 = bindings[3] != null ? StatusBarBinding.bind((android.view.View) bindings[3]) : null;
        this.searchBar2 = bindings[4] != null ? StatusBarBinding.bind((android.view.View) bindings[4]) : null;
        // Registering the children lets this binding drive their passes and lifecycle.
        setContainedBinding(this.searchBar);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set. The child bits, 0x1 and 0x2, are set by the field-change
                // handlers instead.
                dirtyFlags = 0x8L;
        }
        // The children are invalidated first, so the coming pass has fresh work for them too.
        titleBar.invalidateAll();
        searchBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child's pending work counts as pending for the whole screen, even when this binding's
        // own bits are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted, and any other id returns false.
        if (11 == variableId) {
            setViewModel((WebHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebHomeViewModel ViewModel) {
        // The model is stored without setting a bit or requesting a rebind.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is routed to the search handler and field 1 to the title handler. Other ids are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSearch((SearchBar2) object, fieldId);
            case 1 :
                return onChangeTitleBar((TitleBarBinding2) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSearch(SearchBar2 Search, int fieldId) {
        // Only field id 0 marks bit 0x1 and reports a change. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleBar(TitleBarBinding2 TitleBar, int fieldId) {
        // The same rule as the search handler, but it sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Zeroing the bits before running the children means a change arriving during their passes
        // starts a new pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The title bar runs first and then the search bar. Neither reads values from this
        // binding.
        executeBindingsOn(titleBar);
        executeBindingsOn(searchBar);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child must get the same owner, or its lifecycle-aware observers would not be tied
        // to the screen.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        searchBar.setLifecycleOwner(lifecycleOwner);
    }
}
