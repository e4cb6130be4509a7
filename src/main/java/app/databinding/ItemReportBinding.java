/*
 * Binds the two views of the item_report layout, a LinearLayout and a TextView, and carries one
 * ReportEntity as its bindable variable. Instances come from the inflate and bind factories;
 * setReport then supplies the entity, and getReport returns the stored field. Factories without a
 * component argument pass DataBindingUtil's default component on to their overloads.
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
import com.evnevo.app.model.ReportEntity;

public abstract class ItemReportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView tvName;

  /**
   * Stays null until setReport runs, and because the setter is abstract, how the entity reaches
   * layoutTag and tvName is left to the subclass.
   */
  @Bindable
  protected ReportEntity report;

  public ItemReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutTag, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTag = layoutTag;
    this.tvName = tvName;
  }

  public abstract void setReport(@Nullable ReportEntity report);

  @Nullable
  public ReportEntity getReport() {
    return report;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument inflate arrives at the overload below, which uses no parent, does not
    // attach, and inflates item_report.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching or not is decided by the library through attachToRoot; the default component is
    // added before that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_report, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_report, null, false, component);
  }

  public static ItemReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(view) reaches here with the default component, and the cast narrows the library's
    // result for item_report to this class.
    return (ItemReportBinding)bind(component, view, R.layout.item_report);
  }
}
