/*
 * Declares the binding type for the view_book_listen layout: final references to its eleven text
 * views, an image view and a button, plus one bindable NovelReadViewModel. A concrete subclass
 * supplies setViewModel. The static inflate and bind methods pass R.layout.view_book_listen to
 * ViewDataBinding, which creates that subclass and fills the view fields once through the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.module.novelRead.NovelReadViewModel;

abstract public class ViewBookListenBinding extends ViewDataBinding {
  @NonNull
  public final TextView ibSetting;
  @NonNull
  public final TextView listenTone;
  @NonNull
  public final TextView listenVoice;
  @NonNull
  public final ImageView pausePlay;
  @NonNull
  public final Button quitListen;
  @NonNull
  public final TextView tvSpeedDefault;
  @NonNull
  public final TextView tvSpeedMinus;
  @NonNull
  public final TextView tvSpeedPlus;
  @NonNull
  public final TextView tvTone;
  @NonNull
  public final TextView tvToneDefault;
  @NonNull
  public final TextView tvToneMinus;
  @NonNull
  public final TextView tvTonePlus;
  @NonNull
  public final TextView tvVoiceSpeed;
  // variables
  @Bindable
  public NovelReadViewModel mViewModel;

  /**
   * Called by subclasses with the views they located. _localFieldCount is the number of observable
   * fields the subclass tracks, and each view is kept in a final field.
   */
  public ViewBookListenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ibSetting, TextView listenTone, TextView listenVoice, ImageView pausePlay,
      Button quitListen, TextView tvSpeedDefault, TextView tvSpeedMinus, TextView tvSpeedPlus,
      TextView tvTone, TextView tvToneDefault, TextView tvToneMinus, TextView tvTonePlus,
      TextView tvVoiceSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibSetting = ibSetting;
    this.listenTone = listenTone;
    this.listenVoice = listenVoice;
    this.pausePlay = pausePlay;
    this.quitListen = quitListen;
    this.tvSpeedDefault = tvSpeedDefault;
    this.tvSpeedMinus = tvSpeedMinus;
    this.tvSpeedPlus = tvSpeedPlus;
    this.tvTone = tvTone;
    this.tvToneDefault = tvToneDefault;
    this.tvToneMinus = tvToneMinus;
    this.tvTonePlus = tvTonePlus;
    this.tvVoiceSpeed = tvVoiceSpeed;
  }

  /**
   * The concrete binding decides how the view model reaches the views.
   */
  public abstract void setViewModel(@Nullable NovelReadViewModel viewModel);

  @Nullable
  public NovelReadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewBookListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root supplies the layout parameters and becomes the parent only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBookListenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  @Deprecated
  public static ViewBookListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the concrete binding
    // for that layout id.
    return ViewDataBinding.<ViewBookListenBinding>inflateInternal(inflater, R.layout.view_book_listen, root, attachToRoot, component);
  }

  @NonNull

  @Deprecated
  public static ViewBookListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false.
    return ViewDataBinding.<ViewBookListenBinding>inflateInternal(inflater, R.layout.view_book_listen, null, false, component);
  }

  public static ViewBookListenBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBookListenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a view_book_listen layout, since the binding class is
    // chosen from that layout id.
    return (ViewBookListenBinding)bind(component, view, R.layout.view_book_listen);
  }
}
