/*
 * Holds the views of the own account header and one bindable User, and supplies the static
 * factories that create the concrete binding. setUser is abstract, so its effect on mUser and on
 * the views lives in the concrete subclass, while getUser only reads the field. Every inflate
 * overload ends in inflateInternal with the view_header_account layout, and the bind overloads
 * cast the library's result for that same layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.evnevo.app.R;
import com.evnevo.app.model.User;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base binding of view_header_account, the header of the own account page.
 */
public abstract class HeaderAccountBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWatch;

  @Bindable
  public User mUser;

  public HeaderAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider,
      RoundedImageView ivLogo,
      TextView tvIp,
      TextView tvName,
      TextView tvWatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivLogo = ivLogo;
    this.tvIp = tvIp;
    this.tvName = tvName;
    this.tvWatch = tvWatch;
  }

  public abstract void setUser(@Nullable User mUser);

  /**
   * Returns whatever mUser holds, possibly null, without any lookup.
   */
  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static HeaderAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderAccountBinding>inflateInternal(inflater, R.layout.view_header_account, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached: the parent is null and attachToRoot is false, so the caller adds the root
   * view itself.
   */
  @NonNull
  @Deprecated
  public static HeaderAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HeaderAccountBinding>inflateInternal(inflater, R.layout.view_header_account, null, false, component);
  }

  public static HeaderAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderAccountBinding)bind(component, view, R.layout.view_header_account);
  }
}
