/*
 * Binds the activity_my_profile layout, exposing its app bar, avatar frame, save button, two text
 * inputs and header image as final fields, plus a bindable MyProfileViewModel. Each inflate
 * overload ends in ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind,
 * all with that layout id. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and delegate, so callers usually need only the short
 * forms.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

import app.account.MyProfileViewModel;
import app.binding.CommonAppBarBinding;

public abstract class MyProfileBinding extends ViewDataBinding {
  @NonNull
  public final CommonAppBarBinding appBar;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final AppTextView saveButton;

  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final RoundedImageView headerImage;

  @NonNull
  public final EditText lastNameInput;

  /**
   * Public and bindable; setProfile is abstract, so the concrete binding decides how a new or null
   * model reaches the views, while getProfile just returns this field.
   */
  @Bindable
  public MyProfileViewModel profile;

  public MyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAppBarBinding appBar, FrameLayout avatarLayout, AppTextView saveButton,
      EditText descriptionInput, RoundedImageView headerImage, EditText lastNameInput) {
    // The base class receives the component, root and observed field count before the child views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.avatarLayout = avatarLayout;
    this.saveButton = saveButton;
    this.descriptionInput = descriptionInput;
    this.headerImage = headerImage;
    this.lastNameInput = lastNameInput;
  }

  public abstract void setProfile(@Nullable MyProfileViewModel profile);

  @Nullable
  public MyProfileViewModel getProfile() {
    return profile;
  }

  @NonNull
  public static MyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ((MyProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_profile, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static MyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false flag give a detached layout with no parent layout parameters; the cast
    // fails with ClassCastException if the layout maps to another binding class.
    return ((MyProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_profile, null, false, component));
  }

  public static MyProfileBinding bind(@NonNull View view) {
    // Reuses the global default component, which is null when none has been set.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyProfileBinding)ViewDataBinding.bind(component, view, R.layout.activity_my_profile);
  }
}
