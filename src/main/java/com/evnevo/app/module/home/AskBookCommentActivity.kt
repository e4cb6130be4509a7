/*
 * Shows one comment from an ask-book post as a header and pages the replies under it in a list,
 * with a box for posting a reply. initViews moves the post, the header comment and a book map from
 * StoragePaths into the view model, then clears the stored post and comment. When askBookLiveData
 * is observed, bindArticle draws the header and reloadComments fetches page 1. Each
 * commentResponse appends rows, and a successful sendResult clears the input and reloads. Tapping
 * a row sets pvm.selectedComment as the reply target, and submitComment uses it, falling back to
 * the header comment.
 */
package com.evnevo.app.module.home

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BindingAdapters
import app.databinding.AskBookCommentBinding
import app.databinding.AskBookCommentType2Binding
import app.databinding.ItemviewAskBookCommentType1Binding
import app.decoration.DividerItemDecoration
import app.event.RefreshAskBookCommentListEvent
import app.frame.StoragePaths
import app.helpers.CommonUtils
import app.helpers.DateUtils
import app.helpers.LogUtil
import app.helpers.SoftKeyboardActivityHelper
import app.settings.LoadableViewModel
import app.view.util.dpToPxInt
import app.view.util.getStringById
import app.view.util.lastClickTime
import app.view.util.observeLiveData
import app.view.util.setInvisible
import app.view.util.setTextColorResource
import app.view.util.setVisibleOrGone
import app.viewmodel2.AskBookCommentViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.AskBookCommentEntity
import com.evnevo.app.model.AskBookEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.module.book.adapter.BookGridSimpleAdapter
import com.evnevo.app.module.home.adapter.AskBookCommentListAdapter
import org.greenrobot.eventbus.Subscribe

class AskBookCommentActivity : AppBaseActivity<AskBookCommentBinding>() {
    private val pvm by viewModels<AskBookCommentViewModel>()
    private lateinit var adapter: AskBookCommentListAdapter

    override fun initViews() {
        super.initViews()
        // Only the stored post is null-checked, but the comment and book map are cast to non-null
        // types, so they must be stored whenever a post is.
        if (StoragePaths.getAskBook() != null) {
            pvm.messageData2.value = (StoragePaths.getAskBook() as AskBookEntity).id
            pvm.askBookComment.value = StoragePaths.getAskBookComment() as AskBookCommentEntity
            pvm.bookMap = StoragePaths.getBookMap() as HashMap<String, BookEntity>
            pvm.askBookLiveData.value = StoragePaths.getAskBook() as AskBookEntity
            // The post and comment are cleared once read, so each handoff is used by one launch
            // only; the book map stays stored.
            StoragePaths.setAskBook(null)
            StoragePaths.setAskBookComment(null)
        }
    }

    override fun getViewModel(): LoadableViewModel? {
        return pvm
    }

    override fun getAppBarData(): AppBarData? {
        return AppBarData(R.drawable.ic_back, "")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ask_book_comment
    }

    override fun isDataReady(): Boolean {
        return false
    }

    override fun initData() {
        binding.viewModel = pvm
        setStatusBarColor(R.color.transparent)
        setStatusBarFitting(true)
        setDarkStatusBar(false)
        ImmersionBar.with(this)
            .statusBarColor("#ffffff")
            .init()
        SoftKeyboardActivityHelper.attach(this)
        adapter = AskBookCommentListAdapter()
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        val divider = DividerItemDecoration(
            this,
            LinearLayoutManager.VERTICAL,
            R.color.white,
            dpToPxInt(12)
        )
        divider.setDrawFirst(false)
        binding.recyclerView.addItemDecoration(divider)
        binding.recyclerView.adapter = adapter
        // Registering tvReply makes the child click listener fire for that view, so tapping the
        // row or its reply button both select a reply target.
        adapter.addChildClickViewIds(R.id.tvReply)
        adapter.setOnItemClickListener { baseQuickAdapter, view, postion ->
            setReplyTarget(baseQuickAdapter, view, postion)
        }
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, postion ->
            setReplyTargetFromChild(baseQuickAdapter, view, postion)
        }
        adapter.notifyDataSetChanged()
        // Pull-to-refresh runs reloadComments and starts again from page 1; load-more fetches the
        // next page.
        binding.refreshLayout.setOnRefreshListener { reloadComments() }
        binding.refreshLayout.setOnLoadMoreListener {
            // Load-more advances the page counter kept in the view model; reloadComments resets it
            // to 1.
            pvm.page += 1
            pvm.loadComments(1, pvm.askBookComment.value?.id ?: "")
        }
        // ignore repeated taps within 500 ms
        binding.btnNext.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // lastClickTime is shared with the push button in addPushButton, so a tap on either
            // one also blocks the other for 500 ms.
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                submitComment()
            }
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        // LiveData passes the value already set in initViews to a newly active observer, so the
        // header is bound and the first page requested once observing starts.
        observeLiveData(pvm.askBookLiveData) { askBook ->
            bindArticle(askBook)
            reloadComments()
        }
        observeLiveData(pvm.commentResponse) { response ->
            finishRefresh()
            // The item count is read before appending so the notified range covers only the new
            // rows: with 10 rows and 5 new ones, positions 10 to 14 are refreshed.
            val start = adapter.itemCount
            adapter.addBooks(response.books)
            adapter.addData(response.data)
            adapter.notifyItemRangeChanged(start, response.data.size)
            // The empty view shows only while the adapter holds no rows, checked after each page
            // and again in the noMoreFlag observer.
            binding.emptyView.setVisibleOrGone(adapter.data.isNullOrEmpty())
        }
        observeLiveData(pvm.noMoreFlag) { noMore ->
            finishRefresh()
            // When noMore is true, further load-more pulls are disabled until the refresh layout
            // state is reset.
            binding.refreshLayout.setNoMoreData(noMore)
            LogUtil.debugWithTag(
                "aaa",
                "noMoreComment======================gg：dapter.itemCount:" + adapter.itemCount
            )
            binding.emptyView.setVisibleOrGone(adapter.data.isNullOrEmpty())
        }
        observeLiveData(pvm.sendResult) { result ->
            if (result.isSucceed) {
                binding.etContent.setText("")
                reloadComments()
            }
        }
    }

    /**
     * The hint becomes a reply prompt with the tapped comment's user name, and the next
     * submitComment replies to that comment.
     */
    private fun setReplyTarget(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = adapter.getItem(position) as AskBookCommentEntity
        pvm.selectedComment = entity
        binding.etContent.hint = "回复 " + entity.uuidData?.userNameValue + ':'
    }

    /**
     * This does the same as setReplyTarget, for taps on the tvReply child view.
     */
    private fun setReplyTargetFromChild(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = adapter.getItem(position) as AskBookCommentEntity
        pvm.selectedComment = entity
        binding.etContent.hint = "回复 " + entity.uuidData?.userNameValue + ":"
    }

    /**
     * With no bookIds the header uses the plain layout; otherwise it uses the second layout with a
     * horizontal strip of the referenced books. Either way the inflated view is added to
     * layoutComment, and adapter.replyTo gets the header comment.
     */
    private fun bindArticle(article: AskBookEntity) {
        appBarBinding
        binding.tvTitle.text = article.title
        val commentEntity = pvm.askBookComment.value
        if (commentEntity != null) {
            adapter.replyTo = commentEntity
            val bookIds = commentEntity.bookIds
            if (bookIds.isNullOrEmpty()) {
                val commentBinding = ItemviewAskBookCommentType1Binding.inflate(layoutInflater)
                commentBinding.zanLayout.setInvisible()
                binding.layoutComment.addView(commentBinding.root)
                val contact = commentEntity.uuidData
                BindingAdapters.loadImage(
                    commentBinding.logo,
                    contact?.iconValue,
                    R.drawable.ic_avatar_default,
                    true
                )
                commentBinding.nameView.text = contact?.userNameValue
                commentBinding.zanView.text = commentEntity.likeNum.toString()
                commentBinding.caiView.text = commentEntity.unlikeNum.toString()
                commentBinding.content.text = commentEntity.remark
                commentBinding.time.text =
                    DateUtils.formatRelativeTime(commentEntity.addTime.toLong() * 1000, true)
                // A nonzero remarkNum is placed in front of the reply label, so 3 gives "3" plus
                // the label; zero shows the label alone.
                if (commentEntity.remarkNum != 0) {
                    commentBinding.replyView.text =
                        commentEntity.remarkNum.toString() + getStringById(R.string.comment_reply)
                } else {
                    commentBinding.replyView.text = getStringById(R.string.comment_reply)
                }
            } else {
                val commentBinding = AskBookCommentType2Binding.inflate(layoutInflater)
                commentBinding.zanLayout.setInvisible()
                binding.layoutComment.addView(commentBinding.root)
                val contact = commentEntity.uuidData
                BindingAdapters.loadImage(
                    commentBinding.logoImage,
                    contact?.iconValue,
                    R.drawable.ic_avatar_default,
                    true
                )
                commentBinding.nameText.text = contact?.userNameValue
                commentBinding.zanText.text = commentEntity.likeNum.toString()
                commentBinding.caiText.text = commentEntity.unlikeNum.toString()
                commentBinding.contentText.text = commentEntity.remark
                commentBinding.timeText.text =
                    DateUtils.formatRelativeTime(commentEntity.addTime.toLong() * 1000, true)
                if (commentEntity.remarkNum != 0) {
                    commentBinding.replyText.text =
                        commentEntity.remarkNum.toString() + getStringById(R.string.comment_reply)
                } else {
                    commentBinding.replyText.text = getStringById(R.string.comment_reply)
                }
                val books: MutableList<BookEntity> = ArrayList()
                // Ids with no entry in bookMap are skipped, so the strip can show fewer books than
                // bookIds holds.
                bookIds.forEach {
                    pvm.bookMap[it]?.let { it1 ->
                        books.add(it1)
                    }
                }
                val bookListAdapter = BookGridSimpleAdapter()
                val bookListLayoutManager = LinearLayoutManager(context)
                bookListLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                commentBinding.commentList.layoutManager = bookListLayoutManager
                // The list view is freshly inflated above, so this adds the 8 dp divider once and
                // no dividers stack up.
                if (commentBinding.commentList.itemDecorationCount == 0) {
                    val divider2 = DividerItemDecoration(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        R.color.white,
                        dpToPxInt(8)
                    )
                    divider2.setFirstDivider(false, dpToPxInt(16))
                    divider2.setLastDivider(false, dpToPxInt(16))
                    commentBinding.commentList.addItemDecoration(divider2)
                }
                bookListAdapter.data = books
                commentBinding.commentList.adapter = bookListAdapter
                // Tapping a book in the header strip opens that book's detail screen.
                bookListAdapter.setOnItemClickListener { _, _, postion1: Int ->
                    val book = bookListAdapter.getItem(postion1)
                    CommonUtils.openBookDetail(context, book)
                }
            }
        }
    }

    /**
     * Both spinners are stopped because the same response arrives whether a pull-to-refresh or a
     * load-more started the request.
     */
    fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * Rows are cleared before the request so the page-1 response is not appended after old rows.
     * The header comment's id is used as the parent, or an empty string if there is no header
     * comment.
     */
    fun reloadComments() {
        clearComments()
        pvm.page = 1
        val pid = pvm.askBookComment.value?.id ?: ""
        pvm.loadComments(1, pid)
    }

    private fun submitComment() {
        // Whitespace is trimmed, so text that is only spaces sends nothing.
        val content = binding.etContent.text.toString().trim()
        if (content.isNotEmpty()) {
            // A tapped reply target takes priority; with none selected, the reply goes to the
            // header comment.
            val commentEntity = pvm.selectedComment ?: pvm.askBookComment.value
            if (commentEntity != null) {
                var rid = commentEntity.rid
                // The null test comes first, so rid is known to be non-null for the later checks.
                // A rid of null, "0" or blank is replaced by the comment's own id, so replying to
                // a top-level comment with id "57" sends "57" as rid, while a nested reply keeps
                // its existing rid.
                if (rid == null || rid == "0" || rid.isBlank()) {
                    rid = commentEntity.id ?: ""
                }
                LogUtil.debugWithTag("aaatt", "rid:" + rid)
                LogUtil.debugWithTag("aaatt", "commentEntity.uuidData?.id:" + (commentEntity.uuidData?.id ?: ""))
                // The arguments sent are the post id taken from messageData2, the text, the
                // resolved rid, the target author's id, the target comment's id and its remark
                // text.
                pvm.sendComment(
                    pvm.messageData2.value ?: "",
                    content,
                    rid,
                    commentEntity.uuidData?.id ?: "", commentEntity.id, commentEntity.remark, null
                )
            }
        }
    }

    fun clearComments() {
        // The adapter's backing list is emptied in place and the whole list is redrawn.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    @Subscribe
    fun onEvent(event: RefreshAskBookCommentListEvent) {
        reloadComments()
    }

    /**
     * Adds a styled push button to the app bar when it exists. A tap stores the current post in
     * StoragePaths and starts BookPush2Activity, the same handoff this screen uses to receive its
     * own data.
     */
    private fun addPushButton() {
        val appBar = appBarBinding
        if (appBar != null) {
            val tv = TextView(context)
            tv.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            tv.setPadding(dpToPxInt(15), dpToPxInt(5), dpToPxInt(15), dpToPxInt(5))
            tv.setBackgroundResource(R.drawable.btn_red2)
            tv.textSize = 14f
            tv.setTextColorResource(R.color.white)
            tv.text = getString(R.string.ask_book_btn_push)
            appBar.container.addView(tv)
            // ignore repeated taps within 500 ms
            tv.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    StoragePaths.setAskBook(pvm.askBookLiveData.value)
                    startActivity(Intent(context, BookPush2Activity::class.java))
                }
            }
        }
    }

    companion object
}
