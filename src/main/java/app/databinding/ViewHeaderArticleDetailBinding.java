/*
 * Holds a view binding for an article detail header whose only looked-up child is a linear layout.
 * inflate adds the layout to the given parent and then binds from that parent, so root is the
 * parent rather than the inflated view. bind fails fast when the child is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevo.app.R;

import java.util.Objects;

public final class ViewHeaderArticleDetailBinding implements ViewBinding {

    @NonNull
    public final View root;
    @NonNull
    public final LinearLayout layoutDetail;

    public ViewHeaderArticleDetailBinding(@NonNull View rootView, @NonNull LinearLayout layoutDetail) {
        this.root = rootView;
        this.layoutDetail = layoutDetail;
    }

    @NonNull
    public static ViewHeaderArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent throws NullPointerException with the message "parent" before any
        // inflation.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_header_article_detail, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewHeaderArticleDetailBinding bind(@NonNull View rootView) {
        // Searches only the direct children of rootView, so layoutDetail must sit at the top level
        // of the inflated layout inside parent.
        LinearLayout layoutDetail2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutDetail);
        if (layoutDetail2 != null) {
            return new ViewHeaderArticleDetailBinding(rootView, layoutDetail2);
        }
        // Puts the missing id's resource name in the exception message so the failing layout can
        // be traced.
        String missingId = rootView.getResources().getResourceName(R.id.layoutDetail);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
