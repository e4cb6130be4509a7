/*
 * Binds the main screen: a DrawerLayout root, a top bar, a fragment container, and bottom
 * navigation with five tab indicator views and an included search bar. mapBindings fills 15 slots.
 * The view_search_bar include in slot 1 produces a nested SearchBar binding in slot 5. Plain views
 * in slots 3 and 4 are wrapped with StatusBarBinding and NavHeaderMainBinding when present. The
 * search bar is the one observed field: its changes set bit 0x1 of dirtyFlags, and pending checks,
 * invalidation, lifecycle owner and executeBindings are forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evnevo.app.R;

public class MainBinding extends ActivityMainBinding {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @Nullable
    public final NavHeaderMainBinding includedSearchBar;
    public long dirtyFlags = -1L;

    static {
        includes = new IncludedLayouts(15);
        // The include sits inside slot 1, the LinearLayout passed last to the parent, and its
        // binding is stored in slot 5.
        includes.setIncludes(1, new String[]{"view_search_bar"}, new int[]{5}, new int[]{R.layout.view_search_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.statusBar, 3);
        viewsWithIds.put(R.id.fragment_container, 6);
        viewsWithIds.put(R.id.divider, 7);
        viewsWithIds.put(R.id.bottom, 8);
        viewsWithIds.put(R.id.layout_bottom_nav_bar, 9);
        viewsWithIds.put(R.id.main_tab_indicator_1, 10);
        viewsWithIds.put(R.id.main_tab_indicator_2, 11);
        viewsWithIds.put(R.id.main_tab_indicator_3, 12);
        viewsWithIds.put(R.id.main_tab_indicator_4, 13);
        viewsWithIds.put(R.id.main_tab_indicator_5, 14);
    }

    public MainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    public MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed local field count; field 0 is the search bar, matching the switch
        // in onFieldChange.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[8]
                , (View) bindings[7]
                , (DrawerLayout) bindings[0]
                , (FragmentContainerView) bindings[6]
                , (BottomNavigationView) bindings[9]
                , (View) bindings[10]
                , (View) bindings[11]
                , (View) bindings[12]
                , (View) bindings[13]
                , (View) bindings[14]
                , (LinearLayout) bindings[2]
                , (SearchBar) bindings[5]
                , bindings[3] != null ? StatusBarBinding.bind((View) bindings[3]) : null
                , (LinearLayout) bindings[1]
        );
        this.drawerLayout.setTag(null);
        // A null slot gives a null field, which is why includedSearchBar is nullable.
        this.includedSearchBar = bindings[4] != null ? NavHeaderMainBinding.bind((View) bindings[4]) : null;
        this.menuLayout.setTag(null);
        // Makes the search bar a child binding so it is handled along with this one.
        this.setContainedBinding(this.searchBar);
        this.topBarLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        // Invalidating the nested search bar marks it pending too, so the executeBindingsOn call
        // in executeBindings has work to do.
        this.searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the search bar observes under the same lifecycle.
        this.searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSearchBar(
                        (SearchBar) object, fieldId
                );
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 0x1; other field ids return false and request no rebind.
     */
    public final boolean onChangeSearchBar(SearchBar SearchBar, int fieldId) {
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
        // The search bar's own pending work runs here, after this binding's flags are cleared; it
        // is tracked by its own flags, not by these.
        ViewDataBinding.executeBindingsOn(this.searchBar);
    }
}
