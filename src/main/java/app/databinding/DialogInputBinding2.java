/*
 * Abstract binding for the dialog_input layout that exposes nine of its views as final fields: the
 * bottom and root relative layouts, an expand image, a next button, the text input, a rounded
 * logo, the top and option rows, and a name label. It has no bindable variables. The static
 * inflate and bind overloads supply the default DataBindingComponent when none is passed and
 * resolve through ViewDataBinding's inflateInternal or bind on the same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public abstract class DialogInputBinding2 extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageView btnExpend;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final RelativeLayout layoutInputRoot;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final AppTextView tvName;

  public DialogInputBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottom, ImageView btnExpend, Button btnNext, EditText etContent,
      RoundedImageView ivLogo, RelativeLayout layoutInputRoot, LinearLayout layoutTop,
      LinearLayout llOption, AppTextView tvName) {
    // The base class records the root and the count of observed fields before the view references
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.btnExpend = btnExpend;
    this.btnNext = btnNext;
    this.etContent = etContent;
    this.ivLogo = ivLogo;
    this.layoutInputRoot = layoutInputRoot;
    this.layoutTop = layoutTop;
    this.llOption = llOption;
    this.tvName = tvName;
  }

  @NonNull
  public static DialogInputBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, so the view is created
    // without a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInputBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the new view to root, false only uses root to
    // build layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogInputBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_input, null, false, component);
  }

  public static DialogInputBinding2 bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The binding returned for the view and this layout id is cast to this class.
    return (DialogInputBinding2)ViewDataBinding.bind(component, view, R.layout.dialog_input);
  }
}
