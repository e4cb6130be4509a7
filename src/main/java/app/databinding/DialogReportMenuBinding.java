/*
 * Declares the data binding for the report menu dialog, exposing its option container, ask, cancel
 * and push text views and a line view as final fields. It declares no bindable variable, and
 * subclasses supply the views through the constructor. Every inflate and bind overload passes the
 * dialog_report_menu layout to ViewDataBinding.inflateInternal or bind, using the default
 * DataBindingComponent when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public abstract class DialogReportMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final AppTextView askText;

  @NonNull
  public final AppTextView cancelText;

  @NonNull
  public final AppTextView pushText;

  @NonNull
  public final View lineView;

  public DialogReportMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llOption, AppTextView tvAsk, AppTextView tvCancel, AppTextView tvPush,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionLayout = llOption;
    this.askText = tvAsk;
    this.cancelText = tvCancel;
    this.pushText = tvPush;
    // The parameters llOption, tvAsk, tvCancel, tvPush and viewLine fill optionLayout, askText,
    // cancelText, pushText and lineView.
    this.lineView = viewLine;
  }

  @NonNull
  public static DialogReportMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReportMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReportMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_report_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogReportMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_report_menu, null, false, component);
  }

  public static DialogReportMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReportMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have been inflated from dialog_report_menu.
    return (DialogReportMenuBinding)bind(component, view, R.layout.dialog_report_menu);
  }
}
