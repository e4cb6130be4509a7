/*
 * Holds the views of one item_user_ask_book_list row: top, center and bottom containers, a cover
 * image, a nested RecyclerView, several text views, and the AskBookEntity the row shows. Views are
 * fixed at construction. The entity lives in mAskBook, is replaced through setAskBook (implemented
 * by a concrete subclass) and is read through getAskBook. Rows are created with the inflate
 * overloads, which all end in inflateInternal with this layout id, or with bind for an existing
 * view.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.AskBookEntity;

public abstract class ItemUserAskBookListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout itemShelfLayout;

  @NonNull
  public final RoundedImageView cover;

  /**
   * A second list inside each row, separate from any list that holds the rows themselves.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView push;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Null until setAskBook is called; getAskBook returns this field unchanged.
   */
  @Bindable
  public AskBookEntity mAskBook;

  /**
   * Arguments are stored by position, and several are renamed on the way in. bottom and center
   * become bottomLayout and centerLayout, ivCover becomes cover, and top becomes topLayout. tvName
   * through tvTitle become name, notice, push, time and title, so a caller must follow this
   * parameter order exactly.
   */
  public ItemUserAskBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, LinearLayout center, TextView description,
      ConstraintLayout itemShelfLayout, RoundedImageView ivCover, RecyclerView recyclerView,
      RelativeLayout top, TextView tvName, TextView tvNotice, TextView tvPush, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottom;
    this.centerLayout = center;
    this.description = description;
    this.itemShelfLayout = itemShelfLayout;
    this.cover = ivCover;
    this.recyclerView = recyclerView;
    this.topLayout = top;
    this.name = tvName;
    this.notice = tvNotice;
    this.push = tvPush;
    this.time = tvTime;
    this.title = tvTitle;
  }

  public abstract void setAskBook(@Nullable AskBookEntity askBook);

  @Nullable
  public AskBookEntity getAskBook() {
    return mAskBook;
  }

  @NonNull
  public static ItemUserAskBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserAskBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards to the four-argument form. With
    // attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserAskBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserAskBookListBinding>inflateInternal(inflater, R.layout.item_user_ask_book_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemUserAskBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a standalone row with no parent, leaving its attachment to the caller, such as a
    // list adapter.
    return ViewDataBinding.<ItemUserAskBookListBinding>inflateInternal(inflater, R.layout.item_user_ask_book_list, null, false, component);
  }

  public static ItemUserAskBookListBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserAskBookListBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from item_user_ask_book_list, because the
    // binding is resolved by that layout id.
    return (ItemUserAskBookListBinding)ViewDataBinding.bind(component, view, R.layout.item_user_ask_book_list);
  }
}
