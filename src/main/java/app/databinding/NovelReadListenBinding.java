/*
 * Concrete ViewBookListenBinding that finds thirteen views by id plus a LinearLayout root, passes
 * the thirteen to the superclass constructor in the order that constructor expects, and keeps a
 * NovelReadViewModel under variable id 11. mapBindings fills a 14-slot array from the static id
 * table. After that, the root's tag is cleared, the binding is attached to the root view, and
 * invalidateAll schedules a rebind. executeBindings only resets mDirtyFlags, so this class pushes
 * no data into the views and never reads the stored model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.module.novelRead.NovelReadViewModel;

public class NovelReadListenBinding extends ViewBookListenBinding {

    /**
     * IncludedLayouts
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * ViewsWithIds
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Assigns each id a slot from 1 to 13. Slot 0 is the root, which is why the constructor
        // asks mapBindings for 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pause_play, 1);
        sViewsWithIds.put(R.id.ibSetting, 2);
        sViewsWithIds.put(R.id.tvVoiceSpeed, 3);
        sViewsWithIds.put(R.id.tvSpeedMinus, 4);
        sViewsWithIds.put(R.id.listen_voice, 5);
        sViewsWithIds.put(R.id.tvSpeedPlus, 6);
        sViewsWithIds.put(R.id.tvSpeedDefault, 7);
        sViewsWithIds.put(R.id.tvTone, 8);
        sViewsWithIds.put(R.id.tvToneMinus, 9);
        sViewsWithIds.put(R.id.listen_tone, 10);
        sViewsWithIds.put(R.id.tvTonePlus, 11);
        sViewsWithIds.put(R.id.tvToneDefault, 12);
        sViewsWithIds.put(R.id.quit_listen, 13);
    }

    /**
     * Taken from bindings[0]. This class keeps the root itself because the superclass constructor
     * receives only the thirteen child views.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so the binding reports pending work until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public NovelReadListenBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The count 14 must stay one greater than the highest slot in sViewsWithIds, or
        // mapBindings cannot store that view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
                sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 under the lock, and requestRebind then queues an executeBindings pass.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flags, so a rebind changes nothing on screen.
            mDirtyFlags = 0;
        }
    }

    public NovelReadListenBinding(final DataBindingComponent bindingComponent, final View root,
                                  final Object[] bindings) {
        // The order follows the superclass parameter list, not slot order. For example,
        // bindings[2] (ibSetting) comes first, bindings[10] (listen_tone) second and bindings[13]
        // (quit_listen) fifth as a Button.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (ImageView) bindings[1]
                , (Button) bindings[13]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[3]
        );
        rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag on the root layout. setRootTag then records this binding on root
        // so it can be looked up from the view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 11 is handled, and its value is cast to NovelReadViewModel, so a value of
        // another type throws ClassCastException. Any other id returns false.
        if (11 == variableId) {
            setViewModel((NovelReadViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable NovelReadViewModel Vm) {
        // Assigns mViewModel only. It sets no dirty bit and requests no rebind, so the views are
        // not refreshed by this call.
        this.mViewModel = Vm;
    }

}
