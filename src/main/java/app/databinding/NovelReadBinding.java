/*
 * Gives typed access to the forty-one fields of the activity_novel_read layout, two of which are
 * nested bindings for included layouts. It also holds one NovelReadViewModel variable. Instances
 * come from inflate, which builds the layout and binding together, or from bind, which wraps a
 * tree already inflated from that layout. Both go through ViewDataBinding with the default binding
 * component unless a caller passes one. setViewModel is abstract, so storing the model is left to
 * a concrete subclass, while getViewModel only returns mViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evnevo.app.R;
import com.evnevo.app.module.novelRead.NovelReadViewModel;
import com.evnevo.app.view.AppTextView;
import com.evnevo.app.view.adv.ADViewBase;
import com.evnevo.app.view.page.PageView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public abstract class NovelReadBinding extends ViewDataBinding {
  @NonNull
  public final ADViewBase adView;

  @NonNull
  public final View bgCover;

  @NonNull
  public final LinearLayout bookJoin;

  @NonNull
  public final AppTextView btnCancel;

  @NonNull
  public final TextView btnChangeSource;

  @NonNull
  public final TextView btnMenu;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final TextView btnReload;

  @NonNull
  public final TextView btnReverse;

  @NonNull
  public final TextView categoryTvChapter;

  @NonNull
  public final TextView changeSource;

  /**
   * chapterRecyclerView is a FastScrollRecyclerView and is a separate view from the plain
   * RecyclerView held in recyclerView.
   */
  @NonNull
  public final FastScrollRecyclerView chapterRecyclerView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ConstraintLayout joinCache;

  @NonNull
  public final TextView joinShelf;

  /**
   * layoutDownload is the binding of an included layout, not a view. Reach the views inside it
   * through its own fields.
   */
  @NonNull
  public final LayoutDownloadBinding layoutDownload;

  /**
   * layoutListen is likewise a nested binding rather than a view.
   */
  @NonNull
  public final ViewBookListenBinding layoutListen;

  @NonNull
  public final LinearLayout listenBottom;

  @NonNull
  public final AppBarLayout readAblTopMenu;

  @NonNull
  public final DrawerLayout readDlSlide;

  @NonNull
  public final LinearLayout readLlBottomMenu;

  @NonNull
  public final LinearLayout readLlListen;

  @NonNull
  public final TextView readNext;

  @NonNull
  public final TextView readPre;

  @NonNull
  public final PageView readPvPage;

  @NonNull
  public final AppCompatSeekBar readSettingChapterSet;

  @NonNull
  public final TextView readTvCategory;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rlvList is a ListView, while recyclerView and chapterRecyclerView are RecyclerViews. The
   * ListView takes a ListAdapter and the other two take a RecyclerView.Adapter, so the adapter
   * types are not interchangeable.
   */
  @NonNull
  public final ListView rlvList;

  @NonNull
  public final TextView shelfCancel;

  @NonNull
  public final TextView shelfConfire;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvSetting;

  /**
   * tvTitle and btnCancel are typed AppTextView while the other text fields are plain TextView, so
   * AppTextView methods can be called on those two without a cast.
   */
  @NonNull
  public final AppTextView tvTitle;

  @NonNull
  public final Button urlGo;

  @NonNull
  public final TextView urlSource;

  @NonNull
  public final ImageView whetherbookshelf;

  /**
   * mViewModel stays null until a concrete setViewModel assigns it, so getViewModel can return
   * null on a fresh binding.
   */
  @Bindable
  public NovelReadViewModel mViewModel;

  /**
   * Forty-one views bind by position. Many neighbours share a type: the TextViews btnChangeSource,
   * btnMenu and btnRefresh, readNext and readPre, shelfCancel and shelfConfire, and the run
   * of TextViews from tvBookName to tvSetting. A reordered argument therefore compiles but puts a
   * view in the wrong field. Keep this parameter list, the assignments below and every caller in
   * the same order.
   */
  public NovelReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ADViewBase adView, View bgCover, LinearLayout bookJoin, AppTextView btnCancel,
      TextView btnChangeSource, TextView btnMenu, TextView btnRefresh,
      TextView btnReload, TextView btnReverse, TextView categoryTvChapter, TextView changeSource,
      FastScrollRecyclerView chapterRecyclerView, ConstraintLayout clLayout,
      ConstraintLayout joinCache, TextView joinShelf, LayoutDownloadBinding layoutDownload,
      ViewBookListenBinding layoutListen, LinearLayout listenBottom, AppBarLayout readAblTopMenu,
      DrawerLayout readDlSlide, LinearLayout readLlBottomMenu, LinearLayout readLlListen,
      TextView readNext, TextView readPre, PageView readPvPage,
      AppCompatSeekBar readSettingChapterSet, TextView readTvCategory, RecyclerView recyclerView,
      ListView rlvList, TextView shelfCancel, TextView shelfConfire, Toolbar toolbar,
      TextView tvBookName, TextView tvCache, TextView tvDetail, TextView tvLight,
      TextView tvSetting, AppTextView tvTitle, Button urlGo, TextView urlSource,
      ImageView whetherbookshelf) {
    // _localFieldCount sizes the base class's table of observed fields. The view fields are
    // assigned only after the base class is set up.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given, with no null check, into the final field of the same name.
    this.adView = adView;
    this.bgCover = bgCover;
    this.bookJoin = bookJoin;
    this.btnCancel = btnCancel;
    this.btnChangeSource = btnChangeSource;
    this.btnMenu = btnMenu;
    this.btnRefresh = btnRefresh;
    this.btnReload = btnReload;
    this.btnReverse = btnReverse;
    this.categoryTvChapter = categoryTvChapter;
    this.changeSource = changeSource;
    this.chapterRecyclerView = chapterRecyclerView;
    this.clLayout = clLayout;
    this.joinCache = joinCache;
    this.joinShelf = joinShelf;
    this.layoutDownload = layoutDownload;
    this.layoutListen = layoutListen;
    this.listenBottom = listenBottom;
    this.readAblTopMenu = readAblTopMenu;
    this.readDlSlide = readDlSlide;
    this.readLlBottomMenu = readLlBottomMenu;
    this.readLlListen = readLlListen;
    this.readNext = readNext;
    this.readPre = readPre;
    this.readPvPage = readPvPage;
    this.readSettingChapterSet = readSettingChapterSet;
    this.readTvCategory = readTvCategory;
    this.recyclerView = recyclerView;
    this.rlvList = rlvList;
    this.shelfCancel = shelfCancel;
    this.shelfConfire = shelfConfire;
    this.toolbar = toolbar;
    this.tvBookName = tvBookName;
    this.tvCache = tvCache;
    this.tvDetail = tvDetail;
    this.tvLight = tvLight;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
    this.urlGo = urlGo;
    this.urlSource = urlSource;
    this.whetherbookshelf = whetherbookshelf;
  }

  /**
   * Passing root gives the inflated layout params from that container, and attachToRoot decides
   * whether the result is also added there.
   */
  @NonNull
  public static NovelReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NovelReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument replaces the default binding component for this one binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_novel_read, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to its
   * container.
   */
  @NonNull
  public static NovelReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NovelReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_novel_read, null, false, component);
  }

  /**
   * bind wraps an activity_novel_read tree that already exists instead of inflating a new one.
   */
  public static NovelReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NovelReadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_novel_read tree.
    return (NovelReadBinding) bind(component, view, R.layout.activity_novel_read);
  }

  /**
   * This method is abstract; how the model is kept and applied is decided by the concrete
   * subclass.
   */
  public abstract void setViewModel(@Nullable NovelReadViewModel viewModel);

  @Nullable
  public NovelReadViewModel getViewModel() {
    return mViewModel;
  }
}
