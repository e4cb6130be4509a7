/*
 * Collects a title, a text and a list of picked books into one form, and keeps the send button
 * enabled only while the form is complete. The form is sent through BookPushViewModel as a map
 * with the token at the top level and the article under "updata". Picked books and edited articles
 * arrive through the shared StoragePaths slot, which is cleared once a book list or article has
 * been taken from it. initViews reads the edit flag that initData uses to fill the form before the
 * first send-state check. A successful push result posts a refresh event and closes the screen.
 */
package com.evnevo.app.module.home

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.ArticleEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.PushCacheEntity
import com.evnevo.app.module.book.BookSearchListActivity
import com.evnevo.app.module.home.adapter.BookPushListAdapter

import app.databinding.FooterAddBookBinding
import app.databinding.PushBookBinding
import app.databinding.ViewHeaderPushBookBinding
import app.event.RefreshInterestDataEvent
import app.frame.StoragePaths
import app.helpers.MemberPrefs
import app.helpers.SoftKeyboardActivityHelper
import app.settings.LoadableViewModel
import android.widget.Toast as ToastUtil
import app.view.util.addEditTextChangedCallback
import app.view.util.dpToPxInt
import app.view.util.lastClickTime
import app.view.util.observeLiveData
import app.view.util.setTextColorResource
import app.viewmodel2.BookPushViewModel

import org.greenrobot.eventbus.EventBus

/**
 * Publishes an article: a title, a text and a list of books, each with its own recommendation
 * text. Opened empty from the "+" menus, or with the "isEdit" flag after the caller has put the
 * article (an ArticleEntity or a PushCacheEntity) into StoragePaths.
 */
class BookPushActivity : AppBaseActivity<PushBookBinding>() {

    private val viewModel: BookPushViewModel by viewModels()

    private lateinit var adapter: BookPushListAdapter
    /**
     * Set in initData; updateSendButtonState and submitPush read the text fields in this header,
     * so neither may run before initData.
     */
    private lateinit var headerBinding: ViewHeaderPushBookBinding
    private lateinit var footerBinding: FooterAddBookBinding

    private var editMode: Boolean = false

    // The id of the article being edited; empty for a new article.
    private var articleId: String = ""

    /**
     * Holds whether sending is allowed; only updateSendButtonState writes it and only the button
     * made in addSendButton observes it, and it has no value until the first update.
     */
    private val sendEnabled = MutableLiveData<Boolean>()

    // Books picked in the search screen come back through StoragePaths, like in BookPush2Activity.
    private val bookSearchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val books = StoragePaths.consumeParam() as ArrayList<BookEntity>
                adapter.addData(books)
                adapter.notifyDataSetChanged()
                // The slot is cleared after the books are added, so it no longer holds this list
                // for a later reader.
                StoragePaths.saveParam(null)
                // Added books can make a form that has a title but no text sendable.
                updateSendButtonState()
            }
        }

    override fun getViewModel(): LoadableViewModel? = viewModel

    override fun getLayoutId(): Int = R.layout.activity_push_book

    override fun isDataReady(): Boolean = false

    override fun getAppBarData(): AppBarData? {
        return AppBarData(R.drawable.ic_back, getString(R.string.push_book_title))
    }

    override fun initViews() {
        super.initViews()
        // Read here because initData checks it to decide whether loadArticle fills the form.
        editMode = intent.getBooleanExtra("isEdit", false)
    }

    override fun initData() {
        binding.viewModel = viewModel

        SoftKeyboardActivityHelper.attach(this)

        setStatusBarColor(R.color.transparent)
        setStatusBarFitting(true)
        setDarkStatusBar(false)
        ImmersionBar.with(this)
            .statusBarColor("#ffffff")
            .init()

        adapter = BookPushListAdapter()
        adapter.addChildClickViewIds(R.id.ivDel)
        // The row's delete icon removes that book; the send state is checked again because
        // removing the last book can leave a form with a title and no text that may not be sent.
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.removeAt(position)
            adapter.notifyDataSetChanged()
            updateSendButtonState()
        }

        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = manager
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(baseContext, R.drawable.divider_20)!!)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        // The title and the text sit in a header, so they scroll with the book list.
        headerBinding = ViewHeaderPushBookBinding.inflate(layoutInflater)
        adapter.addHeaderView(headerBinding.root)
        footerBinding = FooterAddBookBinding.inflate(layoutInflater)
        adapter.addFooterView(footerBinding.root)
        binding.recyclerView.adapter = adapter
        // The list is filled only on this screen, so pull-to-refresh and load-more are both turned
        // off.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(false)

        footerBinding.tvAddBook.setOnClickListener {
            val now = System.currentTimeMillis()
            // lastClickTime is one shared value that the send button also uses, so a tap on either
            // button within 500 ms of the last accepted tap is ignored; e.g. taps at 1000 ms and
            // 1400 ms open the search only once.
            if (now - lastClickTime > 500L) {
                lastClickTime = now
                bookSearchLauncher.launch(Intent(this, BookSearchListActivity::class.java))
            }
        }
        headerBinding.etTitle.addEditTextChangedCallback {
            updateSendButtonState()
        }
        headerBinding.etContent.addEditTextChangedCallback {
            updateSendButtonState()
        }

        // The article is loaded before the first send-state check below, so its title, text and
        // books decide whether sending starts enabled.
        if (editMode) {
            loadArticle()
        }
        adapter.notifyDataSetChanged()
        addSendButton()
        updateSendButtonState()
    }

    // Fills the form from the article the caller has put into StoragePaths, then clears the slot.
    private fun loadArticle() {
        val param = StoragePaths.consumeParam()
        // A cached draft is used as it is and a published article is converted; any other value
        // leaves the form empty and the slot untouched.
        val cache = when (param) {
            is PushCacheEntity -> param
            is ArticleEntity -> toPushCache(param)
            else -> null
        } ?: return
        articleId = cache.id
        headerBinding.etTitle.setText(cache.title)
        headerBinding.etContent.setText(cache.content)
        adapter.addData(cache.books)
        StoragePaths.saveParam(null)
    }

    // Text segments make up the content; a "bookid_<id>" segment names a book and holds its
    // recommendation text (the reverse of buildRequest below).
    private fun toPushCache(article: ArticleEntity): PushCacheEntity {
        val content = StringBuilder()
        val books = ArrayList<BookEntity>()
        article.content.forEach {
            // Every segment whose tag does not start with "bookid" is text, and these are joined
            // with no separator; e.g. "Hi" and "there" give "Hithere".
            if (!it.tag.startsWith("bookid")) {
                content.append(it.cont)
            } else {
                // The book is looked up by the part of the tag after the first underscore, so
                // "bookid_42" looks up "42"; a segment whose book is not in article.books is
                // dropped.
                article.books[it.tag.substringAfter("_")]?.let { book ->
                    book.recommendedReason = it.cont
                    books.add(book)
                }
            }
        }
        return PushCacheEntity(article.id, article.title, content.toString(), books)
    }

    private fun addSendButton() {
        // Without an app bar no send button is added.
        val appBar = this.appBarBinding ?: return
        val btnSend = TextView(this)
        btnSend.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        btnSend.setPadding(dpToPxInt(15), dpToPxInt(5), dpToPxInt(15), dpToPxInt(5))
        btnSend.setBackgroundResource(R.drawable.btn_red2)
        btnSend.textSize = 14f
        btnSend.setTextColorResource(R.color.white)
        btnSend.text = getString(R.string.push_book_btn_send)
        appBar.container.addView(btnSend)

        btnSend.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500L) {
                lastClickTime = now
                submitPush()
            }
        }
        // The button follows sendEnabled; its first value comes from the updateSendButtonState
        // call that initData makes after this method.
        observeLiveData(sendEnabled) {
            btnSend.isEnabled = it
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        // Only a successful push closes the screen; after a failure the input stays for another try.
        observeLiveData(viewModel.pushResultLiveData) {
            // Listeners of RefreshInterestDataEvent are told to reload before the screen closes.
            if (it.isSucceed) {
                EventBus.getDefault().post(RefreshInterestDataEvent(""))
                finish()
            }
        }
    }

    private fun updateSendButtonState() {
        // Both fields are trimmed first, so a title made only of spaces counts as empty; e.g. the
        // title "A" with a blank text and one book enables sending.
        val title = headerBinding.etTitle.text.toString().trim()
        val content = headerBinding.etContent.text.toString().trim()
        // An article needs a title, and a text or at least one book.
        sendEnabled.value = title.isNotEmpty() && (content.isNotEmpty() || adapter.data.isNotEmpty())
    }

    private fun submitPush() {
        val title = headerBinding.etTitle.text.toString().trim()
        // A disabled button takes no taps, yet the title is checked again here; when it is empty,
        // a short toast (duration 0) is shown instead of sending.
        if (title.isEmpty()) {
            ToastUtil.makeText(this, getString(R.string.push_book_content_hint), 0).show()
            return
        }
        // The text is trimmed the same way as in the enablement check before it becomes the
        // request's text segment.
        viewModel.pushBook(buildRequest(title, headerBinding.etContent.text.toString().trim()))
    }

    // The token sits at the top level and the article under "updata", as in AskBookActivity.
    private fun buildRequest(title: String, content: String): HashMap<String, Any> {
        val request = HashMap<String, Any>()
        request["token"] = MemberPrefs.getAccessToken()
        val data = HashMap<String, Any>()
        // A new article sends no "id" key; an article opened through loadArticle sends the id it
        // was loaded with.
        if (articleId.isNotEmpty()) {
            data["id"] = articleId
        }
        data["title"] = title
        val segments = ArrayList<HashMap<String, String>>()
        // The text becomes one "text" segment placed before the books, and it is left out when
        // empty; the books follow in list order. E.g. id "7", title "T", no text and books 3
        // (reason "a") and 5 (no reason) give content [{tag bookid_3, cont a}, {tag bookid_5, cont
        // ""}].
        if (content.isNotEmpty()) {
            segments.add(hashMapOf("tag" to "text", "cont" to content))
        }
        adapter.data.forEach {
            // A book with no recommendation sends an empty cont, which toPushCache reads back as
            // an empty recommendation.
            segments.add(hashMapOf("tag" to "bookid_" + it.id, "cont" to (it.recommendedReason ?: "")))
        }
        data["content"] = segments
        request["updata"] = data
        return request
    }
}
