/*
 * Plain view binding for item_article_detail_text, whose root is a single TextView that also
 * serves as tvContent. inflate builds the view and hands it to bind, which wraps it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnevo.app.R;

public final class ItemArticleDetailTextBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvContent;

  public ItemArticleDetailTextBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDetailTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so parent must be non-null when
    // attachToParent is true, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_article_detail_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailTextBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView" rather than later at a cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root view is the content text view itself.
    TextView tvContent = (TextView) rootView;

    // Both fields refer to the same object; a root that is not a TextView fails at the cast above
    // with ClassCastException.
    return new ItemArticleDetailTextBinding((TextView) rootView, tvContent);
  }
}
