/*
 * View binding for the page_jelly_layout layout, whose root is a JellyLayout holding a bottom and
 * a top RecyclerView. Unlike the data-binding classes here, it is final, has no variables and
 * finds its children itself. inflate builds the view tree and calls bind, and bind looks up each
 * required child by id. The root is stored twice, as rootView and as jellyLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evnevo.android.booster.commons.view.scroll.behavior.JellyLayout;
import com.evnevo.app.R;

public final class JellyPageBinding implements ViewBinding {
  @NonNull
  public final JellyLayout rootView;

  @NonNull
  public final JellyLayout jellyLayout;

  @NonNull
  public final RecyclerView rvJellyBottom;

  @NonNull
  public final RecyclerView rvJellyTop;

  public JellyPageBinding(@NonNull JellyLayout rootView, @NonNull JellyLayout jellyLayout,
      @NonNull RecyclerView rvJellyBottom, @NonNull RecyclerView rvJellyTop) {
    this.rootView = rootView;
    this.jellyLayout = jellyLayout;
    this.rvJellyBottom = rvJellyBottom;
    this.rvJellyTop = rvJellyTop;
  }

  @Override
  @NonNull
  public JellyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JellyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JellyPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; addView then attaches
    // on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.page_jelly_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JellyPageBinding bind(@NonNull View rootView) {
    JellyLayout jellyLayout = (JellyLayout) rootView;

    int id;
    // Each lookup stores its id before testing the result, so after a break, id names the first
    // missing child. For example, if rv_jelly_bottom is present but rv_jelly_top is not, the
    // exception names rv_jelly_top.
    missingId: {
      id = R.id.rv_jelly_bottom;
      RecyclerView rvJellyBottom = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvJellyBottom == null) {
        break missingId;
      }

      id = R.id.rv_jelly_top;
      RecyclerView rvJellyTop = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvJellyTop == null) {
        break missingId;
      }

      return new JellyPageBinding((JellyLayout) rootView, jellyLayout, rvJellyBottom, rvJellyTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
