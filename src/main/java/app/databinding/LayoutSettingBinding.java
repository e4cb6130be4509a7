/*
 * Declares the binding type for the layout_setting layout: final references to its check box,
 * radio buttons and group, seek bar, switches, recycler view and text views, plus one bindable
 * ReadSettingBean. The class is abstract, and a concrete subclass supplies setReadSetting.
 * Instances come from the static inflate and bind methods, which pass R.layout.layout_setting to
 * ViewDataBinding. The data binding library then builds the matching subclass, which fills every
 * view field once through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevo.app.R;
import com.evnevo.app.model.ReadSettingBean;

abstract public class LayoutSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbDefault;
  @NonNull
  public final LinearLayout llLight1;
  @NonNull
  public final LinearLayoutCompat llSetting;
  @NonNull
  public final AppCompatRadioButton readSettingRbCover;
  @NonNull
  public final AppCompatRadioButton readSettingRbNone;
  @NonNull
  public final AppCompatRadioButton readSettingRbScroll;
  @NonNull
  public final AppCompatRadioButton readSettingRbSimulation;
  @NonNull
  public final RadioGroup readSettingRgPageMode;
  @NonNull
  public final RecyclerView readSettingRvBg;
  @NonNull
  public final AppCompatSeekBar readSettingSbBrightness1;
  @NonNull
  public final TextView readSettingTvFontMinus;
  @NonNull
  public final TextView readSettingTvFontPlus;
  @NonNull
  public final Switch switchSingle;
  @NonNull
  public final Switch switchVolume;
  @NonNull
  public final AppCompatTextView tvBg;
  @NonNull
  public final TextView tvFontDefault;
  @NonNull
  public final AppCompatTextView tvKai;
  @NonNull
  public final TextView tvLight;
  @NonNull
  public final AppCompatTextView tvPage;
  @NonNull
  public final AppCompatTextView tvSimple;
  @NonNull
  public final TextView tvSize;
  @NonNull
  public final AppCompatTextView tvSong;
  @NonNull
  public final AppCompatTextView tvSpac0;
  @NonNull
  public final AppCompatTextView tvSpac1;
  @NonNull
  public final AppCompatTextView tvSpac2;
  @NonNull
  public final TextView tvSpeed;
  @NonNull
  public final AppCompatTextView tvTrans;
  // variables
  @Bindable
  public ReadSettingBean mReadSetting;

  /**
   * Called by subclasses with the views they located. _localFieldCount is the number of observable
   * fields the subclass tracks. Each view is stored once in a final field, so the references
   * cannot change for the life of the binding.
   */
  public LayoutSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbDefault, LinearLayout llLight1, LinearLayoutCompat llSetting,
      AppCompatRadioButton readSettingRbCover, AppCompatRadioButton readSettingRbNone,
      AppCompatRadioButton readSettingRbScroll, AppCompatRadioButton readSettingRbSimulation,
      RadioGroup readSettingRgPageMode, RecyclerView readSettingRvBg,
      AppCompatSeekBar readSettingSbBrightness1, TextView readSettingTvFontMinus,
      TextView readSettingTvFontPlus, Switch switchSingle, Switch switchVolume,
      AppCompatTextView tvBg, TextView tvFontDefault, AppCompatTextView tvKai, TextView tvLight,
      AppCompatTextView tvPage, AppCompatTextView tvSimple, TextView tvSize, AppCompatTextView tvSong,
      AppCompatTextView tvSpac0, AppCompatTextView tvSpac1, AppCompatTextView tvSpac2,
      TextView tvSpeed, AppCompatTextView tvTrans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDefault = cbDefault;
    this.llLight1 = llLight1;
    this.llSetting = llSetting;
    this.readSettingRbCover = readSettingRbCover;
    this.readSettingRbNone = readSettingRbNone;
    this.readSettingRbScroll = readSettingRbScroll;
    this.readSettingRbSimulation = readSettingRbSimulation;
    this.readSettingRgPageMode = readSettingRgPageMode;
    this.readSettingRvBg = readSettingRvBg;
    this.readSettingSbBrightness1 = readSettingSbBrightness1;
    this.readSettingTvFontMinus = readSettingTvFontMinus;
    this.readSettingTvFontPlus = readSettingTvFontPlus;
    this.switchSingle = switchSingle;
    this.switchVolume = switchVolume;
    this.tvBg = tvBg;
    this.tvFontDefault = tvFontDefault;
    this.tvKai = tvKai;
    this.tvLight = tvLight;
    this.tvPage = tvPage;
    this.tvSimple = tvSimple;
    this.tvSize = tvSize;
    this.tvSong = tvSong;
    this.tvSpac0 = tvSpac0;
    this.tvSpac1 = tvSpac1;
    this.tvSpac2 = tvSpac2;
    this.tvSpeed = tvSpeed;
    this.tvTrans = tvTrans;
  }

  /**
   * The concrete binding decides how the bean reaches the views. This base class only declares the
   * setter.
   */
  public abstract void setReadSetting(@Nullable ReadSettingBean readSetting);

  @Nullable
  public ReadSettingBean getReadSetting() {
    return mReadSetting;
  }

  /**
   * Uses the default binding component. root supplies the layout parameters and, when attachToRoot
   * is true, becomes the parent of the inflated view.
   */
  @NonNull
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  @Deprecated
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_setting through DataBindingUtil, which returns the
    // concrete binding for that layout id. component is passed through for binding adapters to
    // use.
    return ViewDataBinding.<LayoutSettingBinding>inflateInternal(inflater, R.layout.layout_setting, root, attachToRoot, component);
  }

  @NonNull

  @Deprecated
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutSettingBinding>inflateInternal(inflater, R.layout.layout_setting, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component instead of creating a new
   * view.
   */
  public static LayoutSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a layout_setting layout, since the concrete class is
    // chosen by that layout id.
    return (LayoutSettingBinding)bind(component, view, R.layout.layout_setting);
  }
}
