/*
 * Declares the binding for the view_dialog_choose_folder layout. It exposes a back button, an
 * action bar layout and a RecyclerView, and it has no bindable variables. Callers use inflate to
 * create the dialog content or bind to attach to an already inflated view. Both sets of overloads
 * end in ViewDataBinding calls keyed by this single layout id, and the simpler forms pass
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevo.app.R;

public abstract class ChooseFolderDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button btnBack;
    @NonNull
    public final LinearLayout layoutAction;
    @NonNull
    public final RecyclerView recyclerView;

    public ChooseFolderDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnBack
        , LinearLayout layoutAction
        , RecyclerView recyclerView
    ) {
        // The three view references are set once here in parameter order and are final afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.layoutAction = layoutAction;
        this.recyclerView = recyclerView;
    }





    @NonNull
    public static ChooseFolderDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, keeping the caller's
        // root and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChooseFolderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view tree. The caller must add getRoot to a container or dialog
        // window itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ChooseFolderDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ChooseFolderDialogBinding>inflateInternal(inflater, R.layout.view_dialog_choose_folder, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ChooseFolderDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflation paths reach inflateInternal here with the folder dialog layout id.
        return ViewDataBinding.<ChooseFolderDialogBinding>inflateInternal(inflater, R.layout.view_dialog_choose_folder, root, attachToRoot, component);
    }
    public static ChooseFolderDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChooseFolderDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding that ViewDataBinding.bind resolves for this layout id is a
        // ChooseFolderDialogBinding.
        return (ChooseFolderDialogBinding)bind(component, view, R.layout.view_dialog_choose_folder);
    }
}
