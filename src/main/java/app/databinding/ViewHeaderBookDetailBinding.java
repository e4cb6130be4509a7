/*
 * Wraps a ConstraintLayout header holding a RoundedImageView, a LinearLayout and seven TextView
 * fields. Both inflate methods inflate the layout without attaching it, add it to the parent
 * afterward when asked, and pass the root to bind. bind finds each child by id in declaration
 * order and returns the filled binding once all nine are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;

public final class ViewHeaderBookDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final LinearLayout layoutOpenApp;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReaded;

  @NonNull
  public final TextView tvReading;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWantRead;

  public ViewHeaderBookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivLogo, @NonNull LinearLayout layoutOpenApp,
      @NonNull TextView tvAuthor, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvReaded, @NonNull TextView tvReading, @NonNull TextView tvType,
      @NonNull TextView tvWantRead) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layoutOpenApp = layoutOpenApp;
    this.tvAuthor = tvAuthor;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvReaded = tvReaded;
    this.tvReading = tvReading;
    this.tvType = tvType;
    this.tvWantRead = tvWantRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent: the root is inflated detached and never added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflation the same whether or not
    // attachToParent is set; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.view_header_book_detail, parent, false);
    // When attachToParent is true, a non-null parent is required, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderBookDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of the labelled block leaves id on the
    // view that was not found.
    missingId: {
      id = R.id.ivLogo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutOpenApp;
      LinearLayout layoutOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenApp == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReaded;
      TextView tvReaded = ViewBindings.findChildViewById(rootView, id);
      if (tvReaded == null) {
        break missingId;
      }

      id = R.id.tvReading;
      TextView tvReading = ViewBindings.findChildViewById(rootView, id);
      if (tvReading == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWantRead;
      TextView tvWantRead = ViewBindings.findChildViewById(rootView, id);
      if (tvWantRead == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewHeaderBookDetailBinding((ConstraintLayout) rootView, ivLogo, layoutOpenApp,
          tvAuthor, tvDesc, tvName, tvReaded, tvReading, tvType, tvWantRead);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
