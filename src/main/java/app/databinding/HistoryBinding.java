/*
 * Declares the data-binding class for the activity_history layout, giving typed access to its
 * buttons, containers, history list and labels. The constructor fills the public fields by
 * position. The static factories route through the deprecated inflate and bind overloads, passing
 * the default binding component when the caller gives none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevo.app.R;

public abstract class HistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;
  @NonNull
  public final LinearLayout clear;
  @NonNull
  public final TextView edit;
  @NonNull
  public final Button hisClear;
  @NonNull
  public final ImageView ivHistoryBack;
  @NonNull
  public final LinearLayout historyContainer;
  @NonNull
  public final LinearLayout layoutHistory;
  @NonNull
  public final TextView ivMeBack;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView tvSearchHistory;

  /**
   * Parameters are assigned by position, and several differ in name from their fields: imageView5
   * goes to ivHistoryBack, linearLayout18 to historyContainer and linearLayout2 to layoutHistory.
   * Reordering them would silently swap views of the same type.
   */
  public HistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel,
      LinearLayout clear, TextView edit, Button hisClear, ImageView imageView5, LinearLayout linearLayout18,
      LinearLayout linearLayout2, TextView meBack, RecyclerView recyclerView, TextView searchHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.clear = clear;
    this.edit = edit;
    this.hisClear = hisClear;
    this.ivHistoryBack = imageView5;
    this.historyContainer = linearLayout18;
    this.layoutHistory = linearLayout2;
    this.ivMeBack = meBack;
    this.recyclerView = recyclerView;
    this.tvSearchHistory = searchHistory;
  }

  @NonNull
  public static HistoryBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HistoryBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the returned root.
    return (HistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_history, null, false,
        component);
  }

  @Deprecated
  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root before the binding is
    // returned.
    return (HistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_history, root,
        attachToRoot, component);
  }

  public static HistoryBinding bindView(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from activity_history; the cast
    // assumes that layout.
    return (HistoryBinding) ViewDataBinding.bind(component, view, R.layout.activity_history);
  }
}
