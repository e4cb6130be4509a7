/*
 * Binds the item_recommend_list layout to a bindable RecommendBook held in mRecommendBook. The
 * layout is a ConstraintLayout holding a cover image, a menu icon, and text views for name,
 * author, a divider, latest chapter, state and time. The concrete subclass implements
 * setRecommendBook, and getRecommendBook returns the same field. The static inflate and bind
 * overloads pass the item_recommend_list layout id to the data binding runtime and cast the
 * resulting binding.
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
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.RecommendBook;

public abstract class ItemRecommendListBinding extends ViewDataBinding {
  /**
   * Starts null; any binding pass run before a book is set sees no data.
   */
  @Bindable
  public RecommendBook mRecommendBook;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvNewChapterName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameter names do not match the fields: itemShelfLayout goes into itemLayout, ivCover into
   * ivLogo, ivDel into ivMenu, tvLastChapter into tvNewChapterName, tvStatus into tvState, and
   * tvUpdate into tvTime. Position decides which view lands where.
   */
  public ItemRecommendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemShelfLayout, RoundedImageView ivCover, ImageView ivDel, TextView tvAuthor,
      TextView tvDivider, TextView tvLastChapter, TextView tvName, TextView tvStatus,
      TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemShelfLayout;
    this.ivLogo = ivCover;
    this.ivMenu = ivDel;
    this.tvAuthor = tvAuthor;
    this.tvDivider = tvDivider;
    this.tvNewChapterName = tvLastChapter;
    this.tvName = tvName;
    this.tvState = tvStatus;
    this.tvTime = tvUpdate;
  }

  public abstract void setRecommendBook(@Nullable RecommendBook recommendBook);

  /**
   * Returns the held book, or null before setRecommendBook has run.
   */
  @Nullable
  public RecommendBook getRecommendBook() {
    return mRecommendBook;
  }

  @NonNull
  public static ItemRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params, as with
    // LayoutInflater.
    return (ItemRecommendListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRecommendListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_list, null, false, component);
  }

  public static ItemRecommendListBinding bind(@NonNull View view) {
    // Resolves using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_recommend_list, since the runtime matches the binding by this
    // layout id.
    return (ItemRecommendListBinding)bind(component, view, R.layout.item_recommend_list);
  }
}
