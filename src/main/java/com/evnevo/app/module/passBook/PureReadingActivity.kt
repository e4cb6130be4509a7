/*
 * Lets the user paste a book link, matches it against the configured web clients, and opens the
 * book in NovelReadActivity, either from a stored copy or after loading it afresh. A tap on
 * assistBtn resets loadStatus, shows a loading dialog bound to loadStatus, then calls
 * loadBookByUrl. When a book must be fetched, the view model's webBookData result reaches
 * onWebBookLoaded through the observer set up in setupListeners. onWebBookLoaded then uses the
 * current loadStatus to choose between saving and opening the book and reporting a failure.
 */
package com.evnevo.app.module.passBook

import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import app.viewmodel2.SearchViewModel

import app.databinding.PureReadingBinding
import app.databinding.LoadingPopupBinding

import app.frame.BookStore

import app.helpers.BookInfoParser
import app.helpers.DialogFactory
import app.helpers.LogUtil

import app.reader.ReadSettingManager

import app.settings.LoadableViewModel

import app.util.CodecUtils

import app.view.util.addEditTextChangedCallback
import app.view.util.lastClickTime
import app.view.util.observeLiveData
import app.view.util.lastClickTime

import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.WebBookData
import com.evnevo.app.model.enumbean.LoadBookStatus
import com.evnevo.app.module.novelRead.NovelReadActivity

class PureReadingActivity : AppBaseActivity<PureReadingBinding>() {
    private val viewModel: SearchViewModel by viewModels()
    var readMode = 1
    var chapterIndex = 0
    /**
     * Holds the observer added by the most recent loading dialog, so the next search can detach it
     * before adding a new one.
     */
    private var loadStatusObserver: Observer<LoadBookStatus?>? = null
    override fun initData() {
        setStatusBarColor(R.color.white)
        setStatusBarFitting(true)
        setDarkStatusBar(true)
        binding.ivBack.setOnClickListener {
            finish()
        }
        // The clear icon stays hidden while the search box is empty and appears once it has text.
        binding.homeSearchText.addEditTextChangedCallback {
            binding.ivDelete.visibility =
                if (binding.homeSearchText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        binding.ivDelete.setOnClickListener {
            binding.homeSearchText.text.clear()
        }
        binding.assistBtn.setOnClickListener {
            val searchText = binding.homeSearchText.getText().toString()
            if (searchText.isNotEmpty()) {
                // Resets the status before the dialog observer is attached; the observer ignores
                // null, so an old result cannot close or fill the new dialog.
                viewModel.loadStatus.setValue(null)
                showLoadingPopup()
                // Takes the first client whose client string occurs anywhere in the typed text,
                // e.g. client "abc" matches "see abc/42"; with no match clientUrl becomes empty.
                val model = ReadSettingManager.getInstance().webClients
                    .firstOrNull { s -> searchText.indexOf(s.client) != -1 }


                val clientUrl = model?.client ?: ""

                LogUtil.debugWithTag("aaa","webClient size:"+ReadSettingManager.getInstance().webClients.size)
                LogUtil.debugWithTag("aaa","clientUrl:"+clientUrl)
                LogUtil.debugWithTag("aaa","originalUrl:"+searchText)

                viewModel.uploadBookUrl(searchText, 2)
                // The resolved URL, not the raw text, is what gets looked up, hashed and loaded.
                val realBookUrl = BookInfoParser.resolveRealUrl(clientUrl, searchText)
                LogUtil.debugWithTag("aaa","realBookUrl:"+realBookUrl)
                loadBookByUrl(clientUrl, realBookUrl)


            } else {
                Toast.makeText(this, "输入的值不得为空", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 根据bookUrl加载书籍
     */
    fun loadBookByUrl(clientUrl: String, bookUrl: String) {
        LogUtil.debugWithTag("ttt", "bookUrl:${bookUrl}")
        // The MD5 digest of the resolved URL is the read-record key, so the same URL always finds
        // the same record.
        val bookId = CodecUtils.digestMd5(bookUrl)
        // A saved record plus a stored book opens the reader straight away; a missing record or a
        // missing book starts a full fetch from chapter 0, and that result later arrives through
        // webBookData.
        viewModel.getReadRecord(bookId) { it ->
            if (it != null) {
                //有匹配的历史记录
                viewModel.getBookByUrl(bookUrl){model->
                   if (model!=null){
                       //已经下载存在的书本,直接打开
                       model.updateTime = System.currentTimeMillis()
                       viewModel.saveBook(model)
                       BookStore.setCurrentBook(model)
                       // loadStatus is set through setValue, which LiveData allows only on the
                       // main thread, so the success status is posted there; the dialog observer
                       // closes the dialog when it sees it.
                       runOnUiThread {
                           viewModel.loadStatus.setValue(LoadBookStatus.STATUS_SUCCEED)
                       }
                       val intent = Intent(baseContext, NovelReadActivity::class.java)
                       intent.putExtra("needRefresh", true)
                       startActivity(intent)
                   }else{
                       //没有匹配的下载书本,重新获取书本资源
                       chapterIndex = 0
                       viewModel.loadBookInfo(clientUrl, bookUrl, 2)
                   }
                }

            } else {
                chapterIndex = 0
                viewModel.loadBookInfo(clientUrl, bookUrl, 2)
            }
        }


    }

    override fun getViewModel(): LoadableViewModel
        = viewModel

    override fun setupListeners() {
        super.setupListeners()
        // Every webBookData emission is routed to onWebBookLoaded while this activity observes it.
        observeLiveData(viewModel.webBookData) {
            onWebBookLoaded(it)
        }
    }

    override fun isDataReady(): Boolean
        = false
    override fun getAppBarData(): AppBarData?
        = null

    override fun getLayoutId(): Int
        = R.layout.activity_pure_reading

    override fun initViews() {
        super.initViews()

    }

    /**
     * 显示加载弹窗并根据加载状态更新
     */
    private fun showLoadingPopup() {
        val dialog = DialogFactory.DialogBuilder(context2)
            .inflateLayout(R.layout.popwindow_loading1)
        val dataBinding = dialog.getOrBindBinding() as LoadingPopupBinding
        dataBinding.progressView.startAnimation()
        dataBinding.button.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // Taps less than 500 ms after the shared lastClickTime are ignored, so a double tap
            // cannot dismiss the dialog twice.
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                dialog.dismiss()
            }

        }
        dataBinding.image.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                dialog.dismiss()
            }

        }
        // Without this removal, each new search would leave an older observer that still drives an
        // older dialog.
        loadStatusObserver?.let { viewModel.loadStatus.removeObserver(it) }
        val observer = Observer<LoadBookStatus?> {
            if (it != null) {
                // Success and CHAPTER_NO_DATA close the dialog. Any other status keeps it open,
                // shows the status message and reveals the button so the user can close it.
                if (it == LoadBookStatus.STATUS_SUCCEED || it == LoadBookStatus.CHAPTER_NO_DATA) {
                    dataBinding.progressView.stopAnimation()
                    dataBinding.progressView.visibility = View.GONE
                    dialog.dismiss()

                } else {
                    dataBinding.progressView.stopAnimation()
                    dataBinding.progressView.visibility = View.GONE
                    dataBinding.loadingText.text = it.msg
                    dataBinding.button.visibility = View.VISIBLE

                }
            }

        }
        loadStatusObserver = observer
        viewModel.loadStatus.observe(this, observer)
        dialog.showWindowDefault()
    }

    /*当获取的到目录和章节数据的时候*/
    fun onWebBookLoaded(data: WebBookData) {
        // The branch depends on loadStatus at the moment the data arrives. A status matching none
        // of the listed values does nothing.
        if (viewModel.loadStatus.getValue() == LoadBookStatus.STATUS_SUCCEED
            || viewModel.loadStatus.getValue() == LoadBookStatus.CHAPTER_NO_DATA
        ) {
            // The reader opens only once the converted book is saved and set as the current book.
            viewModel.convertAndSaveBook(data) {
                BookStore.setCurrentBook(it)
                val intent = Intent(baseContext, NovelReadActivity::class.java)
                intent.putExtra("needRefresh", true)
                startActivity(intent)
            }
            // 保存章节内容
            viewModel.deprecatedPlaceholder(data.bookId, data.chapterUrlList, data.chapterTitleList,data.bookUrl,data.bookName)

            // The book still opens when chapter data is missing, but the chapter URL is also
            // reported.
            if (viewModel.loadStatus.getValue() == LoadBookStatus.CHAPTER_NO_DATA) {
                viewModel.uploadLoadStatus(data.chapterUrl ?: "")
            }

        } else if (viewModel.loadStatus.getValue() == LoadBookStatus.GET_CHAPTER_HTML_EXCEPTION || viewModel.loadStatus.getValue() == LoadBookStatus.ANALYSIS_CHAPTER_HTML_EXCEPTION
        ) {
            // Chapter fetch or parse errors report the chapter URL, while catalog errors report
            // the book URL; a null URL is sent as an empty string.
            viewModel.uploadLoadStatus(data.chapterUrl ?: "")
        } else if (viewModel.loadStatus.getValue() == LoadBookStatus.GET_CATALOG_HTML_EXCEPTION || viewModel.loadStatus.getValue() == LoadBookStatus.CATALOG_NO_DATA
            || viewModel.loadStatus.getValue() == LoadBookStatus.ANALYSIS_CATALOG_HTML_EXCEPTION
        ) {
            viewModel.uploadLoadStatus(data.bookUrl ?: "")
        }

    }
}
