/*
 * Binds one book-comment item. It watches two LiveData values exposed by a
 * BookCommentDetailViewModel, writes the comment's content and title into two text views, and
 * passes the user to an included item_view_user binding. Changes are recorded as bits in
 * mDirtyFlags by setBookComment, by onFieldChange and by invalidateAll. executeBindings later
 * takes and clears those bits to decide which views to refresh. Every flag read and write happens
 * under the instance lock. The included binding is kept in step through invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindingsOn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.book.BookCommentDetailViewModel;

import com.evnevo.app.R;
import com.evnevo.app.model.BookCommentEntity;
import com.evnevo.app.model.User;

public class ItemviewBookCommentBinding extends BookCommentHeaderBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // 0x1 included user view, 0x2 vm user, 0x4 vm comment, 0x8 vm variable, 0x10 invalidate all
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    // Declares four binding slots and records that the root view, slot 0, contains an include of
    // item_view_user whose binding is placed in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"item_view_user"}, new int[] {3}, new int[] {R.layout.item_view_user});
    sViewsWithIds = null;
  }

  public ItemviewBookCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull
      View root) {
    // mapBindings walks the inflated tree once and fills a four-entry array in the slot order
    // declared above; the next constructor unpacks that array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemviewBookCommentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three observed fields match local ids 0 to 2 in onFieldChange. Slots 2, 1 and 3 are handed
    // to the superclass constructor in that order.
    super(bindingComponent, root, 3
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (ItemViewUserBinding) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tags that marked these views for mapBindings, now that their references are held.
    this.rootLayout.setTag(null);
    this.tvContent.setTag(null);
    this.tvTitle.setTag(null);
    // Registers the included user binding as a child of this one, then tags the root and schedules
    // a first full bind.
    setContainedBinding(userInfo);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work if this binding has any dirty bit or the included user binding
        // still has work, so a caller waiting on the item waits for both.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (userInfo.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so only 0x10 remains. Every mask in executeBindings contains
      // 0x10, so the next pass re-reads both LiveData values and rewrites all three targets.
      mDirtyFlags = 16L;
    }
    userInfo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 1 and 2 are the slots that executeBindings registers through
    // updateLiveDataRegistration; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeItemUser((ItemViewUserBinding) object, fieldId);
      case 1 :
        return onChangeVmUser((MutableLiveData<User>) object, fieldId);
      case 2 :
        return onChangeVmBookComment((MutableLiveData<BookCommentEntity>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeItemUser(ItemViewUserBinding user, int fieldId) {
    // Only fieldId 0, the whole-object change id, marks the item dirty. Returning true lets the
    // base class schedule a rebind, and returning false ignores the event.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeVmUser(MutableLiveData<User> vmMUser, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeVmBookComment(MutableLiveData<BookCommentEntity> vmBookCommentEntity, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setBookComment(@Nullable BookCommentDetailViewModel vm) {
    this.bookComment = vm;
    // Flag 0x8 falls inside both the 0x1a and 0x1c masks, so replacing the model re-reads the user
    // and the comment. Property id 11 is the same id that setVariable accepts.
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    String vmBookCommentContent = null;
    LiveData<BookCommentEntity> vmBookComment = null;
    String vmBookCommentTitle = null;
    LiveData<User> vmUser = null;
    com.evnevo.app.model.BookCommentEntity vmBookCommentValue = null;
    com.evnevo.app.model.User vmUserValue = null;
    BookCommentDetailViewModel bookComment = this.bookComment;

    synchronized(this) {
      // Taking and clearing the flags together under the lock means a change that arrives while
      // views are being written sets fresh bits. That change then gets its own later pass instead
      // of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x1e is 0x2|0x4|0x8|0x10. A lone 0x1 bit from the included view skips all reads and only
    // reaches executeBindingsOn at the end.
    if ((dirtyFlags & 0x1eL) != 0) {



      // Example: a new User posted to the user LiveData sets 0x2. Since 0x2 & 0x1a is non-zero but
      // 0x2 & 0x1c is zero, only the user branch runs and the text views keep their values.
      if ((dirtyFlags & 0x1aL) != 0) {

        if (bookComment != null) {
          // read vmUser
          vmUser = bookComment.getUser();
        }
        // Runs even when the model is null, so observation moves to the current LiveData or is
        // dropped, and a replaced source no longer triggers this binding.
        updateLiveDataRegistration(1, vmUser);


        if (vmUser != null) {
          // read vmUser.getValue()
          vmUserValue = vmUser.getValue();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {

        if (bookComment != null) {
          // read vmBookComment
          vmBookComment = bookComment.getComment();
        }
        updateLiveDataRegistration(2, vmBookComment);


        if (vmBookComment != null) {
          // read vmBookComment.getValue()
          vmBookCommentValue = vmBookComment.getValue();
        }

        if ((dirtyFlags & 0x1cL) != 0) {
          // A missing model or an empty LiveData leaves content and title null, and the text views
          // are then set with null.
          if (vmBookCommentValue != null) {
            // read vmBookComment.getValue().getContent()
            vmBookCommentContent = vmBookCommentValue.getContent();
            // read vmBookComment.getValue().getTitle()
            vmBookCommentTitle = vmBookCommentValue.getTitle();
          }
        }
      }
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, vmBookCommentContent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmBookCommentTitle);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // userInfo receives null too when there is no model or the LiveData holds no user yet.
      this.userInfo.setUser(vmUserValue);
    }
    // Runs after the setter above, so the included binding writes its views with the user just
    // passed in.
    ViewDataBinding.executeBindingsOn(userInfo);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included binding's own LiveData sources follow the same lifecycle.
    userInfo.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 11 is handled. Returning false for any other id tells the caller this layout has no
    // such variable.
    if (11 == variableId) {
      setBookComment((BookCommentDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
