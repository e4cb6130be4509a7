/*
 * Provides view binding for a picture holder layout whose root is a FrameLayout holding one
 * ImageView. inflate creates the view, and bind finds the image by id and wraps both views in an
 * instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevo.app.R;

/**
 * ViewBinding for R.layout.holder_picture.
 */
public final class PictureHolderBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    public PictureHolderBinding(@NonNull FrameLayout rootView,
                                @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params are not resolved against one.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static PictureHolderBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToParent) {
        // Inflated without attaching so the parent's layout params still apply. The view is added
        // afterwards only when attachToParent is true, which needs root to be non-null.
        View view = inflater.inflate(R.layout.holder_picture, root, false);
        if (attachToParent) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PictureHolderBinding bind(@NonNull View rootView) {
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
        if (imageView == null) {
            // The error message carries the full resource name of the missing id.
            String missingId = rootView.getResources().getResourceName(R.id.image_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the given root view to be a FrameLayout.
        return new PictureHolderBinding((FrameLayout) rootView, imageView);
    }
}
