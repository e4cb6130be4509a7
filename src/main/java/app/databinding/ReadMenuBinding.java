/*
 * Wraps the view_read_menu layout, a LinearLayout with three required TextViews, in a plain view
 * binding with no variables. inflate builds the tree and passes it to bind. bind finds each child
 * by id in turn and throws with the resource name of the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnevo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReadMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvChangeBookName;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDetail;

  public ReadMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChangeBookName,
      @NonNull TextView tvClear, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.tvChangeBookName = tvChangeBookName;
    this.tvClear = tvClear;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, while parent still supplies its
    // layout params. If attachToParent is true while parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.view_read_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Order matters only for the error. If tvClear and tvDetail are both absent, tvClear is named
    // because it is checked first.
    missingId: {
      id = R.id.tvChangeBookName;
      TextView tvChangeBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBookName == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a LinearLayout.
      return new ReadMenuBinding((LinearLayout) rootView, tvChangeBookName, tvClear, tvDetail);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
