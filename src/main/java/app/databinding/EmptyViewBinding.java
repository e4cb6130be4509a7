/*
 * Plain view binding, with no data binding, for the view_empty layout: bind looks up a Guideline,
 * an ImageView and an AppTextView under a root view and wraps them, throwing NullPointerException
 * with the resource name of the first missing id. inflate always attaches the layout to the given
 * parent and then binds the parent, so the parent becomes rootView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

import java.util.Objects;

public final class EmptyViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppTextView content;

    /**
     * Takes views already found by bind; the constructor itself does no lookup or null check.
     */
    public EmptyViewBinding(@NonNull View rootView, @NonNull Guideline guideLine,
                             @NonNull ImageView image, @NonNull AppTextView tvContent) {
        this.rootView = rootView;
        this.guideLine = guideLine;
        this.image = image;
        this.content = tvContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null because the layout is inflated straight into it; a null parent fails
     * fast with the message "parent".
     */
    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
                                           @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_empty, parent);
        // Binds the parent rather than the inflated layout root, so getRoot returns the parent.
        return EmptyViewBinding.bind(parent);
    }

    @NonNull
    public static EmptyViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name
        int id;
        missingId: {
            id = R.id.guideLine1;
            // findChildViewById searches the views under rootView for the id and returns null when
            // none matches.
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.tvContent;
            AppTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new EmptyViewBinding(rootView, guideLine, image, tvContent);
        }
        // Reached only through a break. id still holds the first lookup that failed; for example,
        // a missing image reports the resource name of R.id.image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
