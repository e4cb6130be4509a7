/*
 * Binds the view_dialog_replace layout for Android data binding. The constructor stores two
 * AppTextViews, two LinearLayouts, two plain Views and a TextView in final fields, and no bindable
 * variable is declared. The inflate and bind overloads all end in ViewDataBinding calls with
 * R.layout.view_dialog_replace, and the shorter ones first add DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public abstract class ViewDialogReplaceBinding extends ViewDataBinding {
  @NonNull
  public final AppTextView btnLeft;

  @NonNull
  public final AppTextView btnRight;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View div;

  @NonNull
  public final TextView ivAdd;

  @NonNull
  public final LinearLayout layoutOptation;

  @NonNull
  public final View divider;

  /**
   * Argument order differs from field order: divider comes before ivAdd here but is declared last.
   * div and divider are both View, and btnLeft and btnRight are both AppTextView, so swapped
   * arguments compile.
   */
  public ViewDialogReplaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppTextView btnLeft, AppTextView btnRight, LinearLayout container, View div,
      View divider, TextView ivAdd, LinearLayout layoutOptation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.container = container;
    this.div = div;
    this.divider = divider;
    this.ivAdd = ivAdd;
    this.layoutOptation = layoutOptation;
  }

  @NonNull
  public static ViewDialogReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attach flag pass through unchanged; only attachToRoot true adds the root to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDialogReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDialogReplaceBinding>inflateInternal(inflater, R.layout.view_dialog_replace, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewDialogReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false, so the root comes back detached and the caller must place it.
    return ViewDataBinding.<ViewDialogReplaceBinding>inflateInternal(inflater, R.layout.view_dialog_replace, null, false, component);
  }

  public static ViewDialogReplaceBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialogReplaceBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a view_dialog_replace hierarchy, since the layout id picks which
    // binding is built.
    return (ViewDialogReplaceBinding)ViewDataBinding.bind(component, view, R.layout.view_dialog_replace);
  }
}
