/*
 * Wraps the ConstraintLayout root of the shelf_delete layout, which has no child views to look up.
 * inflateView inflates the layout and hands the root to bindView, which null-checks and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnevo.app.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

/**
 * A data binding for layout {@link R.layout.shelf_delete}.
 */
public final class ShelfDeleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ShelfDeleteBinding(@NonNull ConstraintLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static ShelfDeleteBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, null, false);
  }

  @NonNull
  public static ShelfDeleteBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.shelf_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ShelfDeleteBinding bindView(@NonNull View rootView) {
    // Fails with a message naming rootView rather than storing null.
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new ShelfDeleteBinding((ConstraintLayout) rootView);
  }
}
