/*
 * Binds the itemview_watch_user layout, a rounded image and two text views, and carries one
 * bindable User. The inflate overloads end in inflateInternal with R.layout.itemview_watch_user,
 * and the bind overloads wrap a view already inflated from that layout. The concrete subclass
 * implements setUser. getUser returns mUser as it stands, which is null before anything assigns
 * it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.User;
import com.evnevo.app.view.AppTextView;

public abstract class ItemviewWatchUserBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final AppTextView tvName;

  @NonNull
  public final TextView tvReply;

  /**
   * Nothing in this class writes this field, so it stays null until the subclass's setter or other
   * code assigns it.
   */
  @Bindable
  public User mUser;

  public ItemviewWatchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivLogo, AppTextView tvName, TextView tvReply) {
    // The base constructor runs first, then the three views are stored in declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvReply = tvReply;
  }

  @NonNull
  public static ItemviewWatchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemviewWatchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then the deprecated overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemviewWatchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_watch_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemviewWatchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view carries no container layout parameters until the
    // caller attaches it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_watch_user, null, false, component);
  }

  public static ItemviewWatchUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemviewWatchUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from itemview_watch_user.
    return (ItemviewWatchUserBinding)bind(component, view, R.layout.itemview_watch_user);
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }
}
