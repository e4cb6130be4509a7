/*
 * Declares the binding type for another user's account header. It holds final references to the
 * avatar, the two watch layouts and six text views, plus a bindable User that concrete subclasses
 * store through setUser. Every static inflate and bind method ends in the ViewDataBinding helpers
 * with the view_header_account_other layout. The non-deprecated overloads simply supply
 * DataBindingUtil's default component. Callers get an instance either by inflating that layout or
 * by binding a view tree already inflated from it.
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

import android.widget.LinearLayout;
import android.widget.TextView;
import com.evnevo.app.R;
import com.evnevo.app.model.User;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base binding of view_header_account_other, the header of another user's account page.
 */
public abstract class AccountHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final LinearLayout layoutWatch;

  @NonNull
  public final LinearLayout layoutWatchMe;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView ipText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tvWatch;

  @NonNull
  public final TextView myAttentionNumText;

  @NonNull
  public final TextView attentionNumText;

  /**
   * Written by subclasses' setUser; getUser returns it as is, so it stays null until a user is
   * set.
   */
  @Bindable
  public User user;

  /**
   * The view arguments are assigned in the order given, so subclasses must pass their mapped views
   * in exactly this order.
   */
  public AccountHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivLogo,
      LinearLayout layoutWatch,
      LinearLayout layoutWatchMe,
      TextView aboutText,
      TextView ipText,
      TextView nameText,
      TextView tvWatch,
      TextView myAttentionNumText,
      TextView attentionNumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.layoutWatch = layoutWatch;
    this.layoutWatchMe = layoutWatchMe;
    this.aboutText = aboutText;
    this.ipText = ipText;
    this.nameText = nameText;
    this.tvWatch = tvWatch;
    this.myAttentionNumText = myAttentionNumText;
    this.attentionNumText = attentionNumText;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return user;
  }

  @NonNull
  public static AccountHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountHeaderBinding>inflateInternal(inflater, R.layout.view_header_account_other, root, attachToRoot, component);
  }

  @NonNull
  public static AccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<AccountHeaderBinding>inflateInternal(inflater, R.layout.view_header_account_other, null, false, component);
  }

  public static AccountHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree of this layout and casts the result to this type.
    return (AccountHeaderBinding)bind(component, view, R.layout.view_header_account_other);
  }
}
