/*
 * Concrete binding for a web view screen. Static tables map view ids and the included
 * popwindow_layout1 layout to slots in a 14-entry array, which mapBindings fills from the root.
 * The constructor hands most slots to WebViewBinding2 and keeps the root ConstraintLayout, a
 * LinearLayout and an optional StatusBarBinding itself. A long of dirty bits tracks pending work:
 * invalidateAll sets it to 2, a change to local field 0 ORs in 1, and executeBindings zeroes it
 * before running the included includeSearchBar binding. That included binding also gets the
 * lifecycle owner and is consulted by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;

public class ActivityWebViewBinding2 extends WebViewBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 14 matches the slot count passed to mapBindings. The include entry places
        // popwindow_layout1, found under the root view at slot 0, into slot 5, which the
        // constructor casts to Include1Binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
            0,
            new String[] {"popwindow_layout1"},
            new int[] {5},
            new int[] {R.layout.popwindow_layout1});
        // Slot numbers must match the indexes the constructor reads. For example, webview at 12
        // and webview2 at 13 become the two WebView arguments, and home_searchtext3 at 10 is the
        // first TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include2, 4);
        sViewsWithIds.put(R.id.webviewlayout, 6);
        sViewsWithIds.put(R.id.llout1, 7);
        sViewsWithIds.put(R.id.web_imagebutton1, 8);
        sViewsWithIds.put(R.id.linearlayout3, 9);
        sViewsWithIds.put(R.id.home_searchtext3, 10);
        sViewsWithIds.put(R.id.home_texyview3, 11);
        sViewsWithIds.put(R.id.webview, 12);
        sViewsWithIds.put(R.id.webview2, 13);
    }
    @NonNull
    public final LinearLayout contentLayout;
    @Nullable
    public final StatusBarBinding popwindowBinding;
    @NonNull
    public final ConstraintLayout constraintRoot;

    @Override
    public void executeBindings() {
        // Bits are cleared under the lock before the included pass. A change that arrives while
        // includeSearchBar runs therefore sets a fresh bit that is kept for the next pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Nothing of its own is evaluated; the only work done is the included binding's pending
        // pass.
        ViewDataBinding.executeBindingsOn(this.includeSearchBar);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll() call then narrows it to 2.
     */
    public long dirtyFlags = -1L;

    public ActivityWebViewBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityWebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, id 0, which onFieldChange routes to
        // onChangeInclude1. Slot 4 is the plain view listed as include2, so it is wrapped with
        // PopwindowLayout2Binding.bind here, and an empty slot gives null.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (Include1Binding) bindings[5]
            , (bindings[4] != null) ? PopwindowLayout2Binding.bind((android.view.View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.webkit.WebView) bindings[12]
            , (android.webkit.WebView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Marks includeSearchBar as contained in this binding, before the invalidateAll call below
        // reaches it.
        this.setContainedBinding(this.includeSearchBar);
        // Clears the binding tags on these views once mapBindings has already placed them in
        // slots.
        this.llInclude2.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Slot 3 may be empty; the field then stays null rather than binding a missing view.
        this.popwindowBinding = (bindings[3] != null) ? StatusBarBinding.bind((android.view.View) bindings[3]) : null;
        // Tags the root with this binding so a later lookup on the same root can find it.
        setRootTag(root);
        // Runs last, after every field is set, since invalidateAll() reaches includeSearchBar.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeSearchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits under the lock and then the included binding outside it, so true
        // means either level has work waiting.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeSearchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Writing 2 drops any earlier bit 1, which is harmless because executeBindings clears
            // both bits and reruns the included binding anyway.
            dirtyFlags = 2;
        }
        this.includeSearchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude1((Include1Binding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeInclude1(Include1Binding Include1, int fieldId) {
        // Only fieldId 0 marks this binding dirty. For example, flags of 2 become 3. Other ids
        // return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
