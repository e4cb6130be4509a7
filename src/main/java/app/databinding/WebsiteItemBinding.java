/*
 * View binding for webprint_recycler_item_website, a list item with an icon, a title and a delete
 * button inside a ConstraintLayout. inflate creates the layout and hands its root to bind, which
 * looks up each required child by id and builds the binding only if all of them are present. A
 * missing child ends the labeled block, and the id of the first view not found becomes a resource
 * name in the exception message.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevo.app.R;

public final class WebsiteItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ibDelete;

  @NonNull
  public final ImageView ibWebsiteIcon;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvWebsiteTitle;

  public WebsiteItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ibDelete,
      @NonNull ImageView ibWebsiteIcon, @NonNull ConstraintLayout layout,
      @NonNull TextView tvWebsiteTitle) {
    this.rootView = rootView;
    this.ibDelete = ibDelete;
    this.ibWebsiteIcon = ibWebsiteIcon;
    this.layout = layout;
    this.tvWebsiteTitle = tvWebsiteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the ConstraintLayout passed to the constructor, the same object bind also stores
    // as layout.
    return rootView;
  }

  @NonNull
  public static WebsiteItemBinding bind(@NonNull View rootView) {
    // id holds the last view id looked up, for the error message
    int id;
    // Each lookup sets id first, so after a break id still names the view that was not found; for
    // example, a missing title leaves id at R.id.tv_website_title.
    missingId: {
      id = R.id.ib_delete;
      ImageView ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.ib_website_icon;
      ImageView ibWebsiteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ibWebsiteIcon == null) {
        break missingId;
      }

      // The layout field is the root itself, so no lookup is needed; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_website_title;
      TextView tvWebsiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteTitle == null) {
        break missingId;
      }

      return new WebsiteItemBinding((ConstraintLayout) rootView, ibDelete, ibWebsiteIcon, layout,
          tvWebsiteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, meaning a required child is absent from the inflated view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WebsiteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebsiteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and the view is added explicitly below; parent still supplies
    // layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.webprint_recycler_item_website, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
