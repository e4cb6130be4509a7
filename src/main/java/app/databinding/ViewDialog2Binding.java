/*
 * Supplies typed views for the view_dialog2 layout, with no bound variable. The views are title,
 * content, cancel and confirm text views, a LinearLayout divider and a ConstraintLayout named
 * joinInShelf. All factories resolve to ViewDataBinding's bind or inflateInternal with the
 * view_dialog2 layout id, using DataBindingUtil's default component when none is passed. The
 * result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class ViewDialog2Binding extends ViewDataBinding {
  /**
   * Typed LinearLayout here, not a plain View as divider is in the other layouts, so layout-group
   * methods are available on it.
   */
  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final ConstraintLayout joinInShelf;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView title;

  /**
   * tvOk is stored as confirm and tvCancel as cancel; four TextView arguments share a type, so
   * their order is the only thing keeping them apart.
   */
  public ViewDialog2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout divider, ConstraintLayout joinInShelf, TextView tvCancel, TextView tvContent,
      TextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.joinInShelf = joinInShelf;
    this.cancel = tvCancel;
    this.content = tvContent;
    this.confirm = tvOk;
    this.title = tvTitle;
  }

  @NonNull
  public static ViewDialog2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDialog2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view under view_dialog2 is a ViewDialog2Binding.
    return (ViewDialog2Binding)bind(component, view, R.layout.view_dialog2);
  }

  @NonNull
  public static ViewDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDialog2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ViewDialog2Binding)inflateInternal(inflater, R.layout.view_dialog2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached, so the caller must attach the returned root.
    return (ViewDialog2Binding)inflateInternal(inflater, R.layout.view_dialog2, null, false, component);
  }
}
