/*
 * Gives typed access to an input row holding a text field, a delete control and the layout that
 * encloses the input. inflate builds the row detached, attaches it only when asked, and passes it
 * to bind. bind finds three children by id and throws, naming the first missing one, if any is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnevo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class ReplaceItemBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final EditText editContent;
    @NonNull
    public final TextView ivDelete;
    @NonNull
    public final RelativeLayout layoutInput;

    public ReplaceItemBinding(@NonNull RelativeLayout rootView,
                              @NonNull EditText editContent,
                              @NonNull TextView ivDelete,
                              @NonNull RelativeLayout layoutInput) {
        this.rootView = rootView;
        this.editContent = editContent;
        this.ivDelete = ivDelete;
        this.layoutInput = layoutInput;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReplaceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReplaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent supplies layout parameters only. Attaching happens below when attachToParent
        // is true, and then a non-null parent is required.
        View root = inflater.inflate(R.layout.item_replace, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReplaceItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error can name the missing view.
        int id;
        missingId:
        {
            // Order matters only for the error: if several children are missing, the message names
            // the first id checked, editContent.
            id = R.id.editContent;
            EditText editContent = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editContent == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            TextView ivDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.layoutInput;
            RelativeLayout layoutInput = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutInput == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; the cast runs only after all three lookups
            // succeed.
            return new ReplaceItemBinding((RelativeLayout) rootView, editContent, ivDelete, layoutInput);
        }
        // If layoutInput is the only missing child, id still holds R.id.layoutInput here, so its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
