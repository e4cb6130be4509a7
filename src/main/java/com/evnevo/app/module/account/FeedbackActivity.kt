/*
 * Collects a feedback text and a contact entry and sends them through
 * AccountViewModel.sendFeedback. initData sets the status bar style, the back button and a live
 * character count, and it wires the commit button. That button rejects blank fields and blocks a
 * resend identical to the last sent pair. The last pair is kept in MemberPrefs under the companion
 * keys.
 */
package com.evnevo.app.module.account

import android.widget.Toast
import androidx.activity.viewModels
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import app.databinding.FeedbackBinding
import app.helpers.MemberPrefs
import app.settings.LoadableViewModel
import android.widget.Toast as ToastUtil
import app.view.util.addEditTextChangedCallback
import app.viewmodel.AccountViewModel

class FeedbackActivity : AppBaseActivity<FeedbackBinding>() {
    private val viewModel by viewModels<AccountViewModel>()

    override fun getAppBarData(): AppBarData? = null

    override fun getViewModel(): LoadableViewModel? = null

    override fun isDataReady(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initViews() {
        super.initViews()
    }

    override fun setupListeners() {
        super.setupListeners()
    }

    override fun initData() {
        setStatusBarColor(R.color.white)
        setStatusBarFitting(true)
        setDarkStatusBar(true)
        binding.ivBack.setOnClickListener {
            finish()
        }
        // 更新输入数量
        binding.feedbackInput.addEditTextChangedCallback {
            // Counts the raw text including spaces, e.g. "  hi" shows 4 while the trimmed value
            // "hi" is what gets sent.
            binding.tvTextCount.text = binding.feedbackInput.length().toString()
        }
        binding.btnCommit.setOnClickListener {
            val content = binding.feedbackInput.text.trim()
            if (content.isEmpty()) {
                Toast.makeText(this, "请填写反馈内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val contact = binding.contactInput.text.trim()
            if (contact.isEmpty()) {
                Toast.makeText(this, "请填写联系方式", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Defaults to "" when nothing was stored; the checks above make the current values
            // non-empty, so a first send never matches.
            val lastContent = MemberPrefs.instance.getString(KEY_LAST_SEND_CONTENT, "")
            val lastContact = MemberPrefs.instance.getString(KEY_LAST_SEND_CONTACT, "")

            val currentContent = binding.feedbackInput.text.trim().toString()
            val currentContact = binding.contactInput.text.trim().toString()

            // Blocks only when both fields match, e.g. the same text with a new contact is sent
            // again.
            if (lastContent == currentContent && lastContact == currentContact) {
                ToastUtil.makeText(this, "该反馈内容已经提交过，请耐心等待处理结果", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The pair is stored only inside this callback, after the success toast, so a send
            // that never calls back leaves the previous pair in place.
            viewModel.sendFeedback(currentContent, currentContact) {
                Toast.makeText(this, "提交成功,我们将尽快与您取得联系", Toast.LENGTH_SHORT).show()
                MemberPrefs.instance.putString(KEY_LAST_SEND_CONTENT, currentContent)
                MemberPrefs.instance.putString(KEY_LAST_SEND_CONTACT, currentContact)
                finish()
            }
        }
    }

    companion object {
        const val KEY_LAST_SEND_CONTENT: String = "sp_last_send_content"
        const val KEY_LAST_SEND_CONTACT: String = "sp_last_send_contact"
    }
}
