/*
 * Holds references to the views of item_home_list_type_1, including a cover image, several text
 * views, action buttons, a nested recycler view and top, center and bottom containers, plus an
 * ArticleEntity variable. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with that layout id, using DataBindingUtil's default component when none
 * is given. The concrete subclass implements setArticle.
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
import com.evnevo.app.model.ArticleEntity;

public abstract class ItemHomeListType1Binding extends ViewDataBinding {
  /**
   * Fifteen final view fields, each assigned once in the constructor below.
   */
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

  /**
   * A second list nested inside each row; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView recyclerView2;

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

  /**
   * Null until setArticle stores a value; getArticle returns the stored reference as is.
   */
  @Bindable
  public ArticleEntity article;

  /**
   * Arguments are matched by position only. Several neighbours share a type: btnCollect, btnZan
   * and center are LinearLayouts, btnDelete and btnEdit are TextViews, and tvCollect,
   * tvComment, tvName and tvZan are TextViews. Swapping any of them compiles but binds the wrong
   * widget.
   */
  public ItemHomeListType1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, LinearLayout btnCollect, TextView btnDelete, TextView btnEdit,
      LinearLayout btnZan, LinearLayout center, TextView description,
      ConstraintLayout itemShelfLayout, RoundedImageView ivCover, RecyclerView recyclerView2,
      RelativeLayout top, TextView tvCollect, TextView tvComment, TextView tvName, TextView tvZan) {
    // _localFieldCount is forwarded to ViewDataBinding unchanged and sizes its table of observed
    // fields.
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
    this.recyclerView2 = recyclerView2;
    this.top = top;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvZan = tvZan;
  }

  @Nullable
  public ArticleEntity getArticle() {
    return article;
  }

  public abstract void setArticle(@Nullable ArticleEntity article);

  @NonNull
  public static ItemHomeListType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component; with attachToParent true the inflated root is added to
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeListType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and the caller must
    // attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomeListType1Binding bind(@NonNull View view) {
    // view must be the root of item_home_list_type_1 for the cast in the two-argument bind to
    // hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeListType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_home_list_type_1 and returns the binding generated
    // for it, typed here as this class.
    return ViewDataBinding.<ItemHomeListType1Binding>inflateInternal(inflater, R.layout.item_home_list_type_1, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeListType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeListType1Binding>inflateInternal(inflater, R.layout.item_home_list_type_1, null, false, component);
  }

  @Deprecated
  public static ItemHomeListType1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_home_list_type_1.
    return (ItemHomeListType1Binding)bind(component, view, R.layout.item_home_list_type_1);
  }
}
