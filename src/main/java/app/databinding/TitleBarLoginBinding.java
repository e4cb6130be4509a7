/*
 * View binding for view_title_bar_login whose only field is the RelativeLayout root; inflate
 * builds the layout detached, adds it to the parent on request, and bind wraps the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnevo.app.R;

import androidx.viewbinding.ViewBinding;

public final class TitleBarLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public TitleBarLoginBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.view_title_bar_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarLoginBinding bind(@NonNull View rootView) {
    // bind looks up no child views, so this null check and the cast below are its only checks.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TitleBarLoginBinding((RelativeLayout) rootView);
  }
}
