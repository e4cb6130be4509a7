/*
 * Binds the view_browser_menu_2 layout with plain view binding and no data binding: inflate
 * creates the views, then bind looks up five TextView children by id and checks that each one is
 * present. The root must be a LinearLayout, since bind casts it to one before building the object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevo.app.R;

public final class BrowserMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView chooseText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView downText;

  @NonNull
  public final TextView moveText;

  @NonNull
  public final TextView upText;

  public BrowserMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView chooseText,
      @NonNull TextView deleteText, @NonNull TextView downText, @NonNull TextView moveText,
      @NonNull TextView upText) {
    this.rootView = rootView;
    this.chooseText = chooseText;
    this.deleteText = deleteText;
    this.downText = downText;
    this.moveText = moveText;
    this.upText = upText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view gets no parent layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards makes the returned root the
    // inflated view itself, not the parent; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_browser_menu_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserMenuBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the child that was
    // absent; for example, if tvChoose and tvDelete are found but tvDown is not, id is R.id.tvDown
    // when the exception is built.
    missingId: {
      id = R.id.tvChoose;
      TextView chooseText = ViewBindings.findChildViewById(rootView, id);
      if (chooseText == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tvDown;
      TextView downText = ViewBindings.findChildViewById(rootView, id);
      if (downText == null) {
        break missingId;
      }

      id = R.id.tvMove;
      TextView moveText = ViewBindings.findChildViewById(rootView, id);
      if (moveText == null) {
        break missingId;
      }

      id = R.id.tvUp;
      TextView upText = ViewBindings.findChildViewById(rootView, id);
      if (upText == null) {
        break missingId;
      }

      // Reached only when all five children were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new BrowserMenuBinding((LinearLayout) rootView, chooseText, deleteText, downText,
          moveText, upText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
