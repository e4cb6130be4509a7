/*
 * Declares the binding for fragment_user_recommend_list: an empty-state view, a custom recycler
 * view and a refresh container inside a relative root layout, plus a bindable
 * UserRecommendViewModel. A subclass implements setViewModel, and getViewModel returns the stored
 * field. Both inflate paths end in ViewDataBinding.inflateInternal, and both bind paths end in
 * ViewDataBinding.bind, each with the same layout id, so a matching concrete class is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.UserRecommendViewModel;

import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.evnevo.app.view.XRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentUserRecommendListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Stays null until a model is set. Being public, it can also be read or replaced without the
   * accessor.
   */
  @Bindable
  public UserRecommendViewModel viewModel;

  /**
   * The subclass passes views in this exact order: empty view, recycler, refresh container, then
   * the root stored as rootLayout.
   */
  public FragmentUserRecommendListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyView emptyView, XRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = root;
  }

  /**
   * getViewModel reads only the field, so what it returns depends on this setter storing its
   * argument.
   */
  public abstract void setViewModel(@Nullable UserRecommendViewModel viewModel);

  @Nullable
  public UserRecommendViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentUserRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the Object overload with a null parent, so no layout attributes from a
    // container are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root, which must then be non-null; false uses root only
    // for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_recommend_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUserRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout attributes on the root element are discarded until the caller
    // adds the view somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_recommend_list, null, false, component);
  }

  public static FragmentUserRecommendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserRecommendListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_user_recommend_list layout.
    return (FragmentUserRecommendListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_user_recommend_list);
  }
}
