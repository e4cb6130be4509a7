/*
 * Base binding for a file list row that holds a check box, an icon, a container and two text
 * views, leaving the binding logic to subclasses. Every inflate overload ends in inflateInternal
 * with the item_file layout. The bind overloads look up the binding for an existing view. Both use
 * the library's default component unless one is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class FileItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox fileImageCheck;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final LinearLayout fileLayout;

  @NonNull
  public final TextView fileText;

  @NonNull
  public final TextView fileTextSize;

  /**
   * Parameter names differ from the field names; callers must pass views in the order check box,
   * icon, container, name text, size text.
   */
  public FileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbFileImage, ImageView ivFileIcon, LinearLayout llFileLin, TextView tvFileText,
      TextView tvFileTextSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileImageCheck = cbFileImage;
    this.fileIcon = ivFileIcon;
    this.fileLayout = llFileLin;
    this.fileText = tvFileText;
    this.fileTextSize = tvFileTextSize;
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_file, root, attachToRoot, component);
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_file, null, false, component);
  }

  public static FileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this class.
    return (FileItemBinding)bind(component, view, R.layout.item_file);
  }
}
