/*
 * Binds the registration screen layout activity_register: phone, code and password fields, a
 * privacy check box, key and toggle icons, and the login, privacy and get-code texts. It also
 * carries one bindable variable of type RegisterViewModel. setViewModel is abstract, so a concrete
 * subclass decides how a model reaches the layout, while getViewModel reads the stored field back.
 * Instances come from the inflate overloads, which end in ViewDataBinding.inflateInternal with
 * R.layout.activity_register, or from bind on a view already inflated from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.account.RegisterViewModel;
import com.evnevo.app.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final CheckBox privacyCheckBox;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText pwdEdit;

  /**
   * Declared as a TextView, matching the type of the ivLeft argument, even though the other icon
   * fields are ImageViews.
   */
  @NonNull
  public final TextView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView showPwdIcon;

  @NonNull
  public final ImageView msgKeyIcon;

  @NonNull
  public final ImageView phoneKeyIcon;

  @NonNull
  public final ImageView pwdKeyIcon;

  @NonNull
  public final RelativeLayout msgLayout;

  @NonNull
  public final RelativeLayout pwdLayout;

  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView privacyText;

  /**
   * Starts as null, so getViewModel returns null until a model is assigned.
   */
  @Bindable
  public RegisterViewModel mViewModel;

  public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, CheckBox cbPrivacy, EditText etCode, EditText etPhone,
      EditText etPwd, TextView ivLeft, ImageView ivRight, ImageView ivShowPwd,
      ImageView keyMsg, ImageView keyPhone, ImageView keyPwd, RelativeLayout layoutMsg,
      RelativeLayout layoutPwd, TextView tvGetCode, TextView tvLogin, TextView tvPrivacy) {
    // Sixteen views arrive by position. The three EditTexts, five ImageViews, two RelativeLayouts
    // and four TextViews each share a type, so reordering within a group compiles but swaps
    // fields, for example etPhone landing in codeEdit.
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = btnNext;
    this.privacyCheckBox = cbPrivacy;
    this.codeEdit = etCode;
    this.phoneEdit = etPhone;
    this.pwdEdit = etPwd;
    this.leftIcon = ivLeft;
    this.rightIcon = ivRight;
    this.showPwdIcon = ivShowPwd;
    this.msgKeyIcon = keyMsg;
    this.phoneKeyIcon = keyPhone;
    this.pwdKeyIcon = keyPwd;
    this.msgLayout = layoutMsg;
    this.pwdLayout = layoutPwd;
    this.getCodeText = tvGetCode;
    this.loginText = tvLogin;
    this.privacyText = tvPrivacy;
  }

  /**
   * Abstract: the concrete binding implements how the model is stored and how the layout is
   * refreshed.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    // Returns whatever mViewModel currently holds, which is null before any model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with the default component, so the caller is responsible for placing
    // getRoot() in a window or parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params to the inflated root even when attachToRoot is false.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the root detached.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Uses the default component for a view tree that already came from activity_register.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind is keyed by R.layout.activity_register, and its result is cast to
    // this type.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
