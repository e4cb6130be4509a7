/*
 * Screen for writing a book request with a title and description, backed by AskBookViewModel. A
 * header view holds both text fields above a list of attached books, and every text change
 * rechecks whether the send button added to the app bar is enabled. For a new request, the text is
 * saved as a draft in preferences on pause or on an app-bar tap, and restored on open. Edit mode
 * instead loads an existing request from the StoragePaths parameter slot and skips the draft. A
 * successful submit clears the fields, posts a refresh event and closes the screen.
 */
package com.evnevo.app.module.home

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.result.contract.ActivityResultContracts
import com.gyf.immersionbar.ImmersionBar
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.PushCacheEntity
import com.evnevo.app.module.home.adapter.BookPushListAdapter
import app.databinding.AskBookBinding
import app.databinding.ViewHeaderPushBookBinding
import org.greenrobot.eventbus.EventBus
import app.event.RefreshAskBookListEvent
import app.view.util.*
import app.helpers.JsonUtils
import app.helpers.JsonUtils.toJson
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.helpers.SoftKeyboardActivityHelper
import app.settings.LoadableViewModel
import app.frame.StoragePaths
import app.viewmodel2.AskBookViewModel
import androidx.core.content.ContextCompat

class AskBookActivity : AppBaseActivity<AskBookBinding>() {

    override fun isDataReady(): Boolean = false

    private val viewModel by viewModels<AskBookViewModel>()

    private lateinit var adapter: BookPushListAdapter
    private lateinit var headerBinding : ViewHeaderPushBookBinding
    private var editMode :Boolean = false

    /**
     * Carries the result of updateSendButtonState to the send button, which exists only after
     * addSendButton runs.
     */
    private val sendEnabledLiveData = MutableLiveData<Boolean>()

    /**
     * On success, takes the book list left in the StoragePaths slot, appends it to the list and
     * empties the slot so it is not picked up again.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if ( result.resultCode == Activity.RESULT_OK ) {
            val books = StoragePaths.consumeParam() as ArrayList<BookEntity>

            adapter.addData(books)
            adapter.notifyDataSetChanged()

            StoragePaths.saveParam(null)

            updateSendButtonState()
        }
    }

    override fun getAppBarData(): AppBarData? =
        AppBarData(R.drawable.ic_back,
            getString(R.string.ask_book_title)
        )

    override fun getBaseViewModel(): LoadableViewModel? = viewModel

    override fun initViews() {
        super.initViews()
        // Chooses between editing an existing request and writing a new one; loadCache and
        // saveCache both branch on this flag.
        editMode = intent.getBooleanExtra("isEdit", false)
    }

    override fun initData() {
        binding.vm = viewModel

        SoftKeyboardActivityHelper.attach(this)
        setStatusBarColor(R.color.transparent)
        setDarkStatusBar(true)
        setStatusBarFitting(false)

        ImmersionBar.with(this).statusBarColor("#ffffff").init()

        adapter = BookPushListAdapter()
        adapter.addChildClickViewIds(R.id.ivDel)
        // Tapping a row's delete icon removes that book and rechecks the send button.
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.removeAt(position)
            adapter.notifyDataSetChanged()
            updateSendButtonState()
        }

        val manager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = manager
        manager.orientation = RecyclerView.VERTICAL
        DividerItemDecoration(this, RecyclerView.VERTICAL).also {
            it.setDrawable(ContextCompat.getDrawable(baseContext, R.drawable.divider_20)!!)
            binding.recyclerView.addItemDecoration(it)
        }

        // The title and content fields live in this header, so every later read of the text goes
        // through headerBinding.
        headerBinding = ViewHeaderPushBookBinding.inflate(layoutInflater)
        adapter.addHeaderView(headerBinding.root)

        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(false)
        adapter.notifyDataSetChanged()

        headerBinding.etTitle.addEditTextChangedCallback {
            updateSendButtonState()
        }
        headerBinding.etContent.addEditTextChangedCallback {
            updateSendButtonState()
        }
        // Drafts are restored before the final state check, so restored text can enable the send
        // button at once.
        loadCache()
        addSendButton()
        updateSendButtonState()
    }

    private fun addSendButton() {
        appBarBinding?.let { appBar ->
            val btnSend = TextView(context2)
            btnSend.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            btnSend.setPadding(dpToPxInt(15), dpToPxInt(5), dpToPxInt(15), dpToPxInt(5))
            btnSend.setBackgroundResource(R.drawable.btn_red2)
            btnSend.textSize = 14f
            btnSend.setTextColorResource(R.color.white)
            btnSend.text = getString(R.string.push_book_btn_send)
            appBar.container.addView(btnSend)
            btnSend.setOnClickListener {
                // Ignore repeated taps within 500 ms
                val currentTimeMillis = System.currentTimeMillis()
                // For example, with taps at 1000 ms and 1300 ms the second is dropped, because 300
                // is not over 500.
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    submitPushRequest()
                }
            }
            observeLiveData(sendEnabledLiveData) { isEnabled -> btnSend.isEnabled = isEnabled }
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        // The fields are emptied before finish because onPause then runs saveCache, which stores
        // the blank text over the old draft.
        observeLiveData(viewModel.submitResult){result ->
            if( result.isSucceed ) {
                headerBinding.etTitle.setText(""); headerBinding.etContent.setText("") // the sent ask leaves no draft
                EventBus.getDefault().post(RefreshAskBookListEvent(""))
                finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ask_book
    }

    /**
     * Saves the draft before the base class handles the app-bar tap.
     */
    override fun onAppBarClick() {
        saveCache()
        super.onAppBarClick()
    }

    override fun onPause() {
        super.onPause()
        saveCache()
    }

    /**
     * In edit mode nothing is stored, so editing an existing request never replaces the
     * new-request draft. Otherwise the draft keeps lastQuery and the trimmed text under
     * sp_ask_cache, with an empty book list.
     */
    private fun saveCache(){
        if( editMode ){
            return
        }
        val title = headerBinding.etTitle.text.toString().trim()
        val content = headerBinding.etContent.text.toString().trim()
        val pushCache = PushCacheEntity( viewModel.lastQuery, title, content, ArrayList() )
        LogUtil.debugWithTag("rrr","saveCache:" + toJson(pushCache) )
        MemberPrefs.putString("sp_ask_cache",toJson(pushCache))
    }

    /**
     * Edit mode fills the fields and the book list from the PushCacheEntity in the StoragePaths
     * slot and sets lastQuery to its id, so a later submit targets that request. Otherwise only
     * the title and content come back, and only from a non-empty stored draft.
     */
    private fun loadCache(){
        if( editMode ){
            if( StoragePaths.consumeParam() != null ){
                val param = StoragePaths.consumeParam() as PushCacheEntity
                viewModel.lastQuery = param.id
                headerBinding.etTitle.setText(param.title)
                headerBinding.etContent.setText(param.content)
                adapter.addData(param.books)
                adapter.notifyDataSetChanged()
                StoragePaths.saveParam(null)
            }
        } else {
            val json = MemberPrefs.getString("sp_ask_cache")

            if( json.isNotEmpty() ){
                val data = JsonUtils.str2Json2(json, PushCacheEntity::class.java)
                headerBinding.etTitle.setText(data.title)
                headerBinding.etContent.setText(data.content)
            }
        }
    }

    private fun submitPushRequest(){
        val title = headerBinding.etTitle.text.toString().trim()
        val content = headerBinding.etContent.text.toString().trim()
        
        // The request carries the access token and, under updata, the trimmed title and content.
        // The id is added only when lastQuery is non-empty, as it is after loading an existing
        // request.
        val request = HashMap<String,Any>()

        request["token"] = MemberPrefs.getAccessToken()
        val data = HashMap<String,String>()
        if( viewModel.lastQuery.isNotEmpty() ){
            data["id"] = viewModel.lastQuery
        }
        data["title"] = title
        data["content"] = content
        request["updata"] = data
        viewModel.submitAskBook(request)
    }

    private fun updateSendButtonState() {
        val onlyText = headerBinding.etTitle.text.toString().trim()
        val content = headerBinding.etContent.text.toString().trim()

        // Both fields must hold text after trimming; for example, a title of only spaces keeps
        // sending disabled.
        val enabled = onlyText.isNotEmpty() && content.isNotEmpty()
        sendEnabledLiveData.setValue(enabled)
    }
}
