/*
 * Holds typed references to the root LinearLayout and seven TextViews of the view_browser_menu
 * layout. inflate builds the view tree and hands it to bind. bind looks up each required child by
 * id in a fixed order. It either builds the binding from all of them or throws, naming the first
 * id it could not find. No state changes after construction; the fields only expose the views.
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

public final class BrowserMenuBinding2 implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnMe;

  @NonNull
  public final TextView btnStar;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvShelf;

  @NonNull
  public final TextView tvWebsiteFavorites;

  @NonNull
  public final TextView tvWebsiteHistory;

  public BrowserMenuBinding2(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnMe, @NonNull TextView btnStar, @NonNull TextView tvImport,
      @NonNull TextView tvShelf, @NonNull TextView tvWebsiteFavorites,
      @NonNull TextView tvWebsiteHistory) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMe = btnMe;
    this.btnStar = btnStar;
    this.tvImport = tvImport;
    this.tvShelf = tvShelf;
    this.tvWebsiteFavorites = tvWebsiteFavorites;
    this.tvWebsiteHistory = tvWebsiteHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserMenuBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserMenuBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards still lets the parent
    // supply layout params, while the returned root stays the menu itself rather than the parent.
    View root = inflater.inflate(R.layout.view_browser_menu, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserMenuBinding2 bind(@NonNull View rootView) {
    // id always holds the last id looked up, so on a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the error path below; reaching the return
    // means all seven views were found.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnMe;
      TextView btnMe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnMe == null) {
        break missingId;
      }

      id = R.id.btnStar;
      TextView btnStar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      id = R.id.tvImport;
      TextView tvImport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tvShelf;
      TextView tvShelf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShelf == null) {
        break missingId;
      }

      id = R.id.tvWebsiteFavorites;
      TextView tvWebsiteFavorites = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteFavorites == null) {
        break missingId;
      }

      id = R.id.tvWebsiteHistory;
      TextView tvWebsiteHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteHistory == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with a
      // ClassCastException.
      return new BrowserMenuBinding2((LinearLayout) rootView, btnClose, btnMe, btnStar, tvImport,
          tvShelf, tvWebsiteFavorites, tvWebsiteHistory);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
