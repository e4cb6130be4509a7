/*
 * Abstract data-binding class for the itemview_home_book list item, with one bindable BookEntity
 * variable named vm. The layout has a LinearLayout container, a rounded cover image, and text
 * views for name, description and read count. A subclass receives the views in its constructor and
 * implements setVm, while getVm returns the stored entity, which may be null. The static inflate
 * and bind factories all resolve R.layout.itemview_home_book and pass DataBindingUtil's default
 * component unless one is supplied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.BookEntity;

public abstract class HomeBookItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemShelfLayout;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView readCountText;

  /**
   * Protected, unlike the public vm in AskBookBinding, so code outside the package and subclasses
   * uses getVm and setVm.
   */
  @Bindable
  protected BookEntity vm;

  public HomeBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemShelfLayout, RoundedImageView coverImage, TextView descText,
      TextView nameText, TextView readCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemShelfLayout = itemShelfLayout;
    this.coverImage = coverImage;
    this.descText = descText;
    this.nameText = nameText;
    this.readCountText = readCountText;
  }

  /**
   * Implemented by the subclass; per its annotation it accepts null.
   */
  public abstract void setVm(@Nullable BookEntity vm);

  @Nullable
  public BookEntity getVm() {
    return vm;
  }

  @NonNull
  public static HomeBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the RecyclerView parent with attachToRoot false, so the item gets the parent's layout
    // params while RecyclerView adds it itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomeBookItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.itemview_home_book, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HomeBookItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.itemview_home_book, null, false, component);
  }

  public static HomeBookItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBookItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeBookItemBinding)ViewDataBinding.bind(component, view, R.layout.itemview_home_book);
  }
}
