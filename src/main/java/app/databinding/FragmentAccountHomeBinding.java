/*
 * Holds typed references to the views of the fragment_account_home layout: a coordinator and app
 * bar with a toolbar, pairs of back, push and setting controls, a logo, a name text, a tab layout,
 * a ViewPager2 and the binding of an included header layout. It also carries an AccountViewModel
 * as a bindable variable, read through getViewModel and written through the abstract setViewModel,
 * which a concrete subclass supplies. Instances come from inflate, which builds the layout, or
 * from bind, which wraps a tree that is already inflated. Each overload ends in a ViewDataBinding
 * helper keyed by R.layout.fragment_account_home and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import app.viewmodel.AccountViewModel;

public abstract class FragmentAccountHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AccountHeaderBinding header;

  @NonNull
  public final TextView backIcon;

  @NonNull
  public final TextView backIconSecond;

  @NonNull
  public final RoundedImageView logoImage;

  @NonNull
  public final ImageView pushIcon;

  @NonNull
  public final TextView pushIconSecond;

  @NonNull
  public final TextView settingIcon;

  @NonNull
  public final TextView settingIconSecond;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pushText;

  @NonNull
  public final TextView pushTextSecond;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public AccountViewModel mViewModel;

  public FragmentAccountHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout coordinator, AccountHeaderBinding header,
      TextView backIcon, TextView backIconSecond, RoundedImageView logoImage,
      ImageView pushIcon, TextView pushIconSecond, TextView settingIcon,
      TextView settingIconSecond, TabLayout tabLayout, Toolbar toolbar, TextView nameText,
      TextView pushText, TextView pushTextSecond, ViewPager2 viewPager) {
    // The binding component, the root and the number of observed local fields go to
    // ViewDataBinding; the views are stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.header = header;
    this.backIcon = backIcon;
    this.backIconSecond = backIconSecond;
    this.logoImage = logoImage;
    this.pushIcon = pushIcon;
    this.pushIconSecond = pushIconSecond;
    this.settingIcon = settingIcon;
    this.settingIconSecond = settingIconSecond;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.pushText = pushText;
    this.pushTextSecond = pushTextSecond;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    // Returns null when no view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, and the returned binding
    // still wraps the inflated layout's own views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (FragmentAccountHomeBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_account_home, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentAccountHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent is given, so the layout_* attributes on the layout's root are not resolved against
    // a parent, and the caller must attach the view itself.
    return (FragmentAccountHomeBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_account_home, null, false, _bindingComponent);
  }

  public static FragmentAccountHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountHomeBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id lets the runtime choose the binding class for view; the cast assumes that
    // class is this one or a subclass.
    return (FragmentAccountHomeBinding)bind(_bindingComponent, view, R.layout.fragment_account_home);
  }
}
