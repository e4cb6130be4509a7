/*
 * Concrete binding, built on ViewDialogWithTitleBinding, for a dialog with a title, content text
 * and two buttons split by a divider. The first constructor lets mapBindings collect the views
 * into a six-slot array using the id table in sViewsWithIds. The second constructor hands those
 * slots to the superclass and keeps the root LinearLayout. No variables or expressions are bound:
 * dirtyFlags only records that a rebind is pending, invalidateAll sets it and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.view.AppTextView;

public class DialogItemBinding extends ViewDialogWithTitleBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
      // Maps each view id to its slot in the array mapBindings fills; slot 0 holds the root, hence
      // six slots for five ids.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.tvTitle, 1);
      sViewsWithIds.put(R.id.tvContent, 2);
      sViewsWithIds.put(R.id.btnLeft, 3);
      sViewsWithIds.put(R.id.divider, 4);
      sViewsWithIds.put(R.id.btnRight, 5);
  }
  
  /**
   * Starts at -1, so hasPendingBindings is true until the first executeBindings; reads and writes
   * happen under this object's lock.
   */
  public long dirtyFlags = -1L;
  
  @NonNull
  public final LinearLayout root;

  public DialogItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View viewRoot) {
    this(bindingComponent, viewRoot, ViewDataBinding.mapBindings(bindingComponent, viewRoot, 6, sIncludes, sViewsWithIds));
  }

   public DialogItemBinding(DataBindingComponent bindingComponent, View viewRoot, Object[] bindings) {
    // Slots go in by id rather than in index order: 3 btnLeft, 5 btnRight, 4 divider, 2 tvContent,
    // 1 tvTitle.
    super(bindingComponent, viewRoot, 0, 
             (AppTextView) bindings[3],
              (AppTextView) bindings[5], 
              (View) bindings[4], 
              (AppTextView) bindings[2],
              (AppTextView) bindings[1]
              );

      this.root=(LinearLayout) bindings[0];
      this.root.setTag(null);

      setRootTag(viewRoot);
      
      invalidateAll();
  }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }


    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

}
