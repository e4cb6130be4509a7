/*
 * Binds a toolbar layout that is attached straight into a parent: inflate adds the views to the
 * parent, and bind then finds eight required children by id under it. The first missing child ends
 * the search and throws an error naming its resource. Otherwise the given root and the eight views
 * are held in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevo.app.R;

import java.util.Objects;

public final class ToolbarDoubanBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivMore;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  public ToolbarDoubanBinding(@NonNull View rootView, @NonNull View bgView,
      @NonNull ConstraintLayout detailLayout, @NonNull TextView ivBack, @NonNull TextView ivMore,
      @NonNull ImageView ivPoster, @NonNull RatingBar ratingBar, @NonNull TextView tvDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.detailLayout = detailLayout;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivPoster = ivPoster;
    this.ratingBar = ratingBar;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDoubanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached into the parent and then bound from it, so a null parent fails here
    // with the message "parent" before inflation starts.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches to parent, and bind receives the parent, so the parent
    // becomes rootView and every lookup runs over its children.
    inflater.inflate(R.layout.view_douban_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarDoubanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      TextView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is the view passed in; after inflate it is the parent, not a view from the
      // toolbar layout.
      return new ToolbarDoubanBinding(rootView, bgView, detailLayout, ivBack, ivMore, ivPoster,
          ratingBar, tvDetail, tvTitle);
    }
    // If the poster image is absent, the search stops at the fifth lookup, the message names the
    // iv_poster resource, and the three later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
