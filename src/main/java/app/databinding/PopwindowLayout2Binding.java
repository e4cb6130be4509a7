/*
 * Binds the popwindow_layout2 view tree. inflate creates the views, and bind looks up three
 * required children by id under the root, which itself serves as popwindow2. The first missing
 * child stops the lookup and throws with that id's resource name; otherwise the root and all four
 * views are kept in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevo.app.R;

public final class PopwindowLayout2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout popwindow2;

  @NonNull
  public final Button popwindow2Btn1;

  @NonNull
  public final TextView popwindowTextview1;

  @NonNull
  public final TextView textView;

  public PopwindowLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout popwindow2, @NonNull Button popwindow2Btn1,
      @NonNull TextView popwindowTextview1, @NonNull TextView textView) {
    this.rootView = rootView;
    this.popwindow2 = popwindow2;
    this.popwindow2Btn1 = popwindow2Btn1;
    this.popwindowTextview1 = popwindowTextview1;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and the root is added by hand, so bind gets the new
    // root and not the parent. With attachToParent true, a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.popwindow_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowLayout2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      // The root is itself popwindow2, so it is cast and not looked up; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout popwindow2 = (ConstraintLayout) rootView;

      id = R.id.popwindow2_btn1;
      Button popwindow2Btn1 = ViewBindings.findChildViewById(rootView, id);
      if (popwindow2Btn1 == null) {
        break missingId;
      }

      id = R.id.popwindow_textview1;
      TextView popwindowTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (popwindowTextview1 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new PopwindowLayout2Binding((ConstraintLayout) rootView, popwindow2, popwindow2Btn1,
          popwindowTextview1, textView);
    }
    // If only the last lookup fails, id still equals R.id.textView and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
