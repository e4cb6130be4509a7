/*
 * Welcome screen that pages through three fixed intro slides in a non-looping banner, with an
 * indicator that uses heart icons. One page index is shared by the swipe callback and the next
 * button. The button moves forward one slide, and on the last slide it reads "register" and opens
 * the login screen instead. During setup it also shows a notification-permission dialog, and its
 * callback opens the system notification settings when notifications are off.
 */
package com.evnevo.app.module.welcome

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.banner.WelcomeBannerAdapter
import app.databinding.ActivityWelcomeBinding
import app.helpers.CommonUtils
import app.helpers.DialogFactory
import androidx.core.app.NotificationManagerCompat
import app.view.util.lastClickTime
import app.view.util.lastClickTime
import app.welcome.WelcomeViewModel
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.base.AppBaseViewModel
import com.evnevo.app.model.Welcome
import com.evnevo.app.module.MainActivity
import com.evnevo.app.module.account.login.LoginActivity
import com.zhpan.bannerview.BannerViewPager

class WelcomeActivity : AppBaseActivity<ActivityWelcomeBinding>() {
    private val viewModel : WelcomeViewModel by viewModels()
    lateinit var bannerView: BannerViewPager<Welcome>

    override fun getLayoutId(): Int {
        return R.layout.activity_welcome
    }
    override fun getViewModel(): AppBaseViewModel? {
        return viewModel
    }

    /**
     * Opens the login screen, which is where the next button leads from the last slide.
     */
    override fun onReLogin() {
        startActivity(Intent(this, LoginActivity::class.java));
    }
    /**
     * Holds the index of the slide on show; the page callback and autoScrollBanner both write it,
     * and the button reads it.
     */
    private var currentPage = 0
    val welcomePages = ArrayList<Welcome>()
    override fun initData() {
        binding.viewModel = viewModel
        bannerView = binding.root.findViewById(R.id.banner);

        welcomePages.add(Welcome("美食優惠搶先報","品牌優惠活動一開即得","",R.drawable.img_welcome_1))
        welcomePages.add(Welcome("線上訂位好方便","一鍵搞定!我的訂位即時提醒","",R.drawable.img_welcome_2))
        welcomePages.add(Welcome("點點成金享回饋","消費累積點數 現金.優惠券馬上換","",R.drawable.img_welcome_3))
        binding.indicator.setIndicatorGap(binding.indicator.resources.getDimensionPixelOffset(R.dimen.size10))
        binding.indicator.setIndicatorDrawable(R.drawable.heart_empty, R.drawable.heart_yellow)
        bannerView.setIndicatorView(binding.indicator)

        // With autoplay and looping off, positions stay within 0..2 and the last slide is a real
        // end.
        bannerView.setAutoPlay(false)
        bannerView.setOffScreenPageLimit(2)
        bannerView.setCanLoop(false)
        bannerView.setAdapter(WelcomeBannerAdapter())
        // Keeps currentPage and the button label in step when the user swipes rather than taps.
        bannerView.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                currentPage = position
                if (currentPage == welcomePages.size - 1){
                    binding.btnNext.text = CommonUtils.getStringById(R.string.btn_register)
                }else{
                    binding.btnNext.text = CommonUtils.getStringById(R.string.btn_next)
                }
            }

        })
        // Builds the pager from the slide list once the adapter, indicator and callback above are
        // set.
        bannerView.create(welcomePages)

        binding.btnNext.setOnClickListener {
            // Ignore clicks that come within 500 ms of the previous one
            val currentTime = System.currentTimeMillis()
            // Debounce check: if a click at 1000 ms is accepted, one at 1400 ms is dropped (400 ≤
            // 500), and one at 1600 ms goes through.
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
                if (currentPage == welcomePages.size - 1){
                    onReLogin()
                }else{
                    autoScrollBanner()
                }
            }
        }

        // Calls hasNotificationPermission from inside the dialog callback and opens the settings
        // page only when notifications are disabled.
        var builder = DialogFactory.DialogBuilder(context2);
        builder.showNotificationPermission {
            Log.d("BBB","NN:"+ hasNotificationPermission(context2));
            if (!hasNotificationPermission(context2)){
                openNotificationSettings();
            }
        }
    }
    /**
     * Opens this app's notification settings page. On API 26+ it passes the package through
     * EXTRA_APP_PACKAGE, and on older versions through the "app_package" and "app_uid" extras.
     * NEW_TASK is set on the intent.
     */
    fun openNotificationSettings() {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context2.packageName)
        } else {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", context2.packageName)
            intent.putExtra("app_uid", context2.applicationInfo.uid)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
    /**
     * If the check throws, this returns false, so the caller goes on to open the settings page.
     */
    fun hasNotificationPermission(context: Context): Boolean {
        return try {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    private fun goToMain2(){
        startActivity(Intent(this,MainActivity::class.java))
        // Finishing this screen keeps it out of the back stack once the main screen is open.
        finish()
    }

    /**
     * Moves forward one slide and wraps to 0 past the end. The button calls it only before the
     * last slide, so from page 1 of 3 it goes to page 2, and the label then becomes "register".
     */
    private fun autoScrollBanner(){
        if (currentPage < welcomePages.size - 1){
            currentPage ++
        }else{
            currentPage = 0
        }

        bannerView.setCurrentItem(currentPage,true)
        if (currentPage == welcomePages.size - 1){
            binding.btnNext.text = getString(R.string.btn_register)
        }else{
            binding.btnNext.text = getString(R.string.btn_next)
        }
    }
}
