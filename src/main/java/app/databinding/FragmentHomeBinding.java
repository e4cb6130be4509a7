/*
 * Binds the fragment_home layout's views to typed fields and carries a HomeViewModel slot. Static
 * factories either attach to an existing view (bind) or inflate the layout (inflate,
 * inflateWithRoot), all ending in ViewDataBinding with the fragment_home id and a cast back to
 * this type. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The view
 * fields are final once the constructor runs; the model is set later through the abstract
 * setViewModel and read back with getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.view.ZFlowLayout;
import app.viewmodel2.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView deleteBtn;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final ZFlowLayout historyLayout;

    @NonNull
    public final TextView backButton;

    /**
     * The only text-entry field in this binding; the other text fields are TextViews.
     */
    @NonNull
    public final EditText searchInput;

    @NonNull
    public final RelativeLayout searchBarLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * Public and not final, with no assignment in this class, so it reads null unless a model has
     * been stored.
     */
    @Bindable
    public HomeViewModel viewModel;

    /**
     * Argument order differs from field declaration order. contentLayout, firstLayout and
     * topLayout are all LinearLayouts, so swapping them compiles but binds the wrong views.
     * deleteBtn, titleView and backButton are all TextViews, so they can also be swapped without
     * error.
     */
    public FragmentHomeBinding(Object bindingComponent, View root, int localFieldCount, TextView deleteBtn, ZFlowLayout historyLayout, EditText searchInput, TextView titleView, TextView backButton, LinearLayout contentLayout, LinearLayout firstLayout, LinearLayout topLayout, RelativeLayout searchBarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.deleteBtn = deleteBtn;
        this.historyLayout = historyLayout;
        this.searchInput = searchInput;
        this.titleView = titleView;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.firstLayout = firstLayout;
        this.topLayout = topLayout;
        this.searchBarLayout = searchBarLayout;
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        // Expects a view tree inflated from fragment_home, since bindWithComponent fixes that
        // layout id.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (FragmentHomeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_home);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Produces a detached root: null parent and attachToRoot false, so layout_* attributes on
        // the root are not resolved against a parent.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflateWithRoot(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Same as inflate, but viewGroup supplies layout params; the root is added to it only when
        // attachToRoot is true.
        return inflateWithRootAndComponent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflateWithRootAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home, null, false, component);
    }

    @Nullable
    public HomeViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Abstract, so the concrete subclass decides how a new or null model reaches the views.
     */
    public abstract void setViewModel(@Nullable HomeViewModel homeViewModel);
}
