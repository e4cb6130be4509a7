/*
 * Binds one row of the home list, item_home_list_type_2, to an ArticleEntity. The row holds a top
 * area with cover and name, a centre with the description and an image strip or RecyclerView, and
 * a bottom bar with collect, like, comment, edit and delete controls. The static factories inflate
 * or bind R.layout.item_home_list_type_2 through ViewDataBinding and use DataBindingUtil's default
 * component when none is given. View fields are final and set once by the constructor. The article
 * is stored in the @Bindable field mArticle, read through getArticle and set through the abstract
 * setArticle.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.ArticleEntity;
import com.evnevo.app.view.NoTouchRecyclerView;

public abstract class ItemHomeListType2Binding extends ViewDataBinding {

    @Bindable
    public ArticleEntity mArticle;

    @NonNull
    public final LinearLayout layoutBottom;

    /**
     * btnCollect and btnZan are LinearLayouts, while btnDelete and btnEdit are TextViews, so click
     * targets differ in type.
     */
    @NonNull
    public final LinearLayout btnCollect;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final TextView btnEdit;

    @NonNull
    public final LinearLayout btnZan;

    @NonNull
    public final LinearLayout layoutCenter;

    @NonNull
    public final ConstraintLayout itemShelfLayout;

    @NonNull
    public final RoundedImageView ivCover;

    @NonNull
    public final LinearLayout layoutImages;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvZan;

    /**
     * NoTouchRecyclerView is a view class from the app; how it handles touches is defined in its
     * own code.
     */
    @NonNull
    public final NoTouchRecyclerView recyclerView;

    /**
     * The parameters are not in field order, and several names differ. bottom fills layoutBottom,
     * center fills layoutCenter, top fills layoutTop and description fills tvDescription, which
     * comes before itemShelfLayout here. recyclerView sits between layoutImages and top.
     */
    public ItemHomeListType2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottom, LinearLayout btnCollect, TextView btnDelete, TextView btnEdit,
            LinearLayout btnZan, LinearLayout center, TextView description,
            ConstraintLayout itemShelfLayout, RoundedImageView ivCover, LinearLayout layoutImages,
            NoTouchRecyclerView recyclerView, RelativeLayout top, TextView tvCollect, TextView tvComment,
            TextView tvName, TextView tvZan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBottom = bottom;
        this.btnCollect = btnCollect;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.btnZan = btnZan;
        this.layoutCenter = center;
        this.tvDescription = description;
        this.itemShelfLayout = itemShelfLayout;
        this.ivCover = ivCover;
        this.layoutImages = layoutImages;
        this.recyclerView = recyclerView;
        this.layoutTop = top;
        this.tvCollect = tvCollect;
        this.tvComment = tvComment;
        this.tvName = tvName;
        this.tvZan = tvZan;
    }

    public static ItemHomeListType2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeListType2Binding bind(@NonNull View view, @Nullable Object component) {
        // The row view passed in must come from item_home_list_type_2, and the result is cast to
        // this type.
        return (ItemHomeListType2Binding) ViewDataBinding.bind(component, view, R.layout.item_home_list_type_2);
    }

    @NonNull
    public static ItemHomeListType2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeListType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // For list rows, the usual call passes the parent and false, so the item gets the parent's
        // layout params without being attached. Attaching is left to the list.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeListType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ItemHomeListType2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_list_type_2,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemHomeListType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the row has no layout params from one.
        return (ItemHomeListType2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_list_type_2,
                null, false, component);
    }

    @Nullable
    public ArticleEntity getArticle() {
        // Returns null until an article has been set for this row.
        return mArticle;
    }

    /**
     * The concrete subclass implements this for the layout's article variable; rebinding a
     * recycled row goes through it.
     */
    public abstract void setArticle(@Nullable ArticleEntity article);
}
