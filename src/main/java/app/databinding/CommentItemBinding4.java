/*
 * Holds the views of a comment row and accepts an AskBookCommentEntity, but writes no data into
 * the views. The 11-slot array from mapBindings is filled by id through sViewsWithIds for slots 1
 * to 10, and slot 0 is the root ConstraintLayout. The constructor passes those slots to the
 * superclass in its parameter order, and executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.AskBookCommentEntity;
import com.evnevo.app.view.AppTextView;

public class CommentItemBinding4 extends AskBookAnswerHistoryItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static  {
    sViewsWithIds.put(R.id.ivLogo, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.tvTime, 3);
    sViewsWithIds.put(R.id.tvContent, 4);
    sViewsWithIds.put(R.id.layoutArticle, 5);
    sViewsWithIds.put(R.id.tvDesc, 6);
    sViewsWithIds.put(R.id.btnReply, 7);
    sViewsWithIds.put(R.id.tvReply, 8);
    sViewsWithIds.put(R.id.tvZan, 9);
    sViewsWithIds.put(R.id.tvCai, 10);
  }

  /**
   * Holds the root of the row here, since the superclass constructor takes no root parameter.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public CommentItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public CommentItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout)bindings[7], (RoundedImageView)bindings[1], (RelativeLayout)bindings[5], (TextView)bindings[10], (AppTextView)bindings[4], (AppTextView)bindings[6], (AppTextView)bindings[2], (TextView)bindings[8], (AppTextView)bindings[3], (TextView)bindings[9]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    // Clears the root's lookup tag; the child views are found by id, so they have no tags to
    // clear.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flags to 2 and requests a rebind, and that pass only resets them to 0.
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
    // Variable id 7 is the only one handled; any other id returns false.
    if (7 == variableId) {
      setAskBookComment((AskBookCommentEntity)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAskBookComment(@Nullable AskBookCommentEntity askBookComment) {
    // Stores the comment without setting a flag or requesting a rebind.
    this.askBookComment = askBookComment;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting the flags makes hasPendingBindings report false after a pass.
      this.dirtyFlags = 0L;
    } 
  }
}
