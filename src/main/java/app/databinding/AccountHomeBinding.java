/*
 * Holds typed references to the views of the activity_account_home layout, plus a bindable
 * OtherAccountViewModel, on top of the ViewDataBinding base. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and both bind overloads end in ViewDataBinding.bind, all with
 * that one layout id, so each path yields an object cast to this type. Overloads without a
 * component argument fetch DataBindingUtil.getDefaultComponent() and delegate to the ones that
 * take it. Callers keep the returned binding, reach views through its fields and hand it the model
 * through setAccount.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import app.viewmodel.OtherAccountViewModel;

public abstract class AccountHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Binding of an included header layout, exposed as its own binding object rather than as a plain
   * view.
   */
  @NonNull
  public final AccountHeaderBinding header;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView secondBackButton;

  @NonNull
  public final RoundedImageView smallLogo;

  @NonNull
  public final TextView menuButton;

  @NonNull
  public final TextView secondMenuButton;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pushText;

  @NonNull
  public final ViewPager2 pager;

  /**
   * setAccount is abstract, so the concrete subclass decides how assigning a model, or null,
   * updates the bound views; getAccount simply returns this field.
   */
  @Bindable
  public OtherAccountViewModel account;

  public AccountHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinator, AccountHeaderBinding header,
      TextView backButton, TextView secondBackButton, RoundedImageView smallLogo,
      TextView menuButton, TextView secondMenuButton, TabLayout tabs, Toolbar toolbar,
      TextView nameText, TextView pushText, ViewPager2 pager) {
    // The base constructor takes the binding component, the inflated root and the count of
    // observed local fields before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.header = header;
    this.backButton = backButton;
    this.secondBackButton = secondBackButton;
    this.smallLogo = smallLogo;
    this.menuButton = menuButton;
    this.secondMenuButton = secondMenuButton;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.pushText = pushText;
    this.pager = pager;
  }

  public abstract void setAccount(@Nullable OtherAccountViewModel account);

  @Nullable
  public OtherAccountViewModel getAccount() {
    return account;
  }

  @NonNull
  public static AccountHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that passes a null parent, so the root is inflated detached and
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_account_home through the data binding framework and the
    // result is cast, so a ClassCastException surfaces if that layout maps to a different binding
    // class.
    return ((AccountHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_home, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static AccountHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((AccountHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_home, null, false, component));
  }

  public static AccountHomeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the layout id tells the framework which binding class
    // to build for it.
    return (AccountHomeBinding)ViewDataBinding.bind(component, view, R.layout.activity_account_home);
  }
}
