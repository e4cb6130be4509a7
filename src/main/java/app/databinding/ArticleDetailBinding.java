/*
 * Gives typed access to the views of the activity_article_detailt layout and holds the
 * ArticleDetailViewModel bound to it. Every static bind and inflate overload ends in
 * ViewDataBinding's bind or inflateInternal with that one layout id. When no component is passed,
 * DataBindingUtil's default component fills in, and the result is cast to this type. The
 * constructor only stores the views it is handed, so argument order alone decides which view lands
 * in which field. A subclass supplies setDetail, and getDetail just reads the shared detail field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CommonAppBarBinding;
import app.viewmodel2.ArticleDetailViewModel;
import com.evnevo.app.R;
import com.evnevo.app.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final CommonAppBarBinding appBar;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final View divider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Public and bindable, so layout expressions can observe it; getDetail returns it as it stands,
   * which is null until something assigns it.
   */
  @Bindable
  public ArticleDetailViewModel detail;

  /**
   * Arguments map by position: btnNext becomes nextButton, divider2 becomes secondDivider,
   * etContent becomes content, ivDel becomes deleteIcon and root becomes rootLayout. Two
   * RelativeLayouts and two Views share types, so swapping either pair still compiles.
   */
  public ArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonAppBarBinding appBar, RelativeLayout bottom, Button btnNext, View divider, View divider2,
      EmptyView emptyView, EditText etContent, ImageView ivDel, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottom = bottom;
    this.nextButton = btnNext;
    this.divider = divider;
    this.secondDivider = divider2;
    this.emptyView = emptyView;
    this.content = etContent;
    this.deleteIcon = ivDel;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = root;
  }

  @NonNull
  public static ArticleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArticleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding produced for this view under this layout id is an
    // ArticleDetailBinding; otherwise it throws ClassCastException.
    return (ArticleDetailBinding)bind(component, view, R.layout.activity_article_detailt);
  }

  @NonNull
  public static ArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ArticleDetailBinding)inflateInternal(inflater, R.layout.activity_article_detailt, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy itself.
    return (ArticleDetailBinding)inflateInternal(inflater, R.layout.activity_article_detailt, null, false, component);
  }

  public abstract void setDetail(@Nullable ArticleDetailViewModel detail);

  @Nullable
  public ArticleDetailViewModel getDetail() {
    return detail;
  }
}
