/*
 * Runs the first-launch consent gate and the startup sequence before the main screen opens.
 * initData reads the stored consent flag: if it is already set, it goes straight to
 * checkLaunchState; otherwise it shows the agreement dialog and consent UI, and the Start button
 * calls checkLaunchState once the checkbox is ticked. checkLaunchState may ask the view model for
 * an IP address, may run pushBook first, then waits on ensureCategoriesLoaded, which retries until
 * the category cache is filled. Only then does scheduleMainNavigation store the base URL, rebuild
 * the API client and open MainActivity after a short timer.
 */
package com.evnevo.app.module

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import app.databinding.SplashBinding
import app.databinding.ViewDialogSplashBinding
import app.frame.PrefApiClient
import app.helpers.DialogFactory
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.home.SplashViewModel
import app.reader.ReadSettingManager
import app.settings.LoadableViewModel
import app.view.util.lastClickTime
import app.view.util.setClickableSpansFromResource
import app.view.util.lastClickTime
import app.view.util.subscribeWithSchedulers
import com.alibaba.fastjson.JSON
import com.evnevo.app.McApplication
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.module.account.login.LoginActivity
import com.evnevo.app.module.web.WebActivity
import com.evnevo.app.module.welcome.WelcomeActivity
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.ad.AdViewFactory
import retrofit2.Response
import java.util.concurrent.TimeUnit

/**
 * CheckResult is suppressed because every Observable.timer subscription here discards the
 * Disposable that subscribe returns.
 */
@SuppressLint("CheckResult")
class SplashActivity : AppBaseActivity<SplashBinding>() {
    companion object {
        /**
         * 跳转前的延迟
         */
        private const val DELAY_MILLIS = 100L
    }

    /**
     * Activity-scoped through viewModels(); getSplashViewModel and getViewModel both hand out this
     * same instance.
     */
    private val viewModel: SplashViewModel by viewModels()
    /**
     * agentStatus on this manager is the persisted consent flag that decides which branch initData
     * takes.
     */
    private var settings: ReadSettingManager = ReadSettingManager.instance

    override fun initData() {
        applyTransparentBar()
        setStatusBarColor(R.color.transparent)
        AdViewFactory.instance.setSplashEnabled(true)

        // The checkbox starts from the stored flag, so a previously ticked box appears ticked
        // again.
        val localStatus: Boolean = settings.agentStatus
        binding.cbAgree.isChecked = localStatus
        if (localStatus) {
            binding.layoutUserStatus.visibility = View.GONE
            checkLaunchState()
        } else{
            // The dialog's OK button only ticks the checkbox; the launch still waits for a Start
            // press.
            showAgreementDialog()
            binding.layoutUserStatus.visibility = View.VISIBLE
            binding.tvAgreement.setOnClickListener {
                val intent = Intent(this@SplashActivity, WebActivity::class.java)
                intent.putExtra("url", "https://books.example/rule.html")
                intent.putExtra("title","用户协议")
                startActivity(intent)
            }
            binding.tvPrivacy.setOnClickListener {
                val intent = Intent(this@SplashActivity, WebActivity::class.java)
                intent.putExtra("url", "https://books.example/yszc.html")
                intent.putExtra("title","隐私政策")
                startActivity(intent)
            }


            // 设置复选框的状态变化监听器
            binding.cbAgree.setOnCheckedChangeListener { _, isChecked ->
                binding.cbAgree.isChecked = isChecked
                // The flag is saved on every toggle, not only on Start, so ticking the box
                // (including through the dialog's OK) and then leaving makes the next launch skip
                // the consent screen.
                settings.agentStatus = isChecked
            }
            binding.btnStart.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                val lastTime = lastClickTime
                // A 500 ms guard on the shared lastClickTime, for example last=700 and now=1000
                // gives 300, so the click is ignored and last stays 700, while a click at 1201
                // passes.
                if (currentTime - lastTime > 500) {
                    lastClickTime = currentTime
                    // 如果复选框被选中，就正常启动应用程序
                    if (binding.cbAgree.isChecked) {
                        // Navigation is deferred by timers and the category load, so saving the
                        // flag and initFirebase on the next lines still run before the screen
                        // changes.
                        checkLaunchState()
                        // 保存用户已同意用户协定与隐私政策
                        settings.agentStatus = true
                        (this@SplashActivity.application as McApplication).initFirebase()

                    } else {
                        // 如果复选框未选中，则显示一个 Toast 提示用户需要先接受用户协议和隐私政策
                        Toast.makeText(this@SplashActivity, "请先勾选用户协定与隐私政策", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

    }

    /**
     * 跳转登录页面
     */
    override fun onReLogin() {
        // finish() after startActivity keeps the splash out of the back stack, as in every other
        // navigation here.
        Observable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                finish()
            }
    }

    // Guarantee the category cache is populated before proceeding
    private fun ensureCategoriesLoaded(onLoaded: () -> Unit) {
        // An empty string counts as no cache; any non-empty stored value skips the network call.
        val existing = MemberPrefs.instance.getString("sp_category_cache")
        if (existing.isNotEmpty()) {
            onLoaded()
            return
        }
        subscribeWithSchedulers(PrefApiClient.instance.apiService.getTagJson(), object : Observer<Response<Any>> {
            // The main screen's tabs are built from this cache, so a failed fetch is tried again
            // after a pause instead of going on without it.
            fun retry() { binding.root.postDelayed({ if (!isFinishing) ensureCategoriesLoaded(onLoaded) }, 3000) }
            override fun onNext(response: Response<Any>) {
                LogUtil.debugWithTag("www", "category succeed：${response.body()}")
                // onLoaded runs only after a non-null body has been cached; an error or a null
                // body retries.
                response.body()?.let { body ->
                    val jsonData = JSON.toJSONString(body)
                    MemberPrefs.instance.putString("sp_category_cache", jsonData)
                    onLoaded()
                } ?: retry()
            }
            override fun onSubscribe(d: Disposable) {}
            // Errors take the same retry path as a null body, so onLoaded never runs without a
            // cached value.
            override fun onError(e: Throwable) { retry() }
            override fun onComplete() {}
        })
    }

    private fun checkLaunchState() {
        val prefs = MemberPrefs.instance
        // The IP request is not awaited; navigation can proceed before it finishes.
        if (prefs.ipAddress.isNullOrBlank()) {
            getSplashViewModel().fetchIpAddress()
        }
        // With no short UUID, pushBook must call back before the category load starts; otherwise
        // the category load starts immediately.
        if (prefs.getString("sp_short_uuid").isNullOrEmpty()) {
            getSplashViewModel().pushBook {
                ensureCategoriesLoaded { scheduleMainNavigation() }
            }
        } else {
            ensureCategoriesLoaded { scheduleMainNavigation() }
        }
    }

    private fun showAgreementDialog() {
        val builder = DialogFactory.DialogBuilder(this)
            .inflateLayout(R.layout.view_dialog_splash)

        // The cast relies on the builder having bound the view_dialog_splash layout inflated just
        // above.
        val dialogBinding = builder.getOrBindBinding() as ViewDialogSplashBinding
        val content = dialogBinding.tvContent

        // The action receives the clicked string, so each entry in strList must match a when
        // branch exactly or its click does nothing.
        content.setClickableSpansFromResource(
            contentId = R.string.common_dialog_splash_content,
            strList = arrayOf("《用户服务协议》", "《隐私政策》"),
            line = false,
            colorSet = R.color.red,
            action = {
                when (it) {
                    "《用户服务协议》" -> {
                        val intent = Intent(context, WebActivity::class.java)
                        intent.putExtra("url", "https://books.example/rule.html")
                        intent.putExtra("title", "用户协议")
                        startActivity(intent)
                    }

                    "《隐私政策》" -> {
                        val intent = Intent(context, WebActivity::class.java)
                        intent.putExtra("url", "https://books.example/yszc.html")
                        intent.putExtra("title", "隐私政策")
                        startActivity(intent)
                    }
                }
            }
        )
        // Cancel leaves consent untouched; OK sets cbAgree, which fires the checkbox listener and
        // so saves agentStatus.
        builder
            .setOnClick(R.id.tvCancel, {}, true)
            .setOnClick(R.id.tvOk, { binding.cbAgree.isChecked = true }, true)
            .showWindowDefault()
    }

    /**
     * Same timer pattern as scheduleMainNavigation, targeting WelcomeActivity without changing the
     * base URL or API client.
     */
    private fun scheduleWelcomeNavigation() {
        Observable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                startActivity(Intent(this@SplashActivity, WelcomeActivity::class.java))
                finish()
            }
    }

    private fun scheduleMainNavigation() {
        Observable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The base URL is stored before initRetrofit is called, so a client built from
                // sp_base_url there reads the new value.
                MemberPrefs.instance.putString("sp_base_url","https://t2.books.example:32680/")
                PrefApiClient.instance.initRetrofit()
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            }
    }

    /**
     * Passes isFromSplash=true so SplashADActivity can tell it was opened from this screen.
     */
    private fun scheduleSplashAdNavigation() {
        Observable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                startActivity(
                    Intent(this@SplashActivity, SplashADActivity::class.java)
                        .putExtra("isFromSplash", true)
                )
                finish()
            }
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    /**
     * Gives the base activity the same activity-scoped SplashViewModel used by checkLaunchState.
     */
    override fun getViewModel(): LoadableViewModel? = getSplashViewModel()

    override fun initState() {
        super.initState()
    }

    private fun getSplashViewModel(): SplashViewModel {
        return viewModel
    }
}
