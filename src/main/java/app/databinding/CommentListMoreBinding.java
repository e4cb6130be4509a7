/*
 * Holds typed references to the views of the activity_comment_list_more layout, so callers reach
 * them without lookups. A binding comes from inflate, which builds the layout and its binding
 * together, or from bind, which wraps a tree already inflated from that layout. Both go through
 * ViewDataBinding and use the default binding component unless one is passed. Each view field is
 * final and set once in the constructor, so a binding stays tied to one view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CommonAppBarBinding;

import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CommentListMoreBinding extends ViewDataBinding {
  /**
   * appBar is itself the binding of an included layout, not a view, so its views are reached
   * through its own fields rather than through this class.
   */
  @NonNull
  public final CommonAppBarBinding appBar;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final Button btnNext;

  /**
   * comment is another nested binding and is reached the same way as appBar.
   */
  @NonNull
  public final ItemviewCommentBinding comment;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView ivDel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout root;

  public CommentListMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAppBarBinding appBar, RelativeLayout bottom, Button btnNext, ItemviewCommentBinding comment,
      View divider, View divider2, EmptyView emptyView, EditText etContent, TextView ivDel,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RelativeLayout root) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottom = bottom;
    this.btnNext = btnNext;
    this.comment = comment;
    this.divider = divider;
    this.divider2 = divider2;
    this.emptyView = emptyView;
    this.etContent = etContent;
    this.ivDel = ivDel;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.root = root;
  }

  /**
   * Passing root gives the inflated layout params from that container, and attachToRoot decides
   * whether the result is also added to it.
   */
  @NonNull
  public static CommentListMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentListMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument replaces the default binding component for this one binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comment_list_more, root, attachToRoot, component);
  }

  @NonNull
  public static CommentListMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentListMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root gets no container layout params and stays detached until the caller
    // adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_comment_list_more, null, false, component);
  }

  public static CommentListMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentListMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_comment_list_more tree.
    return (CommentListMoreBinding) bind(component, view, R.layout.activity_comment_list_more);
  }
}
