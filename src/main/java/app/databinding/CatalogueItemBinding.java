/*
 * Declares the binding for the rlv_item_catalogue row, which holds two text views and a bindable
 * ChapterModel. Subclasses implement setChapter and the binding pass that fills the views. The
 * static inflate and bind overloads route to inflateInternal or bind with this layout id, and the
 * non-deprecated ones supply DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.model.ChapterModel;

public abstract class CatalogueItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView categoryTvChapter;
    @NonNull
    public final TextView tvCache;
    // variables
    @Bindable
    protected ChapterModel chapter;

    public CatalogueItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView categoryTvChapter1
        , TextView tvCache
    ) {
        // The parameter categoryTvChapter1 is stored as categoryTvChapter. Only the position of
        // the argument matters.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryTvChapter = categoryTvChapter1;
        this.tvCache = tvCache;
    }



    /**
     * Implementations are expected to store the chapter in the protected field and request a
     * rebind.
     */
    public abstract void setChapter(@Nullable ChapterModel Item);
    @Nullable
    public ChapterModel getChapter() {
        // Returns null until setChapter has been called.
        return chapter;
    }



    @NonNull
    public static CatalogueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CatalogueItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the row's root layout parameters are not resolved
        // against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CatalogueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CatalogueItemBinding>inflateInternal(inflater, R.layout.rlv_item_catalogue, null, false, component);
    }

    @Deprecated
    @NonNull
    public static CatalogueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads reach this call with the catalogue row layout id.
        return ViewDataBinding.<CatalogueItemBinding>inflateInternal(inflater, R.layout.rlv_item_catalogue, root, attachToRoot, component);
    }
    public static CatalogueItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CatalogueItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this type, so the view must belong to the
        // rlv_item_catalogue layout.
        return (CatalogueItemBinding)bind(component, view, R.layout.rlv_item_catalogue);
    }
}
