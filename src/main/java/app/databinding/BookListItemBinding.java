/*
 * Gives typed access to the views of a book list row: a cover image, a delete icon, and text
 * fields for name, author, score, status, update, divider and last chapter. inflate builds the row
 * without attaching it, adds it to the parent only when asked, and hands it to bind. bind casts
 * the root to a ConstraintLayout and looks up each child by id in a fixed order. If any lookup
 * fails, it throws and names the first missing id.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class BookListItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Refers to the same view as rootView, because bind passes the cast root for both fields.
     */
    @NonNull
    public final ConstraintLayout itemShelfLayout;
    @NonNull
    public final RoundedImageView ivCover;
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvDivider;
    @NonNull
    public final TextView tvLastChapter;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvUpdate;

    public BookListItemBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout itemShelfLayout,
                               @NonNull RoundedImageView ivCover,
                               @NonNull ImageView ivDel,
                               @NonNull TextView tvAuthor,
                               @NonNull TextView tvDivider,
                               @NonNull TextView tvLastChapter,
                               @NonNull TextView tvName,
                               @NonNull TextView tvScore,
                               @NonNull TextView tvStatus,
                               @NonNull TextView tvUpdate) {
        this.rootView = rootView;
        this.itemShelfLayout = itemShelfLayout;
        this.ivCover = ivCover;
        this.ivDel = ivDel;
        this.tvAuthor = tvAuthor;
        this.tvDivider = tvDivider;
        this.tvLastChapter = tvLastChapter;
        this.tvName = tvName;
        this.tvScore = tvScore;
        this.tvStatus = tvStatus;
        this.tvUpdate = tvUpdate;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing parent with attach false lets the inflater use the parent for the root's layout
        // parameters without adding the root to it. The addView below then attaches it only when
        // asked.
        View root = inflater.inflate(R.layout.item_book_list_2, parent, false);
        // When attachToParent is true, a parent must be supplied, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookListItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error can name the missing view.
        int id;
        missingId:
        {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
            // with a ClassCastException and not with the missing-view message.
            ConstraintLayout itemShelfLayout = (ConstraintLayout) rootView;
            // Lookups run in this order and stop at the first null. If both ivCover and tvName are
            // absent, the message names only ivCover.
            id = R.id.ivCover;
            RoundedImageView ivCover = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivDel;
            ImageView ivDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.tvAuthor;
            TextView tvAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tvDivider;
            TextView tvDivider = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDivider == null) {
                break missingId;
            }

            id = R.id.tvLastChapter;
            TextView tvLastChapter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLastChapter == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvScore;
            TextView tvScore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvUpdate;
            TextView tvUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            // Casts rootView again for the root field; the cast at the top of the block already
            // succeeded, so this one cannot fail.
            return new BookListItemBinding((ConstraintLayout) rootView, itemShelfLayout, ivCover, ivDel,
                    tvAuthor, tvDivider, tvLastChapter, tvName, tvScore, tvStatus, tvUpdate);
        }
        // getResourceName turns the id recorded by the failed lookup into its full resource name
        // for the message. The thrown type is NullPointerException even though the cause is a
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
