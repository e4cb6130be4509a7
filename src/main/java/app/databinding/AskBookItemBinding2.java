/*
 * Declares the view fields and factory methods for the ask-book list item layout,
 * item_ask_book_list. How an AskBookEntity is written to the views is left to a concrete subclass
 * through setAskBook. The inflate and bind overloads without a component argument fetch
 * DataBindingUtil's default component and pass it to the component-taking forms. Those forms call
 * ViewDataBinding to inflate or attach the layout and cast the result. The view fields are set
 * once in the constructor and stay final, so callers reach any view without a lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.AskBookEntity;

public abstract class AskBookItemBinding2 extends ViewDataBinding {

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ConstraintLayout shelfLayout;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView pushText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the current entity, which getAskBook returns. Nothing here assigns it, so it stays null
   * until set elsewhere.
   */
  @Bindable
  public AskBookEntity mAskBook;

  public AskBookItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, LinearLayout center, TextView description,
      ConstraintLayout itemShelfLayout, RoundedImageView ivCover, RecyclerView recyclerView,
      RelativeLayout top, TextView tvName, TextView tvNotice, TextView tvPush, TextView tvTime,
      TextView tvTitle) {
    // The parameter order is the contract with the subclass that passes views from its mapped
    // array. Reordering parameters of the same type, such as the TextViews, would swap views
    // without a compile error.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottom;
    this.centerLayout = center;
    this.descriptionText = description;
    this.shelfLayout = itemShelfLayout;
    this.coverImage = ivCover;
    this.recycler = recyclerView;
    this.topLayout = top;
    this.nameText = tvName;
    this.noticeText = tvNotice;
    this.pushText = tvPush;
    this.timeText = tvTime;
    this.titleText = tvTitle;
  }

  /**
   * Abstract, so the layout-specific subclass decides which views this entity updates. The
   * annotation allows null.
   */
  public abstract void setAskBook(@Nullable AskBookEntity askBook);

  @Nullable
  public AskBookEntity getAskBook() {
    return mAskBook;
  }

  @NonNull
  public static AskBookItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With only an inflater, the layout is inflated with no parent, so the root's XML layout
    // params are not applied until it is placed in a container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AskBookItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AskBookItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only while item_ask_book_list is the layout tied to this binding type. A
    // non-null root with attachToRoot true adds the inflated view to it.
    return (AskBookItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_ask_book_list, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AskBookItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (AskBookItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_ask_book_list, null, false, bindingComponent);
  }

  public static AskBookItemBinding2 bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskBookItemBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Attaches to a view already inflated from item_ask_book_list instead of inflating a new one.
    return (AskBookItemBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.item_ask_book_list);
  }
}
