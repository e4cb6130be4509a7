/*
 * View binding for the shelf_popwindow layout: it finds two required TextViews under a
 * ConstraintLayout root and throws when either is absent. inflate builds the tree detached,
 * attaches it to the parent on request, and passes the root to bind, which looks up each child by
 * id and builds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnevo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShelfPopwindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView shelfCancel;

  @NonNull
  public final TextView shelfConfirm;

  @NonNull
  public final ConstraintLayout shelfPopwindow;

  public ShelfPopwindowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView shelfCancel,
      @NonNull TextView shelfConfire, @NonNull ConstraintLayout shelfPopwindow) {
    this.rootView = rootView;
    this.shelfCancel = shelfCancel;
    // The view with id shelf_confire is stored under the field name shelfConfirm.
    this.shelfConfirm = shelfConfire;
    this.shelfPopwindow = shelfPopwindow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShelfPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShelfPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // the parent; it is added to the parent only afterwards.
    View root = inflater.inflate(R.layout.shelf_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShelfPopwindowBinding bind(@NonNull View rootView) {
    // id holds the first required child view that could not be found
    int id;
    // Each failed lookup breaks out of this labelled block with id still naming the view that was
    // not found, for example R.id.shelf_confire when only the cancel view exists.
    missingId: {
      id = R.id.shelf_cancel;
      TextView shelfCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shelfCancel == null) {
        break missingId;
      }

      id = R.id.shelf_confire;
      TextView shelfConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shelfConfirm == null) {
        break missingId;
      }

      // The root itself serves as shelfPopwindow, so rootView and shelfPopwindow refer to the same
      // view; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout shelfPopwindow = (ConstraintLayout) rootView;

      return new ShelfPopwindowBinding((ConstraintLayout) rootView, shelfCancel, shelfConfirm,
          shelfPopwindow);
    }
    // Converts the id to its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
