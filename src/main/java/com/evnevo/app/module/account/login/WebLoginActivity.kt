/*
 * Hosts a web login page and turns its login-result redirect into stored tokens, then offers
 * biometric sign-in before returning to the native login screen. WebView navigations go through
 * handleUrl: a URL containing "LoginResult" is parsed, and any other URL is loaded back into the
 * same view. On success the tokens are saved, then showFaceIdDialog either starts a biometric
 * prompt or goes straight to toLoginPage. The shared authenticationCallback reads biometricMode,
 * so the mode must be set before each prompt starts.
 */
package com.evnevo.app.module.account.login

import android.content.Intent
import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import app.databinding.ActivityWebLoginBinding
import app.viewmodel.WebLoginViewModel
import app.helpers.BiometricHelper
import app.helpers.DialogFactory
import app.helpers.LogUtil
import app.helpers.CommonUtils
import app.helpers.MemberPrefs as SpHelper
import android.view.View
import app.settings.LoadableViewModel
import app.view.util.lastClickTime
import app.view.util.observe
import java.net.URLDecoder

class WebLoginActivity : AppBaseActivity<ActivityWebLoginBinding>() {
    /**
     * Its urlLiveData feeds page URLs to the WebView in observeExtraData, and it is also handed to
     * the base class through getViewModel.
     */
    val loginViewModel: WebLoginViewModel by viewModels()

    //0：開啟faceid，1：登入faceid
    private var biometricMode = 0
    /**
     * Built once in initView and reused by every prompt, so startFaceIdAuth and authenticateFaceId
     * need initView to have run first.
     */
    private lateinit var authenticationCallback: BiometricPrompt.AuthenticationCallback

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {
        appBarBinding?.root?.visibility = View.GONE
        // Must come before any prompt can start, because the lateinit callback would throw if read
        // uninitialised.
        initAuthenticationCallback()

        // 返回鍵 (500 毫秒內重複點擊不處理)
        binding.btnClose.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // The gap must be strictly over 500 ms: with lastClickTime 1000, a tap at 1500 is
            // ignored and a tap at 1501 navigates.
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                val intent = Intent(context2, LoginActivity::class.java)
                startActivity(intent)
                finish()
            }
        }

        val webView = binding.webView
        // 关键配置:
        val webSettings: WebSettings = webView.getSettings()
        // 100 percent keeps page text at its own size whatever the system font scale.
        webSettings.setTextZoom(100)//字体大小
        webSettings.setAllowContentAccess(true)
        webSettings.setJavaScriptEnabled(true)
        webSettings.setSupportZoom(true)
        webSettings.setBuiltInZoomControls(true)
        webSettings.setDisplayZoomControls(false)//隐藏缩放工具
        //自适应手机屏幕
        webSettings.setUseWideViewPort(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setDomStorageEnabled(true)

        // Passing true also drops disk-cached files, so each open fetches the login page afresh.
        webView.clearCache(true)

        webView.webChromeClient = ProgressChromeClient()

        webView.webViewClient = object : WebViewClient() {

            // Returning true stops the WebView's own navigation, so every page change goes through
            // handleUrl. The decoded form is used only when it contains the marker, so an encoded
            // "LoginResult" is still caught while other URLs keep their original encoding for
            // loadUrl.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val rawUrl = request?.url.toString()
                val urlDecode = URLDecoder.decode(rawUrl, "UTF-8")
                handleUrl(if (urlDecode.contains("LoginResult")) urlDecode else rawUrl, view!!)
                return true
            }

            // Older overload; the URL is passed through undecoded.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                handleUrl(url!!, view!!)
                return true
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                // Null lets the WebView load every resource normally.
                return null
            }
        }
    }

    fun handleUrl(url: String, view: WebView) {
        // 登入結果:
        if (url.contains("LoginResult")) {
            // If a key used below is missing, its "as String" cast throws, since a map lookup
            // gives null.
            val map = CommonUtils.parseQueryParams(url)
            // 不記錄 token
            val logMap = HashMap(map).apply {
                remove("access_token")
                remove("refresh_token")
            }
            LogUtil.log("===url param:" + logMap.toString())
            val result = map["result"]
            // 登入成功:
            if (result == "true") {
                val token = map["access_token"] as String
                val refreshToken = map["refresh_token"] as String

                // token 到期時間: 毫秒
                val now = System.currentTimeMillis()
                // expires_in is in seconds: "3600" gives 3,600,000 ms, so with now at 1,000,000
                // the expiry is 4,600,000. A non-numeric value makes toLong throw.
                val expiresIn = (map["expires_in"] as String).toLong() * 1000
                val expiresTime = now + expiresIn

                // 存 token:
                SpHelper.putString("ACCESS_TOKEN", token)
                SpHelper.putString("REFRESH_TOKEN", refreshToken)
                SpHelper.putLong("TOKEN_EXPIRES_TIME", expiresTime)

                SpHelper.putBoolean("access_token_time_out", false)
                // Tokens are stored before this, so leaving from the dialog still keeps the login.
                showFaceIdDialog()
            }
            else {
                val msg = map["msg"] as String
                //if result false，顯示alert dialog後，跳回登入
                showMessageDialog(msg) {
                    val intent = Intent(context2, LoginActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }
        }
        else {
            // 依照 url 執行動作
            view.loadUrl(url)
        }
    }

    fun initAuthenticationCallback() {
        authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {

            // Any error, including the user cancelling, returns to the login page without enabling
            // biometric login.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                toLoginPage()
            }

            // Nothing is done here, so a rejected attempt neither navigates nor changes stored
            // flags.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)

                // Only mode 0 records the opt-in; both modes end on the login page.
                if (biometricMode == 0) {
                    // 設置是否開啟生物登入:
                    SpHelper.putBoolean("is_opened_face_id_login", true)
                    toLoginPage()
                }
                else {
                    toLoginPage()
                }
            }
        }
    }

    //啟動faceid驗證
    fun startFaceIdAuth(){
        // Both values are cleared before the prompt opens, whatever the prompt's outcome.
        SpHelper.putString("member_bindId","")
        SpHelper.putBoolean("fast_login", false)
        biometricMode = 0
        // The cast throws if context2 is not a FragmentActivity.
        BiometricHelper.authenticate(context2 as FragmentActivity, authenticationCallback)
    }

    //登入後，show生物認證窗
    fun showFaceIdDialog(){
        // Without biometrics the opt-in is stored as false and no dialog appears.
        if (BiometricHelper.isBiometricAvailable(context2)) {
            DialogFactory.DialogBuilder(context2)
                .inflateLayout(R.layout.view_dialog_with_title)
                .setText(R.id.tvTitle, getString(R.string.dialog_title_open_face_id))
                .setText(R.id.tvContent, getString(R.string.dialog_content_open_face_id))
                .setText(R.id.btnLeft, getString(R.string.dialog_btn_left))
                .setText(R.id.btnRight, getString(R.string.dialog_btn_right))
                .setOnClick(R.id.btnLeft, {
                    SpHelper.putBoolean("is_opened_face_id_login", false)
                    toLoginPage()
                }, true)
                .setOnClick(R.id.btnRight, {
                    // Mode 0 is set inside, so a success here stores the opt-in.
                    startFaceIdAuth()
                }, true)
                .showWindowDefault()
        } else {
            SpHelper.putBoolean("is_opened_face_id_login", false)
            toLoginPage()
        }
    }

    //人臉驗證登入
    fun authenticateFaceId(){
        // When biometrics are unavailable this does nothing and the page stays open.
        if (BiometricHelper.isBiometricAvailable(context2)) {
            biometricMode = 1
            BiometricHelper.authenticate(context2 as FragmentActivity, authenticationCallback)
        }
    }

    override fun observeExtraData() {
        super.observeExtraData()
        // Each emitted URL replaces the page currently shown.
        observe(loginViewModel.urlLiveData){
            binding.webView.loadUrl(it)
        }
    }

    override fun getViewModel(): LoadableViewModel? {
        return loginViewModel
    }

    // Back to the login screen, as the close button does.
    private fun toLoginPage() {
        // finish() removes this screen, so back does not return to the web page.
        startActivity(Intent(context2, LoginActivity::class.java))
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web_login
    }

    fun onDestroyView() {}

    class ProgressChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

    }
}
