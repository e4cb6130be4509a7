/*
 * Binds the item_book_grid layout to a bindable BookEntity kept in mBook. The layout is a
 * ConstraintLayout holding a rounded cover image and three text views. The concrete subclass
 * implements setBook to store the entity and refresh the views, and getBook reads the same field
 * back. The static inflate and bind overloads hand the item_book_grid layout id to the data
 * binding runtime and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.BookEntity;

public abstract class ItemBookGridBinding extends ViewDataBinding {
  @Bindable
  public BookEntity mBook;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPer;

  /**
   * Parameter names differ from the fields: itemShelfLayout goes into itemLayout, ivCover into
   * ivLogo, and tvReadCount into tvPer. Only position decides which view lands where.
   */
  public ItemBookGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemShelfLayout, RoundedImageView ivCover, TextView tvDesc, TextView tvName,
      TextView tvReadCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemShelfLayout;
    this.ivLogo = ivCover;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPer = tvReadCount;
  }

  public abstract void setBook(@Nullable BookEntity book);

  /**
   * Null until a book has been bound.
   */
  @Nullable
  public BookEntity getBook() {
    return mBook;
  }

  @NonNull
  public static ItemBookGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using DataBindingUtil's default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent through, so the root's layout params come from root even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id used here and in the next overload must stay item_book_grid for the cast to
    // succeed.
    return (ItemBookGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_book_grid, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBookGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemBookGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_book_grid, null, false, component);
  }

  public static ItemBookGridBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_book_grid.
    return (ItemBookGridBinding)bind(component, view, R.layout.item_book_grid);
  }
}
