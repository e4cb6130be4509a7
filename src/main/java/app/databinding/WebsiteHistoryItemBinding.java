/*
 * Abstract data-binding class for the item_group_website_history list item. It exposes a rounded
 * clock icon and text views for delete, time, title and URL. It declares no bindable variable, so
 * callers set these views directly. The concrete subclass passes the resolved views through the
 * constructor. The static inflate and bind methods all resolve R.layout.item_group_website_history
 * and use DataBindingUtil's default component when none is given.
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

public abstract class WebsiteHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView clockIcon;

  @NonNull
  public final TextView deleteIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView urlText;

  /**
   * Stores each argument as given; the subclass resolves them from the inflated layout before
   * calling this.
   */
  public WebsiteHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView clockIcon, TextView deleteIcon, TextView timeText, TextView titleText,
      TextView urlText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clockIcon = clockIcon;
    this.deleteIcon = deleteIcon;
    this.timeText = timeText;
    this.titleText = titleText;
    this.urlText = urlText;
  }

  @NonNull
  public static WebsiteHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebsiteHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebsiteHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the inflated view to root only when attachToRoot is true, and either
    // way it returns the binding for the new views.
    return (WebsiteHistoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_group_website_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WebsiteHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WebsiteHistoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_group_website_history, null, false, component);
  }

  public static WebsiteHistoryItemBinding bind(@NonNull View view) {
    // Uses the component DataBindingUtil holds as its default, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebsiteHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebsiteHistoryItemBinding)ViewDataBinding.bind(component, view, R.layout.item_group_website_history);
  }
}
