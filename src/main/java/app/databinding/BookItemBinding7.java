/*
 * Writes a book record's title, recommended reason and description into three text views of an
 * item layout. Dirty-flag bits decide when those texts must be rewritten. setBook or setVariable
 * marks bit 1 and schedules a rebind, while invalidateAll marks bit 2. executeBindings takes and
 * clears the flags under the object's lock, then writes all three texts when either bit is set.
 * mapBindings locates the views once at construction and they are handed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.BookEntity;

public class BookItemBinding7 extends ItemAddBookBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps three view ids to slots 4 to 6 of the seven-slot bindings array. Slots 0 to 3 have
        // no id entry here, so mapBindings fills them from the views' tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(R.id.ivLogo, 5);
        sViewsWithIds.put(R.id.ivDel, 6);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings pass.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    public BookItemBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    public BookItemBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (TextView) bindings[6]
                , (RoundedImageView) bindings[5]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.editContent.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.typeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending book change (bit 1) is replaced by bit 2.
            // executeBindings treats both alike because it tests against 3.
            mDirtyFlags = 2;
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
        // 2 is the only variable id this binding accepts; any other id leaves state unchanged and
        // returns false.
        if (2 == variableId) {
            setBook((BookEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBook(@Nullable BookEntity book) {
        this.book = book;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookEntity book = this.book;
        String bookRecommendedReasonValue = null;
        String bookTitle = null;
        String bookDescriptionValue = null;

        // From a clean state, setBook makes the flags 1, and 1 & 3 is 1, so the texts are
        // rewritten. A null book still passes this check, so all three texts are set to null and
        // the views are emptied.
        if ((dirtyFlags & 3) != 0) {
            if (book != null) {
                bookTitle = book.getTitle();
                bookRecommendedReasonValue = book.getRecommendedReason();
                bookDescriptionValue = book.getDescriptionValue();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.editContent, bookRecommendedReasonValue);
            TextViewBindingAdapter.setText(this.nameView, bookTitle);
            TextViewBindingAdapter.setText(this.typeView, bookDescriptionValue);
        }
    }
}
