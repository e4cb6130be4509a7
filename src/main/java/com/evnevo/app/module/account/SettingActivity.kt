/*
 * Builds the account settings screen, where initData wires each row and button to a navigation, a
 * dialog or a sign-out sequence. Every click handler checks the shared lastClickTime, so a tap on
 * any control within 500 ms of the last accepted tap is dropped. Cache clearing goes through
 * ClearCacheDialogListener, which deletes files on the IO dispatcher and hides the loader on Main.
 * Account deletion flows from SignOffAction into accountViewModel.deleteAccount, which is given
 * SignOutAction. SignOutAction clears the stored user and token, posts the login events and
 * returns to LoginActivity.
 */
package com.evnevo.app.module.account

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import app.databinding.ActivitySettingBinding
import app.event.CloseLoginActivityEvent
import app.event.UserLoginEvent
import app.frame.StoragePaths
import app.helpers.MemberPrefs
import com.evnevo.app.module.account.login.ChangePasswordActivity
import com.evnevo.app.module.account.login.LoginActivity
import com.evnevo.app.module.account.login.MyProfileActivity
import com.evnevo.app.module.novelRead.ReadSettingActivity
import com.evnevo.app.module.web.WebActivity
import app.settings.LoadableViewModel
import com.evnevo.app.utils.FileUtil
import app.view.util.lastClickTime
import app.view.util.lastClickTime
import app.viewmodel.AccountViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class SettingActivity : AppBaseActivity<ActivitySettingBinding>() {

    /**
     * The viewModels delegate creates this lazily and scopes it to this activity. getViewModel
     * hands the same instance to the base class, and SignOffAction reaches it through its activity
     * reference.
     */
    val accountViewModel: AccountViewModel by viewModels()

    override fun getViewModel(): LoadableViewModel? {
        return accountViewModel
    }

    override fun getLayoutId(): Int
        = R.layout.activity_setting

    override fun isDataReady(): Boolean = false

    override fun getAppBarData(): AppBarData? {
        return AppBarData(
            R.drawable.ic_back,
            getString(R.string.menu_tag_setting)
        )
    }

    override fun initViews() {
        super.initViews()
    }

    override fun initObservers() {
        super.initObservers()
    }

    override fun initData() {
        // The white status bar is paired with dark status icons below so the icons stay visible
        // against it.
        setStatusBarColor(R.color.white)
        setStatusBarFitting(true)
        setDarkStatusBar(true)

        binding.tvEditUserInfo.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            // lastClickTime is a top-level value shared by every handler here, so the window spans
            // buttons. For example, an accepted tap at 1000 ms blocks any tap up to 1500 ms, and a
            // tap at 1501 ms passes.
            if (curClickTime - lastClickTime > 500L) {
                lastClickTime = curClickTime
                startActivity(Intent(context2, MyProfileActivity::class.java))
            }
        }

        binding.tvChangePassword.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            if (curClickTime - lastClickTime > 500L) {
                lastClickTime = curClickTime
                startActivity(Intent(context2, ChangePasswordActivity::class.java))
            }
        }

        binding.tvChooseBookType.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            if (curClickTime - lastClickTime > 500L) {
                lastClickTime = curClickTime
                showChooseTagDialog(true)
            }
        }

        // This row uses a named listener whose only effect is to take part in the shared throttle.
        binding.tvBlackList.setOnClickListener(BlackListClickListener())

        binding.tvClearData.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            if (curClickTime - lastClickTime > 500L) {
                lastClickTime = curClickTime
                // 清缓存
                AlertDialog.Builder(context2)
                    .setMessage("确定要清除缓存么(将会删除所有已缓存章节)？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", ClearCacheDialogListener(this))
                    .show()
            }
        }

        binding.tvSendFeedback.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            if (curClickTime - lastClickTime > 500L) {
                lastClickTime = curClickTime
                startActivity(Intent(context2, ReadSettingActivity::class.java))
            }
        }

        binding.tvShare.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            if (curClickTime - lastClickTime > 500L) {
                lastClickTime = curClickTime
                // The intent is started directly, without a chooser, so the system resolves it
                // among apps that accept text/plain sends.
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, "https://www.bookapp.example/")
                    type = "text/plain"
                }
                startActivity(intent)
            }
        }

        // 用户协议
        binding.tvUserAgreement.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            if (curClickTime - lastClickTime > 500L) {
                lastClickTime = curClickTime
                startActivity(
                    Intent(this, WebActivity::class.java).apply {
                        // WebActivity receives the page address under the key url and the page
                        // title under the key title.
                        putExtra("url", "https://bookapp.example/rule.html")
                        putExtra("title", getString(R.string.account_setting_user_agreement))
                    }
                )
            }
        }

        // 隐私
        binding.tvPrivacy.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            if (curClickTime - lastClickTime > 500L) {
                lastClickTime = curClickTime
                startActivity(
                    Intent(this, WebActivity::class.java).apply {
                        putExtra("url", "https://bookapp.example/yszc.html")
                        putExtra("title", getString(R.string.account_setting_privacy))
                    }
                )
            }
        }

        // 关于我们
        binding.tvAboutUs.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            if (curClickTime - lastClickTime > 500L) {
                lastClickTime = curClickTime
                startActivity(Intent(context2, AboutUsActivity::class.java))
            }
        }

        // 注销
        binding.btnSignOff.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            if (curClickTime - lastClickTime > 500L) {
                lastClickTime = curClickTime
                // NoOpAction fills the dialog action that should do nothing, while SignOffAction
                // carries the account deletion request.
                showConfirmDialog(
                    getString(R.string.account_setting_sign_off_note),
                    NoOpAction,
                    SignOffAction(this)
                )
            }
        }

        binding.btnLogout.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            if (curClickTime - lastClickTime > 500L) {
                lastClickTime = curClickTime
                // The stored user and token are cleared before the events are posted, so that
                // state is already empty when subscribers receive them.
                MemberPrefs.setLoginUser(null)
                MemberPrefs.setAccessToken("")
                EventBus.getDefault().post(CloseLoginActivityEvent(""))
                EventBus.getDefault().post(UserLoginEvent(""))
                // NEW_TASK together with CLEAR_TASK empties the current task, so Back from
                // LoginActivity cannot return to any earlier screen. finish then ends this
                // instance.
                startActivity(
                    Intent(
                        context2,
                        LoginActivity::class.java
                    ).putExtra("isFromSetting", true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                finish()
            }
        }

        // Both battery rows open the same screen and share the same throttle.
        binding.tvBattery.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            if (curClickTime - lastClickTime > 500L) {
                lastClickTime = curClickTime
                startActivity(Intent(context2, SettingBatteryActivity::class.java))
            }
        }
        binding.tvBatteryInfo.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            if (curClickTime - lastClickTime > 500L) {
                lastClickTime = curClickTime
                startActivity(Intent(context2, SettingBatteryActivity::class.java))
            }
        }
    }

    /**
     * Holds the activity so the click can use its lifecycleScope and its loading overlay.
     */
    class ClearCacheDialogListener(private val activity: SettingActivity) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // The loader is shown first, on the main thread where dialog clicks arrive.
            activity.showLoading()
            // Deleting StoragePaths.CACHE runs on IO to keep file work off the UI thread. The job
            // is tied to the activity lifecycle, so if the screen is closed and the job is
            // cancelled, the switch back to Main does not run and hideLoading is not called.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                FileUtil.deleteRecursively(StoragePaths.CACHE)
                withContext(Dispatchers.Main) {
                    activity.hideLoading()
                }
            }
        }
    }

    /**
     * Confirm action of the sign-off dialog. It asks the view model to delete the account and
     * passes SignOutAction as the callback.
     */
    class SignOffAction(private val activity: SettingActivity)  : () -> Unit {
        override fun invoke() {
            activity.accountViewModel.deleteAccount(SignOutAction(activity))
        }
    }

    /**
     * A stateless single instance, used where a dialog needs an action but nothing should happen.
     */
    object NoOpAction : () -> Unit {
        override fun invoke() {
        }
    }

    class SignOutAction(private val activity: SettingActivity) : () -> Unit {
        override fun invoke() {
            // Runs the same clearing and event sequence as the logout button.
            MemberPrefs.setLoginUser(null)
            MemberPrefs.setAccessToken("")
            EventBus.getDefault().post(CloseLoginActivityEvent(""))
            EventBus.getDefault().post(UserLoginEvent(""))
            // Unlike logout, CLEAR_TOP without NEW_TASK only removes activities above an existing
            // LoginActivity in this task. If none exists, a new LoginActivity is stacked, and
            // finish removes this screen.
            activity.startActivity(
                Intent(
                    activity.context2,
                    LoginActivity::class.java
                ).putExtra("isFromSetting", true)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            activity.finish()
        }
    }

    /**
     * Has no state of its own; it reads and writes the shared top-level lastClickTime.
     */
    class BlackListClickListener : View.OnClickListener {

        override fun onClick(view: View?) {
            val curClickTime = System.currentTimeMillis()
            // An accepted tap only advances the shared timestamp. That still suppresses any other
            // control tapped within the next 500 ms.
            if (curClickTime - lastClickTime > 500L) {
                lastClickTime = curClickTime
            }
        }
    }
}
