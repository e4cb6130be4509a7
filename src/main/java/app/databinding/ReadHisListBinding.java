/*
 * Binds the me_read_his_list layout, exposing a delete control, book name, chapter, cover image,
 * two buttons and a time text as final fields, plus a bindable BookModel. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id and both bind overloads end in
 * ViewDataBinding.bind. Variants without a component fetch DataBindingUtil.getDefaultComponent()
 * and pass it on.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.model.BookModel;

public abstract class ReadHisListBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView bookNameText;

  @NonNull
  public final TextView chapterText;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final Button openButton;

  @NonNull
  public final TextView watchTimeText;

  /**
   * Protected, so code outside this package and its subclasses reads it through getBook and writes
   * it through setBook.
   */
  @Bindable
  protected BookModel book;

  public ReadHisListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteButton, TextView bookNameText, TextView chapterText, ImageView bookImage,
      Button joinButton, Button openButton, TextView watchTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.bookNameText = bookNameText;
    this.chapterText = chapterText;
    this.bookImage = bookImage;
    this.joinButton = joinButton;
    this.openButton = openButton;
    this.watchTimeText = watchTimeText;
  }

  /**
   * Abstract, so the concrete binding decides how a new book, or null, reaches the bound views.
   */
  public abstract void setBook(@Nullable BookModel book);

  @Nullable
  public BookModel getBook() {
    return book;
  }

  @NonNull
  public static ReadHisListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReadHisListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root supplies layout parameters and receives the view
    // only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReadHisListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ReadHisListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.me_read_his_list, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static ReadHisListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated row detached and without parent layout parameters.
    return ((ReadHisListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.me_read_his_list, null, false, component));
  }

  public static ReadHisListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReadHisListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the layout id selects the binding class and the result is
    // cast to this type.
    return (ReadHisListBinding)ViewDataBinding.bind(component, view, R.layout.me_read_his_list);
  }
}
