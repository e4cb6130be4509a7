/*
 * Wraps an inflated clear_cache layout, whose root is a ConstraintLayout, and exposes that root
 * plus its cancel and confirm TextViews. Both inflate overloads inflate without attaching and then
 * pass the root to bind. bind finds each child by id and either builds the binding or throws an
 * exception naming the first view it could not find.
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

public final class ClearCacheBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clearCache;

  @NonNull
  public final TextView shelfCancel;

  @NonNull
  public final TextView shelfConfire;

  /**
   * When built through bind, rootView and clearCache are the same ConstraintLayout object.
   */
  public ClearCacheBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clearCache111,
      @NonNull TextView shelfCancel111, @NonNull TextView shelfConfire111) {
    this.rootView = rootView;
    this.clearCache = clearCache111;
    this.shelfCancel = shelfCancel111;
    this.shelfConfire = shelfConfire111;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards gives bind the inflated root
    // itself, not the parent that inflate returns when attaching. parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.clear_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClearCacheBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets either failed lookup jump straight to the error path, with id still
    // holding the id that failed. For example, if shelf_cancel111 is found but shelf_confire111 is
    // not, the message carries the resource name of shelf_confire111.
    missingId: {
      id = R.id.shelf_cancel111;
      TextView shelfCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shelfCancel == null) {
        break missingId;
      }

      id = R.id.shelf_confire111;
      TextView shelfConfire = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shelfConfire == null) {
        break missingId;
      }

      // The root itself serves as clearCache; this cast throws ClassCastException if the given
      // view is not a ConstraintLayout.
      ConstraintLayout clearCache = (ConstraintLayout) rootView;

      return new ClearCacheBinding((ConstraintLayout) rootView, clearCache, shelfCancel,
          shelfConfire);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
