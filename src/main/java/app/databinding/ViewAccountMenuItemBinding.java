/*
 * Wraps the four views of a menu item layout that is inflated straight into a parent. inflate adds
 * the layout's views to the given parent and then binds that parent, so the parent itself becomes
 * rootView. bind looks up each child by id in order and throws on the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

import java.util.Objects;

public final class ViewAccountMenuItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView menuArrow;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final AppTextView menuTitle;

  public ViewAccountMenuItemBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull ImageView menuArrow, @NonNull ImageView menuIcon, @NonNull AppTextView menuTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.menuArrow = menuArrow;
    this.menuIcon = menuIcon;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a clear message before inflating, since the inflated views are
    // added to it and it is bound as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_account_menu_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAccountMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the missing view
    // for the message below.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.menuArrow;
      ImageView menuArrow = ViewBindings.findChildViewById(rootView, id);
      if (menuArrow == null) {
        break missingId;
      }

      id = R.id.menuIcon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menuTitle;
      AppTextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      return new ViewAccountMenuItemBinding(rootView, divider, menuArrow, menuIcon, menuTitle);
    }
    // Resolves the numeric id to its resource name, in the package:type/entry form, so the error
    // names the view, for example ending in id/menuIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
