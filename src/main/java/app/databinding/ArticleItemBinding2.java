/*
 * Holds typed references to the views of the item_home_list_type_3 layout and an ArticleEntity
 * variable, on top of the data binding base class. Callers get an instance through inflate, which
 * builds the view tree from that layout, or through bind, which attaches to a tree that is already
 * inflated. Both paths pass a binding component, and DataBindingUtil's default component is used
 * when none is given. A subclass supplies setArticle, and getArticle reads the stored field back.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.ArticleEntity;

public abstract class ArticleItemBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout btnCollect;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final LinearLayout btnZan;

  @NonNull
  public final LinearLayout center;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout itemShelfLayout;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvZan;

  @Bindable
  public ArticleEntity article;

  /**
   * Receives the views already found in the layout and keeps them in final fields;
   * _localFieldCount goes to the base class, which sizes its tracking of observed fields by it.
   */
  public ArticleItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, LinearLayout btnCollect, TextView btnDelete, TextView btnEdit,
      LinearLayout btnZan, LinearLayout center, TextView description, ConstraintLayout itemShelfLayout,
      RoundedImageView ivCover, RelativeLayout top, TextView tvCollect, TextView tvComment,
      TextView tvName, TextView tvZan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.btnCollect = btnCollect;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnZan = btnZan;
    this.center = center;
    this.description = description;
    this.itemShelfLayout = itemShelfLayout;
    this.ivCover = ivCover;
    this.top = top;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvZan = tvZan;
  }

  public abstract void setArticle(@Nullable ArticleEntity article);

  @Nullable
  public ArticleEntity getArticle() {
    return article;
  }

  @NonNull
  public static ArticleItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArticleItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; the result is cast, so the
    // layout must map to a subclass of this type or a ClassCastException follows.
    return (ArticleItemBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_list_type_3, root, attachToRoot, component);
  }

  @NonNull
  public static ArticleItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArticleItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return (ArticleItemBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_list_type_3, null, false, component);
  }

  public static ArticleItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticleItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree already inflated from item_home_list_type_3, because the
    // library binds it with that layout's id.
    return (ArticleItemBinding2)ViewDataBinding.bind(component, view, R.layout.item_home_list_type_3);
  }
}
