/*
 * Shows one short book comment with its reply thread, and lets the user page through replies,
 * delete their own reply and post top-level or nested replies. initViews takes the book and
 * comment handed over through PendingData and puts them into the view model. The comment observer
 * then starts the first loadReplies, and the replies observer appends each loaded page to the
 * adapter. showReplyInput opens an input dialog that tracks selectedReply, and submitReply inserts
 * the posted reply into the adapter itself instead of reloading the list.
 */
package com.evnevo.app.module.book

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import app.databinding.BookShortCommentDetailBinding
import app.databinding.CommentHeaderBinding
import app.databinding.CommentReplyMenuBinding
import app.databinding.DialogInputBinding2
import app.databinding.ViewHeaderBookShortCommentDetailBinding
import com.evnevo.app.model.BookCommentEntity
import com.evnevo.app.model.BookCommentReplyEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.enumbean.BookCommentMod
import com.evnevo.app.module.book.adapter.BookShortCommentReplyListAdapter
import app.settings.LoadableViewModel
import app.helpers.CommonUtils
import app.helpers.DateUtils
import app.helpers.DialogFactory
import app.helpers.KeyboardUtils
import app.helpers.MemberPrefs
import app.helpers.SoftKeyboardActivityHelper
import app.binding.loadImage
import app.frame.PendingData
import app.view.util.addEditTextChangedCallback
import app.view.util.setGone
import app.view.util.setInvisible
import app.view.util.observeLiveData
import app.view.util.runDebounced
import app.view.util.setVisibleOrGone
import app.view.util.setVisible
import app.book.BookShortCommentDetailViewModel
import java.util.Date

class BookShortCommentDetailActivity :
    AppBaseActivity<BookShortCommentDetailBinding>() {

    /**
     * Shared by the page binding and the header binding, so the header reads the same comment,
     * user and selection state that the list code changes.
     */
    private val viewModel: BookShortCommentDetailViewModel by viewModels()
    private lateinit var adapter: BookShortCommentReplyListAdapter
    /**
     * Set in initData and used by the comment observer in setupListeners, so that observer must
     * not fire before initData has inflated it.
     */
    lateinit var headerBinding: ViewHeaderBookShortCommentDetailBinding
    /**
     * Holds the observer of the most recently opened input dialog, so it can be removed before a
     * new one is added. Otherwise each dialog ever opened would keep updating its own detached
     * views.
     */
    private var replyInputObserver: Observer<BookCommentReplyEntity?>? = null

    override fun getAppBarData(): AppBarData? = null

    override fun initViews() {
        super.initViews()
        // The pending value is cleared after it is read, so a later screen cannot pick up the same
        // book.
        PendingData.pendingBook?.let { viewModel.book.value = it as BookEntity; PendingData.pendingBook = null }
        PendingData.pendingComment?.let {
            viewModel.comment.value = it as BookCommentEntity
            val c = viewModel.comment.value
            if (c != null) {
                // The comment id is what replies are loaded for and posted to, and the author is
                // used by the avatar click in the header.
                viewModel.bookCommentId = c.id
                viewModel.user.value = c.author
            }
            PendingData.pendingComment = null
        }
    }
    override fun getLayoutId(): Int = R.layout.activity_book_short_comment_detail
    override fun getViewModel(): LoadableViewModel? = viewModel

    override fun initData() {
        // Bind ViewModel to binding
        binding.vm = viewModel

        setStatusBarColor(R.color.transparent)
        // 主要是用于开启沉浸式状态栏
        setStatusBarFitting(true)

        // 不要用黑色文字的状态栏
        setDarkStatusBar(false)
        ImmersionBar.with(this).statusBarColor("#ffffff").init()
        // Attach soft keyboard handler
        SoftKeyboardActivityHelper.attach(this)

        // Setup RecyclerView
        adapter = BookShortCommentReplyListAdapter()
        adapter.addChildClickViewIds(R.id.ivMenu)
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }

        // Setup Header
        binding.titleBar.ivMore.setInvisible()
        // Inflated with no parent and added as the first header, above the reply title header.
        headerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_header_book_short_comment_detail, null, false)
        adapter.addHeaderView(headerBinding.root)
        headerBinding.shortComment = viewModel

        headerBinding.user.watchText.setInvisible()

        headerBinding.user.watchText.setOnClickListener { runDebounced { } }
        headerBinding.user.coverImage.setOnClickListener {
            runDebounced {
                CommonUtils.openAccountHome(context, viewModel.user.value)
            }
        }

        // Setup the Reply header explicitly
        val replyHeader = CommentHeaderBinding.inflateView(layoutInflater)
        replyHeader.tvTitle.text = getString(R.string.comment_reply)
        adapter.addHeaderView(replyHeader.root)

        binding.recyclerView.adapter = adapter
        // Tapping a row makes it the reply target before the input opens, so the dialog's observer
        // shows its preview and hint.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            viewModel.selectedReply.value = item
            viewModel.replyToId.value = item.id
            showReplyInput()
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val builder = DialogFactory.DialogBuilder(context).inflateLayout(R.layout.dialog_book_comment_reply_menu).showAdjustResize()
            builder.setCanceledOnTouchOutside(true)
            val b = builder.getOrBindBinding()
            if (b != null) {
                b as CommentReplyMenuBinding
                // Delete is shown for the user's own reply and Report for anyone else's. With no
                // logged-in user, both keep their layout defaults.
                withCurrentUser { user ->
                    if (user != null) {
                        if (user.id == item.author.id) {
                            b.tvDelete.setVisible()
                            b.tvReport.setGone()
                        } else {
                            b.tvDelete.setGone()
                            b.tvReport.setVisible()
                        }
                    }
                }
                b.tvReply.setOnClickListener { runDebounced {
                    viewModel.selectedReply.value = item
                    viewModel.replyToId.value = item.id
                    builder.dismiss()
                    showReplyInput()
                } }

                b.tvDelete.setOnClickListener { runDebounced {
                    // The row at position is removed only in the success callback, and the menu
                    // closes there too.
                    viewModel.deleteComment(item.id, BookCommentMod.reply_scomment.name) { adapter.removeAt(position); adapter.notifyDataSetChanged(); builder.dismiss() }
                } }
                b.tvReport.setOnClickListener { runDebounced {  } }
                b.tvCancel.setOnClickListener { runDebounced { builder.dismiss() } }
            }
        }
        adapter.notifyDataSetChanged()

        // SmartRefreshLayout
        binding.refreshLayout.setOnRefreshListener { refresh() }
        // Load-more moves to the next page before loading. refresh resets the page to 1.
        binding.refreshLayout.setOnLoadMoreListener { viewModel.page++; viewModel.loadReplies() }

        binding.titleBar.ivBack.setOnClickListener { runDebounced { finish() } }

        // Click to reply
        binding.replyText.setOnClickListener { runDebounced {
            showReplyInput()
        } }
    }

    override fun isDataReady(): Boolean = false

    override fun setupListeners() {
        super.setupListeners()
        // The book only fills the title bar, and the bar background is made fully opaque.
        observeLiveData(viewModel.book) { binding.titleBar.ivPoster.loadImage(it.imgUrlValue); binding.titleBar.tvTitle.text = it.title; binding.titleBar.vBackground.alpha = 1f }
        observeLiveData(viewModel.comment) {
            // addTime is in seconds, so it is scaled to milliseconds for Date; for example,
            // 1700000000 becomes 1700000000000 ms. This observer also starts the first reply load,
            // so replies load only once a comment is set.
            headerBinding.user.timeText.text = DateUtils.formatDate(Date(it.addTime.toLong()*1000), "yyyy-MM-dd HH:mm:ss")
            viewModel.loadReplies()
        }
        observeLiveData(viewModel.replies) { list ->
            finishRefresh()
            // Replies are appended and never replaced. start is the data size before adding,
            // shifted by headerLayoutCount to get adapter positions. For example, with 10 rows, 5
            // new rows and 1 header layout, the range starts at 11.
            val start = adapter.data.size
            adapter.addData(list)
            adapter.notifyItemRangeChanged(start + adapter.headerLayoutCount, list.size)
            // An item count of at most 1 leaves only the header row, so the empty view is shown.
            binding.emptyView.setVisibleOrGone(adapter.itemCount <= 1)
        }
        observeLiveData(viewModel.emptyFlag) { e ->
            finishRefresh()
            // A true flag stops further load-more calls. Refreshing is finished in either case.
            binding.refreshLayout.setNoMoreData(e)
            binding.emptyView.setVisibleOrGone(adapter.itemCount <= 1)
        }
    }

    /**
     * Clearing comes first because the replies observer only appends, so a reload without it would
     * duplicate rows.
     */
    fun refresh() {
        clearReplies()
        viewModel.page = 1
        viewModel.loadReplies()
    }

    private fun findReplyPosition(short_comment_id: String): Int {
        // An id of "0" marks a reply to the short comment itself and maps to 0. Otherwise the data
        // index of the matching id is returned, or -1 if none matches.
        return if (short_comment_id == "0") 0
        else {
            adapter.data.forEachIndexed { index, e -> if (e.id == short_comment_id) return index }
            -1
        }
    }

    fun clearReplies() {
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    fun showReplyInput() {
        // A new dialog and binding are built on every call.
        val builder = DialogFactory.DialogBuilder(context).inflateLayout(R.layout.dialog_input).showAdjustResize(true)
        builder.setCanceledOnTouchOutside(true)
        builder.getOrBindBinding()?.let { b ->
            b as DialogInputBinding2
            replyInputObserver?.let { viewModel.selectedReply.removeObserver(it) }
            val observer = Observer<BookCommentReplyEntity?> {
                if (it == null) {
                    b.layoutTop.setGone()
                    b.etContent.hint = getString(R.string.book_comment_reply_hint)
                } else {
                    b.layoutTop.setVisible()
                    b.ivLogo.loadImage(it.author.iconValue, placeHolder = R.drawable.ic_avatar_default, isCircleImage = true)
                    b.tvName.text = it.content
                    // Only level-2 targets get an "@name:" hint. Level-1 targets keep the generic
                    // reply hint.
                    if (it.level == 2) {
                        b.etContent.hint = getString(R.string.comment_reply)+"@"+it.author.userNameValue+":"
                    } else {
                        b.etContent.hint = getString(R.string.book_comment_reply_hint)
                    }
                }
            }
            replyInputObserver = observer
            viewModel.selectedReply.observe(this, observer)
            // Tapping the preview clears the target, and the observer then hides the preview and
            // restores the generic hint.
            b.layoutTop.setOnClickListener { runDebounced { viewModel.clearReply() } }
            b.etContent.addEditTextChangedCallback {
                // Send stays disabled while the trimmed text is blank.
                b.btnNext.isEnabled = text.toString().trim().isNullOrBlank().not()
            }
            b.btnNext.setOnClickListener { runDebounced {
                val content = b.etContent.text.toString().trim()
                submitReply(content) {
                    KeyboardUtils.hideKeyboardForEditText(b.etContent, context)
                    builder.dismiss()
                }
            } }
            b.btnExpend.setOnClickListener { runDebounced {
                // Toggles the options area between wrap-content and full height and swaps the icon
                // to match.
                if (b.llOption.layoutParams.height == WRAP_CONTENT) {
                    b.llOption.layoutParams.height = MATCH_PARENT
                    b.llOption.requestLayout()
                    b.btnExpend.setImageResource(R.drawable.baseline_close_fullscreen_24)
                } else {
                    b.llOption.layoutParams.height = WRAP_CONTENT
                    b.llOption.requestLayout()
                    b.btnExpend.setImageResource(R.drawable.baseline_open_in_full_24)
                }
            } }
            b.layoutInputRoot.setOnClickListener { runDebounced {
                KeyboardUtils.hideKeyboardForEditText(b.etContent, context)
                builder.dismiss()
                // Tapping outside closes the dialog and also drops the reply target, so the next
                // dialog starts as a top-level reply.
                viewModel.clearReply()
            } }
            KeyboardUtils.showKeyboardDelayed(b.etContent, context)
        }
    }

    private fun submitReply(content: String?, onDone: ()->Unit) {
        // Null or empty content posts nothing, and the dialog stays open.
        if (!content.isNullOrEmpty()) {
            viewModel.postReply(content) { entity ->
                onDone()
                // The posted entity gets its author locally, either the logged-in user or a blank
                // placeholder user, before it is shown.
                entity.author = MemberPrefs.loginUser ?: CommonUtils.createUser("", "", "")
                // A reply to the comment itself becomes a level-1 row at the top of the list.
                if (entity.reply_short_comment_id == "0") {
                    entity.level = 1
                    entity.isHasDivider = true
                    entity.isHasTopDivider = false
                    adapter.addData(0, entity)
                    adapter.notifyDataSetChanged()
                } else {
                    entity.level = 2
                    entity.isHasTopDivider = false
                    // A nested reply is placed after its parent row. If the parent is no longer in
                    // the list, the row is not inserted, but onDone has already closed the dialog.
                    val position = findReplyPosition(entity.reply_short_comment_id)
                    if (position < 0) return@postReply
                    // A parent with no replies yet gets this entity as its first child, with a
                    // bottom divider. When children already exist, the current first child gets a
                    // top divider and the new row gets no bottom divider.
                    if (adapter.getItem(position).reply == null || adapter.getItem(position).reply.isNullOrEmpty()) {
                        entity.isHasDivider = true
                        if (adapter.getItem(position).reply == null) {
                            adapter.getItem(position).reply = arrayListOf(entity)
                        } else {
                            adapter.getItem(position).reply.add(0, entity)
                        }
                    } else {
                        adapter.getItem(position + 1).isHasTopDivider = true
                        entity.isHasDivider = false
                    }
                    // Inserting at position + 1 puts the newest nested reply directly under its
                    // parent; for example, a parent at index 3 places it at 4.
                    adapter.addData(position + 1, entity)
                    adapter.notifyDataSetChanged()
                }
                binding.emptyView.setVisibleOrGone(adapter.itemCount <= 1)
            }
        }
    }

    /**
     * Both spinners are stopped because either a refresh or a load-more may be in progress.
     */
    fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    companion object {
        const val REQUEST_CODE = 1
    }
}
