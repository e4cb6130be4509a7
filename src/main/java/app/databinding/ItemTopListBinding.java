/*
 * Binds a top-list book item and carries a bindable RecommendBook. The item has a
 * ConstraintLayout, a rounded cover image, a delete icon and six TextViews. View fields are final
 * and fixed by the constructor. The book field is protected, so other classes read it through
 * getRecommendBook and change it through the abstract setRecommendBook. The static overloads
 * inflate or bind item_top_list; those without a component use DataBindingUtil's default and
 * delegate to the deprecated ones.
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
import com.evnevo.app.model.RecommendBook;

public abstract class ItemTopListBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout itemShelfLayout;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView dividerText;

  @NonNull
  public final TextView lastChapterText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView updateText;

  /**
   * This field is null after construction, since the constructor leaves it unset. It is protected
   * rather than public, unlike the view fields.
   */
  @Bindable
  protected RecommendBook recommendBook;

  /**
   * Six TextView arguments follow the two image views and are told apart only by position, so
   * swapping any two compiles but mislabels the item. They are renamed on the way in: ivCover
   * becomes coverImage, ivDel becomes deleteIcon, and tvAuthor through tvUpdate become the
   * matching Text fields.
   */
  public ItemTopListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemShelfLayout, RoundedImageView ivCover, ImageView ivDel,
      TextView tvAuthor, TextView tvDivider, TextView tvLastChapter, TextView tvName,
      TextView tvStatus, TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemShelfLayout = itemShelfLayout;
    this.coverImage = ivCover;
    this.deleteIcon = ivDel;
    this.authorText = tvAuthor;
    this.dividerText = tvDivider;
    this.lastChapterText = tvLastChapter;
    this.nameText = tvName;
    this.statusText = tvStatus;
    this.updateText = tvUpdate;
  }

  @NonNull
  public static ItemTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent, so the layout root's layout parameters are dropped.
    // Callers that add it to a container should prefer the overload taking root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_top_list, null, false, component);
  }

  public static ItemTopListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTopListBinding)bind(component, view, R.layout.item_top_list);
  }

  @NonNull
  public static ItemTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. attachToRoot true also adds the view to root, while false
    // leaves adding it to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_top_list, root, attachToRoot, component);
  }

  @Nullable
  public RecommendBook getRecommendBook() {
    return recommendBook;
  }

  /**
   * This method is abstract, so any concrete subclass decides how the book is stored and shown in
   * the views. The annotation allows null.
   */
  public abstract void setRecommendBook(@Nullable RecommendBook recommendBook);
}
