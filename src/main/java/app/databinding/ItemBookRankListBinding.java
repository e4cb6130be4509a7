/*
 * Gives typed access to the views of one item_book_rank_list row and holds the BookEntity that row
 * shows. The entity is kept in the public mBook field and read by getBook, while setBook is left
 * abstract. Instances come from the static inflate and bind methods. These fill in
 * DataBindingUtil's default component when none is given and end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for R.layout.item_book_rank_list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.BookEntity;

public abstract class ItemBookRankListBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final RelativeLayout rankLayout;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView lastChapter;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView status;

  /**
   * Writing this public field directly skips setBook, and the assignment alone marks nothing for
   * rebinding. getBook returns whatever was stored last, which is null until a value is stored.
   */
  @Bindable
  public BookEntity mBook;

  /**
   * Views are assigned by position, so the argument order must match the field order above.
   */
  public ItemBookRankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivCover, ImageView ivRank, RelativeLayout rlRank, TextView tvAuthor,
      TextView tvDivider, TextView tvLastChapter, TextView tvName, TextView tvRank, TextView tvScore,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = ivCover;
    this.rankIcon = ivRank;
    this.rankLayout = rlRank;
    this.author = tvAuthor;
    this.divider = tvDivider;
    this.lastChapter = tvLastChapter;
    this.name = tvName;
    this.rank = tvRank;
    this.score = tvScore;
    this.status = tvStatus;
  }

  /**
   * Abstract, so the concrete binding for this layout decides how a new book, or null, reaches the
   * views.
   */
  public abstract void setBook(@Nullable BookEntity book);

  @Nullable
  public BookEntity getBook() {
    return mBook;
  }

  @NonNull
  public static ItemBookRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_book_rank_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBookRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the row's root layout parameters from the
    // XML are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_book_rank_list, null, false, component);
  }

  public static ItemBookRankListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookRankListBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view's binding is of another type.
    return (ItemBookRankListBinding)ViewDataBinding.bind(component, view, R.layout.item_book_rank_list);
  }
}
