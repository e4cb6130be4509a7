/*
 * View binding for the view_article_action layout: a LinearLayout root with three LinearLayout and
 * three TextView children looked up by id. inflate always inflates detached and may then add the
 * root to the parent. Both paths go through bind, which looks up each child in turn. It either
 * builds the binding or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnevo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewArticleActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout btnCollect;

  @NonNull
  public final LinearLayout btnZan;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvZanCount;

  /**
   * Takes views that were already found; bind is the path that checks each one exists first.
   */
  public ViewArticleActionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull LinearLayout btnCollect, @NonNull LinearLayout btnZan,
      @NonNull TextView tvCommentCount, @NonNull TextView tvShareCount,
      @NonNull TextView tvZanCount) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnCollect = btnCollect;
    this.btnZan = btnZan;
    this.tvCommentCount = tvCommentCount;
    this.tvShareCount = tvShareCount;
    this.tvZanCount = tvZanCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so with attachToParent true parent must be non-null.
    View root = inflater.inflate(R.layout.view_article_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleActionBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds the id that was not found
    int id;
    // The labeled block lets each failed lookup jump straight to the exception below. Only a full
    // set of six views reaches the return.
    missingId: {
      // id is assigned before each lookup. If btnZan is missing, id is R.id.btnZan when control
      // leaves the block, and the later ids are never tried.
      id = R.id.bottom;
      LinearLayout bottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnCollect;
      LinearLayout btnCollect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btnZan;
      LinearLayout btnZan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnZan == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvShareCount;
      TextView tvShareCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tvZanCount;
      TextView tvZanCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZanCount == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if rootView is not a LinearLayout.
      return new ViewArticleActionBinding((LinearLayout) rootView, bottom, btnCollect, btnZan,
          tvCommentCount, tvShareCount, tvZanCount);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
