/*
 * Holds typed references to the views of the activity_read_setting layout as final fields:
 * TextViews, LinearLayout sections, a RadioGroup, a seek bar, two switches and three
 * AppCompatTextView tabs. It declares no bindable variables and no abstract setters, so a concrete
 * subclass only has to supply the views in the constructor's order. The static bind and inflate
 * overloads reach ViewDataBinding's bind or inflateInternal with the activity_read_setting id.
 * They use DataBindingUtil's default component unless one is passed in.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class ReadSettingBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView bgBlack;

  @NonNull
  public final TextView bgBlue;

  @NonNull
  public final TextView bgBrown;

  @NonNull
  public final TextView bgGreen;

  @NonNull
  public final TextView bgGrey;

  @NonNull
  public final TextView bgWhite;

  @NonNull
  public final TextView fontSize;

  /**
   * This field and the LinearLayout fields that follow are filled from constructor parameters with
   * numbered names, not matching names. Only argument position fixes which view each one holds.
   */
  @NonNull
  public final LinearLayout layoutSizeControl;

  @NonNull
  public final LinearLayout layoutBrightness;

  @NonNull
  public final LinearLayout layoutScroll;

  @NonNull
  public final LinearLayout layoutPageTurn;

  /**
   * Typed as RadioGroup, although its constructor parameter is named linearLayout15, so a subclass
   * must pass a RadioGroup in that slot.
   */
  @NonNull
  public final RadioGroup groupPageMode;

  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutTheme;

  @NonNull
  public final LinearLayout layoutSpacing;

  @NonNull
  public final TextView readSettingBlackFont;

  @NonNull
  public final TextView readSettingCover;

  @NonNull
  public final TextView readSettingKai;

  @NonNull
  public final TextView readSettingNone;

  @NonNull
  public final TextView readSettingReal;

  /**
   * Filled from the constructor parameter readSettingSbBrightness2.
   */
  @NonNull
  public final AppCompatSeekBar brightnessSeekBar;

  @NonNull
  public final TextView readSettingScroll;

  @NonNull
  public final TextView readSettingSong;

  @NonNull
  public final TextView readSettingSystem;

  @NonNull
  public final TextView settingBack;

  @NonNull
  public final TextView sizeDown;

  @NonNull
  public final TextView sizeNum;

  @NonNull
  public final TextView sizeUp;

  @NonNull
  public final Switch switchSingle;

  @NonNull
  public final Switch switchVolume;

  /**
   * textSpacing1 to textSpacing3 come from textView10 to textView12. textLineSpacing,
   * textParagraph, textIndent and textMargin come from textView6 to textView9, which sit after
   * those in the parameter list.
   */
  @NonNull
  public final TextView textSpacing1;

  @NonNull
  public final TextView textSpacing2;

  @NonNull
  public final TextView textSpacing3;

  @NonNull
  public final TextView textLineSpacing;

  @NonNull
  public final TextView textParagraph;

  @NonNull
  public final TextView textIndent;

  @NonNull
  public final TextView textMargin;

  @NonNull
  public final AppCompatTextView tvTab0;

  @NonNull
  public final AppCompatTextView tvTab1;

  @NonNull
  public final AppCompatTextView tvTab2;

  /**
   * Arguments are matched purely by position, and most neighbours share a type. The seven
   * LinearLayout slots and the many TextView slots could be swapped without a compile error and
   * land in the wrong fields. Example: the eighth view argument, linearLayout11, lands in
   * layoutSizeControl, and the fourth from the end, textView9, lands in textMargin.
   */
  public ReadSettingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bgBlack, TextView bgBlue, TextView bgBrown, TextView bgGreen, TextView bgGrey,
      TextView bgWhite, TextView fontSize, LinearLayout linearLayout11,
      LinearLayout linearLayout12, LinearLayout linearLayout13, LinearLayout linearLayout14,
      RadioGroup linearLayout15, LinearLayout linearLayout16, LinearLayout linearLayout17,
      LinearLayout linearLayout2, TextView readSettingBlackFont, TextView readSettingCover,
      TextView readSettingKai, TextView readSettingNone, TextView readSettingReal,
      AppCompatSeekBar readSettingSbBrightness2, TextView readSettingScroll, TextView readSettingSong,
      TextView readSettingSystem, TextView settingBack, TextView sizeDown, TextView sizeNum,
      TextView sizeUp, Switch switchSingle, Switch switchVolume, TextView textView10,
      TextView textView11, TextView textView12, TextView textView6,
      TextView textView7, TextView textView8, TextView textView9, AppCompatTextView tv0,
      AppCompatTextView tv1, AppCompatTextView tv2) {
    // Only the root and local field count go to ViewDataBinding. Everything below is a plain field
    // copy with no lookup or null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBlack = bgBlack;
    this.bgBlue = bgBlue;
    this.bgBrown = bgBrown;
    this.bgGreen = bgGreen;
    this.bgGrey = bgGrey;
    this.bgWhite = bgWhite;
    this.fontSize = fontSize;
    this.layoutSizeControl = linearLayout11;
    this.layoutBrightness = linearLayout12;
    this.layoutScroll = linearLayout13;
    this.layoutPageTurn = linearLayout14;
    this.groupPageMode = linearLayout15;
    this.layoutBackground = linearLayout16;
    this.layoutTheme = linearLayout17;
    this.layoutSpacing = linearLayout2;
    this.readSettingBlackFont = readSettingBlackFont;
    this.readSettingCover = readSettingCover;
    this.readSettingKai = readSettingKai;
    this.readSettingNone = readSettingNone;
    this.readSettingReal = readSettingReal;
    this.brightnessSeekBar = readSettingSbBrightness2;
    this.readSettingScroll = readSettingScroll;
    this.readSettingSong = readSettingSong;
    this.readSettingSystem = readSettingSystem;
    this.settingBack = settingBack;
    this.sizeDown = sizeDown;
    this.sizeNum = sizeNum;
    this.sizeUp = sizeUp;
    this.switchSingle = switchSingle;
    this.switchVolume = switchVolume;
    this.textSpacing1 = textView10;
    this.textSpacing2 = textView11;
    this.textSpacing3 = textView12;
    this.textLineSpacing = textView6;
    this.textParagraph = textView7;
    this.textIndent = textView8;
    this.textMargin = textView9;
    this.tvTab0 = tv0;
    this.tvTab1 = tv1;
    this.tvTab2 = tv2;
  }

  public static ReadSettingBinding2 bind(@NonNull View view) {
    // Uses DataBindingUtil's default component through the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReadSettingBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class bind builds, so the cast holds only for a view
    // inflated from activity_read_setting.
    return (ReadSettingBinding2)bind(component, view, R.layout.activity_read_setting);
  }

  @NonNull
  public static ReadSettingBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReadSettingBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only lends layout parameters. With true, the
    // inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReadSettingBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ReadSettingBinding2)inflateInternal(inflater, R.layout.activity_read_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ReadSettingBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add getRoot() to a container itself.
    return (ReadSettingBinding2)inflateInternal(inflater, R.layout.activity_read_setting, null, false, component);
  }
}
