/*
 * Binds a BookEntity to a book list row: the trimmed title, the author value and the description
 * value go into three TextViews, and tvUpdate is hidden on a full refresh. Setters and
 * invalidateAll set bits in dirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits and updates only what they mark. Bit 0 marks a
 * new book and bit 1 marks a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.util.ViewUtilsKt;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evnevo.app.R;
import com.evnevo.app.model.BookEntity;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BookItemBinding9 extends BookItemBinding8 {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static  {
    sViewsWithIds.put(R.id.ivCover, 5);
    sViewsWithIds.put(R.id.tvAuthor, 6);
    sViewsWithIds.put(R.id.tvDivider, 7);
    sViewsWithIds.put(R.id.tvScore, 8);
    sViewsWithIds.put(R.id.ivDel, 9);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor resets it.
   */
  public long dirtyFlags = -1L;

  public BookItemBinding9(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses a 10-slot array: slot 0 holds the root and slots 1 to 9 hold child views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public BookItemBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (RoundedImageView)bindings[5], (ImageView)bindings[9], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[3], (TextView)bindings[1], (TextView)bindings[8], (TextView)bindings[2], (TextView)bindings[4]);
    // Clears the tags that the lookup used to find these views.
    this.rootLayout.setTag(null);
    this.tvLastChapter.setTag(null);
    this.tvName.setTag(null);
    this.tvStatus.setTag(null);
    this.tvUpdate.setTag(null);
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
    if (2 == variableId) {
      // Id 2 is the only variable accepted; any other id returns false.
      setBook((BookEntity)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBook(@Nullable BookEntity book) {
    this.mBook = book;
    synchronized(this) {
      this.dirtyFlags |= 0x1;
    } 
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshots and clears the flags under the lock, so a setBook that arrives mid-pass sets a
      // fresh bit and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    BookEntity book = this.mBook;
    String bookTitle = null;
    String bookStatusValue = null;
    String bookLastChapterDescriptionValue = null;
    // Either bit triggers the text update: after construction the flags are 2, and 2 & 3 = 2;
    // after setBook alone they are 1, and 1 & 3 = 1.
    long dirtyFlagsAnd3 = dirtyFlags & 0x3L;
    if (dirtyFlagsAnd3 != 0L) {
      String bookDescription = null;
      if (book != null)
        bookDescription = book.getDescriptionValue();
      String bookTitleValue = null;
      if (book != null)
        bookTitleValue = book.getTitle();
      if (bookTitleValue != null)
        bookTitle = bookTitleValue.trim();
      String bookStatus = null;
      if (book != null)
        bookStatus = book.getAuthorValue();
      bookStatusValue = bookStatus;
      bookLastChapterDescriptionValue = bookDescription;
    } 
    if (dirtyFlagsAnd3 != 0L) {
      TextViewBindingAdapter.setText(this.tvLastChapter, bookLastChapterDescriptionValue);
      TextViewBindingAdapter.setText(this.tvName, bookTitle);
      TextViewBindingAdapter.setText(this.tvStatus, bookStatusValue);
    } 
    // Only a full invalidation hides tvUpdate; after setBook alone, 1 & 2 = 0, so its visibility
    // is left as it is.
    if ((dirtyFlags & 0x2L) != 0L)
      ViewUtilsKt.bindVisible(this.tvUpdate, false); 
  }
}
