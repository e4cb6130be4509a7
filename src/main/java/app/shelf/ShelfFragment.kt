/*
 * Shows the user's shelved books in a list, opens a tapped book in the reader, and offers an edit
 * mode for selecting and removing books plus a dialog for importing them. Book lists come from a
 * ShelfViewModel built on the book-shelf DAO. They arrive through bookListResult and replace the
 * adapter contents wholesale. EventBus messages keep the list in step with the rest of the app: a
 * BookShelfModel moves that book to the top, a RemoveBookEvent drops it, and any String triggers a
 * reload. Edit mode is spread over adapter.editMode, selectionState and the bottom bar's
 * visibility, so entering and leaving it must stay paired.
 */
package app.shelf

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.model.BookShelfModel
import com.evnevo.app.module.MainActivity
import com.evnevo.app.module.history.ShelfViewModel
import com.evnevo.app.module.history.adapter.ShelfListAdapter
import com.evnevo.app.module.novelRead.NovelReadActivity
import com.evnevo.app.module.passBook.PassBookActivity
import com.evnevo.app.module.passBook.PureReadingActivity
import com.evnevo.app.persistence.AppDataBase
import org.greenrobot.eventbus.EventBus
import app.bookshelf.BookShelfRepositoryImpl
import app.databinding.DialogImportBookBinding
import app.databinding.FragmentShelfBinding
import app.event.RemoveBookEvent
import app.frame.BaseBindingFragment
import app.frame.StoragePaths
import app.helpers.DialogFactory
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.reader.ReadSettingManager
import app.settings.LoadableViewModel
import app.view.util.lastClickTime
import app.view.util.getLastVisiblePosition
import app.view.util.observeLiveDataInFragment
import app.view.util.setGone
import app.view.util.lastClickTime
import app.view.util.setVisible
import androidx.core.content.ContextCompat
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShelfFragment
  : BaseBindingFragment<FragmentShelfBinding>() {

  // Decides what the select-all button does on its next tap. Every path that leaves edit mode
  // resets it to 0 so the button reads "全选" again.
  private var selectionState = 0 // 0: none, 1: all selected
  private lateinit var bottomInAnimation: Animation
  private lateinit var bottomOutAnimation: Animation
  private val shelfConfig: ReadSettingManager = ReadSettingManager.instance
  private lateinit var adapter: ShelfListAdapter
  private val viewModel: ShelfViewModel
  // The view model is built when the fragment is constructed, before any view or lifecycle
  // callback exists, so observers and listeners can use it straight away.
  init {
    val repository = BookShelfRepositoryImpl(
      AppDataBase.getInstance().bookShelfDao
    )
    viewModel = ShelfViewModel(repository)
  }

  override fun observeExtraData() {
    super.observeExtraData()
    observeLiveDataInFragment(this, viewModel.bookListResult) { books ->
      onBookListUpdated(books)
    }
    observeLiveDataInFragment(this, viewModel.bookUpdateResult) { }
  }



  // This is where both the first load and a pull-to-refresh end. The data is swapped, the empty
  // view is re-evaluated, and the refresh indicator is stopped.
  private fun onBookListUpdated(books: List<BookShelfModel>) {
    LogUtil.debugWithTag("aaa","bookList:size:"+books.size)
    adapter.data.clear()
    adapter.data.addAll(books)
    adapter.notifyDataSetChanged()
    updateEmptyView()
    finishRefresh()
  }

  private fun onRefresh(refreshLayout: RefreshLayout) {
    reloadShelf()
  }

  // Load-more is switched off in setupContent, so this listener has nothing to do.
  private fun onLoadMore(refreshLayout: RefreshLayout) {
  }
  // toggleBottomBar flips the bar based on its current visibility. This method assumes the bar is
  // showing, which is the case after onEnterEditMode.
  fun onCancelEditClick(view: View) {
    adapter.editMode = false
    adapter.selectAll(false)
    binding.selectBook.visibility = View.GONE
    adapter.editMode = false

    binding.selectAll.text = "全选"

    selectionState = 0

    toggleBottomBar()
    updateEmptyView()

    binding.selectBook.text = "已选择" + adapter.selectedBooks.size + "本书"
  }
  // Two-state toggle. With state 0 it selects every row and switches the label, and with state 1
  // it does the reverse; the counter is then refreshed from the adapter.
  fun onSelectAllClick(view: View) {
    when (selectionState) {
      0 -> {
        adapter.selectAll(true)
        binding.selectAll.text = "取消全选"
        selectionState = 1
      }
      1 -> {
        adapter.selectAll(false)
        binding.selectAll.text = "全选"
        selectionState = 0
      }
    }
    binding.selectBook.text = "已选择" + adapter.selectedBooks.size + "本书"
  }
  // Books are not deleted here. Each selected book gets favorite = 0, its reading progress is
  // reset through the view model, and its row is dropped. For example, with 3 books selected the
  // list shrinks by 3 and the counter state returns to 0.
  fun deleteSelected() {
    for (book in adapter.selectedBooks) {
      book.favorite = 0

      viewModel.resetReadingProgress(book)

      adapter.remove(book)
    }
    adapter.selectedBooks.clear()
    adapter.notifyDataSetChanged()
    adapter.editMode = false
    binding.selectBook.visibility = View.GONE

    binding.selectAll.text = "全选"
    selectionState = 0
    toggleBottomBar()
    updateEmptyView()
  }
  /**
   * item项点击事件
   */
  fun onItemClick(
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
  ) {
    // The click callback hands over the generic adapter, which is cast back to the shelf adapter
    // to reach its edit-mode state.
    val bookModel = adapter.getItem(position) as BookShelfModel
    val listAdapter = adapter as ShelfListAdapter

    // In edit mode a tap only toggles that row's selection and updates the count. The reader is
    // not opened.
    if (listAdapter.editMode) {
      listAdapter.toggleSelection(position, bookModel)
      binding.selectBook.text =
        "已选择" + listAdapter.selectedBooks.size + "本书"
      return
    }
    // Clearing isUpdate, and the time that puts the book at the top, are saved through the view
    // model before the reader opens.
    bookModel.isUpdate=0
    bookModel.updateTime=System.currentTimeMillis()
    viewModel.requestBookUpdate(bookModel)

    // The reader starts only when the lookup by URL returns a book. That book is first handed to
    // StoragePaths.cacheBook, and needRefresh is passed to the reader.
    viewModel.fetchBookByUrl(bookModel.bookUrl) {
      if (it != null){
        StoragePaths.instance.cacheBook(it)
        startActivity(
          Intent(requireContext(),NovelReadActivity::class.java)
            .putExtra("needRefresh", true)
        )
      }
    }
    // This fragment receives its own post in onEvent(BookShelfModel), which moves the tapped book
    // to the top of the list.
    EventBus.getDefault().post(bookModel)
  }
  // The guard keeps repeated taps from calling toggleBottomBar again, which would hide the bar
  // while edit mode is still on.
  private fun onEnterEditMode(view: View) {
    if (!adapter.editMode) {
      adapter.editMode = true
      binding.selectBook .visibility=View.VISIBLE
      adapter.notifyDataSetChanged()
      binding.emptyView.setGone()
      toggleBottomBar()
    }
  }

  override fun setupContent() {
    // ViewModel
    binding.setShelfViewModel(viewModel)
    // 动画
    bottomInAnimation = AnimationUtils.loadAnimation(requireContext(),R.anim.slide_bottom_in)
    bottomOutAnimation = AnimationUtils.loadAnimation(requireContext(),R.anim.slide_bottom_out)
    // Both slide animations are forced to 200 ms, whatever duration their animation resources
    // declare.
    bottomOutAnimation.duration = 200
    bottomInAnimation.duration = 200
    // RefreshLayout
    binding.refreshLayout.setEnableRefresh(true)
    binding.refreshLayout.setEnableLoadMore(false)
    binding.refreshLayout.setOnRefreshListener(this::onRefresh)
    binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore)
    // Adapter
    adapter = ShelfListAdapter()
    // 添加分隔线
    val layoutManager = LinearLayoutManager(requireContext())
    binding.rvShelf.layoutManager=layoutManager
    layoutManager.orientation=RecyclerView.VERTICAL
    val divider = DividerItemDecoration(requireContext(),RecyclerView.VERTICAL)
    val drawable = ContextCompat.getDrawable(requireContext(),R.drawable.divider)
    divider.setDrawable(drawable!!)
    binding.rvShelf.addItemDecoration(divider)

    binding.emptyView .setOnClickListener {
      // lastClickTime is a top-level property from app.view.util, so every debounced button that
      // uses it shares one 500 ms window. A tap on one of them also blocks taps on the others for
      // that time.
      val curr = System.currentTimeMillis()
      if ((curr - lastClickTime) > 500) {
        lastClickTime = curr
        showImportDialog()
      }
    }
    binding.rvShelf.adapter=adapter

    // The shared search bar says 添加/消息; here its buttons edit the shelf and import books.
    binding.searchBar.btnAdd.text = "编辑"
    binding.searchBar.btnAdd.setOnClickListener { onEnterEditMode(it) }
    binding.searchBar.btnMenu.setOnClickListener {
      val curr = System.currentTimeMillis()
      if ((curr - lastClickTime) > 500) {
        lastClickTime = curr
        (activity as MainActivity).showUserMenu()
      }
    }
    binding.searchBar.btnMessage.setImageResource(R.drawable.baseline_add_24)
    binding.searchBar.root.findViewById<android.widget.TextView>(R.id.tvMessageLabel).text = "导入"
    binding.searchBar.btnMessage.setOnClickListener {
      val curr = System.currentTimeMillis()
      if ((curr - lastClickTime) > 500) {
        lastClickTime = curr
        showImportDialog()
      }
    }

    binding.tvFinish .setOnClickListener { onCancelEditClick(it) }
    // swallow clicks on the bottom bar
    binding.shelfBottom.setOnClickListener { }
    binding.selectAll.setOnClickListener { onSelectAllClick(it) }
    binding.shelfDelete .setOnClickListener {
      val curr = System.currentTimeMillis()
      if ((curr - lastClickTime) > 500) {
        lastClickTime = curr
        showDeleteDialog()
      }
    }
    // Registered after the adapter is attached to rvShelf, so every row uses onItemClick.
    adapter.setOnItemClickListener(this::onItemClick)
  }

  // Only the confirm button acts, and it runs deleteSelected. Cancel just closes the dialog.
  fun showDeleteDialog() {
    val context = requireContext()
    DialogFactory.DialogBuilder(context)
      .inflateLayout(R.layout.shelf_popwindow)
      .setOnClick( R.id.shelf_cancel, {})
      .setOnClick( R.id.shelf_confire, { deleteSelected() })
      .showWindowDefault()
  }

  fun showImportDialog() {
    val context = requireContext()
    val dialog= DialogFactory.DialogBuilder(context)
      .inflateLayout( R.layout.dialog_inport_book)
      .showAdjustResize(false)

    // The dialog's inflated layout is bound so both import options can be wired. Each option opens
    // its activity and then dismisses the dialog.
    val binding=dialog.getOrBindBinding() as DialogImportBookBinding
    binding.squareReading.setOnClickListener {
      val curr = System.currentTimeMillis()
      if ((curr - lastClickTime) > 500) {
        lastClickTime = curr
        startActivity(Intent(requireContext(),PureReadingActivity::class.java))
        dialog.dismiss()
      }
    }
    binding.squarePassbook.setOnClickListener {
      val curr = System.currentTimeMillis()
      if ((curr - lastClickTime) > 500) {
        lastClickTime = curr
        startActivity(Intent(requireContext(),PassBookActivity::class.java))
        dialog.dismiss()
      }
    }

  }
  fun updateEmptyView() {
    if (!adapter.data.isEmpty()) {
      binding.emptyView.setGone()
    } else {
      binding.emptyView.setVisible()
    }
  }
  // When hiding, the slide-out animation starts before the bar is set to GONE. When showing, the
  // bar is made visible first, because an animation on a view that is not visible would not be
  // seen.
  fun toggleBottomBar() {
    if (binding.shelfBottom.visibility==View.VISIBLE) {
      binding.shelfBottom .startAnimation(bottomOutAnimation)
      binding.shelfBottom .visibility=View.GONE
    } else {
      binding.shelfBottom .visibility=View.VISIBLE
      binding.shelfBottom .startAnimation(bottomInAnimation)
    }
  }
  // The empty keyword asks the view model for the full, unfiltered shelf. The String event handler
  // also calls this to reload.
  override fun onDataReady(){ viewModel.setKeyword("") }

  @Subscribe
  override fun onCreate(savedInstanceState: Bundle?) {
    // Register as a message event subscriber
    EventBus.getDefault().register(this)
    super.onCreate(savedInstanceState)
  }

  override fun closePage() {
    activity?.finish()
  }

  override fun initWithArgs(args: Bundle?) {
  }

  override fun putArgs(args: Bundle) {
  }

  override fun getAppBarData(): AppBarData? {
    return null
  }

  override fun getLoadMode(): Int {
    return super.getLoadMode()
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_shelf
  }

  override fun getLoadableViewModel(): LoadableViewModel? {
    return viewModel
  }


  override fun handleArgs(args: Bundle?) {
  }

  fun finishRefresh() {
    // Both indicators stop after a 200 ms delay. Calling finishLoadMore is harmless even though
    // load-more is disabled.
    binding.refreshLayout.finishRefresh(200)
    binding.refreshLayout.finishLoadMore(200)
  }
  fun reloadShelf(){
    viewModel.refreshShelf({finishRefresh()})
  }
  // When the list is far down, it first jumps to position 10 and then smooth-scrolls, so the
  // animation stays short. For example, with the last visible position at 80, it jumps to 10 and
  // then glides to 0.
  fun scrollToTop() {
    val lastVisiblePosition: Int = binding.rvShelf.getLastVisiblePosition()
    if (lastVisiblePosition<10){
      binding.rvShelf.smoothScrollToPosition(0)
    }
    else {
      binding.rvShelf.scrollToPosition(10)
      binding.rvShelf.smoothScrollToPosition(0)
    }
  }

  override fun onDestroy() {
    // Unregister
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }

  // No thread mode is given, so this runs on whatever thread posted the String. Its content is
  // only logged before the shelf reloads.
  @Subscribe
  fun onEvent(msg:String){
    LogUtil.debugWithTag("aaa", "收到 msg event:$msg")
    onDataReady()
  }
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    if (!hidden) {
      LogUtil.debugWithTag("aaa", "ShelfFragment用户可见===================")
      // 距上次更新超过12小时则刷新书架
      val lastUpdateTime: Long = MemberPrefs.instance.getLong(LAST_UPDATE_TIME_KEY)
      val now: Long = System.currentTimeMillis()

      // The threshold is 12 × 60 × 60 × 1000 = 43,200,000 ms, which fits in an Int. The check runs
      // only when the fragment becomes visible again.
      if (now - lastUpdateTime >= 12 * 60 * 60 * 1000) {
        viewModel.refreshShelf { finishRefresh() }
      }
    }
  }

  @Subscribe(threadMode= ThreadMode.MAIN)
  fun onEvent(bookModel: BookShelfModel){
    LogUtil.debugWithTag("aaa","收到更新历史event")
    if (bookModel.favorite==0){
      return
    }

    for (book in adapter.data) {
      if (bookModel.bookId==book.bookId){
        adapter.data.remove(book)
        break
      }
    }

    adapter.data.add(0,
      bookModel)
    adapter.notifyDataSetChanged()
    updateEmptyView()
  }
  @Subscribe(threadMode= ThreadMode.MAIN)
  fun onEvent(removeBookEvent: RemoveBookEvent){
    if (removeBookEvent.bookValue.favorite==0){
      return
    }
    for (book in adapter.data) {
      if (book.bookId==removeBookEvent.bookValue.bookId){
        adapter.data.remove(book)
        adapter.notifyDataSetChanged()
        updateEmptyView()
        return
      }
    }
  }
  companion object {
    /**
     * The MemberPrefs key read by onHiddenChanged for the time of the last shelf update.
     */
    const val LAST_UPDATE_TIME_KEY = "shelf_last_update_time"
  }
}
