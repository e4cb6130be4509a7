/*
 * Gives typed access to the views of the item_home_list layout, together with an ArticleEntity
 * variable. The views include layout containers (top, center, bottom, shelf, collect and zan),
 * text views for the name, description, collect, comment and zan counts, edit and delete buttons,
 * a rounded cover image, a NoTouchRecyclerView and a second RecyclerView. The article is read with
 * getArticle and set through the abstract setArticle. Static inflate and bind methods build or
 * wrap the view tree through the ViewDataBinding helpers keyed by R.layout.item_home_list and cast
 * the result to this type.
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
import com.evnevo.app.view.NoTouchRecyclerView;

public abstract class ItemHomeListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final LinearLayout zanLayout;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ConstraintLayout shelfLayout;

  @NonNull
  public final RoundedImageView coverImage;

  /**
   * recyclerView and innerRecyclerView are two separate lists; the first uses this app's
   * NoTouchRecyclerView class.
   */
  @NonNull
  public final NoTouchRecyclerView recyclerView;

  @NonNull
  public final RecyclerView innerRecyclerView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView zanText;

  @Bindable
  public ArticleEntity mArticle;

  public ItemHomeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, LinearLayout collectLayout, TextView deleteButton,
      TextView editButton, LinearLayout zanLayout, LinearLayout centerLayout,
      TextView descriptionText, ConstraintLayout shelfLayout, RoundedImageView coverImage,
      NoTouchRecyclerView recyclerView, RecyclerView innerRecyclerView, RelativeLayout topLayout,
      TextView collectText, TextView commentText, TextView nameText, TextView zanText) {
    // Stores each view handed over by the runtime; the three leading arguments belong to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.collectLayout = collectLayout;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.zanLayout = zanLayout;
    this.centerLayout = centerLayout;
    this.descriptionText = descriptionText;
    this.shelfLayout = shelfLayout;
    this.coverImage = coverImage;
    this.recyclerView = recyclerView;
    this.innerRecyclerView = innerRecyclerView;
    this.topLayout = topLayout;
    this.collectText = collectText;
    this.commentText = commentText;
    this.nameText = nameText;
    this.zanText = zanText;
  }

  /**
   * Because this method is abstract here, the concrete binding decides how the article reaches
   * mArticle and the views.
   */
  public abstract void setArticle(@Nullable ArticleEntity article);

  @Nullable
  public ArticleEntity getArticle() {
    return mArticle;
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. For list rows, the three-argument form with the parent and
    // attachToRoot false lets the row's layout params be resolved against the list.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The cast is valid only for a binding the runtime produced for item_home_list.
    return (ItemHomeListBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.item_home_list, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ItemHomeListBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.item_home_list, null, false, _bindingComponent);
  }

  public static ItemHomeListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_home_list instead of building a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeListBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ItemHomeListBinding)bind(_bindingComponent, view, R.layout.item_home_list);
  }
}
