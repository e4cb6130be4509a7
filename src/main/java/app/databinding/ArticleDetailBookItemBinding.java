/*
 * Holds direct references to the views of a book item layout whose root is a RelativeLayout. Each
 * inflate overload inflates the layout and then calls bind. bind looks up each required child by
 * id and builds the holder only when all seven are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;

public final class ArticleDetailBookItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final LinearLayout layoutAuthor;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  public ArticleDetailBookItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivLogo, @NonNull LinearLayout layoutAuthor,
      @NonNull LinearLayout top, @NonNull TextView tvAuthor, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layoutAuthor = layoutAuthor;
    this.top = top;
    this.tvAuthor = tvAuthor;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params,
    // while the add below stays under attachToParent's control. parent must be non-null when
    // attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.item_article_detail_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailBookItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. When a child is missing, the break leaves id naming that
    // child for the exception below.
    missingId: {
      id = R.id.ivLogo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutAuthor;
      LinearLayout layoutAuthor = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthor == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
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

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The root is cast without a check, so bind expects the layout's RelativeLayout root.
      return new ArticleDetailBookItemBinding((RelativeLayout) rootView, ivLogo, layoutAuthor, top,
          tvAuthor, tvDesc, tvName, tvReason);
    }
    // Turns the missing id into its resource name; for example, a missing tvName yields a message
    // ending in that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
