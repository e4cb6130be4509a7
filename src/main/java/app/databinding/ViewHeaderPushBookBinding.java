/*
 * Uses plain view binding, with no data binding component, to find the etContent and etTitle
 * EditTexts under a LinearLayout root of view_header_push_book. bind performs the lookup and fails
 * immediately if a required view is absent. Both inflate overloads finish in bind, so they fail in
 * the same way.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevo.app.R;

public final class ViewHeaderPushBookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  public ViewHeaderPushBookBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderPushBookBinding bind(@NonNull View rootView) {
    String missingId;
    // The views are looked up in order, etContent first. The first one not found stops binding
    // with a NullPointerException whose message holds that id's resource name.
    EditText etContent = ViewBindings.findChildViewById(rootView, R.id.etContent);
    if (etContent == null) {
      missingId = rootView.getResources().getResourceName(R.id.etContent);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    EditText etTitle = ViewBindings.findChildViewById(rootView, R.id.etTitle);
    if (etTitle == null) {
      missingId = rootView.getResources().getResourceName(R.id.etTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout, so binding a root of any other type throws
    // ClassCastException.
    return new ViewHeaderPushBookBinding((LinearLayout) rootView, etContent, etTitle);
  }

  @NonNull
  public static ViewHeaderPushBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderPushBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params. The view is
    // then added by hand, and that step throws NullPointerException when attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.view_header_push_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
