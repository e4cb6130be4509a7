/*
 * Holds the views of the item_book_list layout for one book row, together with the BookEntity that
 * row shows. Callers get an instance through inflate or bind, which pass that layout id to the
 * data binding library; the library supplies the concrete subclass that implements setBook. The
 * book lives in the bindable field mBook and is read back through getBook, while the view fields
 * are fixed once the constructor has run.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.BookEntity;

public abstract class BookItemBinding8 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvLastChapter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUpdate;

  @Bindable
  public BookEntity mBook;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding, then stores
   * each child view; the root ConstraintLayout arrives as itemShelfLayout and is kept as
   * rootLayout.
   */
  public BookItemBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemShelfLayout, RoundedImageView ivCover, ImageView ivDel,
      TextView tvAuthor, TextView tvDivider, TextView tvLastChapter, TextView tvName,
      TextView tvScore, TextView tvStatus, TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = itemShelfLayout;
    this.ivCover = ivCover;
    this.ivDel = ivDel;
    this.tvAuthor = tvAuthor;
    this.tvDivider = tvDivider;
    this.tvLastChapter = tvLastChapter;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
    this.tvUpdate = tvUpdate;
  }

  public abstract void setBook(@Nullable BookEntity book);

  @Nullable
  public BookEntity getBook() {
    // Reads the field directly, so the result is null until something assigns mBook.
    return mBook;
  }

  /**
   * Shortcut that inflates with no parent and the default binding component, so the returned root
   * is not attached to any view group.
   */
  @NonNull
  public static BookItemBinding8 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookItemBinding8 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookItemBinding8>inflateInternal(inflater, R.layout.item_book_list, null, false, component);
  }

  @NonNull
  public static BookItemBinding8 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookItemBinding8 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the null-parent variant, which inflates
    // item_book_list through inflateInternal with the given parent and attach flag.
    return ViewDataBinding.<BookItemBinding8>inflateInternal(inflater, R.layout.item_book_list, root, attachToRoot, component);
  }

  public static BookItemBinding8 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookItemBinding8 bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view must have been inflated
    // from item_book_list.
    return (BookItemBinding8)bind(component, view, R.layout.item_book_list);
  }
}
