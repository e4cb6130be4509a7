/*
 * Binds the activity_book_search_list2 layout, whose name differs from the class name, so every
 * lookup here must use that layout id. The constructor stores an EmptyView, an EditText, two
 * TextViews, a RecyclerView, a SmartRefreshLayout and two RelativeLayouts in final fields. No
 * bindable variable is declared. The inflate and bind overloads all end in ViewDataBinding calls
 * on that one layout id, and the short forms first add DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BookSearchListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivDel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Not necessarily the same view as getRoot(). The constructor takes it as its own argument,
   * apart from _root.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout top;

  /**
   * Arguments run in alphabetical order and each goes to the field of the same name. root and top
   * share a type, as do ivBack and ivDel, so swapping them compiles.
   */
  public BookSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, EditText etContent, TextView ivBack, TextView ivDel,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RelativeLayout root,
      RelativeLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.top = top;
  }

  @NonNull
  public static BookSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag go on unchanged; only attachToRoot true adds the root to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookSearchListBinding>inflateInternal(inflater, R.layout.activity_book_search_list2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BookSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false, so the root comes back detached.
    return ViewDataBinding.<BookSearchListBinding>inflateInternal(inflater, R.layout.activity_book_search_list2, null, false, component);
  }

  public static BookSearchListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookSearchListBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses activity_book_search_list2, so view should be the root inflated from that layout.
    return (BookSearchListBinding)ViewDataBinding.bind(component, view, R.layout.activity_book_search_list2);
  }
}
