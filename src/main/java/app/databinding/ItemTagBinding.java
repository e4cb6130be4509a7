/*
 * Declares the binding for item_tag: a LinearLayout container and a name text view, plus a
 * bindable TagEntity. A subclass implements setTagEntity, and getTagEntity returns the stored
 * field. The static inflate overloads end in ViewDataBinding.inflateInternal and the bind
 * overloads end in ViewDataBinding.bind, both with the item_tag layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.model.TagEntity;

public abstract class ItemTagBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView nameView;

  /**
   * Protected, so only subclasses write it directly; outside code reads it through getTagEntity
   * and is null until set.
   */
  @Bindable
  protected TagEntity tagEntity;

  /**
   * The tvName parameter is stored in the nameView field; the subclass passes both views
   * positionally.
   */
  public ItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutTag, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTag = layoutTag;
    this.nameView = tvName;
  }

  /**
   * getTagEntity returns only what this setter stores in the field.
   */
  public abstract void setTagEntity(@Nullable TagEntity tagEntity);

  @Nullable
  public TagEntity getTagEntity() {
    return tagEntity;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent through the Object overload, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, then the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, which must then be non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_tag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout attributes on the root element are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_tag, null, false, component);
  }

  public static ItemTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_tag layout.
    return (ItemTagBinding) ViewDataBinding.bind(component, view, R.layout.item_tag);
  }
}
