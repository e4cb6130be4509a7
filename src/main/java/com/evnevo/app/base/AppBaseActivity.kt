/*
 * Provides an abstract base for data-binding screens. On creation it styles the system bars unless
 * a subclass opts out, then registers itself with ActivityHelper. Pause and resume are reported to
 * StatService only while the agent-status preference is set. The class also gives subclasses
 * shared helpers for login gating, navigation, dialogs and one reusable loading HUD. Its onEvent
 * handler receives the ShowSplashADEvent that McApplication's ForegroundTracker posts when the app
 * returns to the foreground. It opens the splash ad screen only if that screen is resumed and at
 * least 30 minutes have passed since an ad was last shown.
 */
package com.evnevo.app.base

import app.ad.AdViewFactory
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.databinding.ViewDataBinding
import com.baidu.mobstat.StatService
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.kaopiz.kprogresshud.KProgressHUD
import com.evnevo.android.booster.commons.base.activity.BindingActivity
import com.evnevo.app.R
import app.databinding.ViewDialogWithTitleBinding
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.User
import com.evnevo.app.model.VersionInfo
import com.evnevo.app.module.MainActivity
import com.evnevo.app.module.SplashADActivity
import com.evnevo.app.module.account.login.LoginActivity
import com.evnevo.app.module.book.BookDetailActivity
import com.evnevo.app.module.book.ChooseTagActivity
import app.event.ShowSplashADEvent
import app.frame.PrefApiClient
import app.helpers.ActivityHelper
import app.helpers.CommonUtils
import app.helpers.DialogFactory
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.network.NetworkUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.lifecycle.Lifecycle
import android.widget.Toast as ToastUtil
import app.view.util.lastClickTime
import app.view.util.observeLiveData
import app.view.util.setGone
import app.view.util.setTextColorResource

abstract class AppBaseActivity<VB : ViewDataBinding> : BindingActivity<VB>() {
    /**
     * Built on the first showLoading call and reused afterwards; hideLoading checks isInitialized,
     * so calling it before any show does nothing.
     */
    lateinit var loadingDia: KProgressHUD
    /**
     * Nothing in this class sets this to true, so the battery check in onStart runs only for
     * subclasses that override getCheckOnStart.
     */
    private var checkOnStart: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleColor(resources.getColor(R.color.black))

        // status bar:
        LogUtil.debugWithTag("aaa", "isDefaultStatusBar:"+isDefaultStatusBar().toString())
        // Subclasses that return false keep the bars unstyled here and can call
        // applyTransparentBar or the other bar helpers themselves.
        if (isDefaultStatusBar())
            applyDefaultStatusBar()
        ActivityHelper.attachActivity(this)
    }

    override fun onPause() {
        super.onPause()

        if (MemberPrefs.isAgentStatus())
            StatService.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        if (MemberPrefs.isAgentStatus())
            StatService.onResume(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so while the app is not exempt, the settings screen opens again
        // each time the activity comes back to view.
        if (getCheckOnStart() && !isIgnoringBatteryOptimizations()) {
            startActivity(createBatteryOptimizationIntent())
        }
    }

    open fun getCheckOnStart() = checkOnStart

    override fun onInvalidDomain() {
        LogUtil.debugWithTag("aaa",
            "navToChangeDomain==============================\n" +
                " lastBaseUrl:" + PrefApiClient.instance.getLastBaseUrl())
        // With no network, only a long toast is shown (1 is Toast.LENGTH_LONG). With a network,
        // the stored base URL is replaced and Retrofit is rebuilt.
        if (!NetworkUtil.isNetworkConnected(context2)) {
            ToastUtil.makeText(this, getString(R.string.common_network_error), 1).show()
        } else {
            MemberPrefs.putString("sp_base_url", "https://t2.books.example:32680/")
            PrefApiClient.instance.initRetrofit()
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        // With a null view model no observers are attached; the cast throws if the view model is
        // not an AppBaseViewModel.
        getViewModel()?.let { commonVM ->
            (commonVM as AppBaseViewModel).run {
                this@AppBaseActivity.observeLiveData(forceLogoutState) {
                    if (it) {
                    }
                }
                this@AppBaseActivity.observeLiveData(unauthorizedState) {
                    // Compared with true so that a null or false value does nothing; every true
                    // emission opens the login screen again.
                    if (it == true) {
                        startActivity(Intent(context2, LoginActivity::class.java))
                    }
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    open fun isIgnoringBatteryOptimizations(): Boolean {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        val hasIgnored = powerManager.isIgnoringBatteryOptimizations(packageName)
        //  判断当前APP是否有加入电池优化的白名单
        return hasIgnored
    }

    open fun createBatteryOptimizationIntent(): Intent {
        val i = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        // The package URI scopes the exemption request to this app.
        i.data = Uri.parse("package:" + this.packageName)
        return i
    }

    //默认状态栏
    fun applyDefaultStatusBar(){
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.bg)
            .transparentStatusBar()
            .keyboardEnable(true)
            .transparentNavigationBar()
            .transparentBar()
            .statusBarColorTransform(R.color.transparent)
            .navigationBarColorTransform(R.color.transparent)
            .init()
    }

    //透明状态栏
    fun applyTransparentBar(){
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .transparentStatusBar()
            .keyboardEnable(true)
            .statusBarAlpha(0.0f)
            .init()
    }

    fun setDarkStatusBar(isDark: Boolean){
        ImmersionBar.with(this)
            .statusBarDarkFont(isDark)
            .init()
    }

    fun setFullScreen(isFull: Boolean){
        // True hides only the navigation bar; false shows both the status bar and the navigation
        // bar.
        if(isFull){ //使用隐藏虚拟导航栏实现
            ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)//单独使用隐藏虚拟导航栏
                .init()
        } else { //使用showBar 实现
            ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR)//展示状态栏和导航栏
                .init()
        }
    }

    fun setStatusBarFitting(isFitting: Boolean){
        ImmersionBar.with(this)
            .fitsSystemWindows(isFitting)
            .init()
    }

    fun setStatusBarColor(color: Int){
        ImmersionBar.with(this)
            .statusBarColor(color)
            .navigationBarColor(color)
            .init()
    }

    fun isLogin(): Boolean = MemberPrefs.isLogin()

    /**
     * Runs onLoggedIn when a user is logged in; otherwise opens the login screen.
     */
    fun checkLogin(onLoggedIn: () -> Unit) {
        if (isLogin()) onLoggedIn() else startActivity(Intent(context2, LoginActivity::class.java))
    }

    fun withCurrentUser(result: (User?) -> Unit) {
        // The callback runs at once, with whatever MemberPrefs returns, which may be null.
        result(MemberPrefs.getLoginUser())
    }

    open fun goToMain(){
        val intent = Intent(context2, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so MainActivity
        // becomes the only screen; finish also ends this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    fun goToBookDetail(book: BookEntity) {
        // Only the book's id is passed, under the key bookId, so the detail screen works from the
        // id alone.
        startActivity(Intent(context2, BookDetailActivity::class.java).putExtra("bookId", book.id))
    }

    open fun startComponent(packageName: String, activityDir: String){
        val intent = Intent()
        val cn = ComponentName(packageName, activityDir)
        intent.component = cn
        // The target is named by package and class name, so it can belong to another app; NEW_TASK
        // starts it in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    fun showBatteryOptimizationDialog(onCancel: () -> Unit) {
        // OK opens the system battery exemption screen; cancel just runs the caller's callback.
        DialogFactory.DialogBuilder(context2)
                .inflateLayout(R.layout.popwindow_note)
                .setOnClick(R.id.btnCancel, {
                    onCancel()
                })
                .setOnClick(R.id.btnOK, {
                    startActivity(createBatteryOptimizationIntent())
                })
                .showWindowDefault()
    }

    fun showConfirmDialog(message: String, onCancel: () -> Unit, onOK: () -> Unit){
        DialogFactory.DialogBuilder(context2)
                .showConfirmDismiss(message, onCancel, onOK)
    }

    fun showMessageDialog(message: String, onOK: () -> Unit): Dialog = DialogFactory.DialogBuilder(context2)
            .showOkDialog(message, onOK)

    fun showChooseTagDialog(isEdit: Boolean? = false){
        // Only true forces the tag screen; for false or null it opens only when no tag is stored
        // (null or empty).
        if(isEdit == true){
            startActivity(Intent(context2, ChooseTagActivity::class.java))
        } else {
            val tag = MemberPrefs.getString("sp_choose_tag")
            if(tag.isNullOrEmpty()){
                startActivity(Intent(context2, ChooseTagActivity::class.java))
            }
        }
    }

    fun showVersionUpdateDialog(version: VersionInfo){
        val versionDialog = DialogFactory.DialogBuilder(this)
                .inflateLayout(R.layout.view_dialog_with_title)
        // The cast relies on view_dialog_with_title producing a ViewDialogWithTitleBinding.
        val dialogBinding = versionDialog.getOrBindBinding() as ViewDialogWithTitleBinding
        dialogBinding.run {
            tvTitle.setText("版本更新")
            btnRight.setText("立即更新")
            btnRight.setTextColorResource(R.color.blue)
            tvContent.setText(version.upgradeText)
            btnLeft.setGone()
            divider.setGone()
            btnRight.setOnClickListener{
                val currentClickTime = System.currentTimeMillis()
                // Debounce against repeated taps: with lastClickTime at 800, a click at 1000 (200
                // ms later) is ignored, while one at 1400 (600 ms later) opens the market and
                // stores 1400. lastClickTime is a shared top-level value, so the window is shared
                // with any other handler that uses it.
                if ((currentClickTime - lastClickTime) > 500) {
                    lastClickTime = currentClickTime

                    CommonUtils.openMarket(this@AppBaseActivity, version.url)
                }
            }
        }

        // Not cancelable, so back or an outside tap does not close it, and nothing here dismisses
        // it after the update button is pressed.
        versionDialog
                .setCancelable(false)
                .showWindowDefault()
    }

    fun showLoading(cancellable: Boolean) {
        // The cancellable argument takes effect only when the HUD is first built; later calls
        // reuse the HUD as it was built.
        if (this::loadingDia.isInitialized) {
            loadingDia.show()
        } else {
            loadingDia = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("请稍候")
                .setDetailsLabel("正在加载数据...")
                .setCancellable(cancellable)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show()
        }
    }

    override fun showLoading() {
        if (this::loadingDia.isInitialized) {
            loadingDia.show()
        } else {
            // Shares loadingDia with the overload above; if this call creates it first, the HUD
            // stays non-cancellable for both.
            loadingDia = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("请稍候")
                .setDetailsLabel("正在加载数据...")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show()
        }
    }

    override fun hideLoading() {
        if (this::loadingDia.isInitialized) {
            loadingDia.dismiss()
        }
    }

    /**
     * Defaults to true, so the default bar styling is applied in onCreate unless a subclass
     * returns false.
     */
    open fun isDefaultStatusBar() = true

    override fun initData() {}

    override fun onAppBarClick() {
        finish()
    }

    fun showSplashIfExpired(){
        // 30 * 60 * 1000 = 1,800,000 ms. If the last ad was shown 20 minutes (1,200,000 ms) ago,
        // nothing happens; at 30 minutes or more, the splash screen opens.
        if (System.currentTimeMillis() - AdViewFactory.getLastShownTime() >=  30 * 60 * 1000 ){
            startActivity(Intent(this@AppBaseActivity, SplashADActivity::class.java).putExtra("isFromSplash", false))
        }
    }

    // Delivered after the screen coming back has resumed; the screens below it stay stopped.
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onEvent(showSplashADEvent: ShowSplashADEvent) {
        // Every subscribed screen gets the event, but any screen below RESUMED ignores it, so only
        // a resumed screen opens the splash.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) showSplashIfExpired()
    }
}
