/*
 * Binds the book detail screen's name and type text views to the book LiveData of an
 * AuthorBookListViewModel and drives an included common app bar binding. Setting the view model, a
 * LiveData emission or invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, re-reads author.book, re-subscribes to it and
 * writes the name and type into the text views. It finally lets the included app bar execute its
 * own bindings, and that binding also shares the lifecycle owner and the pending-bindings check.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.evnevo.app.R;

public class ActivityBookDetailBinding2 extends AuthorBookListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in total; slot 1, the collapsing toolbar, contains the include of
        // common_app_bar, whose binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1
            , new String[] {"common_app_bar"}
            , new int[] {4}
            , new int[] {R.layout.common_app_bar});
        // Views found by resource id go into slots 5 to 9; slots 0 to 3 are not in this table and
        // are resolved by mapBindings from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.ivLogoSmall, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

    public ActivityBookDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills an array of 10 entries from the two tables above, and the second
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityBookDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is the included app bar and field
        // 1 is the book LiveData, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (app.binding.CommonAppBarBinding) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.setContainedBinding(this.appBar);
        // The binding tags on these views have served their purpose in mapBindings and are
        // cleared.
        this.coordinatorLayout.setTag(null);
        this.collapsingToolbar = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.collapsingToolbar.setTag(null);
        this.tvName.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Runs after the all-ones initializer of mDirtyFlags, so the first executeBindings sees
        // only bit 0x8, which falls inside the 0xe mask and binds every view once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any earlier bits with 0x8, which alone
                // triggers a full rebind because 0x8 & 0xe is non-zero.
                mDirtyFlags = 0x8L;
        }
        this.appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included app bar counts as pending here too, because executeBindings
        // runs it through executeBindingsOn.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the generated id of the author variable; any other id returns false and leaves the
        // binding unchanged.
        if (11 == variableId) {
            setAuthor((app.reader.AuthorBookListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthor(@Nullable app.reader.AuthorBookListViewModel Vm) {
        this.mAuthor = Vm;
        synchronized(this) {
            // Bit 0x4 marks author as changed; notifyPropertyChanged(11) then tells listeners of
            // this binding's author property.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the observed source; any id other than 0 or 1 returns false, so no
        // rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((app.binding.CommonAppBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelBookModel((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAppBar(app.binding.CommonAppBarBinding AppBar, int fieldId) {
        // Only fieldId 0 (BR._all, a whole-object change) sets bit 0x1; any other fieldId is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBookModel(androidx.lifecycle.MutableLiveData<com.evnevo.app.model.BookModel> VmMBookModel, int fieldId) {
        // A LiveData emission arrives as fieldId 0 and sets bit 0x2, so executeBindings re-reads
        // the book value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them under the lock means a change arriving while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.reader.AuthorBookListViewModel author = mAuthor;
        java.lang.String viewModelBookName = null;
        com.evnevo.app.model.BookModel viewModelBookValue = null;
        java.lang.String viewModelBookType2 = null;
        androidx.lifecycle.LiveData<com.evnevo.app.model.BookModel> viewModelBook = null;

        // 0xe covers bits 0x2, 0x4 and 0x8; an app-bar-only change (0x1) skips this block and the
        // text views keep their values. Example: after setAuthor the flags are 0x4, and 0x4 & 0xe
        // = 0x4, so the book is read.
        if ((dirtyFlags & 0xeL) != 0) {


                if (author != null) {
                    // read author.book
                    viewModelBook = author.getBook();
                }

            // Registers an observer on the current book LiveData as local field 1; passing null
            // when author or its book is null drops any earlier subscription.
            updateLiveDataRegistration(1, viewModelBook);


                if (viewModelBook != null) {
                    // read author.book.getValue()
                    viewModelBookValue = viewModelBook.getValue();
                }


                // With no author, no LiveData or no current value, both strings stay null and both
                // text views are set to null.
                if (viewModelBookValue != null) {
                    // read author.book.getValue().name
                    viewModelBookName = viewModelBookValue.getName();
                    // read author.book.getValue().type2
                    viewModelBookType2 = viewModelBookValue.getType();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelBookName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, viewModelBookType2);
        }
        // Runs even when none of this binding's bits were set, so the included app bar applies its
        // own pending bindings.
        executeBindingsOn(appBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        appBar.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): author.book
        flag 2 (0x4L): author
        flag 3 (0x8L): null
    flag mapping end*/
}
