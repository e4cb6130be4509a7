/*
 * View binding, not data binding, for the tv_neiron layout, whose root is itself a TextView. bind
 * casts the root once and stores it as both rootView and tvContent, so the two fields refer to the
 * same view. inflate always inflates without attaching, then adds the view to the parent itself
 * when asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnevo.app.R;

public final class TvNeironBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvContent;

  public TvNeironBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TvNeironBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvNeironBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned root equal to the
    // inflated TextView. With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.tv_neiron, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvNeironBinding bind(@NonNull View rootView) {
    // This explicit check makes a null view fail with the message "rootView" before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a view whose root is not a TextView throws ClassCastException
    // here.
    TextView tvContent = (TextView) rootView;

    return new TvNeironBinding((TextView) rootView, tvContent);
  }
}
