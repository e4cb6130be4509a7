/*
 * Binds the view_dialog_new_folder layout: a button, an edit field, a linear layout and two text
 * views. It has no bindable variable, so callers read the edit field and attach click handlers
 * themselves. The static inflate overloads end in inflateInternal with that layout, and the bind
 * overloads wrap an existing view of it. The fields are final once the constructor has run.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class ViewDialogNewFolderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final TextView tvChoose;

  /**
   * Views are assigned in parameter order. btnBack is a Button and btnConfirm a TextView, so
   * btnConfirm cannot be passed as btnBack.
   */
  public ViewDialogNewFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, TextView btnConfirm, EditText etContent, LinearLayout layoutAction,
      TextView tvChoose) {
    // The base constructor runs first and registers the root and field count; the five views are
    // stored after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.etContent = etContent;
    this.layoutAction = layoutAction;
    this.tvChoose = tvChoose;
  }

  @NonNull
  public static ViewDialogNewFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attach false, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDialogNewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDialogNewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters, and the caller
    // adds the returned view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_dialog_new_folder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewDialogNewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view has no container layout parameters until the
    // caller attaches it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_dialog_new_folder, null, false, component);
  }

  public static ViewDialogNewFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialogNewFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_dialog_new_folder.
    return (ViewDialogNewFolderBinding)bind(component, view, R.layout.view_dialog_new_folder);
  }
}
