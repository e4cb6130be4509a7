/*
 * Gives typed access to the views of the whether_join layout, using the view binding library
 * rather than the data binding runtime: the root ConstraintLayout, the same root again as
 * joinInShelf, and four TextViews. inflate inflates without attaching, optionally adds the root to
 * parent, and hands the root to bind. bind looks up the four TextViews by id in order and throws
 * NullPointerException naming the first one that is absent.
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

public final class WhetherJoinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout joinInShelf;

  @NonNull
  public final TextView shelfCancel1;

  @NonNull
  public final TextView shelfConfire1;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public WhetherJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout joinInShelf, @NonNull TextView shelfCancel1,
      @NonNull TextView shelfConfire1, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.joinInShelf = joinInShelf;
    this.shelfCancel1 = shelfCancel1;
    this.shelfConfire1 = shelfConfire1;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhetherJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhetherJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters, and with attachToParent true a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.whether_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhetherJoinBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any missing-id check.
    missingId: {
      // The root layout itself is the join-in-shelf container
      ConstraintLayout joinInShelf = (ConstraintLayout) rootView;

      // Lookups run in the order shelf_cancel1, shelf_confire1, tvContent, tvTitle, and id is set
      // before each one so that a break leaves the failing id in it.
      id = R.id.shelf_cancel1;
      TextView shelfCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (shelfCancel1 == null) {
        break missingId;
      }

      id = R.id.shelf_confire1;
      TextView shelfConfire1 = ViewBindings.findChildViewById(rootView, id);
      if (shelfConfire1 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WhetherJoinBinding((ConstraintLayout) rootView, joinInShelf, shelfCancel1,
          shelfConfire1, tvContent, tvTitle);
    }
    // For example, with shelf_cancel1 present and shelf_confire1 absent, id is R.id.shelf_confire1
    // here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
