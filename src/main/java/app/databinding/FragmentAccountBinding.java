/*
 * Binds the account fragment's fourteen views, ten LinearLayouts, a Switch and three TextViews,
 * and carries a bindable AccountViewModel. Construction fixes every view reference, so viewModel
 * is the only state that changes later, through the abstract setter. The static factories inflate
 * or bind fragment_account. Those without a component argument supply DataBindingUtil's default
 * one and delegate to the deprecated overloads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import app.viewmodel.AccountViewModel;

public abstract class FragmentAccountBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final LinearLayout clearCacheLayout;

  /**
   * clearCacheLayout and clearCacheButton are both LinearLayouts, filled from the constructor
   * arguments clearCache and clearCache1. Their order in that call alone decides which field gets
   * which view.
   */
  @NonNull
  public final LinearLayout clearCacheButton;

  @NonNull
  public final LinearLayout layoutExtra1;

  @NonNull
  public final LinearLayout layoutExtra2;

  @NonNull
  public final LinearLayout testLayout;

  @NonNull
  public final LinearLayout messageRebackLayout;

  @NonNull
  public final LinearLayout readingHistoryLayout;

  @NonNull
  public final LinearLayout readingSettingLayout;

  @NonNull
  public final LinearLayout shareUsLayout;

  @NonNull
  public final Switch volumeSwitch;

  @NonNull
  public final TextView timeChangeText;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView cacheText;

  /**
   * This field is null after construction because the constructor leaves it unset. getViewModel
   * returns it without change.
   */
  @Bindable
  public AccountViewModel viewModel;

  /**
   * Ten LinearLayout arguments share one type, so only position ties each one to its field.
   * Swapping two of them still compiles but wires the wrong rows. Several are renamed on the way
   * in: linearLayout7 becomes layoutExtra1, llTest becomes testLayout and readingHis becomes
   * readingHistoryLayout.
   */
  public FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutUs, LinearLayout clearCache, LinearLayout clearCache1,
      LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout llTest,
      LinearLayout messageReback, LinearLayout readingHis,
      LinearLayout readingSetting, LinearLayout shareUs, Switch switchVolume,
      TextView timechange, TextView tvAbout, TextView tvCache) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUs = aboutUs;
    this.clearCacheLayout = clearCache;
    this.clearCacheButton = clearCache1;
    this.layoutExtra1 = linearLayout7;
    this.layoutExtra2 = linearLayout8;
    this.testLayout = llTest;
    this.messageRebackLayout = messageReback;
    this.readingHistoryLayout = readingHis;
    this.readingSettingLayout = readingSetting;
    this.shareUsLayout = shareUs;
    this.volumeSwitch = switchVolume;
    this.timeChangeText = timechange;
    this.aboutText = tvAbout;
    this.cacheText = tvCache;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and attachToRoot false, so the caller must attach
    // getRoot() itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only lends its layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @Nullable
  public AccountViewModel getViewModel() {
    return viewModel;
  }

  /**
   * This method is abstract, so any concrete subclass decides how the model is stored and pushed
   * to the views. The annotation allows null.
   */
  public abstract void setViewModel(@Nullable AccountViewModel viewModel);
}
