/*
 * Binds the holder_simple_view layout by direct view lookup, without data binding. bind finds a
 * content text view and a divider under the given root, treats the root itself as the
 * ConstraintLayout root, and fails with the name of the first id it cannot find. inflate never
 * lets the inflater attach the view; it adds the view to the parent itself, so bind always
 * receives the layout's own root.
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

public final class HolderSimpleViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootLayout;

  public HolderSimpleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull View divider, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.divider = divider;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSimpleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSimpleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.holder_simple_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSimpleViewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id looked up, so breaking out of this block reports exactly the view that
    // was missing.
    missingId: {
      id = R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = coil.base.R.id.line1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root doubles as rootLayout; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new HolderSimpleViewBinding((ConstraintLayout) rootView, contentText, divider,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its resource name so the message identifies the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
