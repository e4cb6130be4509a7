/*
 * Exposes the two views of the activity_book_detail2 layout, a detail view and a send TextView,
 * through a binding with no bindable variables. Instances come from the inflate overloads or bind.
 * The overloads without a component argument pass DataBindingUtil's default component on to the
 * forms that inflate or attach via ViewDataBinding and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnevo.app.R;
import com.evnevo.app.module.book.douban.view.DoubanDetailView;

public abstract class BookDetailActivityBinding extends ViewDataBinding {

  @NonNull
  public final DoubanDetailView detailView;

  @NonNull
  public final TextView sendButton;

  public BookDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DoubanDetailView bookDetailView, TextView btnSend) {
    // The views arrive already resolved by the caller, so these fields are never looked up again.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailView = bookDetailView;
    this.sendButton = btnSend;
  }

  @NonNull
  public static BookDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result stays detached until the caller places its root view.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal is given the layout id, so the cast holds only while activity_book_detail2
    // maps to this binding type.
    return (BookDetailActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_detail2, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BookDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (BookDetailActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_detail2, null, false, bindingComponent);
  }

  public static BookDetailActivityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookDetailActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds to a view already inflated from activity_book_detail2.
    return (BookDetailActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_book_detail2);
  }
}
