/*
 * Composes a reply to an ask-book entry: typed content plus an optional list of books picked in
 * the book search screen. BookStore.pendingValue carries data in two ways: an AskBookEntity whose
 * id becomes the reply target when the screen opens, and a list of BookEntity returned by the
 * search screen. The content field and the book list together drive sendEnabled, which toggles a
 * send button added to the app bar. Submitting calls viewModel.sendComment; on success a refresh
 * event is posted on EventBus and the screen closes.
 */
package com.evnevo.app.module.home

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.AskBookEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.module.book.BookSearchListActivity
import com.evnevo.app.module.home.adapter.BookPushListAdapter

import app.databinding.ActivityPushBook2Binding
import app.databinding.FooterAddBookBinding
import app.databinding.ViewHeaderPushBookBinding
import app.event.RefreshAskBookCommentListEvent
import app.frame.BookStore
import app.helpers.SoftKeyboardActivityHelper
import app.settings.LoadableViewModel
import app.view.util.addEditTextChangedCallback
import app.view.util.dpToPxInt
import app.view.util.lastClickTime
import app.view.util.observeLiveData
import app.view.util.setGone
import app.view.util.setTextColorResource
import app.viewmodel2.AskBookPushViewModel

import org.greenrobot.eventbus.EventBus
import android.widget.Toast as ToastUtil
import androidx.core.content.ContextCompat

class BookPush2Activity : AppBaseActivity<ActivityPushBook2Binding>() {

    /**
     * Holds messageData, the id of the entry being answered, and sendResult, which setupListeners
     * observes.
     */
    private val viewModel : AskBookPushViewModel by viewModels()

    private lateinit var adapter: BookPushListAdapter
    private lateinit var headerBinding: ViewHeaderPushBookBinding
    private lateinit var footerBinding: FooterAddBookBinding

    /**
     * Only observer is in addSendButton, so without an app bar this value changes but affects
     * nothing.
     */
    private val sendEnabled = MutableLiveData<Boolean>()

    override val viewModelClass: LoadableViewModel? get() = viewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_push_book2
    }

    // Books picked in the search screen are handed over through BookStore
    private val bookSearchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // The search screen is expected to leave a list of BookEntity in BookStore; the
                // cast throws if it holds anything else. New books are appended after any already
                // listed.
                val books = BookStore.pendingValue as ArrayList<BookEntity>
                adapter.addData(books)
                adapter.notifyDataSetChanged()
                // Cleared so the next result or a later screen cannot read the same list again.
                BookStore.pendingValue = null
                updateSendButtonState()
            }
        }

    override fun getAppBarData(): AppBarData? {
        return  AppBarData(R.drawable.ic_back, getString(R.string.push_book_title))
    }

    override fun initViews() {
        super.initViews()
        if (BookStore.pendingValue != null) {
            // The opener stashes an AskBookEntity in BookStore; its id is kept as the reply target
            // and the store is cleared so it is read once.
            viewModel.messageData.setValue((BookStore.pendingValue as AskBookEntity).id)
            BookStore.pendingValue = null
        }
    }

    override fun initData()  {
        binding.viewModel = viewModel

        SoftKeyboardActivityHelper.attach(this)

        setStatusBarColor(R.color.transparent)
        setStatusBarFitting(true)
        setDarkStatusBar(false)
        ImmersionBar.with(this)
            .statusBarColor("#ffffff")
            .init()

        adapter = BookPushListAdapter()
        adapter.editable = false
        adapter.addChildClickViewIds(R.id.ivDel)
        // Removing a row can empty the list, so the send state is recomputed right after.
        adapter.setOnItemChildClickListener { _, view, position ->
            // Delete
            adapter.removeAt(position)
            adapter.notifyDataSetChanged()
            updateSendButtonState()
        }

        val manager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = manager
        manager.orientation = LinearLayoutManager.VERTICAL

        val dividerItemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)

        val dr = ContextCompat.getDrawable(
            baseContext,
            R.drawable.divider_20
        )
        // The !! throws at startup if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(dr!!)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        headerBinding = ViewHeaderPushBookBinding.inflate(layoutInflater)
        // The title field is hidden, but its text listener below still triggers a send-state
        // update.
        headerBinding.etTitle.setGone()
        adapter.addHeaderView(headerBinding.root)

        footerBinding = FooterAddBookBinding.inflate(layoutInflater)
        adapter.addFooterView(footerBinding.root)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(false)

        adapter.notifyDataSetChanged()

        footerBinding.tvAddBook.setOnClickListener {
            val now = System.currentTimeMillis()
            // lastClickTime is shared with the send button, so a tap on either within 500 ms of
            // the last accepted tap is ignored; taps at 1000 and 1400 ms accept only the first.
            if (now - lastClickTime > 500L) {
                lastClickTime = now
                bookSearchLauncher.launch(Intent(context, BookSearchListActivity::class.java))
            }
        }
        headerBinding.etTitle.addEditTextChangedCallback {
            updateSendButtonState()
        }
        headerBinding.etContent.addEditTextChangedCallback {
            updateSendButtonState()
        }

        addSendButton()
        updateSendButtonState()
    }

    private fun updateSendButtonState() {
        // Enabled when trimmed content is non-empty or any book is listed; content "  " with one
        // book gives false || true = enabled.
        val text = headerBinding.etContent.text.toString().trim().isNotEmpty()
        sendEnabled.setValue(text || adapter.data.isNotEmpty())
    }

    private fun addSendButton() {
        // With no app bar binding the button is never created and there is no way to submit.
        val binding = this.appBarBinding ?: return
        val btnSend = TextView(context)
        val lp  = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        btnSend.layoutParams = lp
        btnSend.setPadding(dpToPxInt(15), dpToPxInt(5), dpToPxInt(15), dpToPxInt(5))
        btnSend.setBackgroundResource(R.drawable.btn_red2)
        btnSend.textSize =14f
        btnSend.setTextColorResource(R.color.white)
        btnSend.text = getString(R.string.push_book_btn_send)

        binding.container.addView(btnSend)

        btnSend.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500L) {
                lastClickTime = now
                submitPush()
            }
        }
        observeLiveData(sendEnabled) {
            btnSend.isEnabled = it
        }
    }

    override fun isDataReady(): Boolean {
        return false
    }

    override fun setupListeners() {
        super.setupListeners()
        observeLiveData(viewModel.sendResult) {
            // Only a succeeded result reacts; a failed send leaves the screen open with its input
            // intact.
            if (it.isSucceed) {
                EventBus.getDefault().post(
                    RefreshAskBookCommentListEvent(
                        ""
                    )
                )
                finish()
            }
        }
    }

    private fun submitPush() {
        val content = headerBinding.etContent.text.toString().trim()
        // Content is required even when books are listed, so a button enabled by books alone only
        // shows this toast.
        if (content.isNullOrBlank()) {
            ToastUtil.makeText(this, getString(R.string.push_book_content_hint), 0).show()
            return
        }

        // Stays null rather than empty when no books are attached, so sendComment receives null in
        // that case.
        var books: ArrayList<String>? = null
        if (adapter.data.isNotEmpty()) {
            books = arrayListOf()
            adapter.data.forEach {
                // Each row is cast to BookEntity; only its idValue is sent.
                books.add((it as BookEntity).idValue)
            }
        }

        // Without an id from BookStore the reply is sent with an empty target id.
        val id = viewModel.messageData.value as String?

        viewModel.sendComment(id ?: "", content, "0", "0", "", "", books)
    }

}
