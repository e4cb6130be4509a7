/*
 * Shows one article in a single RecyclerView. The article body, a like/collect action row,
 * recommended books and a comment heading are header views, and comment items follow them.
 * initViews may move an article id from StoragePaths.pendingData into pvm.messageLiveData2. Every
 * load, like, collect and send call reads that id, or an empty string when none is set.
 * setupListeners observes the view model's LiveData and pushes each result into the headers or the
 * adapter. Refresh resets paging and clears the comments, while load more steps the page forward.
 */
package com.evnevo.app.module.home

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.ArticleEntity
import com.evnevo.app.model.CommentEntity
import com.evnevo.app.model.enumbean.ThreeAppType
import com.evnevo.app.module.book.view.RecommendBookView
import com.evnevo.app.module.comment.CommentListMoreActivity
import com.evnevo.app.module.comment.adapter.CommentListAdapter
import com.evnevo.app.module.home.view.ArticleDetailView
import app.databinding.ArticleDetailBinding
import app.databinding.ItemOpenAppBinding
import app.databinding.ViewArticleActionBinding
import app.decoration.DividerItemDecoration
import app.frame.StoragePaths
import app.helpers.SoftKeyboardActivityHelper
import android.widget.Toast as ToastUtil
import app.view.util.dpToPxInt
import app.view.util.lastClickTime
import app.view.util.observeLiveData
import app.view.util.setInvisible
import app.view.util.lastClickTime
import app.view.util.setVisible
import app.viewmodel2.ArticleDetailViewModel

class ArticleDetailActivity : AppBaseActivity<ArticleDetailBinding>() {

    companion object {

        /**
         * First comment page; refreshComments puts pvm.page back to this value before reloading.
         */
        const val START_PAGE = 1
    }

    /**
     * Holds the state shared by every handler here: the article id in messageLiveData2, the loaded
     * ArticleEntity in articleLiveData, and the page counter used by refresh and load more.
     */
    private val pvm: ArticleDetailViewModel by viewModels()

    /**
     * These lateinit fields are assigned in initData; reading any of them earlier, from an
     * observer or a click handler, throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: CommentListAdapter
    lateinit var headerActionBinding: ViewArticleActionBinding
    lateinit var articleDetailView: ArticleDetailView

    lateinit var recommendBookView: RecommendBookView


    override fun initViews() {
        super.initViews()
        // An article id handed over through the shared holder takes the place of the current one
        StoragePaths.pendingData?.let { articleId ->
            pvm.messageLiveData2.value = articleId as String
            // Cleared after it is read, so the same value is not picked up again later.
            StoragePaths.pendingData = null
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_article_detailt
    }

    override fun getViewModel(): ArticleDetailViewModel {
        return pvm
    }

    override fun isLoadingEnabled(): Boolean {
        return false
    }

    override fun initData() {
        binding.detail = pvm
        setStatusBarColor(R.color.transparent)
        setStatusBarFitting(true)
        setDarkStatusBar(false)
        ImmersionBar.with(this).statusBarColor("#ffffff").init()
        SoftKeyboardActivityHelper.attach(this)

        adapter = CommentListAdapter()

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        val dividerItemDecoration =
            DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.color.white, dpToPxInt(12))
        dividerItemDecoration.setDrawFirst(false)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)


        // Headers are added in order: article body, action row, recommended books, comment
        // heading; their count offsets every comment's adapter position.
        articleDetailView = ArticleDetailView(context)
        adapter.addHeaderView(articleDetailView)

        headerActionBinding = ViewArticleActionBinding.inflate(layoutInflater)
        val headerView = headerActionBinding.root
        adapter.addHeaderView(headerView)

        // Toggles the like; clicks within 500 ms of the last accepted click on any handler sharing
        // lastClickTime are dropped. The current liked flag picks unlike or like, and only the
        // success callback changes the cached entity and count, e.g. liked with liveCount "7"
        // becomes 0 and "6"; a blank count becomes "0" on unlike or "1" on like.
        headerActionBinding.btnZan.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    val articleId = pvm.messageLiveData2.value ?: ""
                    // Until the article has loaded there is nothing to toggle, so the click is
                    // ignored.
                    val data = pvm.articleLiveData.value ?: return
                    if (data.liked == 1) {
                        pvm.unlikeArticle(articleId, "like") {
                            data.liked = 0
                            data.liveCount = data.liveCount.isNullOrBlank().let {
                                if (it) "0" else (data.liveCount!!.toInt() - 1).toString()
                            }
                            headerActionBinding.tvZanCount.text = data.liveCount
                            headerActionBinding.tvZanCount.isActivated = false
                        }
                    } else {
                        pvm.likeArticle(articleId, "like") {
                            data.liked = 1
                            data.liveCount = data.liveCount.isNullOrBlank().let {
                                if (it) "1" else (data.liveCount!!.toInt() + 1).toString()
                            }
                            headerActionBinding.tvZanCount.text = data.liveCount
                            headerActionBinding.tvZanCount.isActivated = true
                        }
                    }
                }
            }
        })

        // Collect works like the like button, using the same two view model calls with "collect",
        // updating collected and collectionCount and showing the count in tvShareCount, e.g. "3"
        // becomes "4" when collecting.
        headerActionBinding.btnCollect.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    val articleId = pvm.messageLiveData2.value ?: ""
                    val data = pvm.articleLiveData.value ?: return
                    if (data.collected == 1) {
                        pvm.unlikeArticle(articleId, "collect") {
                            data.collected = 0
                            data.collectionCount = data.collectionCount.isNullOrBlank().let {
                                if (it) "0" else (data.collectionCount!!.toInt() - 1).toString()
                            }
                            headerActionBinding.tvShareCount.text = data.collectionCount
                            headerActionBinding.tvShareCount.isActivated = false
                        }
                    } else {
                        pvm.likeArticle(articleId, "collect") {
                            data.collected = 1
                            data.collectionCount = data.collectionCount.isNullOrBlank().let {
                                if (it) "1" else (data.collectionCount!!.toInt() + 1).toString()
                            }
                            headerActionBinding.tvShareCount.text = data.collectionCount
                            headerActionBinding.tvShareCount.isActivated = true
                        }
                    }
                }
            }

        })

        recommendBookView = RecommendBookView(context)
        val title = getString(R.string.book_recommend)
        recommendBookView.setTitle(title)
        adapter.addHeaderView(recommendBookView)


        // Static comment heading; it is the last header, directly above the first comment.
        val view = View.inflate(context, R.layout.view_header_article_detail_comment, null)
        adapter.addHeaderView(view)

        binding.recyclerView.adapter = adapter
        // Opens the reply screen for the tapped comment, passing the article id as the "webId"
        // extra and the comment itself through pendingData.
        adapter.setOnItemClickListener { _, _, pos ->
            val itemData = adapter.getItem(pos) as CommentEntity
            // 通过单例传递复杂对象
            StoragePaths.pendingData = itemData
            startActivity(Intent(context, CommentListMoreActivity::class.java)
                .putExtra("webId", pvm.messageLiveData2.value)

            )
        }
        adapter.notifyDataSetChanged()

        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            refreshComments()
        }

        // The page is incremented before loading, so the first load more after a refresh asks for
        // page 2 with the same other arguments as refreshComments.
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            pvm.page++
            pvm.loadComments(pvm.messageLiveData2.value ?: "", 0, "0", pvm.page)
        }

        binding.nextButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    val commentText = binding.content.text.toString().trim()
                    // Empty or whitespace-only input sends nothing; the text box is cleared only
                    // by the updatedCommentLiveData observer once a comment comes back.
                    if (commentText.isNotEmpty()) {
                        pvm.sendComment(pvm.messageLiveData2.value ?: "", commentText, "0", "0", "", "")
                    }
                }
            }
        })


    }

    /**
     * Comments are cleared first so the reloaded first page does not append to the old list.
     */
    fun refreshComments() {
        clearComments()
        pvm.page = START_PAGE
        pvm.loadComments(pvm.messageLiveData2.value ?: "", 0, "0", pvm.page)
    }


    /**
     * Fills the article header and the action row; a null or empty count string is shown as "0",
     * and each count is activated when its liked or collected flag equals 1.
     */
    fun bindArticle(data: ArticleEntity) {
        hideLoading()
        articleDetailView.setData(data)

        if (data.liveCount.isNullOrEmpty()) {
            headerActionBinding.tvZanCount.text = "0"
        } else {
            headerActionBinding.tvZanCount.text = data.liveCount
        }

        if (data.commendCount.isNullOrEmpty()) {
            headerActionBinding.tvCommentCount.text = "0"
        } else {
            headerActionBinding.tvCommentCount.text = data.commendCount
        }

        if (data.collectionCount.isNullOrEmpty()) {
            headerActionBinding.tvShareCount.text = "0"
        } else {
            headerActionBinding.tvShareCount.text = data.collectionCount
        }

        headerActionBinding.tvZanCount.isActivated = data.liked == 1
        headerActionBinding.tvShareCount.isActivated = data.collected == 1

    }

    override fun setupListeners() {
        super.setupListeners()
        observeLiveData(pvm.articleLiveData) { data ->
            bindArticle(data)
        }

        // Each loaded page is appended, and the notified range starts after the headers and the
        // comments already shown. E.g. 4 headers with 10 comments, plus 10 new ones, gives start 4
        // + 20 - 10 = 14 and count 10.
        observeLiveData(pvm.commentListLiveData) { data ->
            finishLoading()

            adapter.addData(data)
            adapter.notifyItemRangeChanged(adapter.headerLayoutCount + adapter.data.size - data.size, data.size)
        }

        // A null or empty book list removes the recommendation header, which shifts every later
        // header and comment up one position.
        observeLiveData(pvm.booksLiveData) { data ->
            if (data == null || data.isEmpty()) {
                adapter.removeHeaderView(recommendBookView)
                return@observeLiveData
            }
            recommendBookView.setData(data)
        }

        // The emitted boolean stops both refresh and load-more indicators and becomes the refresh
        // layout's no-more-data flag.
        observeLiveData(pvm.needLoginLiveData) { data ->
            finishLoading()
            binding.refreshLayout.setNoMoreData(data)
        }

        // A returned comment goes to data index 0, the top of the comments just below the headers,
        // and the input is cleared; null shows a failure toast and keeps the typed text.
        observeLiveData(pvm.updatedCommentLiveData) { data ->
            if (data != null) {
                adapter.addData(0, data)
                adapter.notifyDataSetChanged()
                binding.content.setText("")
            } else {
                ToastUtil.makeText(this, "发送失败，稍后重试", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Builds one row for a ThreeAppType code, with its label and icon from the lookups below; a
     * click shows a toast only for the two handled codes, and any other code does nothing. The
     * divider is visible only when lastItem is exactly true, so both null and false hide it.
     */
    fun createTypeItemView(type: String, lastItem: Boolean? = true): View {
        val itemView = ItemOpenAppBinding.inflate(layoutInflater)
        itemView.tvName.text = getTypeMessage(type)
        itemView.ivCover.setImageResource(getTypeIcon(type))

        itemView.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    when (type) {
                        ThreeAppType.QI_DIAN.code -> {
                            ToastUtil.makeText(
                                this@ArticleDetailActivity,
                                "打开起点",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        ThreeAppType.BROWSER.code -> {
                            ToastUtil.makeText(
                                this@ArticleDetailActivity,
                                "打开浏览器",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

        })

        if (lastItem == true) {
            itemView.divider.setVisible()
        } else {
            itemView.divider.setInvisible()
        }
        return itemView.root
    }


    /**
     * Linear scan for the first enum whose code matches; an unknown code falls back to
     * R.drawable.ic_chrome.
     */
    fun getTypeIcon(type: String): Int {
        var typeEnum: ThreeAppType? = null
        for (th in ThreeAppType.values()) {
            if (th.code == type) {
                typeEnum = th
                break
            }
        }
        return typeEnum?.icon ?: R.drawable.ic_chrome
    }

    /**
     * Same scan as getTypeIcon; an unknown code yields an empty label.
     */
    fun getTypeMessage(type: String): String {
        var typeEnum: ThreeAppType? = null
        for (th in ThreeAppType.values()) {
            if (th.code == type) {
                typeEnum = th
                break
            }
        }
        return typeEnum?.msg ?: ""
    }

    /**
     * Stops both the refresh and load-more indicators, since a result may end either one.
     */
    fun finishLoading() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * App bar for this screen: back icon plus the article detail title.
     */
    override fun getData(): AppBarData? {
        val title = getString(R.string.article_detail_title)
        return AppBarData(R.drawable.ic_back, title)
    }

    /**
     * Clears only the comment items; the header views stay in the adapter.
     */
    fun clearComments() {
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }
}
