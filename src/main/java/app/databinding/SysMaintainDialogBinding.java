/*
 * Binds the view_dialog_sys_mantain layout with plain view binding: inflate creates the views and
 * bind finds four AppTextView children by id, checking each one before building the object. The
 * root must be a LinearLayout because bind casts it, and a missing child ends in a
 * NullPointerException that names its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public final class SysMaintainDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppTextView okButton;

  @NonNull
  public final AppTextView contentText;

  @NonNull
  public final AppTextView secondContentText;

  @NonNull
  public final AppTextView titleText;

  public SysMaintainDialogBinding(@NonNull LinearLayout rootView, @NonNull AppTextView okButton,
      @NonNull AppTextView contentText, @NonNull AppTextView secondContentText,
      @NonNull AppTextView titleText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.contentText = contentText;
    this.secondContentText = secondContentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysMaintainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the dialog content is inflated detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysMaintainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the returned root as the
    // inflated view; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.view_dialog_sys_mantain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysMaintainDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the absent child; for
    // example, if btnOK and tvContent are found but tvContent2 is not, id is R.id.tvContent2 when
    // the exception is built.
    missingId: {
      id = R.id.btnOK;
      AppTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      AppTextView secondContentText = ViewBindings.findChildViewById(rootView, id);
      if (secondContentText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new SysMaintainDialogBinding((LinearLayout) rootView, okButton, contentText,
          secondContentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
