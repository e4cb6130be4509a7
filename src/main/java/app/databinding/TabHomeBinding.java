/*
 * Wraps the view_tab_home layout, whose root must be a LinearLayout containing an AppTextView with
 * id tvName. Both inflate forms end in bind, which finds that single child and throws
 * NullPointerException naming the id when it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public final class TabHomeBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppTextView tvName;

    public TabHomeBinding(@NonNull LinearLayout rootView, @NonNull AppTextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view to parent afterwards when asked;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_tab_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabHomeBinding bind(@NonNull View rootView) {
        AppTextView tvName = (AppTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvName);
        if (tvName == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvName);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the root is not a LinearLayout, which is checked
        // only after the child lookup has succeeded.
        return new TabHomeBinding((LinearLayout) rootView, tvName);
    }
}
