/*
 * Gives typed access to the ConstraintLayout root and eight child views of the
 * view_book_detail_recommend_book layout, using the view binding library rather than the data
 * binding runtime. inflate inflates without attaching, optionally adds the root to parent, and
 * passes the root to bind. bind looks the children up in a fixed order and builds the binding only
 * when all eight are found. Otherwise it throws NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;

public final class ViewBookDetailRecommendBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view type that carries the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final LinearLayout layoutOneBook;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  public ViewBookDetailRecommendBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull RoundedImageView ivLogo, @NonNull LinearLayout layoutOneBook,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivLogo = ivLogo;
    this.layoutOneBook = layoutOneBook;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookDetailRecommendBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookDetailRecommendBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout parameters, and with attachToParent
    // true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_book_detail_recommend_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookDetailRecommendBookBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to that lookup's id, so the
    // order of the checks decides which id the error names.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutOneBook;
      LinearLayout layoutOneBook = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneBook == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, and any other root type throws
      // ClassCastException here, after all eight lookups have succeeded.
      return new ViewBookDetailRecommendBookBinding((ConstraintLayout) rootView, divider, ivLogo,
          layoutOneBook, recyclerView, tvDesc, tvName, tvTitle, tvType);
    }
    // For example, if divider, ivLogo and layoutOneBook are found but recyclerView is not, id
    // equals R.id.recyclerView here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
