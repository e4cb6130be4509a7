/*
 * Binds one short-comment item: a root layout, two text views and an included user view, driven by
 * a BookShortCommentDetailViewModel set through setShortComment. The view model exposes two
 * LiveData values, and each execute pass re-registers observers on them, so a later value change
 * sets a dirty bit and schedules a rebind. Masks over those bits pick which paths run: the user
 * path hands the current User to the included binding, and the comment path writes the content and
 * title text. The included binding is reset, given the lifecycle owner and executed together with
 * this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.book.BookShortCommentDetailViewModel;

public class ItemBookCommentBinding2 extends ViewHeaderBookShortCommentDetailBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: 0 is the root, 1 and 2 are the two text views, and 3 is the item_view_user
    // include. With no id table, views are found only by their binding tags.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
      new String[] {"item_view_user"},
      new int[] {3},
      new int[] {com.evnevo.app.R.layout.item_view_user});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ItemBookCommentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ItemBookCommentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 3 matches the onFieldChange cases: 0 is the included user binding, 1
    // the user LiveData and 2 the comment LiveData.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (ItemViewUserBinding) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags that mapBindings used to find these views are cleared once mapping is done.
    this.rootLayout.setTag(null);
    this.tvContent.setTag(null);
    this.tvTitle.setTag(null);
    setContainedBinding(this.user);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of both path masks, 0x1a and 0x1c, so a full invalidation makes both the
        // user path and the comment path run.
        mDirtyFlags = 0x10L;
    }
    user.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (user.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 11 is accepted. It is the same id that setShortComment announces through
    // notifyPropertyChanged, and any other id returns false.
    if (11 == variableId) {
      setShortComment((BookShortCommentDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShortComment(@Nullable BookShortCommentDetailViewModel Vm) {
    // Only the reference is stored and bit 0x8 set here. The observers move to the new view
    // model's LiveData in the next execute pass, not in this call.
    this.shortComment = Vm;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // LiveData registrations only deliver changes while a lifecycle owner is set, so the owner is
    // passed to the included binding as well.
    user.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeUser((ItemViewUserBinding) object, fieldId);
        case 1 :
            return onChangeUserLiveData((androidx.lifecycle.MutableLiveData<com.evnevo.app.model.User>) object, fieldId);
        case 2 :
            return onChangeBookComment((androidx.lifecycle.MutableLiveData<com.evnevo.app.model.BookCommentEntity>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeUser(ItemViewUserBinding User, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeBookComment(androidx.lifecycle.MutableLiveData<com.evnevo.app.model.BookCommentEntity> viewModelComment, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeUserLiveData(androidx.lifecycle.MutableLiveData<com.evnevo.app.model.User> viewModelUser, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock. A change reported while this pass runs
      // then sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<com.evnevo.app.model.BookCommentEntity> viewModelComment = null;
    java.lang.String comCreateDate = null;
    androidx.lifecycle.LiveData<com.evnevo.app.model.User> viewModelUser = null;
    BookShortCommentDetailViewModel viewModel = shortComment;
    com.evnevo.app.model.BookCommentEntity viewModelCommentGetValue = null;
    com.evnevo.app.model.User viewModelUserGetValue = null;
    java.lang.String comContent = null;

    // 0x1e covers every bit except 0x1. A change from the included user binding alone (0x1) reads
    // nothing from the view model and only reaches executeBindingsOn at the end.
    if ((dirtyFlags & 0x1eL) != 0) {


        // 0x1a is bits 0x2, 0x8 and 0x10: a new user value, a new view model or a full
        // invalidation. For example, a comment change alone gives flags 0x4, and 0x4 & 0x1a = 0,
        // so the user is not read again.
        if ((dirtyFlags & 0x1aL) != 0) {

          if (viewModel != null) {
            // read viewModel.user
            viewModelUser = viewModel.getUser();
          }

          // Moves the local field 1 observer to this LiveData and drops the previous one. When the
          // view model is null, null is passed and nothing stays observed in that slot.
          updateLiveDataRegistration(1, viewModelUser);


          if (viewModelUser != null) {
            // read viewModel.user.getValue()
            viewModelUserGetValue = viewModelUser.getValue();
          }
        }
        // 0x1c is bits 0x4, 0x8 and 0x10, so the comment is read again on its own change, on a new
        // view model or on a full invalidation.
        if ((dirtyFlags & 0x1cL) != 0) {

          if (viewModel != null) {
            // read viewModel.comment
            viewModelComment = viewModel.getComment();
          }

          updateLiveDataRegistration(2, viewModelComment);


          if (viewModelComment != null) {
            // read viewModel.comment.getValue()
            viewModelCommentGetValue = viewModelComment.getValue();
          }


          // If the view model, its LiveData or the current value is null, both strings stay null
          // and null is what gets written to the two text views.
          if (viewModelCommentGetValue != null) {
            // read viewModel.comment.getValue().contentValue
            comContent = viewModelCommentGetValue.getContent();
            // read viewModel.comment.getValue().title
            comCreateDate = viewModelCommentGetValue.getTitle();
          }
        }
    }
    // Uses the same mask as the read above, so the text views are written only when the strings
    // were recomputed. Otherwise the still-null locals would replace the shown text.
    if ((dirtyFlags & 0x1cL) != 0) {
      TextViewBindingAdapter.setText(this.tvContent, comContent);
      TextViewBindingAdapter.setText(this.tvTitle, comCreateDate);
    }
    // Same reasoning as above: the user is handed over only when the user path has just read it.
    if ((dirtyFlags & 0x1aL) != 0) {
      this.user.setUser(viewModelUserGetValue);
    }
    // Runs the included binding's pending work in this pass, after it has been handed the user.
    executeBindingsOn(user);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): user
      flag 1 (0x2L): viewModel.user
      flag 2 (0x4L): viewModel.comment
      flag 3 (0x8L): vm
      flag 4 (0x10L): null
    flag mapping end*/

}
