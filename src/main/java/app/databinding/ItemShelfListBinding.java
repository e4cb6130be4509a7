/*
 * Gives typed access to the views of the item_shelf_list layout together with a BookShelfModel
 * slot. The static factories either attach to an existing view or inflate the layout, all through
 * ViewDataBinding with the item_shelf_list id and a cast to this class. Those without a component
 * use DataBindingUtil.getDefaultComponent(). The model arrives afterwards through the abstract
 * setBookShelf, and getBookShelf reads it back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.BookShelfModel;

public abstract class ItemShelfListBinding extends ViewDataBinding {
    /**
     * Protected, so outside this package and its subclasses, access goes through getBookShelf and
     * setBookShelf; nothing here assigns it.
     */
    @Bindable
    protected BookShelfModel bookShelf;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final RoundedImageView coverImage;

    @NonNull
    public final ImageView deleteImage;

    @NonNull
    public final TextView dividerText;

    @NonNull
    public final ConstraintLayout itemShelfLayout;

    @NonNull
    public final TextView lastChapterText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView updateText;

    /**
     * Argument order differs from field order, and six parameters are TextViews. Swapping any two
     * of them, say authorText and nameText, still compiles but binds the wrong view to each field.
     */
    public ItemShelfListBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout itemShelfLayout, RoundedImageView coverImage, ImageView deleteImage, TextView authorText, TextView dividerText, TextView lastChapterText, TextView nameText, TextView statusText, TextView updateText) {
        super(bindingComponent, root, localFieldCount);
        this.itemShelfLayout = itemShelfLayout;
        this.coverImage = coverImage;
        this.deleteImage = deleteImage;
        this.authorText = authorText;
        this.dividerText = dividerText;
        this.lastChapterText = lastChapterText;
        this.nameText = nameText;
        this.statusText = statusText;
        this.updateText = updateText;
    }

    public static ItemShelfListBinding bind(@NonNull View view) {
        // Only valid for a view tree inflated from item_shelf_list, whose id bindWithComponent
        // fixes.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShelfListBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemShelfListBinding) ViewDataBinding.bind(component, view, R.layout.item_shelf_list);
    }

    @NonNull
    public static ItemShelfListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The root comes back without a parent, since inflateWithComponent passes null and
        // attachToRoot false.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShelfListBinding inflateWithRoot(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // viewGroup supplies layout params for the root, which is added to it only when
        // attachToRoot is true.
        return inflateWithRootAndComponent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemShelfListBinding inflateWithRootAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (ItemShelfListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_shelf_list, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemShelfListBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (ItemShelfListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_shelf_list, null, false, component);
    }

    @Nullable
    public BookShelfModel getBookShelf() {
        return this.bookShelf;
    }

    /**
     * Abstract, so the concrete subclass decides how the model, or null, is applied to the views.
     */
    public abstract void setBookShelf(@Nullable BookShelfModel bookShelfModel);
}
