/*
 * Shows one book's details. The book id from the launching Intent goes into the view model, and
 * the activity observes the book and recommendation LiveData. Each book emission rebinds the
 * header and builds or refreshes a bottom ViewPager of comment pages; there are three pages when a
 * user is logged in and two otherwise. Header buttons open scoring, the author's list and comment
 * sending, and ask the user to log in first when no user is present. EventBus events refresh
 * single comment pages or rebuild the whole pager.
 */
package com.evnevo.app.module.book

import android.content.Intent
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.frame.BookCache
import com.gyf.immersionbar.ImmersionBar
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.enumbean.ThreeAppType
import com.evnevo.app.module.account.login.LoginActivity
import com.evnevo.app.module.book.adapter.EmptyListAdapter
import com.evnevo.app.module.book.douban.view.DoubanDetailView
import com.evnevo.app.module.book.view.BookCommentMineView
import com.evnevo.app.module.book.view.BookCommentView
import com.evnevo.app.module.book.view.BookLongCommentView
import com.evnevo.app.module.book.view.RecommendBookView
import com.evnevo.app.module.novelRead.AuthorBookListActivity
import app.databinding.BookDetailActivityBinding
import app.databinding.ItemOpenAppBinding
import app.databinding.ViewHeaderBookDetailBinding
import app.event.CloseLoginActivityEvent
import app.event.RefreshBookCommentListEvent
import app.helpers.CommonUtils
import app.helpers.MemberPrefs
import app.helpers.UrlValidator
import app.binding.BindingAdapters
import org.greenrobot.eventbus.Subscribe
import paging.BookPagerAdapter
import app.settings.LoadableViewModel
import android.widget.Toast as ToastUtil
import app.view.util.observeLiveData
import app.view.util.setDebouncedClickListener
import app.view.util.setInvisible
import app.view.util.setVisible
import app.book.BookDetailViewModel

class BookDetailActivity : AppBaseActivity<BookDetailActivityBinding>() {
    /**
     * Activity-scoped view model; the same instance supplies bookLiveData to every method here.
     */
    private val bookViewModel by viewModels<BookDetailViewModel>()

    /**
     * bindBookHeader appends the book title directly to this prefix to build the link for the
     * browser row.
     */
    val baiduSearchUrl = "https://m.baidu.com/s?wd="

    /**
     * Returns the icon of the first ThreeAppType whose code equals type, or ic_chrome when no code
     * matches.
     */
    private fun getTypeIcon(type:String):Int{
        return ThreeAppType.values().find { it.code ==type}?.icon?:R.drawable.ic_chrome
    }

    /**
     * Returns an empty string for unknown codes; bindBookHeader relies on that emptiness to skip
     * sources with no known type.
     */
    private fun getTypeMessage(type:String):String{
        return ThreeAppType.values().find { it.code ==type}?.msg?:""
    }

    lateinit var headerBinding: ViewHeaderBookDetailBinding
    lateinit var adapter: EmptyListAdapter
    private lateinit var pagerAdapter: BookPagerAdapter
    private lateinit var bookDetailView: DoubanDetailView
    lateinit var recommendBookView: RecommendBookView
    /**
     * Cached page views, reused across pager rebuilds so each page keeps its loaded state; only
     * clearCommentViews resets them.
     */
    var commentView: BookCommentView? = null
    var longCommentView: BookLongCommentView? = null
    var mineCommentView: BookCommentMineView? = null
    var currentIndex = 0
    /**
     * SparseArray keys must match the title order from getTabTitles: 0 comments, 1 long comments,
     * 2 mine. A cached view is reused as is, and only a newly created one is bound to the current
     * book value. For example, a logged-out build makes keys 0 and 1; after login, the next build
     * reuses those two views and adds a new view at key 2.
     */
    fun buildCommentViews(): SparseArray<View> {
        val views = SparseArray<View>()
        if (MemberPrefs.instance.loginUser != null) {
            views.put(0, commentView ?: BookCommentView(context2).bindBook(bookViewModel.bookLiveData.value).also { commentView = it })
            views.put(1, longCommentView ?: BookLongCommentView(context2).bindBook(bookViewModel.bookLiveData.value).also { longCommentView = it })
            views.put(2, mineCommentView ?: BookCommentMineView(context2).bindBook(bookViewModel.bookLiveData.value).also { mineCommentView = it })
        } else {
            views.put(0, commentView ?: BookCommentView(context2).bindBook(bookViewModel.bookLiveData.value).also { commentView = it })
            views.put(1, longCommentView ?: BookLongCommentView(context2).bindBook(bookViewModel.bookLiveData.value).also { longCommentView = it })
        }
        return views
    }

    /**
     * The first call inflates the bottom content and wires the ViewPager. Later calls, one per
     * book emission, only refresh, because the isInitialized check stops the layout from being
     * inflated into bottomLayout twice.
     */
    private fun setupBottomPager() {
        if (::pagerAdapter.isInitialized) {
            refreshPager()
            return
        }
        bookDetailView.bottomLayout.setBackgroundColor(getColor(R.color.transparent))
        val inflater = LayoutInflater.from(bookDetailView.bottomLayout.context)
        inflater.inflate(R.layout.view_book_detail_bottom_content, bookDetailView.bottomLayout)

        pagerAdapter = BookPagerAdapter(context2)
        val pager = bookDetailView.bottomLayout.findViewById<ViewPager>(R.id.view_pager)
        if (pager != null) {
            // With a limit of 3, all of the at most three comment pages stay attached while the
            // user switches tabs.
            pager.offscreenPageLimit = 3
            pager.adapter = pagerAdapter
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // Selecting a tab expands the bottom sheet fully when a sheet exists and its
                    // state is not 3.
                    if (bookDetailView.hasBottomSheet && bookDetailView.bottomSheetLayout.state != 3) {
                        bookDetailView.bottomSheetLayout.expand(1f, true)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
            // Lets the sheet's scrolling follow the visible page, by looking up the adapter's view
            // at the pager's current index.
            bookDetailView.setBottomScrollViewProvider {
                pagerAdapter.views[pager.currentItem] as View
            }
        }
        // Fills titles and pages on first setup too. This still runs if the pager is not found.
        refreshPager()
    }

    /**
     * Joins the tags with '|'. For example, tags [a, b] give "a|b|", which is trimmed to "a|b",
     * and no tags give an empty string. The book fields are passed as extras; they are null if the
     * book has not loaded yet.
     */
    private fun openSearchBrowser() {
        var tags = ""
        bookViewModel.bookLiveData.value?.tagsValue?.forEach {
            tags += "$it|"
        }
        // Removes only the last separator; separators between tags stay.
        if (tags.endsWith("|")) {
            tags = tags.substring(0, tags.lastIndexOf("|"))
        }
        startActivity(Intent(context2, SearchBookBrowserActivity::class.java)
                .putExtra("keyword", bookViewModel.bookLiveData.value?.title)
                .putExtra("bookId", bookViewModel.bookLiveData.value?.idValue)
                .putExtra("bookIcon", bookViewModel.bookLiveData.value?.imgUrlValue)
                .putExtra("bookAuthor", bookViewModel.bookLiveData.value?.authorValue)
                .putExtra("bookTag", tags)
                .putExtra("bookDesc", bookViewModel.bookLiveData.value?.descriptionValue))
    }

    /**
     * Relies on pagerAdapter already being assigned by setupBottomPager. Titles and views are
     * replaced together, so the tab count and page count stay aligned before notifyDataSetChanged.
     */
    fun refreshPager() {
        pagerAdapter.titles = getTabTitles()
        pagerAdapter.views = buildCommentViews()
        pagerAdapter.notifyDataSetChanged()
    }

    /**
     * After this, the next buildCommentViews creates fresh views bound to the book's current
     * value.
     */
    fun clearCommentViews() {
        commentView = null
        longCommentView = null
        mineCommentView = null
    }

    override fun getLayoutId() = R.layout.activity_book_detail2

    override fun getViewModel(): LoadableViewModel? = bookViewModel

    override fun getAppBarData(): AppBarData? {
        return null
    }

    override fun isDataReady() = false

    override fun initViews() {
        super.initViews()
        // The id stored here is also the id that the scoring and comment-sending screens receive
        // later.
        bookViewModel.bookIdLiveData.value = intent.getStringExtra("bookId")
    }

    override fun initData() {
        setStatusBarColor(R.color.book_detail)
        setStatusBarFitting(false)
        setDarkStatusBar(false)
        // Runs after the setStatusBar calls, so the color set through ImmersionBar is the one
        // applied last.
        ImmersionBar.with(this).statusBarColor("#FFFFFF").init()
        bookDetailView = binding.detailView
        // Inflated with no parent, because the adapter adds it as a header row.
        headerBinding = ViewHeaderBookDetailBinding.bind(View.inflate(context2, R.layout.view_header_book_detail, null))
        adapter = EmptyListAdapter()

        val manager = LinearLayoutManager(this)

        bookDetailView.topRecyclerView.layoutManager = manager
        manager.orientation = LinearLayoutManager.VERTICAL
        // Header order: the book header comes first, followed by the recommendation strip.
        adapter.addHeaderView(headerBinding.root)
        recommendBookView = RecommendBookView(context2)
        recommendBookView.setTitle(getString(R.string.book_hot2))
        recommendBookView.setTheme(true)
        adapter.addHeaderView(recommendBookView)
        bookDetailView.topRecyclerView.adapter = adapter
        adapter.notifyDataSetChanged()


        // The three reading-state buttons share one pattern and differ only in the action extra
        // (1, 2, 3). With no user, the confirm dialog's second callback opens the login screen.
        headerBinding.tvWantRead.setDebouncedClickListener {
                withCurrentUser {
                    if (it == null) {
                        showConfirmDialog(getString(R.string.login_please), {}, {
                            startActivity(Intent(context2, LoginActivity::class.java))
                        })
                    } else {
                        startActivity(Intent(context2, BookScoreActivity::class.java)
                                .putExtra("bookId", bookViewModel.bookIdLiveData.value)
                                .putExtra("action", 1))
                    }
                }
            }
        headerBinding.tvReading.setDebouncedClickListener {
                withCurrentUser {
                    if (it == null) {
                        showConfirmDialog(getString(R.string.login_please), {}, {
                            startActivity(Intent(context2, LoginActivity::class.java))
                        })
                    } else {
                        startActivity(Intent(context2, BookScoreActivity::class.java)
                                .putExtra("bookId", bookViewModel.bookIdLiveData.value)
                                .putExtra("action", 2))
                    }
                }
            }
        headerBinding.tvReaded.setDebouncedClickListener {
                withCurrentUser {
                    if (it == null) {
                        showConfirmDialog(getString(R.string.login_please), {}, {
                            startActivity(Intent(context2, LoginActivity::class.java))
                        })
                    } else {
                        startActivity(Intent(context2, BookScoreActivity::class.java)
                                .putExtra("bookId", bookViewModel.bookIdLiveData.value)
                                .putExtra("action", 3))
                    }


                }
            }
        headerBinding.tvAuthor.setDebouncedClickListener {

                startActivity(Intent(context2, AuthorBookListActivity::class.java).putExtra("author", bookViewModel.bookLiveData.value?.authorValue))

            }
        // Caches the current book in BookCache before the comment screen starts, and sends only
        // the id as an extra.
        binding.sendButton.setDebouncedClickListener {
            withCurrentUser {
                if (it == null) {
                    showConfirmDialog(getString(R.string.login_please), {}, {
                        startActivity(Intent(context2, LoginActivity::class.java))
                    })
                } else {
                    BookCache.setCurrentBook(bookViewModel.bookLiveData.value)

                    startActivity(Intent(context2, BookSendCommentActivity::class.java)
                            .putExtra("bookId", bookViewModel.bookIdLiveData.value)
                    )
                }
            }
        }

    }

    /**
     * Does nothing while the book is null. The tag line ends with the count: tags [x, y] with nums
     * 120 give "x | y | 120". Status "1" or "2" appends a label to the author; any other status
     * leaves the author alone.
     */
    fun bindBookHeader() {
        bookViewModel.bookLiveData.value?.let { book ->
            bookDetailView.toolBar.bind(book.title, book.title, book.imgUrlValue, getColor(R.color.book_detail))
                    .setClickListeners({
                        finish()
                    }, { btn ->
                        ToastUtil.makeText(btn.context, "Click more", 0).show()
                    })
            var tags = ""

            book.tagsValue.forEach { tags += "$it | " }
            tags += "${book.nums}"

            var supply = book.authorValue
            if (book.status == "1") {
                supply += " | 连载"
            } else if (book.status == "2") {
                supply += " | 完结"
            }

            //设置标题
            headerBinding.tvName.text = book.title
            headerBinding.tvType.text = tags
            headerBinding.tvAuthor.text = supply
            headerBinding.tvDesc.text = UrlValidator.format(book.descriptionValue)
            BindingAdapters.loadImage(headerBinding.ivLogo, book.imgUrlValue, R.drawable.ic_book0_img0)

            // Clears the old rows so repeated book emissions don't duplicate the source entries.
            headerBinding.layoutOpenApp.removeAllViews()
            book.source.forEach { (t, u) ->
                if(getTypeMessage(t).isNotEmpty())headerBinding.layoutOpenApp.addView(createInfoRow(t,u))
            }
            //添加浏览器打开当前书籍入口
            headerBinding.layoutOpenApp.addView(createInfoRow(ThreeAppType.BROWSER.code,baiduSearchUrl+book.title,false))

        }
    }

    /**
     * The order must match the SparseArray keys in buildCommentViews, and the login check must
     * agree with it so titles and pages line up.
     */
    fun getTabTitles(): java.util.ArrayList<String> {
        return if (MemberPrefs.instance.getLoginUser() != null) arrayListOf("评论", "书评", "我的") else arrayListOf(
                "评论",
                "书评")
    }

    override fun setupListeners() {
        super.setupListeners()
        // Each book emission rebinds the header and either sets up or refreshes the bottom pager.
        observeLiveData(bookViewModel.bookLiveData) {
            bindBookHeader()
            setupBottomPager()
        }
        observeLiveData(bookViewModel.recommendLiveData) {
            // A null or empty list removes the recommendation header; any other list fills it.
            if (it == null || it.isEmpty()) {
                adapter.removeHeaderView(recommendBookView)
            } else {
                recommendBookView.setData(it)
            }
        }
    }


    /**
     * Clicking the row copies the title and shows a toast, then opens the matching app scheme for
     * known app codes. The browser code and any unknown code open the search browser instead.
     * showDivider is nullable: only true shows the divider, while false or null hides it.
     */
    private fun createInfoRow(b: String, url: String, showDivider: Boolean? = true): View {
        val binding2 = ItemOpenAppBinding.inflate(layoutInflater)
        binding2.tvName.text = getTypeMessage(b)?.toString()
        binding2.ivCover.setImageResource(getTypeIcon(b))
        binding2.root.setDebouncedClickListener {
                    CommonUtils.copyToClipboard(context2, bookViewModel.bookLiveData.value?.title)
                    ToastUtil.makeText(this, getString(R.string.comment_copy_already), 0).show()
                    when(b){
                        ThreeAppType.QI_DIAN.code->{
                            CommonUtils.openLink(context2,ThreeAppType.QI_DIAN.scheme)
                        }
                        ThreeAppType.QI_MAO.code->{
                            CommonUtils.openLink(context2,ThreeAppType.QI_MAO.scheme)
                        }
                        ThreeAppType.JIN_JIANG.code->{
                            CommonUtils.openLink(context2,ThreeAppType.JIN_JIANG.scheme)
                        }
                        ThreeAppType.FEI_LU.code->{
                            CommonUtils.openLink(context2,ThreeAppType.FEI_LU.scheme)
                        }
                        ThreeAppType.ZONG_HENG.code->{
                            CommonUtils.openLink(context2,ThreeAppType.ZONG_HENG.scheme)
                        }
                        ThreeAppType.FAN_QIE.code->{
                            CommonUtils.openLink(context2,ThreeAppType.FAN_QIE.scheme)
                        }
                        ThreeAppType.BROWSER.code->{
                            openSearchBrowser()
                        }
                        else ->{
                            openSearchBrowser()
                        }
                    }
                }
        if (showDivider == true) {
            binding2.divider.setVisible()
        } else {
            binding2.divider.setInvisible()
        }
        return binding2.root
    }

    /**
     * Code 1 refreshes the comment page and the user's own page, code 2 refreshes the long-comment
     * page and the user's own page, and other codes are ignored. Safe calls skip pages not yet
     * created, such as the user's page when logged out.
     */
    @Subscribe
    fun onEvent(event: RefreshBookCommentListEvent) {
        when (event.readCode()) {
            1 -> {
                commentView?.refresh()
                mineCommentView?.refresh()
            }
            2 -> {
                longCommentView?.refresh()
                mineCommentView?.refresh()
            }
            else -> {
            }
        }
    }

    /**
     * After login the pager is rebuilt, so the extra page appears and the existing cached pages
     * are reused.
     */
    @Subscribe
    fun onEvent(event: CloseLoginActivityEvent) {
        refreshPager()
    }

    companion object
}
