/*
 * View binding for a toolbar layout with two text buttons, a poster image, a title and a
 * background view. Both inflate overloads inflate the layout and pass the root to bind, which
 * looks up each of the five views under it and builds the binding only when all of them are found.
 * There is no rebind step: the fields are fixed at construction and getRoot returns the inflated
 * root.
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

import com.evnevo.app.R;

/**
 * View binding for view_book_toolbar: back and more buttons, the book poster and title over a
 * background view whose alpha the screen changes.
 */
public final class ViewBookToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivMore;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBackground;

  private ViewBookToolbarBinding(@NonNull View rootView, @NonNull TextView ivBack,
      @NonNull TextView ivMore, @NonNull ImageView ivPoster, @NonNull TextView tvTitle,
      @NonNull View vBackground) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivPoster = ivPoster;
    this.tvTitle = tvTitle;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params; attaching is
    // done by addView only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_book_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a view is missing the break leaves id on that
    // view; e.g. a layout without tvTitle fails after ivBack, ivMore and ivPoster were found, and
    // the exception names tvTitle.
    missingId: {
      id = R.id.ivBack;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      TextView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBackground;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      return new ViewBookToolbarBinding(rootView, ivBack, ivMore, ivPoster, tvTitle, vBackground);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
