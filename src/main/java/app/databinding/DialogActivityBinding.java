/*
 * Wraps the dialog_activity layout, whose root must be a ConstraintLayout holding TextViews with
 * ids cancel and confire. Both inflate forms inflate without attaching, attach by hand when asked,
 * and then call bind, which looks up each child by id and throws naming the first one absent.
 * root1 and rootView end up as the same object, because bind passes the root view for both.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnevo.app.R;

public final class DialogActivityBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confire;

    @NonNull
    public final ConstraintLayout root1;

    /**
     * The popwindowDialog parameter is stored in root1.
     */
    public DialogActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
            @NonNull TextView confire, @NonNull ConstraintLayout popwindowDialog) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confire = confire;
        this.root1 = popwindowDialog;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent here only supplies layout parameters; with attachToParent true and a null
        // parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActivityBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name
        int id;
        // Any failed lookup breaks out of this block to the throw below; if cancel is missing, id
        // still holds R.id.cancel and the message names that view, and the confire lookup never
        // runs.
        missingId: {
            id = R.id.cancel;
            TextView cancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.cancel);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confire;
            TextView confire = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.confire);
            if (confire == null) {
                break missingId;
            }

            // No lookup happens here: the root itself fills root1, so a root that is not a
            // ConstraintLayout fails with ClassCastException instead of the missing-view message.
            ConstraintLayout root1 = (ConstraintLayout) rootView;

            return new DialogActivityBinding((ConstraintLayout) rootView, cancel, confire, root1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
