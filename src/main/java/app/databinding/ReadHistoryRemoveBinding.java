/*
 * Wraps the mereadhis_remove layout, a ConstraintLayout root with cancel, confirm and remove text
 * views, using plain view binding rather than data binding. inflate never lets the inflater attach
 * the view; it adds the root to the parent itself when asked and then calls bind. bind looks up
 * the three children by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. Otherwise it builds the binding from the root and those views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevo.app.R;

public final class ReadHistoryRemoveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * Same object as rootView, because bind passes the cast root view for both.
   */
  @NonNull
  public final ConstraintLayout popupWindow;

  @NonNull
  public final TextView remove;

  public ReadHistoryRemoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView readHistoryCancel, @NonNull TextView readHistoryConfire,
      @NonNull ConstraintLayout readHistoryPopupwindow, @NonNull TextView remove) {
    this.rootView = rootView;
    this.cancel = readHistoryCancel;
    this.confirm = readHistoryConfire;
    this.popupWindow = readHistoryPopupwindow;
    this.remove = remove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadHistoryRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadHistoryRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is what bind needs; with attachToParent true, parent must be non-null for the next line.
    View root = inflater.inflate(R.layout.mereadhis_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadHistoryRemoveBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the missing view's
    // id; if read_history_confire is absent, for example, the message names that resource.
    missingId: {
      id = R.id.read_history_cancel;
      TextView readHistoryCancel = ViewBindings.findChildViewById(rootView, id);
      if (readHistoryCancel == null) {
        break missingId;
      }

      id = R.id.read_history_confire;
      TextView readHistoryConfire = ViewBindings.findChildViewById(rootView, id);
      if (readHistoryConfire == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is used, and the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout readHistoryPopupwindow = (ConstraintLayout) rootView;

      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      return new ReadHistoryRemoveBinding((ConstraintLayout) rootView, readHistoryCancel,
          readHistoryConfire, readHistoryPopupwindow, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
