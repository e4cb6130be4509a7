/*
 * Binds the item_ask_book_detail_top layout with plain view binding, not data binding. It holds no
 * variables and no component, and implements ViewBinding with a RelativeLayout root. inflate
 * always inflates without attaching, then adds the view to the parent itself when asked. It
 * finishes by calling bind, which finds every child by id and builds the binding. A layout that
 * lacks any of the seven required children makes bind throw instead of returning a partial
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;

public final class ItemAskBookDetailTopBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final RoundedImageView ivCover;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWatch;

    /**
     * All eight views are non-null by contract. bind only calls this after every lookup has
     * succeeded.
     */
    public ItemAskBookDetailTopBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
            @NonNull RoundedImageView ivCover, @NonNull TextView tvAuthor, @NonNull TextView tvContent,
            @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvWatch) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivCover = ivCover;
        this.tvAuthor = tvAuthor;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvWatch = tvWatch;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout cast in bind, which is what the adapter or caller adds to a
        // list or parent.
        return rootView;
    }

    @NonNull
    public static ItemAskBookDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false gives a detached row with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAskBookDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent for layout params, and the view is
        // added separately below. Passing attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_ask_book_detail_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAskBookDetailTopBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a lookup fails it names the first
        // missing view. For example, if divider and ivCover are found but tvAuthor is not, id is
        // R.id.tvAuthor when the loop exits.
        int id;
        id = R.id.divider;
        // findChildViewById searches only within rootView's children, so views outside this row
        // are never matched.
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (divider != null) {
            id = R.id.ivCover;
            // The casts assume the layout declares these ids with these classes; a different class
            // throws ClassCastException here.
            RoundedImageView ivCover = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.ivCover);
            if (ivCover != null) {
                id = R.id.tvAuthor;
                TextView tvAuthor = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAuthor);
                if (tvAuthor != null) {
                    id = R.id.tvContent;
                    TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvContent);
                    if (tvContent != null) {
                        id = R.id.tvTime;
                        TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTime);
                        if (tvTime != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                            if (tvTitle != null) {
                                id = R.id.tvWatch;
                                TextView tvWatch = (TextView) ViewBindings.findChildViewById(rootView,
                                        R.id.tvWatch);
                                if (tvWatch != null) {
                                    // rootView must be the layout's RelativeLayout root, or this
                                    // cast fails.
                                    return new ItemAskBookDetailTopBinding((RelativeLayout) rootView, divider,
                                            ivCover, tvAuthor, tvContent, tvTime, tvTitle, tvWatch);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the exception message reads as an id name
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException rather than returning null, so the caller never
        // receives a binding with missing views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
