/*
 * Binds the view_ad_insert layout: a rounded logo image and three TextViews used as title, content
 * and a detail button. The constructor only stores the views it is given. The inflate overloads
 * all end in ViewDataBinding.inflateInternal with R.layout.view_ad_insert, and bind wraps an
 * already-inflated view. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ViewAdInsertBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailButton;

  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * btnDetail, tvContent and tvTitle are all TextViews, so swapping any two of them compiles but
   * puts, for example, the title text in contentText.
   */
  public ViewAdInsertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDetail, RoundedImageView ivLogo, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailButton = btnDetail;
    this.logo = ivLogo;
    this.contentText = tvContent;
    this.titleText = tvTitle;
  }

  @NonNull
  public static ViewAdInsertBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with the default component, and the caller must attach getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAdInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAdInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated root its layout params, even when the view is not
    // attached.
    return ViewDataBinding.<ViewAdInsertBinding>inflateInternal(inflater, R.layout.view_ad_insert, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewAdInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag produce a detached root.
    return ViewDataBinding.<ViewAdInsertBinding>inflateInternal(inflater, R.layout.view_ad_insert, null, false, component);
  }

  public static ViewAdInsertBinding bind(@NonNull View view) {
    // Wraps an existing view_ad_insert tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAdInsertBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind is keyed by R.layout.view_ad_insert, and its result is cast to
    // this type.
    return (ViewAdInsertBinding)bind(component, view, R.layout.view_ad_insert);
  }
}
