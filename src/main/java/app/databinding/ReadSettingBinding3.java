/*
 * Binding for the reading settings panel, whose layout has no variables or binding expressions.
 * Its job is to locate 40 views by resource id, among them a brightness seek bar, font size
 * buttons, several option rows, background choices, two switches and a back control, and hand them
 * to ReadSettingBinding2 as typed fields. invalidateAll sets bit 0 and requests a rebind, and
 * executeBindings only clears the flags because there is nothing to write.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnevo.app.R;

public class ReadSettingBinding3 extends ReadSettingBinding2 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view id to its slot in the bindings array; slots 1 to 40 are listed here
        // and slot 0 is the ConstraintLayout root. Adding a view means a new id, a new slot
        // number, a larger slot count and a matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView6, 1);
        sViewsWithIds.put(R.id.linearLayout11, 2);
        sViewsWithIds.put(R.id.read_setting_sb_brightness2, 3);
        sViewsWithIds.put(R.id.textView7, 4);
        sViewsWithIds.put(R.id.linearLayout12, 5);
        sViewsWithIds.put(R.id.size_down, 6);
        sViewsWithIds.put(R.id.size_Num, 7);
        sViewsWithIds.put(R.id.size_up, 8);
        sViewsWithIds.put(R.id.font_size, 9);
        sViewsWithIds.put(R.id.textView8, 10);
        sViewsWithIds.put(R.id.linearLayout13, 11);
        sViewsWithIds.put(R.id.read_setting_system, 12);
        sViewsWithIds.put(R.id.read_setting_blackFont, 13);
        sViewsWithIds.put(R.id.read_setting_kai, 14);
        sViewsWithIds.put(R.id.read_setting_song, 15);
        sViewsWithIds.put(R.id.textView9, 16);
        sViewsWithIds.put(R.id.linearLayout15, 17);
        sViewsWithIds.put(R.id.read_setting_real, 18);
        sViewsWithIds.put(R.id.read_setting_cover, 19);
        sViewsWithIds.put(R.id.read_setting_scroll, 20);
        sViewsWithIds.put(R.id.read_setting_none, 21);
        sViewsWithIds.put(R.id.textView10, 22);
        sViewsWithIds.put(R.id.linearLayout16, 23);
        sViewsWithIds.put(R.id.bg_white, 24);
        sViewsWithIds.put(R.id.bg_brown, 25);
        sViewsWithIds.put(R.id.bg_blue, 26);
        sViewsWithIds.put(R.id.bg_green, 27);
        sViewsWithIds.put(R.id.bg_grey, 28);
        sViewsWithIds.put(R.id.bg_black, 29);
        sViewsWithIds.put(R.id.textView11, 30);
        sViewsWithIds.put(R.id.linearLayout17, 31);
        sViewsWithIds.put(R.id.tv_0, 32);
        sViewsWithIds.put(R.id.tv_1, 33);
        sViewsWithIds.put(R.id.tv_2, 34);
        sViewsWithIds.put(R.id.textView12, 35);
        sViewsWithIds.put(R.id.linearLayout14, 36);
        sViewsWithIds.put(R.id.switch_single, 37);
        sViewsWithIds.put(R.id.switch_volume, 38);
        sViewsWithIds.put(R.id.linearLayout2, 39);
        sViewsWithIds.put(R.id.setting_back, 40);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ReadSettingBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 slots cover the root in slot 0 plus slots 1 to 40.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    public ReadSettingBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, which runs by view id
        // name (bg_black, bg_blue, bg_brown, ...), so slot numbers jump: 29, 26, 25, 27, 28, 24
        // and so on. Each cast must match the real widget type or construction fails with
        // ClassCastException; slot 17 (linearLayout15) is a RadioGroup and slot 3 an
        // AppCompatSeekBar.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Switch) bindings[37]
            , (android.widget.Switch) bindings[38]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the other views were located by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag; setting it keeps hasPendingBindings true until the next
            // executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, any id is reported as accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is no change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags completes the pass; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
