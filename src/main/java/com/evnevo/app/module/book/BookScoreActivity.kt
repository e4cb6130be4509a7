/*
 * Lets the user choose one of three header tabs, optionally give a star rating, write a comment,
 * and submit it through BookScoreViewModel. initViews seeds the view model from Intent extras.
 * initData wires up the tabs, text input and app-bar send button, and setupListeners observes
 * actTag, content and score to keep the screen in sync. actTag is 1-based: tab index i sets actTag
 * to i+1, and highlightTab receives actTag−1. The score has twice the scale of the rating bar,
 * which shows score/2; submission sends rating×2.
 */
package com.evnevo.app.module.book

import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.gyf.immersionbar.ImmersionBar
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import app.databinding.ActivityBookScoreBinding
import org.greenrobot.eventbus.EventBus
import app.event.RefreshBookCommentListEvent
import app.helpers.KeyboardUtils
import app.helpers.LogUtil
import app.helpers.SoftKeyboardActivityHelper
import app.settings.LoadableViewModel
import app.view.util.addEditTextChangedCallback
import app.view.util.dpToPxInt
import app.view.util.observeLiveData
import app.view.util.setDebouncedClickListener
import app.view.util.setInvisible
import app.view.util.setTextColorResource
import app.view.util.setVisible
import app.book.BookScoreViewModel

class BookScoreActivity : AppBaseActivity<ActivityBookScoreBinding>() {

    // ViewModel
    private val viewModel: BookScoreViewModel by viewModels()

    // 送出按鈕是否可用
    private val commentEnabled = MutableLiveData<Boolean>()

    // Header Title Tab
    val tabViews = ArrayList<TextView>()


    override fun getLayoutId() = R.layout.activity_book_score
    override fun getViewModel(): LoadableViewModel? = viewModel
    override fun getAppBarData() = AppBarData(R.drawable.ic_close_black, "")

    override fun isDataReady() = false

    /**
     * 從 Intent 讀取初始資料
     */
    override fun initViews() {
        super.initViews()

        // 設定初試資料
        viewModel.bookId = this.intent.getStringExtra("bookId") ?: ""
        viewModel.commentId = this.intent.getStringExtra("id") ?: ""
        // index2 keeps the action the screen opened with (default 1). The actTag observer compares
        // the current tab against it to choose between update and new.
        viewModel.index2 = this.intent.getIntExtra("action", 1)
        viewModel.actTag.setValue(this.intent.getIntExtra("action", 1))

        // Edit 情形需要直接帶入
        if (viewModel.commentId.isNotEmpty()) {
            // The score extra is on the doubled scale, so 7f displays as 3.5 stars.
            viewModel.score.setValue(this.intent.getFloatExtra("score", 0f))
            viewModel.content.setValue(this.intent.getStringExtra("content") ?: "")
        }
    }

    /**
     * 初始化畫面與事件
     */
    override fun initData() {
        SoftKeyboardActivityHelper.attach(this)

        // 狀態列樣式
        this.setStatusBarColor(R.color.transparent)
        this.setStatusBarFitting(true)
        this.setDarkStatusBar(false)
        ImmersionBar.with(this)
            .statusBarColor("#ffffff")
            .init()

        // Header Tab
        binding.run {
            tabViews.clear()
            tabViews.add(wantReadText)
            tabViews.add(readingText)
            tabViews.add(readedText)
            // Tapping the third tab (index 2) sets actTag to 3, and the actTag observer then
            // highlights tabViews[2].
            tabViews.forEachIndexed { index, tabView ->
                tabView.setDebouncedClickListener{
                    this@BookScoreActivity.viewModel.actTag.setValue(index+1)
                }
            }
        }

        // 評論內容變更
        binding.content.addEditTextChangedCallback {
            refreshComment()
        }

        // 監聽星星變化事件
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            LogUtil.debugWithTag("ttt", "fl:${rating}")
            LogUtil.debugWithTag("ttt", "b:${fromUser}")
        }
        addCommentButton()
        refreshComment()
    }

    /**
     * Every tab is first reset to inactive at 14sp, then only the chosen one is activated and
     * enlarged to 23sp. Index 0 gets its own hint, and every other index shares the same hint.
     */
    fun highlightTab(index: Int) {
        tabViews.forEach {
            it.isActivated = false
            it.textSize = 14F
        }
        tabViews[index].isActivated = true
        tabViews[index].textSize = 23F
        when (index) {
            0 -> {
                binding.content.setHint(getString(R.string.book_score_hint2))
            }
            else -> {
                binding.content.setHint(getString(R.string.book_score_hint))
            }
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        observeLiveData(viewModel.actTag) { index ->
            binding.ratingBar.run {
                // The rating bar is hidden only for actTag 1, which matches submitComment sending
                // no score for that tab.
                if (index == null || index != 1) {
                    setVisible()
                } else {
                    setInvisible()
                }
            }
            highlightTab(index!! - 1)
            // Example: opened with action 2 and a comment id, tab 2 shows the update label with
            // isNew false, while tabs 1 and 3 show the normal label with isNew true.
            if (index == viewModel.index2 && viewModel.commentId.isNotEmpty()) {
                this.btnSend.setText(getString(R.string.comment_btn_update))
                viewModel.isNew = false
            } else {
                this.btnSend.setText(getString(R.string.comment_ok))
                viewModel.isNew = true
            }
        }
        observeLiveData(viewModel.content) { comment ->
            binding.content.setText(comment)
        }
        observeLiveData(viewModel.score) {
            // A score of 8 displays as 4 stars.
            binding.ratingBar.setRating(it/2f)
        }
    }


    private fun refreshComment() {
    }

    /**
     * 標題列送出按鈕
     */
    lateinit var btnSend: TextView
    fun addCommentButton() {
        // btnSend is assigned only inside this block, so it is initialized only when appBarBinding
        // is non-null.
        appBarBinding?.also { binding ->
            val csv = TextView(context).also {
                it.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                it.setPadding(dpToPxInt(15), dpToPxInt(5), dpToPxInt(15), dpToPxInt(5))
                it.setBackgroundResource(R.drawable.btn_red2)
                it.textSize = 14F
                it.setTextColorResource(R.color.white)
            }
            btnSend = csv
            btnSend.text = getString(R.string.comment_ok)
            binding.container.addView(btnSend)
            btnSend.setDebouncedClickListener{
                submitComment()
            }
            // The send button's enabled state follows commentEnabled, which is observed only here.
            observeLiveData(commentEnabled) { enabled ->
                btnSend.isEnabled = enabled
            }
        }
    }

    /**
     * 提交評論
     */
    fun submitComment() {
        // Converts stars back to the doubled scale. For example, 3.5 stars gives 7, and toInt
        // truncates any fraction.
        val score = (binding.ratingBar.rating * 2).toInt()
        val content =
            binding.content.text.toString().trim()
        val actTag = viewModel.actTag.value
        // Nothing is submitted while actTag has no value.
        actTag?.let {
            if (it == 1) {
                // 不帶評分提交
                viewModel.submitComment(it, content, null) {
                    EventBus.getDefault().post(RefreshBookCommentListEvent("", 1))
                    KeyboardUtils.hideKeyboardForEditText(binding.content,context)
                    finish()
                }
            } else {
                // 帶評分提交
                viewModel.submitComment(it, content, score) {
                    EventBus.getDefault().post(RefreshBookCommentListEvent("", 1))
                    KeyboardUtils.hideKeyboardForEditText(binding.content,context)
                    finish()
                }
            }
        }
    }

    /**
     * Comment launcher
     */
    private fun onResultReturned(result: ActivityResult) {
        // Only a RESULT_OK result triggers a refresh.
        if (result.resultCode == RESULT_OK) {
            refreshComment()
        }
    }
    /**
     * This is registered as a property initializer so the launcher exists before the activity
     * starts, which the Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onResultReturned)


}
