/*
 * Gives the main screen typed access to the views of the activity_main layout: a drawer, a
 * fragment container, a bottom navigation bar with five tab indicator views, and top and bottom
 * bar containers. The constructor only stores the objects it receives. Instances come from the
 * inflate overloads, which all end in ViewDataBinding.inflateInternal with R.layout.activity_main,
 * or from bind on a view already inflated from that layout. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evnevo.app.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final BottomNavigationView bottomNavBar;

  @NonNull
  public final View tabIndicator1;

  @NonNull
  public final View tabIndicator2;

  @NonNull
  public final View tabIndicator3;

  @NonNull
  public final View tabIndicator4;

  @NonNull
  public final View tabIndicator5;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final StatusBarBinding statusBar;

  @NonNull
  public final LinearLayout topBarLayout;

  /**
   * Fourteen objects arrive by position. The six View parameters (divider and the five tab
   * indicators) share a type, and so do the two LinearLayouts, so a reordered call compiles but
   * places, for example, mainTabIndicator2 in tabIndicator1 or topBar in menuLayout.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottom, View divider, DrawerLayout drawerLayout,
      FragmentContainerView fragmentContainer, BottomNavigationView layoutBottomNavBar,
      View mainTabIndicator1, View mainTabIndicator2, View mainTabIndicator3, View mainTabIndicator4,
      View mainTabIndicator5, LinearLayout menu, SearchBar searchBar,
      StatusBarBinding statusBar, LinearLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottom;
    this.divider = divider;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.bottomNavBar = layoutBottomNavBar;
    this.tabIndicator1 = mainTabIndicator1;
    this.tabIndicator2 = mainTabIndicator2;
    this.tabIndicator3 = mainTabIndicator3;
    this.tabIndicator4 = mainTabIndicator4;
    this.tabIndicator5 = mainTabIndicator5;
    this.menuLayout = menu;
    this.searchBar = searchBar;
    this.statusBar = statusBar;
    this.topBarLayout = topBar;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must hand getRoot() to
    // setContentView or add it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, the layout's root view receives layout params from it even when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the returned root is detached and has no
    // parent-generated layout params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // For a hierarchy that already exists, for example one set by the activity, this attaches the
    // fields to it without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind resolves the binding for R.layout.activity_main, and its result is
    // cast to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
