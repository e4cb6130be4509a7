/*
 * View binding for the layout_home_line layout, whose root is a HorizontalScrollView with no child
 * views exposed. Both inflate forms end in bind, which checks the root and wraps it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnevo.app.R;

public final class ItemHomeLineBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  public ItemHomeLineBinding(@NonNull HorizontalScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root itself, so with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_home_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLineBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a named NullPointerException instead of inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a HorizontalScrollView fails this cast with a ClassCastException.
    return new ItemHomeLineBinding((HorizontalScrollView) rootView);
  }
}
