/*
 * Binds a web page screen: a root RelativeLayout, a top container that includes common_app_bar,
 * and a WebView, with no variables of its own. The static tables make mapBindings fill a 5-slot
 * array, with the app bar's binding at slot 3 and the WebView at slot 4. Invalidation, pending
 * checks, execution and the lifecycle owner are forwarded to the app bar, so work on this binding
 * also covers the include. A view at slot 2, when present, is wrapped with StatusBarBinding and
 * kept as appBarBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.CommonAppBarBinding;

public class WebViewBinding3 extends ActivityWebViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Marks the view at slot 1 as holding the common_app_bar include, whose binding is stored
        // at slot 3.
        sIncludes.setIncludes(
            1
            , new String[] {"common_app_bar"}
            , new int[] {3}
            , new int[] {com.evnevo.app.R.layout.common_app_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evnevo.app.R.id.webView, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @Nullable
    public final StatusBarBinding appBarBinding;

    public long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2, separate from the 0x1 bit that onChangeAppBar sets.
            mDirtyFlags = 2L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar(((CommonAppBarBinding) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeAppBar(CommonAppBarBinding AppBar, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Bits are cleared without being read because nothing here binds values; only the app
            // bar's pending bindings run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appBar.setLifecycleOwner(lifecycleOwner);
    }
    public WebViewBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WebViewBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the app bar handled as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (CommonAppBarBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.webkit.WebView) bindings[4]
            );
        this.setContainedBinding(this.appBar);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Null when mapBindings found no view for slot 2.
        this.appBarBinding = (bindings[2] != null) ? StatusBarBinding.bind((android.view.View) bindings[2]) : null;
        this.topLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
