/*
 * Declares the views and the bindable BookEntity of the simple book grid cell layout,
 * itemview_book_grid_simple: a shelf container, a rounded cover image and a name text. How a book
 * reaches the views is left to a concrete subclass through setBook, while getBook returns mBook.
 * The inflate and bind overloads without a component argument fetch DataBindingUtil's default
 * component. They delegate to the component-taking forms, which call ViewDataBinding and cast the
 * result.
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
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.BookEntity;

public abstract class BookGridItemBinding2 extends ViewDataBinding {

  @NonNull
  public final LinearLayout shelfLayout;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView nameText;

  /**
   * Returned by getBook. Nothing here assigns it, so it stays null until set elsewhere.
   */
  @Bindable
  public BookEntity mBook;

  public BookGridItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemShelfLayout, RoundedImageView ivCover, TextView tvName) {
    // Field names differ from parameter names, such as itemShelfLayout into shelfLayout. A new
    // view therefore needs both a parameter in the subclass's order and an assignment here.
    super(_bindingComponent, _root, _localFieldCount);
    this.shelfLayout = itemShelfLayout;
    this.coverImage = ivCover;
    this.nameText = tvName;
  }

  public abstract void setBook(@Nullable BookEntity book);

  @Nullable
  public BookEntity getBook() {
    return mBook;
  }

  @NonNull
  public static BookGridItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookGridItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated cell. With true,
    // the cell is also added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookGridItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (BookGridItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.itemview_book_grid_simple, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BookGridItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (BookGridItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.itemview_book_grid_simple, null, false, bindingComponent);
  }

  public static BookGridItemBinding2 bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookGridItemBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a cell view already inflated from itemview_book_grid_simple.
    return (BookGridItemBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.itemview_book_grid_simple);
  }
}
