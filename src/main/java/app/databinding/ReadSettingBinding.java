/*
 * Implements LayoutSettingBinding for a reading settings panel. It turns a ReadSettingBean's two
 * integer LiveData values into the selected state of two groups of option text views. Setting the
 * bean, or a change in either LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and reapplies only the groups they cover. Every
 * method here that touches mDirtyFlags locks this first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.view.util.ViewUtilsKt;
import com.evnevo.app.R;
import com.evnevo.app.model.ReadSettingBean;

public class ReadSettingBinding extends LayoutSettingBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views listed here are located by id into slots 8 to 26. Slots 0 to 7 are the eight views whose
   * tags are cleared in the constructor.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ll_light1, 8);
    sViewsWithIds.put(R.id.tv_light, 9);
    sViewsWithIds.put(R.id.read_setting_sb_brightness1, 10);
    sViewsWithIds.put(R.id.cbDefault, 11);
    sViewsWithIds.put(R.id.tv_speed, 12);
    sViewsWithIds.put(R.id.read_setting_tv_font_minus, 13);
    sViewsWithIds.put(R.id.tv_size, 14);
    sViewsWithIds.put(R.id.read_setting_tv_font_plus, 15);
    sViewsWithIds.put(R.id.tv_font_default, 16);
    sViewsWithIds.put(R.id.tv_bg, 17);
    sViewsWithIds.put(R.id.read_setting_rv_bg, 18);
    sViewsWithIds.put(R.id.tv_page, 19);
    sViewsWithIds.put(R.id.read_setting_rg_page_mode, 20);
    sViewsWithIds.put(R.id.read_setting_rb_simulation, 21);
    sViewsWithIds.put(R.id.read_setting_rb_cover, 22);
    sViewsWithIds.put(R.id.read_setting_rb_scroll, 23);
    sViewsWithIds.put(R.id.read_setting_rb_none, 24);
    sViewsWithIds.put(R.id.switch_single, 25);
    sViewsWithIds.put(R.id.switch_volume, 26);
  }

  // Dirty bits: 0x1 convertType, 0x2 lineheight, 0x4 readSetting, 0x8 invalidate all
  public long mDirtyFlags = -1L;

  public ReadSettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  public ReadSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of local observable fields, matching the LiveData registration ids 0 and 1
    // used in executeBindings.
    super(bindingComponent, root, 2
        , (AppCompatCheckBox) bindings[11]
        , (LinearLayout) bindings[8]
        , (LinearLayoutCompat) bindings[0]
        , (AppCompatRadioButton) bindings[22]
        , (AppCompatRadioButton) bindings[24]
        , (AppCompatRadioButton) bindings[23]
        , (AppCompatRadioButton) bindings[21]
        , (RadioGroup) bindings[20]
        , (RecyclerView) bindings[18]
        , (AppCompatSeekBar) bindings[10]
        , (TextView) bindings[13]
        , (TextView) bindings[15]
        , (Switch) bindings[25]
        , (Switch) bindings[26]
        , (AppCompatTextView) bindings[17]
        , (TextView) bindings[16]
        , (AppCompatTextView) bindings[3]
        , (TextView) bindings[9]
        , (AppCompatTextView) bindings[19]
        , (AppCompatTextView) bindings[1]
        , (TextView) bindings[14]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (TextView) bindings[12]
        , (AppCompatTextView) bindings[2]
        );
    // These eight views were found through their tags while mapping, and the tags are cleared so
    // the views carry no binding tag afterwards.
    this.llSetting.setTag(null);
    this.tvKai.setTag(null);
    this.tvSimple.setTag(null);
    this.tvSong.setTag(null);
    this.tvSpac0.setTag(null);
    this.tvSpac1.setTag(null);
    this.tvSpac2.setTag(null);
    this.tvTrans.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x8, which lies in both 0xd and 0xe, so the first executeBindings applies
    // both groups.
    invalidateAll();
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
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the id passed to updateLiveDataRegistration: 0 for convertType and 1
    // for lineheight. Any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeDataConvertType((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
      case 1 :
        return onChangeDataLineheight((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeDataConvertType(androidx.lifecycle.MutableLiveData<Integer> DataConvertType, int fieldId) {
    // fieldId 0 stands for a change of the whole observed value. Returning true makes
    // ViewDataBinding schedule a rebind, while false leaves the bit unset.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeDataLineheight(androidx.lifecycle.MutableLiveData<Integer> DataLineheight, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setReadSetting(@Nullable ReadSettingBean Data) {
    this.mReadSetting = Data;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // 4 is the same variable id that setVariable accepts.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a change arriving while binding runs sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int p0 = 0;
    ReadSettingBean readSetting = mReadSetting;
    boolean dataConvertTypeInt3 = false;
    boolean dataConvertTypeInt2 = false;
    boolean dataConvertTypeInt1 = false;
    boolean dataConvertTypeInt0 = false;
    boolean dataLineheightInt3 = false;
    boolean dataLineheightInt2 = false;
    boolean dataLineheightInt1 = false;
    int p02 = 0;

    if ((dirtyFlags & 0xfL) != 0) {
      // 0xd covers convertType, readSetting and invalidate-all. For example, a convertType
      // emission leaves flags at 0x1, which passes this test but fails 0xe, so only the font-type
      // views are rebound.
      if ((dirtyFlags & 0xdL) != 0) {
        LiveData<Integer> dataConvertType = null;
        if (readSetting != null) {
          dataConvertType = readSetting.getConvertType();
        }
        // Re-registers slot 0 on the current bean's LiveData, or on null when there is no bean, so
        // changes from a replaced bean stop reaching onFieldChange.
        updateLiveDataRegistration(0, dataConvertType);
        // safeUnbox turns a null Integer into 0, so a missing bean or unset value selects
        // tvSimple, the view tied to 0.
        p0 = ViewDataBinding.safeUnbox(dataConvertType != null ? dataConvertType.getValue() : null);
        dataConvertTypeInt3 = p0 == 3;
        dataConvertTypeInt2 = p0 == 2;
        dataConvertTypeInt1 = p0 == 1;
        dataConvertTypeInt0 = p0 == 0;
      }
      if ((dirtyFlags & 0xeL) != 0) {
        LiveData<Integer> dataLineheight = null;
        if (readSetting != null) {
          dataLineheight = readSetting.getLineheight();
        }
        updateLiveDataRegistration(1, dataLineheight);
        // Here a null value gives 0, which matches none of 1, 2 or 3, so no spacing view is
        // selected. A value of 2 selects tvSpac1.
        p02 = ViewDataBinding.safeUnbox(dataLineheight != null ? dataLineheight.getValue() : null);
        dataLineheightInt3 = p02 == 3;
        dataLineheightInt2 = p02 == 2;
        dataLineheightInt1 = p02 == 1;
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Exactly one of these four views is selected when the value is 0 to 3, and any other value
      // deselects all four.
      ViewUtilsKt.bindIsSelected(this.tvKai, dataConvertTypeInt2);
      ViewUtilsKt.bindIsSelected(this.tvSimple, dataConvertTypeInt0);
      ViewUtilsKt.bindIsSelected(this.tvSong, dataConvertTypeInt3);
      ViewUtilsKt.bindIsSelected(this.tvTrans, dataConvertTypeInt1);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      ViewUtilsKt.bindIsSelected(this.tvSpac0, dataLineheightInt1);
      ViewUtilsKt.bindIsSelected(this.tvSpac1, dataLineheightInt2);
      ViewUtilsKt.bindIsSelected(this.tvSpac2, dataLineheightInt3);
    }
  }

  // Variable id 4 is the readSetting variable
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet;
    if (4 == variableId) {
      setReadSetting((ReadSettingBean) variable);
      variableSet = true;
    } else {
      // False tells the caller that this layout has no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }
}
