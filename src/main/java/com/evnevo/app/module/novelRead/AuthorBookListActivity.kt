/*
 * Lists the books by one author and opens a chosen source in the reader. The author name comes
 * from the stored current book or from the "author" intent extra, and each value it takes reloads
 * the list and sets the toolbar title. When the view model publishes a non-empty source list, a
 * loading popup appears, the first source URL is matched to a web client, and the book is opened
 * from cache or fetched through loadBookInfo. The popup and handleBookData both act on loadStatus,
 * so the status stored in the view model decides whether the reader opens or a load error is
 * uploaded.
 */
package com.evnevo.app.module.novelRead

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.rahatarmanahmed.cpv.CircularProgressView
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.AuthorSource
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.WebBookData
import com.evnevo.app.model.enumbean.LoadBookStatus
import com.evnevo.app.module.novelRead.adapter.OtherBookAdapter
import app.databinding.AuthorBookListBinding
import app.frame.StoragePaths
import app.helpers.CommonUtils
import app.helpers.LogUtil
import app.reader.AuthorBookListViewModel
import app.reader.ReadSettingManager
import app.settings.LoadableViewModel
import app.util.CodecUtils
import app.view.util.dpToPxInt
import app.view.util.lastClickTime
import app.view.util.observeLiveData
import app.view.util.setTextColorResource
import kotlin.math.abs

class AuthorBookListActivity : AppBaseActivity<AuthorBookListBinding>() {

    /**
     * Assigned in initData; the bookList observer writes into it, so initData has to run before
     * any list is delivered.
     */
    lateinit var adapter: OtherBookAdapter
    lateinit var rootView: View

    private val viewModel: AuthorBookListViewModel by viewModels()

    override fun getLayoutId() = R.layout.activity_author_book_list

    override fun getViewModel(): LoadableViewModel? = viewModel

    /**
     * Returns false for the base class's state-view switch; loading feedback here comes from the
     * popup built in postLoadingPopup.
     */
    override fun useStateView(): Boolean = false

    override fun initViews() {
        super.initViews()
        // A stored current book takes precedence: it fills both book and authorName. Only without
        // one is the "author" extra read, and that value may be null.
        if (StoragePaths.getCurrentBook() != null) {
            val mBook = StoragePaths.getCurrentBook() as BookModel
            viewModel.book.setValue(mBook)
            viewModel.authorName.setValue(mBook.author)
        } else {
            val authorName = intent.getStringExtra("author")
            viewModel.authorName.setValue(authorName)
        }
    }

    override fun initData() {
        binding.author = viewModel

        setStatusBarColor(R.color.transparent)
        setStatusBarFitting(false)
        setDarkStatusBar(false)
        ImmersionBar.with(this)
            .navigationBarColor("#ffffff")
            .init()

        binding.ivBack.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // Ignores a tap that comes within 500 ms of the last accepted one; for example, taps
            // at 1000 and 1300 ms close the screen only once. lastClickTime is a shared value from
            // app.view.util.
            if ((currentTime - lastClickTime) > 500) {
                lastClickTime = currentTime
                finish()
            }
        }

        adapter = OtherBookAdapter()
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        val dividerItemDecoration =
            DividerItemDecoration(this, LinearLayoutManager.VERTICAL)

        val mDrawable = ContextCompat.getDrawable(baseContext, R.drawable.divider)
        dividerItemDecoration.setDrawable(mDrawable!!)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        binding.recyclerView.adapter = adapter

        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val alphaStart = 254.dpToPxInt() * .45f
            if (abs(verticalOffset) > alphaStart) {
                binding.toolbar.alpha = 1f
            } else {
                binding.toolbar.alpha = 0f
            }
        })
        adapter.notifyDataSetChanged()

        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val book = adapter.getItem(position)
            // The tapped row's book is passed as is to CommonUtils for the detail screen.
            CommonUtils.openBookDetail(context2, book)
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        // Every new author name triggers a fresh loadAuthorBooks call and a new toolbar title.
        observeLiveData(viewModel.authorName) { authorName ->
            viewModel.loadAuthorBooks(authorName)
            setToolbarTitle(authorName)
        }
        observeLiveData(viewModel.bookList) { list ->
            adapter.data.clear()
            adapter.setList(list)
        }

        observeLiveData(viewModel.sourceList) { list ->
            if (!list.isNullOrEmpty()) {
                runOnUiThread {
                    postLoadingPopup()
                }

                val originalUrl = list[0].url
                // Pick the first web client whose name occurs in the source URL
                var clientName = ""
                val clients = ReadSettingManager.getInstance().webClients
                for (client in clients) {
                    if (originalUrl.indexOf(client.client) != -1) {
                        clientName = client.client
                        break
                    }
                }
                LogUtil.debugWithTag("aaa", "originalUrl:${originalUrl}")
                openBookByUrl(clientName, originalUrl)
            }
        }

        observeLiveData(viewModel.webBookData) { data ->
            handleBookData(data)
        }
    }

    /**
     * Builds a focusable full-screen popup whose state follows loadStatus until it is dismissed.
     */
    fun postLoadingPopup() {
        runOnUiThread {
            val popupView: View = layoutInflater.inflate(R.layout.popwindow_loading1, null)
            val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
            val imageView = popupWindow.contentView.findViewById<ImageView>(R.id.image1)
            val textView = popupWindow.contentView.findViewById<TextView>(R.id.loadingtextview1)
            val button = popupWindow.contentView.findViewById<Button>(R.id.button1)
            val progressView = popupWindow.contentView.findViewById<CircularProgressView>(R.id.progress_view1)

            progressView.startAnimation()

            val statusObserver = Observer<LoadBookStatus?> { status ->
                status ?: return@Observer
                // A null status is ignored. STATUS_SUCCEED and CHAPTER_NO_DATA close the popup.
                // Any other status keeps it open with status.msg and shows the button so the user
                // can close it.
                when {
                    status == LoadBookStatus.STATUS_SUCCEED -> {
                        progressView.stopAnimation()
                        progressView.visibility = View.GONE
                        popupWindow.dismiss()
                    }
                    status == LoadBookStatus.CHAPTER_NO_DATA -> {
                        progressView.stopAnimation()
                        progressView.visibility = View.GONE
                        popupWindow.dismiss()
                    }
                    else -> {
                        progressView.stopAnimation()
                        progressView.visibility = View.GONE
                        textView.text = status.msg
                        button.visibility = View.VISIBLE
                    }
                }
            }

            // Each popup adds its own observer. Removing it on dismiss stops a closed popup from
            // still reacting to later statuses; otherwise the observer would live as long as the
            // activity.
            viewModel.loadStatus.observe(this, statusObserver)
            popupWindow.setOnDismissListener {
                viewModel.loadStatus.removeObserver(statusObserver)
            }

            // Both the image and the button only dismiss, which also removes the observer.
            imageView.setOnClickListener { _ ->
                popupWindow.dismiss()
            }
            button.setOnClickListener { _ ->
                popupWindow.dismiss()
            }
            popupWindow.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
        }
    }

    fun openBookByUrl(clientName: String, bookUrl: String) {
        LogUtil.debugWithTag("ttt", "bookUrl:${bookUrl}")
        // The MD5 digest of the URL is the key for the read record.
        val bookKey = CodecUtils.digestMd5(bookUrl)

        // With a read record and a cached book, the cached copy is stamped, saved, made current
        // and opened in the reader. Otherwise loadBookInfo fetches the book, and its result comes
        // back through loadStatus and webBookData.
        viewModel.getReadRecord(bookKey) { readRecord ->
            if (readRecord != null) {
                viewModel.getBookByUrl(bookUrl) { cacheBook ->
                    if (cacheBook != null) {
                        cacheBook.updateTime = System.currentTimeMillis()
                        viewModel.saveBook(cacheBook)
                        StoragePaths.setCurrentBook(cacheBook)
                        // Setting STATUS_SUCCEED is what closes the loading popup. It is posted to
                        // the UI thread because the callback may run elsewhere.
                        runOnUiThread {
                            viewModel.loadStatus.setValue(LoadBookStatus.STATUS_SUCCEED)
                        }
                        startActivity(
                            Intent(baseContext, NovelReadActivity::class.java)
                                .putExtra("needRefresh", true)
                        )
                    } else {
                        viewModel.loadBookInfo(clientName, bookUrl)
                    }
                }
            } else {
                viewModel.loadBookInfo(clientName, bookUrl)
            }
        }
    }

    override fun getAppBarData(): AppBarData? {
        // The title starts empty; setToolbarTitle fills it once the author name is known.
        return AppBarData(R.drawable.ic_back_white, "")
    }

    /**
     * Reads loadStatus at the time of the call, so the branch depends on the status already stored
     * when webBookData arrives. Statuses not listed here, and null, do nothing.
     */
    fun handleBookData(data: WebBookData) {
        if (viewModel.loadStatus.value == LoadBookStatus.STATUS_SUCCEED
            || viewModel.loadStatus.value == LoadBookStatus.CHAPTER_NO_DATA
            ) {
            // On success or CHAPTER_NO_DATA, the web data is converted and saved, then made
            // current and opened in the reader.
            viewModel.convertAndSaveBook(data) { book ->
                StoragePaths.setCurrentBook(book)
                startActivity(
                    Intent(baseContext, NovelReadActivity::class.java)
                        .putExtra("needRefresh", true)
                )
            }
            viewModel.deprecatedPlaceholder(data.bookId, data.chapterUrlList, data.chapterTitleList, data.bookUrl, data.bookName)
            // Chapter-level failures upload the chapter URL; catalog-level failures below upload
            // the book URL. A null URL is sent as an empty string.
            if (viewModel.loadStatus.value == LoadBookStatus.CHAPTER_NO_DATA) {
                viewModel.uploadLoadStatus(data.chapterUrl ?: "")
            }
        } else if (viewModel.loadStatus.value == LoadBookStatus.GET_CHAPTER_HTML_EXCEPTION
            || viewModel.loadStatus.value == LoadBookStatus.ANALYSIS_CHAPTER_HTML_EXCEPTION) {
            viewModel.uploadLoadStatus(data.chapterUrl ?: "")
        } else if (viewModel.loadStatus.value == LoadBookStatus.GET_CATALOG_HTML_EXCEPTION
            || viewModel.loadStatus.value == LoadBookStatus.CATALOG_NO_DATA
            || viewModel.loadStatus.value == LoadBookStatus.ANALYSIS_CATALOG_HTML_EXCEPTION) {
            viewModel.uploadLoadStatus(data.bookUrl ?: "")
        }
    }

    fun setToolbarTitle(title: String) {
        // Does nothing when there is no app bar binding. Otherwise it sets a white title after a
        // 100 ms delay, posted on the title view.
        val binding = appBarBinding ?: return
        binding.titleView.postDelayed({
            binding.titleView.setTextColorResource(R.color.white)
            binding.titleView.text = title
        }, 100)
    }

    fun openBookDetail(source: AuthorSource) {
        val subActivity = Intent(context2, BookDetailActivity::class.java)
        subActivity.putExtra("isFromRecommend", 1)
        subActivity.putExtra("bookId", source.id)
        subActivity.putExtra("title", source.title)
        subActivity.putExtra("author", source.author)
        // Categories are joined with " | ", so ["A", "B"] becomes "A | B". isFromRecommend is
        // always sent as 1.
        subActivity.putExtra("type", source.cate.joinToString(" | "))
        subActivity.putExtra("desc", source.introduce)
        subActivity.putExtra("img", source.imgurl)
        startActivity(subActivity)
    }
}
