/*
 * Wraps the popwindow_note layout: a ConstraintLayout root holding cancel and OK text views, an
 * action row, a loading label and a content label. inflate never lets the inflater attach; it adds
 * the view to the parent itself when asked and then calls bind. bind finds each child by id in a
 * fixed order and throws naming the first one absent. layoutLoading is not looked up but is the
 * root view itself, so it and rootView refer to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnevo.app.R;

public final class PopwindowNoteBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOK;

    @NonNull
    public final LinearLayout layoutAction;

    @NonNull
    public final ConstraintLayout layoutLoading;

    @NonNull
    public final TextView tvLoading;

    @NonNull
    public final TextView tvContent;

    /**
     * loading1 is stored as layoutLoading and loadingtextview1 as tvLoading.
     */
    public PopwindowNoteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnOK, @NonNull LinearLayout layoutAction,
            @NonNull ConstraintLayout loading1, @NonNull TextView loadingtextview1,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOK = btnOK;
        this.layoutAction = layoutAction;
        this.layoutLoading = loading1;
        this.tvLoading = loadingtextview1;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopwindowNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwindowNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; with attachToParent true and a null
        // parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.popwindow_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopwindowNoteBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name
        int id;
        // Any failed lookup breaks out of this block to the throw below; for example, if btnOK is
        // absent, id holds R.id.btnOK, the message names that view, and the lookups for
        // layoutAction, loadingtextview1 and tvContent never run.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btnCancel);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOK;
            TextView btnOK = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btnOK);
            if (btnOK == null) {
                break missingId;
            }

            id = R.id.layoutAction;
            LinearLayout layoutAction = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layoutAction);
            if (layoutAction == null) {
                break missingId;
            }

            // Set between lookups without changing id, so a root that is not a ConstraintLayout
            // fails with ClassCastException rather than the missing-view message.
            ConstraintLayout layoutLoading = (ConstraintLayout) rootView;

            id = R.id.loadingtextview1;
            // The view is found by the id loadingtextview1 but stored in the field tvLoading.
            TextView tvLoading = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.loadingtextview1);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvContent);
            if (tvContent == null) {
                break missingId;
            }

            return new PopwindowNoteBinding((ConstraintLayout) rootView, btnCancel, btnOK,
                    layoutAction, layoutLoading, tvLoading, tvContent);
        }
        // getResourceName turns the numeric id of the failed lookup into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
