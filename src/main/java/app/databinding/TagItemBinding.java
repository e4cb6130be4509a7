/*
 * Concrete binding on ItemTagBinding for a tag item: a LinearLayout holding one TextView that
 * shows the trimmed name of a TagEntity. setTagEntity, also reached through setVariable with id 7,
 * stores the entity, sets dirty bit 0 and requests a rebind. invalidateAll sets bit 1 instead.
 * executeBindings then takes and clears the flags under the lock and, if either bit is set, writes
 * the name to the text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.model.TagEntity;

public class TagItemBinding extends ItemTagBinding 
{
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1, so the first executeBindings sees bits 0 and 1 set and writes the text even if
     * setTagEntity was never called.
     */
    public long dirtyFlags = -1L;

    public TagItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No ids are mapped, so mapBindings fills both slots from tagged views: slot 0 the
        // LinearLayout, slot 1 the TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    public TagItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1]);
        // Clears the tags that mapBindings used to locate these views.
        layoutTag.setTag(null);
        nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTagEntity(@Nullable TagEntity TagEntity) {
        this.tagEntity = TagEntity;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies observers of property id 7, the same id setVariable accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean VarSet = true;
        if (7 == variableId) {
            setTagEntity((TagEntity) variable);
        } else {
            VarSet = false;
        }
        return VarSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a flag set during the text
            // update is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TagEntity entity = tagEntity;
        String TagEntityNameValue = null;
        long dirtyFlagsMatchCondition;
        // bit 0: tag entity changed, bit 1: full rebind
        dirtyFlagsMatchCondition = dirtyFlags & 3L;

        if (dirtyFlagsMatchCondition != 0L) {
            if (entity != null) {
                TagEntityNameValue = entity.getName();
            }

            // Trims the name, for example " Fantasy " becomes "Fantasy"; a null entity or null
            // name sets the text to null.
            TagEntityNameValue = TagEntityNameValue != null ? TagEntityNameValue.trim() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, TagEntityNameValue);
        }
    }


}
