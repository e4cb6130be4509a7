/*
 * Holds typed references to the views of the activity_book_search_list layout and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Each
 * inflate or bind overload without a component argument passes DataBindingUtil's default component
 * to its component-taking counterpart. All paths therefore reach ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the same layout id. The view fields are final, so a binding stays
 * tied to one view tree, and appBar is itself a binding object rather than a view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CommonAppBarBinding;
import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so callers get instances from inflate or bind rather than from this constructor.
 */
public abstract class ActivityBookSearchListBinding extends ViewDataBinding {
  @NonNull
  public final CommonAppBarBinding appBar;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final Button btnNext;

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

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvChooseCount;

  public ActivityBookSearchListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonAppBarBinding appBar, RelativeLayout bottom, Button btnNext,
      EmptyView emptyView, EditText etContent, TextView ivDel, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, RelativeLayout root, RelativeLayout top,
      TextView tvChooseCount) {
    // The constructor only stores the references it is handed and checks none of them, so the
    // factories are where the views are matched to one inflated tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottom = bottom;
    this.btnNext = btnNext;
    this.emptyView = emptyView;
    this.etContent = etContent;
    this.ivDel = ivDel;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.top = top;
    this.tvChooseCount = tvChooseCount;
  }

  @NonNull
  public static ActivityBookSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument overload below, which inflates with no parent and attachToRoot
    // false, so the caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_search_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBookSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_search_list, null, false, component);
  }

  public static ActivityBookSearchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookSearchListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this layout id, and the cast narrows its
    // ViewDataBinding result to this class.
    return (ActivityBookSearchListBinding)bind(component, view, R.layout.activity_book_search_list);
  }
}
