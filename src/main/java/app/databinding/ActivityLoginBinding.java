/*
 * Holds references to every view in the activity_login layout and one login view model variable.
 * The views are three edit fields, two radio buttons in a group, a check box, and several text,
 * image and layout views. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.activity_login, and the bind overloads wrap a view already inflated from that layout.
 * The views are fixed at construction. The view model is the only mutable state: the abstract
 * setLoginVm writes it and getLoginVm reads it back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.account.LoginViewModel;

import com.evnevo.app.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  /**
   * Declared as a TextView, unlike the ImageView fields around it, so only the TextView API is
   * available on it.
   */
  @NonNull
  public final TextView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivShowPwd;

  @NonNull
  public final ImageView keyMsg;

  @NonNull
  public final ImageView keyPhone;

  @NonNull
  public final ImageView keyPwd;

  @NonNull
  public final LinearLayout layoutChangePassword;

  @NonNull
  public final RelativeLayout layoutMsg;

  @NonNull
  public final RelativeLayout layoutPwd;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup rg;

  /**
   * 忘记密码
   */
  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * 立即注册
   */
  @NonNull
  public final TextView tvRegister;

  /**
   * Null until assigned, since nothing in this class writes it; getLoginVm simply returns this
   * field.
   */
  @Bindable
  public LoginViewModel mLoginVm;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, CheckBox cbPrivacy, EditText etCode, EditText etPhone, EditText etPwd,
      TextView ivLeft, ImageView ivRight, ImageView ivShowPwd, ImageView keyMsg,
      ImageView keyPhone, ImageView keyPwd, LinearLayout layoutChangePassword,
      RelativeLayout layoutMsg, RelativeLayout layoutPwd, RadioButton rb1, RadioButton rb2,
      RadioGroup rg, TextView tvChangePassword, TextView tvGetCode, TextView tvPrivacy, TextView tvRegister) {
    // The twenty-one views arrive in the same order as the fields are declared. Neighbouring
    // parameters often share a type, such as the three EditText or the two RadioButton parameters.
    // Swapping two of them would still compile but would store the wrong view in each field.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.cbPrivacy = cbPrivacy;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivShowPwd = ivShowPwd;
    this.keyMsg = keyMsg;
    this.keyPhone = keyPhone;
    this.keyPwd = keyPwd;
    this.layoutChangePassword = layoutChangePassword;
    this.layoutMsg = layoutMsg;
    this.layoutPwd = layoutPwd;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rg = rg;
    this.tvChangePassword = tvChangePassword;
    this.tvGetCode = tvGetCode;
    this.tvPrivacy = tvPrivacy;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the deprecated four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters, and the returned
    // root view is left for the caller to add.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view gets no container layout parameters until
    // the caller attaches it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view really was inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }

  /**
   * Abstract, so the concrete binding decides how assigning the model refreshes the views; the
   * parameter accepts null.
   */
  public abstract void setLoginVm(@Nullable LoginViewModel loginVm);

  @Nullable
  public LoginViewModel getLoginVm() {
    return mLoginVm;
  }
}
