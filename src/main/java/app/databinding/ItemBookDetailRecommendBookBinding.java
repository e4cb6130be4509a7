/*
 * Holds typed references to the views of the item_book_detail_recommend_book layout (a
 * LinearLayout, a RoundedImageView and three TextViews) and exposes a bindable BookEntity. The
 * static bind and inflate overloads all route to ViewDataBinding's bind or inflateInternal with
 * that layout id. When no component is given, they fill in DataBindingUtil's default component. A
 * concrete subclass supplies setBook, while getBook only returns the field, which starts null.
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

public abstract class ItemBookDetailRecommendBookBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemShelfLayout;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReadCount;

  @Bindable
  public BookEntity book;

  public ItemBookDetailRecommendBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemShelfLayout, RoundedImageView ivCover,
      TextView tvDesc, TextView tvName, TextView tvReadCount) {
    // Views are assigned in the constructor's parameter order. The three TextViews share a type,
    // so swapping the tvDesc, tvName or tvReadCount arguments would still compile but bind the
    // wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemShelfLayout = itemShelfLayout;
    this.ivCover = ivCover;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvReadCount = tvReadCount;
  }

  public static ItemBookDetailRecommendBookBinding bind(@NonNull View view) {
    // Delegates to the deprecated two-argument overload with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookDetailRecommendBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build, so the cast succeeds only
    // for a view from item_book_detail_recommend_book.
    return (ItemBookDetailRecommendBookBinding)bind(component, view, R.layout.item_book_detail_recommend_book);
  }

  @NonNull
  public static ItemBookDetailRecommendBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookDetailRecommendBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailRecommendBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise a non-null root
    // only supplies layout parameters.
    return (ItemBookDetailRecommendBookBinding)inflateInternal(inflater, R.layout.item_book_detail_recommend_book, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailRecommendBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemBookDetailRecommendBookBinding)inflateInternal(inflater, R.layout.item_book_detail_recommend_book, null, false, component);
  }

  @Nullable
  public BookEntity getBook() {
    return book;
  }

  /**
   * Left abstract, so the concrete binding decides how a new or null book is stored and applied.
   */
  public abstract void setBook(@Nullable BookEntity book);
}
