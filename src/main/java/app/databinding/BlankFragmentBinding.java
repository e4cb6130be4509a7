/*
 * Wraps the FrameLayout root of the fragment_blank layout so callers can inflate it, or adopt an
 * existing view, and then reach it through getRoot. Both inflateView overloads end in bindView.
 * That method only null-checks and casts the view, since the layout has no child views to look up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnevo.app.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

/**
 * A data binding for layout {@link R.layout.fragment_blank}.
 */
public final class BlankFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public BlankFragmentBinding(@NonNull FrameLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static BlankFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, null, false);
  }

  @NonNull
  public static BlankFragmentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static BlankFragmentBinding bindView(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new BlankFragmentBinding((FrameLayout) rootView);
  }
}
