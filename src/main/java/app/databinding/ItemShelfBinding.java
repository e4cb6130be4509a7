/*
 * View binding for a shelf item: a rounded cover image and several text views inside a
 * ConstraintLayout root. inflate builds the view tree and hands its root to bind. bind checks nine
 * required children in a fixed order, nested so each lookup runs only after the previous one
 * succeeded. When all nine are present it builds the binding; otherwise it throws with the
 * resource name of the first missing id. getRoot returns that same root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShelfBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView client;
    @NonNull
    public final ConstraintLayout itemShelfLayout;
    @NonNull
    public final RoundedImageView ivItemCover;
    @NonNull
    public final TextView ivItemDel;
    @NonNull
    public final TextView ivItemDel2;
    @NonNull
    public final TextView tvBook;
    @NonNull
    public final TextView tvBook2;
    @NonNull
    public final TextView tvBook3;
    @NonNull
    public final TextView tvBook4;
    @NonNull
    public final TextView tvUpdate;

    /**
     * The parameter Client, with a capital C, is stored in the field client. When built by bind,
     * itemShelfLayout and rootView are the same view.
     */
    public ItemShelfBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Client, @NonNull ConstraintLayout itemShelfLayout, @NonNull RoundedImageView ivItemCover, @NonNull TextView ivItemDel, @NonNull TextView ivItemDel2, @NonNull TextView tvBook, @NonNull TextView tvBook2, @NonNull TextView tvBook3, @NonNull TextView tvBook4, @NonNull TextView tvUpdate) {
        this.rootView = rootView;
        this.client = Client;
        this.itemShelfLayout = itemShelfLayout;
        this.ivItemCover = ivItemCover;
        this.ivItemDel = ivItemDel;
        this.ivItemDel2 = ivItemDel2;
        this.tvBook = tvBook;
        this.tvBook2 = tvBook2;
        this.tvBook3 = tvBook3;
        this.tvBook4 = tvBook4;
        this.tvUpdate = tvUpdate;
    }

    @Override
    @NonNull public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemShelfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the item's own root rather than the parent. The view
        // is attached by hand instead, so attachToParent true requires a non-null parent or
        // addView throws.
        View root = inflater.inflate(R.layout.item_shelf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShelfBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so a failed check still names the view that could not
        // be found. For example, a layout lacking tv_book3 passes the first six checks and reports
        // tv_book3.
        int id = R.id.Client;
        TextView Client = ViewBindings.findChildViewById(rootView, id);
        if (Client != null) {
            // the root itself is the shelf item layout
            ConstraintLayout itemShelfLayout = (ConstraintLayout)((ConstraintLayout) rootView);
            id = R.id.iv_item_cover;
            // The generic lookup takes its type from the variable, so a view with this id but
            // another class fails with ClassCastException rather than returning null.
            RoundedImageView ivItemCover = ViewBindings.findChildViewById(rootView, id);
            if (ivItemCover != null) {
                id = R.id.iv_item_del;
                TextView ivItemDel = ViewBindings.findChildViewById(rootView, id);
                if (ivItemDel != null) {
                    id = R.id.iv_item_del2;
                    TextView ivItemDel2 = ViewBindings.findChildViewById(rootView, id);
                    if (ivItemDel2 != null) {
                        id = R.id.tv_book;
                        TextView tvBook = ViewBindings.findChildViewById(rootView, id);
                        if (tvBook != null) {
                            id = R.id.tv_book2;
                            TextView tvBook2 = ViewBindings.findChildViewById(rootView, id);
                            if (tvBook2 != null) {
                                id = R.id.tv_book3;
                                TextView tvBook3 = ViewBindings.findChildViewById(rootView, id);
                                if (tvBook3 != null) {
                                    id = R.id.tv_book4;
                                    TextView tvBook4 = ViewBindings.findChildViewById(rootView, id);
                                    if (tvBook4 != null) {
                                        id = R.id.tvUpdate;
                                        TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
                                        if (tvUpdate != null) {
                                            // rootView and itemShelfLayout point to the same
                                            // object, so the binding's root and its shelf layout
                                            // field are one view.
                                            return new ItemShelfBinding((ConstraintLayout) rootView, Client, itemShelfLayout, ivItemCover, ivItemDel, ivItemDel2, tvBook, tvBook2, tvBook3, tvBook4, tvUpdate);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
