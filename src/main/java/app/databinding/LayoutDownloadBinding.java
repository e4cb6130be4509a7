/*
 * Binds the layout_download view: a LinearLayoutCompat container, a ContentLoadingProgressBar and
 * an AppCompatTextView. The constructor only stores these three views. The inflate overloads end
 * in ViewDataBinding.inflateInternal with R.layout.layout_download, and bind wraps a view that was
 * already inflated from that layout. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public abstract class LayoutDownloadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat downloadLayout;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatTextView progressText;

  /**
   * The three views have different types, so a misordered call fails to compile instead of
   * silently swapping fields.
   */
  public LayoutDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llDownload, ContentLoadingProgressBar pbLoading,
      AppCompatTextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadLayout = llDownload;
    this.progressBar = pbLoading;
    this.progressText = tvProgress;
  }

  @NonNull
  public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to the screen.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag through and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout params to the inflated root, whether or not
    // attachToRoot is true.
    return ViewDataBinding.<LayoutDownloadBinding>inflateInternal(inflater, R.layout.layout_download, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the result detached.
    return ViewDataBinding.<LayoutDownloadBinding>inflateInternal(inflater, R.layout.layout_download, null, false, component);
  }

  public static LayoutDownloadBinding bind(@NonNull View view) {
    // Uses the default component for a tree already inflated from layout_download.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind resolves the binding for R.layout.layout_download, and its result
    // is cast to this type.
    return (LayoutDownloadBinding)bind(component, view, R.layout.layout_download);
  }
}
