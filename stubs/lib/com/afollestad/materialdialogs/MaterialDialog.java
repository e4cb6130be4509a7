// Stand-in for material-dialogs (com.afollestad.materialdialogs): the served 0.9.6.0 needs android.support
// libraries that are not served. Only the members the app uses, over android.app.AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/** A message dialog with optional title and positive/negative buttons, built by {@link Builder}. */
public class MaterialDialog extends AlertDialog {

  /** Called when a button is pressed. */
  public interface SingleButtonCallback {
    void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
  }

  protected final Builder builder;

  /**
   * In this stub, the dialog is a platform AlertDialog whose title, message and buttons are set
   * directly. The library's dialog extends a plain Dialog and lays out its own views. Only the
   * positive and negative buttons are wired here, so DialogAction.NEUTRAL is never passed to a
   * callback.
   */
  protected MaterialDialog(Builder builder) {
    super(builder.context);
    this.builder = builder;
    if (builder.title != null) {
      setTitle(builder.title);
    }
    if (builder.content != null) {
      setMessage(builder.content);
    }
    if (builder.positiveText != null) {
      setButton(BUTTON_POSITIVE, builder.positiveText, (DialogInterface.OnClickListener) null);
    }
    if (builder.negativeText != null) {
      setButton(BUTTON_NEGATIVE, builder.negativeText, (DialogInterface.OnClickListener) null);
    }
    setCancelable(builder.cancelable);
    setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
  }

  public final Builder getBuilder() {
    return builder;
  }

  @Override
  public void show() {
    super.show();
    // Set after show(): the buttons exist only then, and a plain listener does not auto-dismiss.
    bindButton(BUTTON_POSITIVE, DialogAction.POSITIVE, builder.onPositiveCallback);
    bindButton(BUTTON_NEGATIVE, DialogAction.NEGATIVE, builder.onNegativeCallback);
  }

  private void bindButton(int which, final DialogAction action, final SingleButtonCallback callback) {
    Button button = getButton(which);
    if (button == null) {
      return;
    }
    button.setOnClickListener(v -> {
      if (callback != null) {
        callback.onClick(MaterialDialog.this, action);
      }
      if (builder.autoDismiss) {
        dismiss();
      }
    });
  }

  /** Collects the dialog's settings; {@link #show()} builds and shows it. */
  public static class Builder {
    protected final Context context;
    protected CharSequence title;
    protected CharSequence content;
    protected CharSequence positiveText;
    protected CharSequence negativeText;
    protected SingleButtonCallback onPositiveCallback;
    protected SingleButtonCallback onNegativeCallback;
    protected boolean autoDismiss = true;
    protected boolean cancelable = true;
    protected boolean canceledOnTouchOutside = true;

    public Builder(@NonNull Context context) {
      this.context = context;
    }

    public Builder title(@NonNull CharSequence title) {
      this.title = title;
      return this;
    }

    public Builder content(@NonNull CharSequence content) {
      this.content = content;
      return this;
    }

    public Builder positiveText(@StringRes int positiveRes) {
      this.positiveText = context.getText(positiveRes);
      return this;
    }

    public Builder negativeText(@StringRes int negativeRes) {
      this.negativeText = context.getText(negativeRes);
      return this;
    }

    public Builder onPositive(@NonNull SingleButtonCallback callback) {
      this.onPositiveCallback = callback;
      return this;
    }

    public Builder onNegative(@NonNull SingleButtonCallback callback) {
      this.onNegativeCallback = callback;
      return this;
    }

    /** When false, pressing a button calls its callback but leaves the dialog open. */
    public Builder autoDismiss(boolean dismiss) {
      this.autoDismiss = dismiss;
      return this;
    }

    public Builder cancelable(boolean cancelable) {
      this.cancelable = cancelable;
      this.canceledOnTouchOutside = cancelable;
      return this;
    }

    public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
      this.canceledOnTouchOutside = canceledOnTouchOutside;
      return this;
    }

    public MaterialDialog build() {
      return new MaterialDialog(this);
    }

    public MaterialDialog show() {
      MaterialDialog dialog = build();
      dialog.show();
      return dialog;
    }
  }
}
