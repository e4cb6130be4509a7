/*
 * Binds the view_dialog_note layout: title, content, OK and cancel texts, plus a check box and a
 * ConstraintLayout container. The constructor only stores the views it receives. Creation goes
 * through the inflate overloads, which end in ViewDataBinding.inflateInternal with
 * R.layout.view_dialog_note, or through bind on a view already inflated from that layout. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class ViewDialogNoteBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout joinShelfLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView titleText;

  /**
   * Four of the arguments (tvCancel, tvContent, tvOk and tvTitle) are TextViews. Passing them out
   * of order compiles but wires, for example, the OK text to cancelText.
   */
  public ViewDialogNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, ConstraintLayout joinInShelf, TextView tvCancel,
      TextView tvContent, TextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = cb;
    this.joinShelfLayout = joinInShelf;
    this.cancelText = tvCancel;
    this.contentText = tvContent;
    this.okText = tvOk;
    this.titleText = tvTitle;
  }

  @NonNull
  public static ViewDialogNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the result is ready to be handed to a
    // dialog as its content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDialogNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDialogNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout params to the inflated root, whatever attachToRoot
    // is.
    return ViewDataBinding.<ViewDialogNoteBinding>inflateInternal(inflater, R.layout.view_dialog_note, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewDialogNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the root detached and without parent-based layout
    // params.
    return ViewDataBinding.<ViewDialogNoteBinding>inflateInternal(inflater, R.layout.view_dialog_note, null, false, component);
  }

  public static ViewDialogNoteBinding bind(@NonNull View view) {
    // Uses the default component for an existing view_dialog_note tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialogNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind is keyed by R.layout.view_dialog_note, and its result is cast to
    // this type.
    return (ViewDialogNoteBinding)bind(component, view, R.layout.view_dialog_note);
  }
}
