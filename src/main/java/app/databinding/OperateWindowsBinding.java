/*
 * Gives typed access to a small popup made of a triangle pointer image, a container, and two text
 * actions for copy and select-all. inflate creates the popup without attaching it, adds it to the
 * given parent only when asked, and passes the root to bind. bind finds the four children by id in
 * a fixed order and throws a NullPointerException naming the first missing id. The root must be a
 * RelativeLayout, since it is cast when the binding is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnevo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class OperateWindowsBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView ivTriangle;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvSelectAll;

    public OperateWindowsBinding(@NonNull RelativeLayout rootView,
                                 @NonNull ImageView ivTriangle,
                                 @NonNull LinearLayout linearLayout,
                                 @NonNull TextView tvCopy,
                                 @NonNull TextView tvSelectAll) {
        this.rootView = rootView;
        this.ivTriangle = ivTriangle;
        this.linearLayout = linearLayout;
        this.tvCopy = tvCopy;
        this.tvSelectAll = tvSelectAll;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OperateWindowsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OperateWindowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is used here only for layout parameters. Attaching is left to the explicit
        // addView, so the same code serves both values of attachToParent.
        View root = inflater.inflate(R.layout.layout_operate_windows2, parent, false);
        // Callers passing true must also pass a non-null parent, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OperateWindowsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error can name the missing view.
        int id;
        missingId:
        {
            id = R.id.iv_triangle;
            ImageView ivTriangle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTriangle == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_select_all;
            TextView tvSelectAll = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAll == null) {
                break missingId;
            }

            // The RelativeLayout cast happens only after all four lookups succeed, so a missing
            // child is reported before a wrong root type is.
            return new OperateWindowsBinding((RelativeLayout) rootView, ivTriangle, linearLayout, tvCopy,
                    tvSelectAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
