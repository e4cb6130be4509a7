/*
 * Wraps an inflated holder_jelly_picture layout whose root is a JellyLayout, exposing that root,
 * an image view and a delete TextView. inflate creates the tree without attaching, optionally adds
 * it to the parent, and then passes the root to bind. bind looks up each child by id and throws an
 * exception naming the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evnevo.android.booster.commons.view.scroll.behavior.JellyLayout;
import com.evnevo.app.R;

public final class HolderJellyPictureBinding implements ViewBinding {
  @NonNull
  public final JellyLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final JellyLayout jellyLayout;

  @NonNull
  public final TextView deleteText;

  /**
   * When built through bind, rootView and jellyLayout are the same JellyLayout object, and
   * tvDelete is stored as deleteText.
   */
  public HolderJellyPictureBinding(@NonNull JellyLayout rootView, @NonNull ImageView imageView,
      @NonNull JellyLayout jelly, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.jellyLayout = jelly;
    this.deleteText = tvDelete;
  }

  @Override
  @NonNull
  public JellyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderJellyPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderJellyPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind receives the inflated root rather than the parent.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.holder_jelly_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderJellyPictureBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in a fixed order, so if both children are missing the message names image_view,
    // because that id is checked first.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      // The given view must itself be a JellyLayout; otherwise this cast throws
      // ClassCastException.
      JellyLayout jellyLayout = (JellyLayout) rootView;

      return new HolderJellyPictureBinding((JellyLayout) rootView, imageView, jellyLayout,
          deleteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
