/*
 * Holds typed references to the views of the fragment_recommend_list layout (a RecyclerView, a
 * SmartRefreshLayout and a root LinearLayout) together with a bindable RecommendViewModel. Every
 * static bind and inflate overload ends in ViewDataBinding's bind or inflateInternal with that
 * layout id. The shorter overloads pass DataBindingUtil's default component. A concrete subclass
 * stores and applies the view model through setViewModel, while getViewModel only reads the field,
 * which is null until set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.recommend.RecommendViewModel;

import com.evnevo.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRecommendListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  public RecommendViewModel viewModel;

  public FragmentRecommendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LinearLayout root) {
    // The root view and local field count go to ViewDataBinding, and the three views are stored as
    // given. The caller must pass them in recyclerView, refreshLayout, root order.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    // The parameter named root is the LinearLayout kept as rootLayout, separate from the _root
    // view handed to super.
    this.rootLayout = root;
  }

  public static FragmentRecommendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class bind builds, so the cast holds only for a view
    // inflated from fragment_recommend_list.
    return (FragmentRecommendListBinding)bind(component, view, R.layout.fragment_recommend_list);
  }

  @NonNull
  public static FragmentRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRecommendListBinding)inflateInternal(inflater, R.layout.fragment_recommend_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the inflated tree comes back unattached, and the
    // caller must add getRoot() to a container itself.
    return (FragmentRecommendListBinding)inflateInternal(inflater, R.layout.fragment_recommend_list, null, false, component);
  }

  @Nullable
  public RecommendViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable RecommendViewModel viewModel);
}
