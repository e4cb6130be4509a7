/*
 * Binds a ReportEntity to a single-line item: the trimmed text from component1 is shown in tvName
 * inside the root LinearLayout. setReport sets bit 0 of dirtyFlags and invalidateAll sets bit 1.
 * executeBindings takes both bits and updates the text when either one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.model.ReportEntity;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ReportItemBinding extends ItemReportBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null, since both views are found through their binding tags rather than by id.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  public long dirtyFlags = -1L;

  public ReportItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses two slots: slot 0 holds the LinearLayout root and slot 1 holds tvName.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ReportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout)bindings[0], (TextView)bindings[1]);
    this.layoutTag.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0)
        return true; 
      return false;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (7 == variableId) {
      // Id 7 is the only variable handled; any other id returns false.
      setReport((ReportEntity)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  @Override
  public void setReport(@Nullable ReportEntity report) {
    this.report = report;
    synchronized(this) {
      this.dirtyFlags |= 0x1;
    } 
    // Notifies listeners of property 7, the same id that setVariable uses.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    ReportEntity report = this.report;
    String reportNameText = null;
    long dirtyFlagsAnd3 = dirtyFlags & 0x3L;
    if (dirtyFlagsAnd3 != 0L) {
      String nameText = null;
      if (report != null)
        nameText = report.component1();
      if (nameText != null)
        reportNameText = nameText.trim();
    } 
    // The flags are 2 after construction and 1 after setReport, so flags & 3 is non-zero in both
    // cases and the text is written.
    if (dirtyFlagsAnd3 != 0L)
      TextViewBindingAdapter.setText(this.tvName, reportNameText);
  }
}
