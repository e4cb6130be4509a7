/*
 * Wraps layout item_book as a plain view binding with no data expressions. inflate builds the view
 * tree, and bind then looks up the two LinearLayouts by id. bind throws NullPointerException
 * naming the first id it cannot find, so a layout missing either view fails at bind time rather
 * than on first use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evnevo.app.R;

public final class ItemBookBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout squarePassbook;

    @NonNull
    public final LinearLayout squareReading;

    public ItemBookBinding2(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout squarePassbook, @NonNull LinearLayout squareReading) {
        this.rootView = rootView;
        this.squarePassbook = squarePassbook;
        this.squareReading = squareReading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so the root returned is the item itself rather than the
        // parent; attachment is then done by hand below.
        View root = inflater.inflate(R.layout.item_book, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookBinding2 bind(@NonNull View rootView) {
        int id;
        // Labeled block. id is updated before each lookup, so after a break it holds the id of the
        // first view that was not found.
        missingId: {
            id = R.id.square_passbook;
            LinearLayout squarePassbook = ViewBindings.findChildViewById(rootView, R.id.square_passbook);
            if (squarePassbook == null) {
                break missingId;
            }

            id = R.id.square_reading;
            LinearLayout squareReading = ViewBindings.findChildViewById(rootView, R.id.square_reading);
            if (squareReading == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a different root type throws ClassCastException.
            return new ItemBookBinding2((ConstraintLayout) rootView, squarePassbook, squareReading);
        }
        // Turns the numeric id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
