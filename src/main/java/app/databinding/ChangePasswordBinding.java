/*
 * Exposes the views of the activity_change_password layout and holds a RegisterViewModel for
 * layout expressions. The views are phone, code and password inputs with their icons and layouts,
 * a privacy checkbox and several text views. The static bind and inflate overloads pass this
 * layout id to ViewDataBinding's bind or inflateInternal, defaulting the component from
 * DataBindingUtil, and cast the result to this type. The constructor stores the supplied views,
 * setViewModel is left to a subclass, and getViewModel reads the shared viewModel field.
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

public abstract class ChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final CheckBox privacyCheck;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText pwdEdit;

  /**
   * Typed as TextView, unlike the ImageView icons around it, although its constructor argument is
   * ivLeft; only TextView methods are available on it without a cast.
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
   * Bindable and public; getViewModel returns it directly, so it reads null until assigned.
   */
  @Bindable
  public RegisterViewModel viewModel;

  /**
   * All sixteen arguments are positional. Swapping two of the same type, such as the five
   * ImageViews or three EditTexts, compiles but binds the wrong view to a field.
   */
  public ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, CheckBox cbPrivacy, EditText etCode, EditText etPhone, EditText etPwd,
      TextView ivLeft, ImageView ivRight, ImageView ivShowPwd, ImageView keyMsg,
      ImageView keyPhone, ImageView keyPwd, RelativeLayout layoutMsg, RelativeLayout layoutPwd,
      TextView tvGetCode, TextView tvLogin, TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = btnNext;
    this.privacyCheck = cbPrivacy;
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

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view under activity_change_password is a
    // ChangePasswordBinding; any other type throws ClassCastException.
    return (ChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated layout becomes a child of
    // root, and with false the caller places it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChangePasswordBinding)inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither a parent nor attaching is involved, so the caller must add the returned root to a
    // hierarchy itself.
    return (ChangePasswordBinding)inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  /**
   * Implemented by a concrete subclass; nothing in this class writes viewModel, so getViewModel
   * reflects only what that implementation stores.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return viewModel;
  }
}
