/*
 * Holds the views of the view_search_bar layout as an abstract data binding base. The fields are
 * three text-view buttons, a message image button, a content text and two linear layouts. The
 * static inflate and bind methods pass that layout id to ViewDataBinding, which creates the
 * binding instance. The overloads without a component supply DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class SearchBar extends ViewDataBinding {
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnFrame;

  @NonNull
  public final TextView btnMenu;

  @NonNull
  public final ImageButton btnMessage;

  @NonNull
  public final TextView etContent;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutFrame;

  public SearchBar(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAdd,
      TextView btnFrame, TextView btnMenu, ImageButton btnMessage, TextView etContent,
      LinearLayout layoutAction, LinearLayout layoutFrame) {
    // _localFieldCount tells the base class how many observable local fields a subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnFrame = btnFrame;
    this.btnMenu = btnMenu;
    this.btnMessage = btnMessage;
    this.etContent = etContent;
    this.layoutAction = layoutAction;
    this.layoutFrame = layoutFrame;
  }

  @Deprecated
  @NonNull
  public static SearchBar inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_search_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchBar inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_search_bar, null, false, component);
  }

  @NonNull
  public static SearchBar inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless one has been set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchBar inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchBar bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from view_search_bar, because the binding is
    // looked up by that layout id.
    return (SearchBar)ViewDataBinding.bind(component, view, R.layout.view_search_bar);
  }

  public static SearchBar bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
