/*
 * Holds the four view references of the item_website_history layout, an image and three TextViews,
 * on top of the data binding base class, and declares no variables. The static inflate and bind
 * methods all finish in the data binding library with this layout's id. They use DataBindingUtil's
 * default component when none is passed and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;

public abstract class WebsiteHistoryItemBinding2 extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivClock;

  @NonNull
  public final TextView ivDelete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrl;

  /**
   * Stores the views found for the layout; _localFieldCount is passed to the base class.
   */
  public WebsiteHistoryItemBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView ivClock, TextView ivDelete, TextView tvTitle,
      TextView tvUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClock = ivClock;
    this.ivDelete = ivDelete;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  @NonNull
  public static WebsiteHistoryItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebsiteHistoryItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view later.
    return (WebsiteHistoryItemBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.item_website_history, root, attachToRoot, component);
  }

  @NonNull
  public static WebsiteHistoryItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebsiteHistoryItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the inflated root gets no layout parameters from a container.
    return (WebsiteHistoryItemBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.item_website_history, null, false, component);
  }

  public static WebsiteHistoryItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebsiteHistoryItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_website_history tree for the library to bind
    // it with this layout's id.
    return (WebsiteHistoryItemBinding2)ViewDataBinding.bind(component, view, R.layout.item_website_history);
  }
}
