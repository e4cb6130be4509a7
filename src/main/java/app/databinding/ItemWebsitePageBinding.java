/*
 * Plain view binding for the item_website_page layout. Its CardView root holds a delete TextView,
 * a click View, an icon, a cover image, two RelativeLayouts, a title TextView and a WebView.
 * inflate creates the tree, attaches it to a parent if asked, then passes it to bind. bind
 * resolves every child id in a fixed sequence and throws a NullPointerException naming the first
 * one not found. The root is stored as both rootView and itemShelfLayout, and getRoot returns it
 * to whoever hosts the card.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;

public final class ItemWebsitePageBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final View itemClick;

  @NonNull
  public final CardView itemShelfLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RoundedImageView ivItemCover;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  public ItemWebsitePageBinding(@NonNull CardView rootView, @NonNull TextView btnDelete,
      @NonNull View itemClick, @NonNull CardView itemShelfLayout, @NonNull ImageView ivIcon,
      @NonNull RoundedImageView ivItemCover, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout title, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.itemClick = itemClick;
    this.itemShelfLayout = itemShelfLayout;
    this.ivIcon = ivIcon;
    this.ivItemCover = ivItemCover;
    this.rlRoot = rlRoot;
    this.title = title;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebsitePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebsitePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately with addView so that bind always gets the card itself. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_website_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebsitePageBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control jumps past the return to the error lines below, with id still
    // holding the id just tried.
    missingId: {
      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.itemClick;
      View itemClick = ViewBindings.findChildViewById(rootView, id);
      if (itemClick == null) {
        break missingId;
      }

      // itemShelfLayout is the root cast to CardView rather than a child lookup, so it can never
      // be missing. The cast fails with ClassCastException if the root is another view type.
      CardView itemShelfLayout = (CardView) rootView;

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_cover;
      RoundedImageView ivItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCover == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      // This id is read from coil.base.R instead of the app's R. findChildViewById matches the
      // integer value, so the layout's title view must carry that same id or binding stops here.
      id = coil.base.R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is the last check, and the binding is built only when all eight lookups
      // succeed.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ItemWebsitePageBinding((CardView) rootView, btnDelete, itemClick, itemShelfLayout,
          ivIcon, ivItemCover, rlRoot, title, tvTitle, webView);
    }
    // Example: with rlRoot absent, id is R.id.rlRoot and the exception message names that
    // resource. Later views such as tvTitle and webView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
