/*
 * Wraps the gift-card row's root ConstraintLayout. It exposes only that root and has no child view
 * fields. inflate always inflates without attaching and then adds the view itself when asked,
 * before both paths go through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.evnevo.app.R;

public final class ItemHomeGiftCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHomeGiftCardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater is always told false.
    View root = inflater.inflate(R.layout.item_home_gift_card, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGiftCardBinding bind(@NonNull View rootView) {
    // A null view fails fast here, naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or the cast throws.
    return new ItemHomeGiftCardBinding((ConstraintLayout) rootView);
  }
}
