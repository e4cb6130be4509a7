/*
 * View binding for the bottom-sheets layout, with no data-binding expressions. inflate builds the
 * view tree, attaches it to the parent only when asked, and passes the root to bind. bind looks up
 * each of four required children in a fixed order and builds the binding only when all are found;
 * otherwise it throws, naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevo.app.R;

public final class ActivityBottomSheetsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final Button btnShowDialog;

  @NonNull
  public final TextView tv;

  public ActivityBottomSheetsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView bottomSheet, @NonNull Button btnShow,
      @NonNull Button btnShowDialog, @NonNull TextView tv) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnShow = btnShow;
    this.btnShowDialog = btnShowDialog;
    this.tv = tv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomSheetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomSheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs. The view is then attached by hand, so attachToParent true requires a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_bottom_sheets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomSheetsBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name
    int id;
    // Any null lookup breaks out of this block, which skips the constructor and falls through to
    // the error with id still set to the missing view.
    missingId: {
      id = R.id.bottom_sheet;
      NestedScrollView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btn_show;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.btn_show_dialog;
      Button btnShowDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDialog == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root itself is cast to CoordinatorLayout, so a layout whose root is another type fails
      // here with ClassCastException.
      return new ActivityBottomSheetsBinding((CoordinatorLayout) rootView, bottomSheet, btnShow,
          btnShowDialog, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
