/*
 * Holds typed references to the views of the activity_video layout (three TextViews and a plain
 * View) and declares no bindable variables. Its static bind and inflate overloads all end in
 * ViewDataBinding's bind or inflateInternal with that layout id. When no component is passed, they
 * use DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class VideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final View viewCover;

  public VideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivClose, TextView tvCountdown, TextView tvNote, View viewCover) {
    // The three TextViews share a type, so argument order alone decides which view becomes
    // ivClose, tvCountdown or tvNote.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCountdown = tvCountdown;
    this.tvNote = tvNote;
    this.viewCover = viewCover;
  }

  public static VideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only for a view inflated from
    // activity_video.
    return (VideoBinding)bind(component, view, R.layout.activity_video);
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (VideoBinding)inflateInternal(inflater, R.layout.activity_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns an unattached tree, so the caller must add getRoot() to its container.
    return (VideoBinding)inflateInternal(inflater, R.layout.activity_video, null, false, component);
  }
}
