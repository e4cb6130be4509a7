/*
 * Binds the view_title_search layout: two text views and an edit field, with no bindable
 * variables, so callers handle input and clicks on the public fields themselves. The class name
 * does not match the layout name, so search for view_title_search when tracing where this binding
 * is used. The inflate and bind overloads resolve to inflateInternal or bind with that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class SearchBar2 extends ViewDataBinding {
  @NonNull
  public final TextView btnHome;

  @NonNull
  public final TextView btnMenu;

  @NonNull
  public final EditText etContent;

  public SearchBar2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnHome, TextView btnMenu, EditText etContent) {
    // The base constructor runs first, then the three views are stored in declaration order as
    // final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHome = btnHome;
    this.btnMenu = btnMenu;
    this.etContent = etContent;
  }

  @NonNull
  public static SearchBar2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchBar2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchBar2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_title_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchBar2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attach false, so the caller must add the returned root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_title_search, null, false, component);
  }

  public static SearchBar2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchBar2 bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_title_search.
    return (SearchBar2)bind(component, view, R.layout.view_title_search);
  }
}
