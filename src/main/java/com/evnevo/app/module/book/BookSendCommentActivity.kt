/*
 * Screen for writing a titled comment on a book, or for editing an existing comment when an "id"
 * extra is passed. The book shown in the header comes from StoragePaths' cached data, while bookId
 * and the comment id are read from intent extras into the view model. The send button's enabled
 * state flows through the canSend LiveData, which is recomputed whenever either text field changes
 * and needs both title and content to be non-blank. On submit, the callback given to
 * sendLongComment posts a RefreshBookCommentListEvent, hides the keyboard and closes the screen.
 */
package com.evnevo.app.module.book

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import app.book.BookSendCommentViewModel
import app.databinding.ActivitySendBookCommentBinding
import app.event.RefreshBookCommentListEvent
import app.frame.StoragePaths
import app.helpers.KeyboardUtils
import app.helpers.SoftKeyboardActivityHelper
import app.binding.BindingAdapters.loadAvatar
import app.settings.LoadableViewModel
import app.view.util.addEditTextChangedCallback
import app.view.util.lastClickTime
import app.view.util.observeLiveData
import app.view.util.lastClickTime
import com.gyf.immersionbar.ImmersionBar
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.BookEntity
import org.greenrobot.eventbus.EventBus

class BookSendCommentActivity : AppBaseActivity<ActivitySendBookCommentBinding>() {

    private val viewModel: BookSendCommentViewModel by viewModels()
    /**
     * Holds whether both fields have non-blank text; the observer in setupListeners copies this
     * value onto btnSend.isEnabled.
     */
    private val canSend = MutableLiveData<Boolean>()
    /**
     * Registered as a field initializer because androidx requires registerForActivityResult to be
     * called before the activity is started. A RESULT_OK return only rechecks the send button
     * state.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            updateSendEnabled()
        }

    }
    override fun initViews() {
        super.initViews()
        if (StoragePaths.getCachedData() != null){
            // The cast throws if the cached object is not a BookEntity. When nothing is cached,
            // bookLiveData is never set, so the header observer never runs.
            viewModel.bookLiveData.value = StoragePaths.getCachedData() as BookEntity
        }
        // A missing extra becomes an empty string, and a blank comment id means a new comment is
        // being written.
        viewModel.bookId = intent.getStringExtra("bookId")?:""
        viewModel.commentIdLive.value = intent.getStringExtra("id")?:""
    }
    override fun initData() {
        SoftKeyboardActivityHelper.attach(this)
        setStatusBarColor(R.color.transparent)
        setStatusBarFitting(true)
        setDarkStatusBar(false)
        ImmersionBar.with(this).statusBarColor("#ffffff").init()
        binding.btnBack.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                finish()
            }
        }
        binding.btnSend.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                submitComment()
            }
        }
        binding.etContent.addEditTextChangedCallback {
            updateSendEnabled()
        }
        binding.etTitle.addEditTextChangedCallback {
            updateSendEnabled()
        }
        // Sets canSend once at the start so the button is disabled while the fields are empty.
        // Because canSend is LiveData, an observer attached later still receives this value.
        updateSendEnabled()

    }

    override fun setupListeners() {
        super.setupListeners()
        observeLiveData(canSend){
            binding.btnSend.isEnabled = it
        }
        observeLiveData(viewModel.bookLiveData){
            loadAvatar(binding.ivPoster, it.imgUrlValue)
            binding.tvDetail.text = getString(R.string.send_book_comment_title_1) + it.title
        }
        observeLiveData(viewModel.commentIdLive){
            // A blank id keeps the send label. Otherwise the button shows the update label and the
            // existing comment's title and content are loaded into the two fields.
            if (it.isNullOrBlank()){
                binding.btnSend.text = getString(R.string.send_book_comment_btn_send)
            }else{
                binding.btnSend.text = getString(R.string.comment_btn_update)
                viewModel.loadCommentDetail(){
                    binding.etTitle.setText(it.title); binding.etContent.setText(it.content)
                }
            }

        }
    }

    /**
     * Update the enabled state of the send button based on the text fields
     */
    private fun updateSendEnabled() {
        val title = binding.etTitle.text.toString().trim()
        val content = binding.etContent.text.toString().trim()
        // Example: a title of "Good" with content "   " gives false, because the content trims to
        // empty.
        canSend.value = content.isNotEmpty() && title.isNotEmpty()
    }

    private fun submitComment() {
        val title = binding.etTitle.text.toString().trim()
        val content = binding.etContent.text.toString().trim()
        // Nothing in this method closes the screen; the event post, keyboard hiding and finish
        // happen only when sendLongComment invokes this callback.
        viewModel.sendLongComment(title, content){
            EventBus.getDefault().post(RefreshBookCommentListEvent("", 2))
            KeyboardUtils.hideKeyboardForEditText(
                binding.etContent, context
            )
            finish()
        }
    }

    override fun getAppBarData(): AppBarData? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_send_book_comment
    }

    override fun getViewModel(): LoadableViewModel? {
        return viewModel
    }

    override fun isDataReady(): Boolean {
        return false
    }
}
