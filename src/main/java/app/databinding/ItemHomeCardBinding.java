/*
 * Binds the itemview_home_card layout, a card of one image and several text views, to a single
 * BookEntity variable. A binding comes from inflate or bind, and both route through
 * ViewDataBinding with the default binding component unless one is passed. setBook is abstract, so
 * storing a book is left to a concrete subclass, while getBook only reads back mBook.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.BookEntity;

public abstract class ItemHomeCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView itemShelfLayout;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView type;

  /**
   * mBook stays null until a concrete setBook assigns it, so getBook can return null on a fresh
   * binding.
   */
  @Bindable
  public BookEntity mBook;

  /**
   * Parameter and field names differ: tvAuthor goes to author, tvDesc to desc, tvLikeCount to
   * likeCount, and so on. The five TextViews are passed by position, so swapping two of them still
   * compiles but puts each view in the other's field.
   */
  public ItemHomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView itemShelfLayout, RoundedImageView ivLogo, ConstraintLayout layoutRoot,
      TextView tvAuthor, TextView tvDesc, TextView tvLikeCount, TextView tvName, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemShelfLayout = itemShelfLayout;
    this.ivLogo = ivLogo;
    this.layoutRoot = layoutRoot;
    this.author = tvAuthor;
    this.desc = tvDesc;
    this.likeCount = tvLikeCount;
    this.name = tvName;
    this.type = tvType;
  }

  public abstract void setBook(@Nullable BookEntity book);

  @Nullable
  public BookEntity getBook() {
    return mBook;
  }

  /**
   * Passing root gives the card layout params from the container it will live in. With
   * attachToRoot set to false, adding it to that container is left to the caller.
   */
  @NonNull
  public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument replaces the default binding component for this one binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_home_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the card's root gets no container layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.itemview_home_card, null, false, component);
  }

  public static ItemHomeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from itemview_home_card.
    return (ItemHomeCardBinding) bind(component, view, R.layout.itemview_home_card);
  }
}
