/*
 * Shows the about screen: a version label, a contact item that copies a support address to the
 * clipboard and shows a note, a rating item, two text links that open WebActivity, and a hidden
 * test trigger on the logo. All listeners are set in initData. The contact, score and logo
 * listeners share the imported lastClickTime, so a tap on any of them within 500 ms of the last
 * accepted tap on any of them is dropped.
 */
package com.evnevo.app.module.account

import android.content.Intent
import android.widget.Toast
import androidx.activity.viewModels
import app.helpers.CommonUtils
import app.settings.LoadableViewModel
import app.view.util.appVersionName
import app.view.util.lastClickTime
import app.view.util.lastClickTime
import app.viewmodel.AccountViewModel
import app.databinding.ActivityAboutBinding
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.module.web.WebActivity
import android.widget.Toast as ToastUtil

class AboutUsActivity : AppBaseActivity<ActivityAboutBinding>() {
    private val viewModel by viewModels<AccountViewModel>()
    /**
     * Counts accepted logo taps. It resets only when it reaches five, never after a pause, so the
     * five taps may be spread over any length of time.
     */
    private var clickCount = 0

    override fun initData() {
        setStatusBarColor(R.color.white)
        setStatusBarFitting(true)
        setDarkStatusBar(true)

        // 返回按钮
        binding.backButton.setOnClickListener {
            finish()
        }

        binding.versionText.text = "版本"+appVersionName

        // 设置版本信息
        binding.versionItem.title = getString(R.string.account_setting_about_us_version_info) + ":  " + appVersionName

        // 设置联系方式
        binding.contactItem.title = getString(R.string.account_setting_about_us_contact) + ":  support@reader.example"
        binding.contactItem.setOnClickListener {
            val currentClickTime: Long = System.currentTimeMillis()
            val elapsedTime: Long = currentClickTime - lastClickTime
            // Example: if the last accepted tap was at 1000 ms, a tap at 1500 ms gives elapsed 500
            // and is ignored, while a tap at 1501 ms is accepted.
            if (elapsedTime <= 500) {
                return@setOnClickListener
            }
            // Only accepted taps move the timestamp, so a burst of ignored taps never extends the
            // blocking window.
            lastClickTime = currentClickTime
            val contact = "support@reader.example"
            CommonUtils.copyToClipboard(context, contact)
            showMessageDialog(getString(R.string.account_setting_about_us_contact_note)) {}
        }

        binding.scoreItem.setOnClickListener {
            val currentClickTime: Long = System.currentTimeMillis()
            val elapsedTime: Long = currentClickTime - lastClickTime
            if (elapsedTime <= 500) {
                return@setOnClickListener
            }
            lastClickTime = currentClickTime
         CommonUtils.openQidianReader(context)
        }

        // 用户协议
        binding.agreementText.setOnClickListener {
            // The page address and title are passed as extras under the keys url and title. The
            // privacy link below uses the same keys.
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", "https://reader.example/rule.html")
            intent.putExtra("title", "用户协议")
            startActivity(intent)
        }

        // 隐私政策
        binding.privacyText.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", "https://reader.example/yszc.html")
            intent.putExtra("title", "隐私政策")
            startActivity(intent)
        }

        // 连续点击五次开始测试
        binding.logoImage.setOnClickListener {
            val currentClickTime: Long = System.currentTimeMillis()
            val elapsedTime: Long = currentClickTime - lastClickTime
            if (elapsedTime <= 500) {
                return@setOnClickListener
            }
            lastClickTime = currentClickTime
            // The pre-increment makes the fifth accepted tap compare equal. The count is reset
            // before the test starts, so the next trigger needs five more taps.
            if (++clickCount == 5) {
                clickCount = 0
                ToastUtil.makeText(this, "开始测试", Toast.LENGTH_SHORT).show()
                // Any error text from the test is shown in a message dialog.
                viewModel.startTest() { error: String ->
                    showMessageDialog(error) { }
                }
            }
        }
    }

    /**
     * No app bar data or loadable view model is supplied. The back button set up in initData
     * closes the screen through finish.
     */
    override fun getAppBarData(): AppBarData? {
        return null
    }

    override fun initView() {
        super.initView()
    }

    override fun getLoadableViewModel(): LoadableViewModel? {
        return null
    }

    override fun isDataReady(): Boolean {
        return false
    }

    override fun initListener() {
        super.initListener()
    }

    override fun getLayoutId(): Int
        = R.layout.activity_about
}
