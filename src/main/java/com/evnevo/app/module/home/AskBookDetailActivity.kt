/*
 * Shows one ask-book entry in a list header, with its paged comments below and a box for posting a
 * new comment. The entry arrives through StoragePaths, and initViews copies it into the view
 * model. Observers set in setupListeners turn the view model's askBook, commentResponse,
 * noMoreFlag and sendResult LiveData into header text, appended rows, refresh-indicator state and
 * a reload after posting. Pull-to-refresh, a successful post and RefreshAskBookCommentListEvent
 * all clear the list and restart at page 1, while load-more advances the page and appends. Before
 * opening another screen, click handlers put the current state into StoragePaths, and they share
 * the imported lastClickTime for a 500 ms debounce.
 */
package com.evnevo.app.module.home

import android.content.Intent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.loadImage
import app.databinding.AskBookDetailBinding
import app.databinding.ItemAskBookDetailTopBinding
import app.decoration.DividerItemDecoration
import app.event.RefreshAskBookCommentListEvent
import app.frame.StoragePaths
import app.helpers.DateUtils
import app.helpers.SoftKeyboardActivityHelper
import app.settings.LoadableViewModel
import app.view.util.dpToPxInt
import app.view.util.lastClickTime
import app.view.util.observeLiveData
import app.view.util.setInvisible
import app.view.util.lastClickTime
import app.view.util.setTextColorResource
import app.view.util.setVisibleOrGone
import app.viewmodel2.AskBookDetailViewModel
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.AskBookCommentEntity
import com.evnevo.app.model.AskBookCommentResponse
import com.evnevo.app.model.AskBookEntity
import com.evnevo.app.model.NetworkResult
import com.evnevo.app.model.User
import com.evnevo.app.module.home.adapter.AskBookCommentListAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe

class AskBookDetailActivity : AppBaseActivity<AskBookDetailBinding>() {

    companion object {
        const val REQUEST_CODE = 1
    }

    /**
     * Scoped to this activity and also returned from getViewModel.
     */
    val pvm: AskBookDetailViewModel by viewModels()

    lateinit var adapter: AskBookCommentListAdapter

    /**
     * Must be inflated in initData before the askBook observer calls fillHeader, or the lateinit
     * access throws.
     */
    lateinit var headerBinding: ItemAskBookDetailTopBinding

    override fun getLayoutId(): Int
        = R.layout.activity_ask_book_detail

    override fun getAppBarData(): AppBarData? {
        return AppBarData(R.drawable.ic_back, "")
    }

    override fun initViews() {
        super.initViews()
        // Take over the entry handed in by the previous screen, then clear the hand-off
        if (StoragePaths.getAskBook() != null) {
            // messageData2 keeps the entry id, which the send button later passes to sendComment;
            // the user cast has no null check, so a missing user throws here.
            pvm.messageData2.value = (StoragePaths.getAskBook() as AskBookEntity).id
            pvm.user.value = (StoragePaths.getUser() as User)
            pvm.askBook.value = (StoragePaths.getAskBook() as AskBookEntity)
            // Clearing consumes the hand-off once, and after a configuration change the
            // activity-scoped view model still holds the copied values.
            StoragePaths.setAskBook(null)
            StoragePaths.setComment(null)
        }
    }

    override fun initData() {
        binding.item = pvm
        setStatusBarColor(R.color.transparent)
        setStatusBarFitting(true)
        setDarkStatusBar(false)
        com.gyf.immersionbar.ImmersionBar.with(this@AskBookDetailActivity).statusBarColor("#ffffff").init()

        SoftKeyboardActivityHelper.attach(this)

        adapter = AskBookCommentListAdapter()

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        val divider = DividerItemDecoration(this, 1, R.color.white, dpToPxInt(12))
        divider.setDrawFirst(false)
        binding.recyclerView.addItemDecoration(divider)

        headerBinding = ItemAskBookDetailTopBinding.inflate(layoutInflater)

        // The header counts as one adapter item, which is why the empty checks below compare
        // itemCount with 1.
        adapter.addHeaderView(headerBinding.root)
        // Kept invisible rather than gone, so it still takes its space, and its listener only
        // records the click time.
        headerBinding.tvWatch.setInvisible()
        headerBinding.tvWatch.setOnClickListener(AskBookDetailPushClickListener())

        binding.recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.tvReply)
        // Row taps and reply-button taps do the same thing: they put the entry, the tapped comment
        // and the adapter's bookMap into StoragePaths, then open AskBookCommentActivity.
        adapter.setOnItemClickListener { _, _, position ->
            var item = adapter.getItem(position) as AskBookCommentEntity
            StoragePaths.setAskBook(pvm.askBook.value)
            StoragePaths.setComment(item)
            StoragePaths.setBookMap(this.adapter.bookMap)
            startActivity(Intent(context2, AskBookCommentActivity::class.java))
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            var item = adapter.getItem(position) as AskBookCommentEntity
            StoragePaths.setAskBook(pvm.askBook.value)
            StoragePaths.setComment(item)
            StoragePaths.setBookMap(this.adapter.bookMap)
            startActivity(Intent(context2, AskBookCommentActivity::class.java))
        }
        adapter.notifyDataSetChanged()

        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            onRefreshRequested(refreshLayout)
        }
        // Load-more keeps the list and requests the next page.
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            onLoadMoreRequested(refreshLayout)
        }

        binding.nextButton.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // Taps at 1000 ms and 1300 ms give a gap of 300, so the second is dropped;
            // lastClickTime is shared with the other buttons, so a tap on any of them also blocks
            // these.
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
                var message = binding.content.text.toString().trim()
                if (message.isNotEmpty()) {
                    // Only non-empty trimmed text is sent, and a missing entry id falls back to an
                    // empty string.
                    pvm.sendComment(pvm.messageData2.value ?: "", message, "0", "0", "", "", null)
                }
            }
        }
        binding.emptyView.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
                StoragePaths.setAskBook(pvm.askBook.value)
                startActivity(Intent(context2, BookPush2Activity::class.java))
            }
        }

        addPushButton()
    }

    private fun fillHeader(data: AskBookEntity) {
        val binding = appBarBinding
        headerBinding.tvTitle.text = data.title
        headerBinding.tvContent.text = data.content
        // addTime is multiplied by 1000 before formatting, so 1700000000 becomes 1700000000000.
        headerBinding.tvTime.text = "发布于：${DateUtils.formatRelativeTime(data.addTime.toLong() * 1000, false)}"

        // Avatar and name are set only when a user was handed in; otherwise the header keeps its
        // layout defaults.
        var user = pvm.user.value
        if (user != null) {
            headerBinding.ivCover.loadImage(user.iconValue, R.drawable.ic_avatar_default, true)
            headerBinding.tvAuthor.text = user.userNameValue
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        observeLiveData(this@AskBookDetailActivity, pvm.askBook) {
            onArticleLoaded(it)
        }

        observeLiveData(this@AskBookDetailActivity, pvm.commentResponse) {
            onCommentsLoaded(it)
        }

        observeLiveData(this@AskBookDetailActivity, pvm.noMoreFlag) {
            onRefreshFinished(it)
        }

        observeLiveData(this@AskBookDetailActivity, pvm.sendResult) {
            onCommentPosted(it)
        }
    }

    /**
     * Called for both refresh and load-more results, so either indicator may be the one
     * running.
     */
    private fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    private fun clearAdapterData() {
        // Empties the data list so the next response starts from an empty list rather than
        // appending to old rows.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    @Subscribe
    fun onEvent(event: RefreshAskBookCommentListEvent) {
        reloadComments()
    }

    private fun addPushButton() {
        val _binding = appBarBinding
        if (_binding != null) {
            var layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val tvRight = TextView(context2)
            tvRight.layoutParams = layoutParams
            tvRight.setPadding(dpToPxInt(15), dpToPxInt(5), dpToPxInt(15), dpToPxInt(5))
            tvRight.setBackgroundResource(R.drawable.btn_red2)

            tvRight.textSize = 14f
            tvRight.setTextColorResource(R.color.white)
            tvRight.text = getString(R.string.ask_book_btn_push)

            _binding.container.addView(tvRight)
            tvRight.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    StoragePaths.setAskBook(pvm.askBook.value)
                    startActivity(Intent(context2, BookPush2Activity::class.java))
                }
            }
        }
    }

    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        reloadComments()
    }

    private fun onLoadMoreRequested(refreshLayout: RefreshLayout) {
        // The page is advanced before the request so that loadComments asks for the following
        // page; reloadComments sets it back to 1.
        pvm.page++
        pvm.loadComments(0, "0")
    }

    private fun reloadComments() {
        clearAdapterData()
        pvm.page = 1
        pvm.loadComments(0, "0")
    }

    private fun onArticleLoaded(data: AskBookEntity) {
        fillHeader(data)
    }

    private fun onCommentsLoaded(data: AskBookCommentResponse) {
        finishRefresh()
        // Captured before appending, and it includes the header, so with a header and 10 rows the
        // new rows start at position 11.
        val positionStart = adapter.itemCount
        adapter.addBooks(data.books)
        adapter.addData(data.data)
        adapter.notifyItemRangeChanged(positionStart, data.data.size)
        // Shows the empty view when only the header remains.
        binding.emptyView.setVisibleOrGone(adapter.itemCount <= 1)
    }

    private fun onRefreshFinished(data: Boolean) {
        finishRefresh()
        // Passing true puts the refresh layout into its no-more-data state, so load-more stops
        // being offered until this is called again with false.
        binding.refreshLayout.setNoMoreData(data)

        binding.emptyView.setVisibleOrGone(adapter.itemCount <= 1)
    }

    private fun onCommentPosted(data: NetworkResult) {
        // A failed post leaves the typed text in place; a successful one clears it and reloads
        // from page 1.
        if (data.isSucceed) {
            binding.content.setText("")
            reloadComments()
        }
    }

    override fun getViewModel(): LoadableViewModel? = pvm

    override fun isDataReady(): Boolean
        = false
}
