/*
 * Shows one long review at the top of a list with its replies below it, and supports paging,
 * refresh, a menu for each reply and a reply input dialog. initViews moves the book and review
 * handed over through StoragePaths into the view model. Setting the review then starts the first
 * reply load through its observer. Reply pages arrive through viewModel.replies and are appended
 * to the list. The reply target, chosen by tapping a row or through the menu, is held in replyId
 * and replyTarget and shown in the input dialog. A sent reply is inserted into the list at the
 * right depth instead of reloading the list.
 */
package com.evnevo.app.module.book

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import app.databinding.BookCommentDetailBinding
import app.databinding.BookCommentHeaderBinding
import app.databinding.CommentHeaderBinding
import app.databinding.CommentReplyMenuBinding
import app.databinding.DialogInputBinding2
import com.evnevo.app.model.BookCommentEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.enumbean.BookCommentMod
import com.evnevo.app.module.book.adapter.BookCommentReplyListAdapter
import app.book.BookCommentDetailViewModel
import app.binding.loadImage
import app.frame.StoragePaths
import app.settings.LoadableViewModel
import app.helpers.CommonUtils
import app.helpers.DateUtils
import app.helpers.DialogFactory
import app.helpers.KeyboardUtils
import app.helpers.MemberPrefs
import app.helpers.SoftKeyboardActivityHelper
import app.view.util.addEditTextChangedCallback
import app.view.util.observeLiveData
import app.view.util.runDebounced
import app.view.util.setGone
import app.view.util.setInvisible
import app.view.util.setVisible
import app.view.util.setVisibleOrGone
import java.util.Date

/**
 * A long review (书评) with its replies. Opened from BookLongCommentView after the book and the
 * review were put into StoragePaths; replies nest one level under the reply they answer.
 */
class BookCommentDetailActivity : AppBaseActivity<BookCommentDetailBinding>() {

    private val viewModel: BookCommentDetailViewModel by viewModels()
    private lateinit var adapter: BookCommentReplyListAdapter
    private lateinit var headerBinding: BookCommentHeaderBinding
    /**
     * Binding of the reply dialog that is open now, or null before the first dialog is opened;
     * each new dialog replaces it.
     */
    private var replyInputBinding: DialogInputBinding2? = null

    override fun getAppBarData(): AppBarData? = null

    override fun getLayoutId(): Int = R.layout.activity_book_comment_detail

    override fun getViewModel(): LoadableViewModel? = viewModel

    override fun isDataReady(): Boolean = false

    override fun initViews() {
        super.initViews()
        // The handed-over values are taken once and cleared, as in BookShortCommentDetailActivity.
        StoragePaths.pendingBook?.let {
            val book = it as BookEntity
            viewModel.book.value = book
            viewModel.bookId = book.id
            StoragePaths.pendingBook = null
        }
        StoragePaths.pendingComment?.let {
            val comment = it as BookCommentEntity
            viewModel.commentId = comment.id
            // The review's author becomes the shown user, so the avatar click set up in initData
            // opens that author's home.
            comment.author?.let { author -> viewModel.user.value = author }
            viewModel.comment.value = comment
            StoragePaths.pendingComment = null
        }
    }

    override fun initData() {
        binding.comment = viewModel

        setStatusBarColor(R.color.transparent)
        setStatusBarFitting(true)
        setDarkStatusBar(false)
        ImmersionBar.with(this).statusBarColor("#ffffff").init()
        SoftKeyboardActivityHelper.attach(this)

        adapter = BookCommentReplyListAdapter()
        // Only the menu icon of each row is a child click target, and that click opens the reply
        // menu.
        adapter.addChildClickViewIds(R.id.ivMenu)
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }

        binding.titleBar.ivMore.setInvisible()
        // Inflated without a parent because the adapter attaches it as a header view.
        headerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_header_book_comment_detail, null, false)
        headerBinding.bookComment = viewModel
        adapter.addHeaderView(headerBinding.root)
        headerBinding.userInfo.watchText.setInvisible()
        headerBinding.userInfo.coverImage.setOnClickListener {
            runDebounced { CommonUtils.openAccountHome(this, viewModel.user.value) }
        }

        // This header for the replies section is added after the review header, so it appears
        // below the review.
        val replyHeader = CommentHeaderBinding.inflateView(layoutInflater)
        replyHeader.tvTitle.text = getString(R.string.comment_reply)
        adapter.addHeaderView(replyHeader.root)

        binding.recyclerView.adapter = adapter
        // Tapping a row makes that reply the target and opens the input dialog addressed to it.
        adapter.setOnItemClickListener { _, _, position ->
            selectReply(adapter.getItem(position).id)
            showReplyInput()
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            showReplyMenu(position)
        }
        adapter.notifyDataSetChanged()

        binding.refreshLayout.setOnRefreshListener { refresh() }
        // Load-more advances the page before fetching; refresh() puts it back to 1.
        binding.refreshLayout.setOnLoadMoreListener { viewModel.page++; viewModel.loadReplies() }

        binding.titleBar.ivBack.setOnClickListener { runDebounced { finish() } }
        binding.tvReply.setOnClickListener { runDebounced { showReplyInput() } }
    }

    override fun setupListeners() {
        super.setupListeners()
        observeLiveData(viewModel.book) {
            binding.titleBar.ivPoster.loadImage(it.imgUrl)
            binding.titleBar.tvTitle.text = it.title
            binding.titleBar.vBackground.alpha = 1f
        }
        observeLiveData(viewModel.comment) {
            headerBinding.tvTitle.text = it.title
            headerBinding.tvContent.text = it.content
            it.author?.let { author ->
                headerBinding.userInfo.authorText.text = author.userName
                headerBinding.userInfo.coverImage.loadImage(author.icon, placeHolder = R.drawable.ic_avatar_default, isCircleImage = true)
            }
            // addTime is in seconds and Date takes milliseconds.
            headerBinding.userInfo.timeText.text = DateUtils.formatDate(Date(it.addTime.toLong() * 1000), "yyyy-MM-dd HH:mm:ss")
            // Each new review value loads replies for the current page, so the first page is
            // loaded from here once initViews has set the review.
            viewModel.loadReplies()
        }
        observeLiveData(viewModel.replies) { list ->
            finishRefresh()
            // Pages are appended after the rows already loaded.
            val start = adapter.data.size
            adapter.addData(list)
            // The notified range is shifted by headerLayoutCount because adapter positions include
            // the header block. Example: with 20 rows already loaded, one header block and a page
            // of 10, positions 21..30 are notified.
            adapter.notifyItemRangeChanged(start + adapter.headerLayoutCount, list.size)
            // The header block counts toward itemCount, so one item or fewer means no reply rows.
            binding.emptyView.setVisibleOrGone(adapter.itemCount <= 1)
        }
        // loadReplies reports an empty page through sendSuccess.
        observeLiveData(viewModel.sendSuccess) {
            finishRefresh()
            // A true value marks that no more pages remain, which stops further load-more.
            binding.refreshLayout.setNoMoreData(it)
            binding.emptyView.setVisibleOrGone(adapter.itemCount <= 1)
        }
        // With no reply target the quote bar is hidden and the reply goes to the review itself.
        observeLiveData(viewModel.replyTarget) { target ->
            replyInputBinding?.let { b ->
                if (target == null) {
                    b.layoutTop.setGone()
                    b.etContent.hint = getString(R.string.book_comment_reply_hint)
                } else {
                    b.layoutTop.setVisible()
                    b.ivLogo.loadImage(target.author.icon, placeHolder = R.drawable.ic_avatar_default, isCircleImage = true)
                    b.tvName.text = target.content
                    b.etContent.hint = getString(R.string.comment_reply) + "@" + target.author.userName + ":"
                }
            }
        }
    }

    private fun selectReply(id: String) {
        viewModel.replyId.value = id
        // A reply id that matches no loaded row leaves the target null, and the dialog is then
        // addressed to the review.
        viewModel.replyTarget.value = adapter.data.firstOrNull { it.id == id }
    }

    private fun showReplyMenu(position: Int) {
        val item = adapter.getItem(position)
        val builder = DialogFactory.DialogBuilder(this).inflateLayout(R.layout.dialog_book_comment_reply_menu).showAdjustResize()
        builder.setCanceledOnTouchOutside(true)
        val b = builder.getOrBindBinding() as CommentReplyMenuBinding? ?: return
        // The delete and report choices are set once the current user is known; a null user sees
        // only report.
        withCurrentUser { user ->
            // Own replies offer delete and other users' replies offer report.
            if (user != null && user.id == item.author.id) {
                b.tvDelete.setVisible()
                b.tvReport.setGone()
            } else {
                b.tvDelete.setGone()
                b.tvReport.setVisible()
            }
        }
        b.tvReply.setOnClickListener { runDebounced {
            selectReply(item.id)
            builder.dismiss()
            showReplyInput()
        } }
        b.tvDelete.setOnClickListener { runDebounced {
            // On success the row is removed from the list and the list is redrawn, without
            // reloading the page.
            viewModel.deleteComment(item.id, BookCommentMod.reply_lcomment.name) {
                adapter.remove(item)
                adapter.notifyDataSetChanged()
                builder.dismiss()
            }
        } }
        b.tvReport.setOnClickListener { runDebounced { builder.dismiss() } }
        b.tvCancel.setOnClickListener { runDebounced { builder.dismiss() } }
    }

    private fun showReplyInput() {
        val builder = DialogFactory.DialogBuilder(this).inflateLayout(R.layout.dialog_input).showAdjustResize(true)
        builder.setCanceledOnTouchOutside(true)
        val b = builder.getOrBindBinding() as DialogInputBinding2? ?: return
        // The single replyTarget observer updates the dialog that is currently open.
        replyInputBinding = b
        // Setting the value to itself makes LiveData notify the replyTarget observer, which fills
        // in the new dialog's quote bar and hint. Until this point the observer has no dialog to
        // update.
        viewModel.replyTarget.value = viewModel.replyTarget.value
        // Tapping the quote bar drops the target, so the reply goes to the review.
        b.layoutTop.setOnClickListener { runDebounced { viewModel.clearReply() } }
        b.etContent.addEditTextChangedCallback {
            // The send button stays disabled while the trimmed input is empty.
            b.btnNext.isEnabled = text.toString().trim().isNotEmpty()
        }
        b.btnNext.setOnClickListener { runDebounced {
            val content = b.etContent.text.toString().trim()
            // The dialog closes only after a reply that is not blank has been passed to
            // submitReply.
            if (content.isNotEmpty()) {
                submitReply(content)
                KeyboardUtils.hideKeyboardForEditText(b.etContent, this)
                builder.dismiss()
            }
        } }
        b.btnExpend.setOnClickListener { runDebounced {
            // Toggles the input between content height and full height.
            if (b.llOption.layoutParams.height == WRAP_CONTENT) {
                b.llOption.layoutParams.height = MATCH_PARENT
                b.btnExpend.setImageResource(R.drawable.baseline_close_fullscreen_24)
            } else {
                b.llOption.layoutParams.height = WRAP_CONTENT
                b.btnExpend.setImageResource(R.drawable.baseline_open_in_full_24)
            }
            b.llOption.requestLayout()
        } }
        // Tapping the dialog's root area closes the dialog and forgets the reply target.
        b.layoutInputRoot.setOnClickListener { runDebounced {
            KeyboardUtils.hideKeyboardForEditText(b.etContent, this)
            builder.dismiss()
            viewModel.clearReply()
        } }
        KeyboardUtils.showKeyboardDelayed(b.etContent, this)
    }

    private fun submitReply(content: String) {
        // The target id is read when the reply is sent, before the callback that inserts the reply
        // runs.
        val targetId = viewModel.replyId.value ?: ""
        viewModel.sendReply(content) { entity ->
            // The new row shows the logged-in user as its author.
            MemberPrefs.getLoginUser()?.let { entity.author = it }
            // Looks for the target among the loaded rows by id; when none matches, the reply is
            // placed as a top-level row.
            val parent = adapter.data.indexOfFirst { it.id == targetId }
            if (parent < 0) {
                // A reply to the review itself becomes the first top-level row.
                entity.level = 1
                entity.isHasDivider = true
                // Index 0 of the data list, so the new top-level reply appears first under the
                // headers.
                adapter.addData(0, entity)
            } else {
                // A reply to a reply goes right under its parent row.
                entity.level = 2
                // The new child gets a divider only when it ends its thread. Example: with the
                // parent at 3 and a level 2 row already at 4, the new row is inserted at 4, and
                // since the row after it is level 2 it gets no divider.
                entity.isHasDivider = parent + 1 >= adapter.data.size || adapter.data[parent + 1].level != 2
                adapter.addData(parent + 1, entity)
            }
            adapter.notifyDataSetChanged()
            binding.emptyView.setVisibleOrGone(adapter.itemCount <= 1)
        }
    }

    fun refresh() {
        // Rows are cleared before page 1 loads so the first page is not appended to stale data.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        // The page is set to 1 after the rows are cleared and before loading, so the next
        // load-more continues from page 2.
        viewModel.page = 1
        viewModel.loadReplies()
    }

    fun finishRefresh() {
        // Both are finished because a reply result does not say whether a refresh or a load-more
        // requested it.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }
}
