/*
 * Wraps the view_digit_verify_item layout, a RelativeLayout holding an EditText and a bottom View,
 * in a plain view binding with no variables. inflate builds the tree and hands it to bind. bind
 * looks up each required child and throws with the missing id's resource name as soon as one is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnevo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DigitVerifyItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText editTextDigitVerifyItem;

  @NonNull
  public final View viewDigitVerifyItemBottom;

  public DigitVerifyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextDigitVerifyItem, @NonNull View viewDigitVerifyItemBottom) {
    this.rootView = rootView;
    this.editTextDigitVerifyItem = editTextDigitVerifyItem;
    this.viewDigitVerifyItemBottom = viewDigitVerifyItemBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitVerifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitVerifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. Inflating with attach set to false
    // returns the layout's own root, which bind needs, whereas attaching there would return the
    // parent instead. If attachToParent is true while parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.view_digit_verify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitVerifyItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Lookups run in order, so the first view that is missing is the one named in the error. Both
    // views must exist before a binding is built.
    missingId: {
      id = R.id.editTextDigitVerifyItem;
      EditText editTextDigitVerifyItem = ViewBindings.findChildViewById(rootView, id);
      if (editTextDigitVerifyItem == null) {
        break missingId;
      }

      id = R.id.viewDigitVerifyItemBottom;
      View viewDigitVerifyItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDigitVerifyItemBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated tree is not a
      // RelativeLayout.
      return new DigitVerifyItemBinding((RelativeLayout) rootView, editTextDigitVerifyItem,
          viewDigitVerifyItemBottom);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
