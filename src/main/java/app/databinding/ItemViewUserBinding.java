/*
 * Holds the four views of the item_view_user layout (a rounded cover image and author, time and
 * watch text views) plus a User variable, read with getUser and set through the abstract setUser.
 * inflate creates the layout and bind wraps an existing one. Every overload resolves to a
 * ViewDataBinding helper keyed by R.layout.item_view_user and takes the binding component from
 * DataBindingUtil unless one is passed.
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

public abstract class ItemViewUserBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView watchText;

  @Bindable
  public User mUser;

  public ItemViewUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView coverImage, TextView authorText, TextView timeText, TextView watchText) {
    // Passes the component, the root and the observed field count to ViewDataBinding, then keeps
    // the four views.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.authorText = authorText;
    this.timeText = timeText;
    this.watchText = watchText;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ItemViewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot true, the view is added to root; the returned binding still refers to the
    // inflated layout's views.
    return (ItemViewUserBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.item_view_user, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemViewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ItemViewUserBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.item_view_user, null, false, _bindingComponent);
  }

  public static ItemViewUserBinding bind(@NonNull View view) {
    // Uses the default component so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewUserBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The runtime selects the binding by item_view_user, so view must come from that layout for
    // the cast to hold.
    return (ItemViewUserBinding)bind(_bindingComponent, view, R.layout.item_view_user);
  }
}
