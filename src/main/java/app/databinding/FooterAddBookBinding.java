/*
 * Wraps the footer_view_add_book layout, whose root is a LinearLayout, in a view binding that
 * exposes one required TextView. Both inflate overloads end in bind, which looks up tvAddBook and
 * either builds the binding or throws.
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

public final class FooterAddBookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAddBook;

  public FooterAddBookBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddBook) {
    this.rootView = rootView;
    this.tvAddBook = tvAddBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterAddBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout parameters. The
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.footer_view_add_book, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterAddBookBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its resource name.
    int id;
    missingId: {
      TextView tvAddBook = ViewBindings.findChildViewById(rootView, R.id.tvAddBook);
      if (tvAddBook == null) {
        id = R.id.tvAddBook;
        break missingId;
      }

      // The root cast fails with a ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new FooterAddBookBinding((LinearLayout) rootView, tvAddBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
