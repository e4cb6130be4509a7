/*
 * Drives a phone login screen with two modes, SMS code and password, chosen by a radio group that
 * swaps which input layout is shown. Every text change, privacy checkbox toggle and mode switch
 * goes through updateLoginButtonState, which enables the submit button only when the current
 * mode's fields are filled and the checkbox is ticked. Submitting calls loginWithSms or
 * loginWithPassword on LoginViewModel. On success it cancels the code countdown, goes to the main
 * screen if opened from settings, posts two EventBus events and finishes. When a stored preference
 * allows it and the device supports it, a biometric prompt opens at start and leads to goToMain on
 * success.
 */
package com.evnevo.app.module.account.login

import app.account.LoginViewModel
import android.content.Intent
import android.os.CountDownTimer
import android.text.InputType
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.module.web.WebActivity
import app.databinding.ActivityLoginBinding
import app.event.CloseLoginActivityEvent
import app.event.UserLoginEvent
import app.helpers.BiometricHelper
import app.helpers.MemberPrefs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.widget.Toast as ToastUtil
import app.view.util.addEditTextChangedCallback
import app.view.util.lastClickTime
import app.view.util.setClickableSpansFromResource
import app.view.util.setGone
import app.view.util.lastClickTime
import app.view.util.setVisible
import app.settings.LoadableViewModel

class LoginActivity : AppBaseActivity<ActivityLoginBinding>() {
    /**
     * Built by initBiometricCallback. Reading it before that call throws
     * UninitializedPropertyAccessException, so initData sets it up before prompting, and
     * authenticateWithBiometric relies on initData having run.
     */
    private lateinit var authenticationCallback: BiometricPrompt.AuthenticationCallback

    /**
     * Null until the first countdown starts. Only startCountdown assigns it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * When true, a successful SMS or password login also calls goToMain before the activity
     * finishes.
     */
    private var fromSetting = false

    private val viewModel: LoginViewModel by viewModels()

    private var loginType = 1 // 1-短信登录 2-密码登录

    override fun initViews() {
        super.initViews()

        val extras = this.intent.extras
        // A null extras bundle falls back to false through the elvis operator, and getBoolean
        // returns false when the key is absent.
        fromSetting = extras?.getBoolean("isFromSetting") ?: false
    }

    override fun initData() {
        initBiometricCallback()
        // Prompts automatically only when the stored face-id-login flag is on and the helper
        // reports biometrics usable; otherwise only the form is offered.
        if (MemberPrefs.getBoolean("is_opened_face_id_login")) {
            if (BiometricHelper.isBiometricAvailable(context)) {
                BiometricHelper.authenticate(
                    context as FragmentActivity,
                    authenticationCallback
                )
            }
        }

        // Runs once before any listener is attached, so the button starts in the state that
        // matches the default mode and any text already in the fields.
        updateLoginButtonState()
        // clicks within 500 ms of the previous one are ignored
        binding.ivLeft.setOnClickListener {
            // The imported lastClickTime is shared by every guarded listener here. An accepted
            // click on one button therefore also blocks a different button for the next 500 ms.
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                finish()
            }
        }
        binding.etPhone.addEditTextChangedCallback {
            updateLoginButtonState()
        }
        binding.etCode.addEditTextChangedCallback {

            updateLoginButtonState()

        }
        binding.etPwd.addEditTextChangedCallback {

            updateLoginButtonState()

        }
        // Toggling the privacy box re-evaluates the button, because consent is part of the
        // enabling rule.
        binding.cbPrivacy.setOnCheckedChangeListener(this::onAgreeCheckChanged)
        binding.tvPrivacy.setClickableSpansFromResource(
            R.string.agreePrivacy,
            arrayOf("用户协议", "隐私政策"),
            false,
            R.color.blue
        ) {
            // The tapped span arrives as its literal text, so these branches must use the same
            // strings as the array passed above or the tap does nothing.
            when (it) {
                "用户协议" -> {
                    // Both spans open WebActivity with a url and a localized title extra; only the
                    // page and the title resource differ.
                    val intent = Intent(this, WebActivity::class.java)
                    intent.putExtra("url", "https://app.example/rule.html")
                    intent.putExtra("title", getString(R.string.account_setting_user_agreement))
                    startActivity(intent)
                }

                "隐私政策" -> {
                    val intent = Intent(this, WebActivity::class.java)
                    intent.putExtra("url", "https://app.example/yszc.html")
                    intent.putExtra("title", getString(R.string.account_setting_privacy))
                    startActivity(intent)
                }
            }
        }
        binding.ivShowPwd.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                // Only the exact hidden-password combination switches to visible. Any other
                // inputType falls back to hidden, so repeated taps alternate between the two
                // states and the icon follows.
                if (binding.etPwd.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    binding.etPwd.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    binding.ivShowPwd.setImageResource(R.drawable.baseline_remove_red_eye_24)
                } else {
                    binding.etPwd.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    binding.ivShowPwd.setImageResource(R.drawable.ic_account_pwd_hint)
                }
            }
        }
        binding.rg.setOnCheckedChangeListener(this::onLoginTypeChecked)
        binding.tvGetCode.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                // Requests a code for the trimmed phone with the fixed type argument 2. The
                // countdown starts only when the view model invokes the trailing callback.
                viewModel.sendVerificationCode(binding.etPhone.text.toString().trim(), 2) {
                    startCountdown()
                }
            }
        }
        binding.btnNext.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                // submitLogin reads loginType itself, so this one button serves both modes.
                submitLogin()
            }
        }
        binding.tvChangePassword.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                startActivity(Intent(context, ChangePasswordActivity::class.java))
            }
        }
        binding.tvRegister.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                // The text typed so far is carried into registration as phone and pwd extras,
                // possibly as empty strings.
                val phone = binding.etPhone.text.toString().trim()
                val pwd = binding.etPwd.text.toString().trim()
                startActivity(
                    Intent(context, RegisterActivity::class.java)
                        .putExtra("phone", phone)
                        .putExtra("pwd", pwd)
                )
            }
        }
    }

    private fun onAgreeCheckChanged(button: CompoundButton, isChecked: Boolean) {
        updateLoginButtonState()
    }

    /**
     * Ids other than rb1 and rb2 change nothing. loginType is set before updateLoginButtonState so
     * the check applies the new mode's required field. The change-password layout is shown only in
     * password mode.
     */
    private fun onLoginTypeChecked(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rb1 -> {
                loginType = 1
                binding.layoutMsg.setVisible()
                binding.layoutPwd.setGone()
                binding.layoutChangePassword.setGone()
                updateLoginButtonState()
            }

            R.id.rb2 -> {
                loginType = 2
                binding.layoutMsg.setGone()
                binding.layoutPwd.setVisible()
                binding.layoutChangePassword.setVisible()
                updateLoginButtonState()
            }
        }
    }

    /**
     * Trim makes whitespace-only input count as empty. Example: mode 2 with phone "138" and
     * password "x" but the box unchecked leaves the button disabled. Callers here ignore the
     * Boolean result.
     */
    private fun updateLoginButtonState(): Boolean {
        val phone = binding.etPhone.text.toString().trim()
        val code = binding.etCode.text.toString().trim()
        val pwd = binding.etPwd.text.toString().trim()
        val checked = binding.cbPrivacy.isChecked
        if (loginType == 1) {
            binding.btnNext.isEnabled = phone.isNotEmpty() && code.isNotEmpty() && checked
        } else {
            binding.btnNext.isEnabled = phone.isNotEmpty() && pwd.isNotEmpty() && checked
        }
        return true
    }

    /**
     * The timer runs for countdownSeconds * 1000 = 60000 ms and ticks every tickIntervalMillis -
     * 10 = 990 ms.
     */
    private val tickIntervalMillis: Int = 1000
    private val countdownSeconds = 60L
    private fun startCountdown() {
        // Stays disabled for the whole countdown, so no new code can be requested until onFinish
        // re-enables it.
        binding.tvGetCode.setEnabled(false)
        countDownTimer = object : CountDownTimer(countdownSeconds * 1000, tickIntervalMillis - 10L) {
            override fun onTick(millisUntilFinished: Long) {
                // Adding 15 ms before integer division keeps a tick that lands just under a whole
                // second on that second. 58990 gives 59005 / 1000 = 59, shown as 00:59. 60000
                // gives 60, shown as 01:00.
                val seconds = ((millisUntilFinished + 15) / 1000).toInt()
                val minutes = seconds / 60
                val remainingSeconds = seconds % 60
                // The literal leading 0 works because minutes is at most 1 for a 60-second
                // countdown.
                val time = "0$minutes:" +
                        (if (remainingSeconds < 10) "0$remainingSeconds" else "$remainingSeconds")
                binding.tvGetCode.text =
                    time + getString(R.string.account_login_btn_get_msg_code_again)
            }

            // A cancelled CountDownTimer does not call onFinish, so cancelTimer leaves the label
            // and the disabled state as they are.
            override fun onFinish() {
                binding.tvGetCode.setEnabled(true)
                binding.tvGetCode.text = getString(R.string.account_login_btn_get_msg_code)
            }
        }.start()

    }

    fun cancelTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Cancelling first stops pending ticks from writing to the views of a destroyed screen.
     */
    override fun onDestroy() {
        cancelTimer()
        super.onDestroy()
    }

    private fun submitLogin() {
        val phone = binding.etPhone.text.toString().trim()
        val code = binding.etCode.text.toString().trim()
        val pwd = binding.etPwd.text.toString().trim()

        // Sets the button from the current mode's fields alone, without reading the privacy
        // checkbox.
        if (loginType == 1) {
            binding.btnNext.isEnabled = (phone.isNotEmpty() && code.isNotEmpty())
        } else {
            binding.btnNext.isEnabled = phone.isNotEmpty() && pwd.isNotEmpty()
        }
        if (loginType == 1) {

            // On success it stops the countdown and goes to main only when opened from settings.
            // It then posts CloseLoginActivityEvent, which finishes any registered subscriber,
            // posts UserLoginEvent and finishes. On failure a fixed toast text is shown.
            viewModel.loginWithSms(
                phone = phone,
                msgCode = code,
                onSucceed = {
                    cancelTimer()
                    if (fromSetting) {
                        goToMain()
                    }
                    EventBus.getDefault().post(CloseLoginActivityEvent(""))
                    EventBus.getDefault().post(UserLoginEvent(""))
                    finish() // 登录成功后关闭当前Activity
                },
                onFailed =  {
                    ToastUtil.makeText(
                        this@LoginActivity,
                        "\u767b\u5f55\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            )
        } else {
            // Uses the same success path as SMS login. On failure the toast shows the message the
            // view model passes to onFailed.
            viewModel.loginWithPassword(
                phone = phone,
                password = pwd,
                onSucceed = {
                    cancelTimer()
                    if (fromSetting) {
                        goToMain()
                    }
                    EventBus.getDefault().post(CloseLoginActivityEvent(""))
                    EventBus.getDefault().post(UserLoginEvent(""))
                    finish()
                },
                onFailed = {
                    ToastUtil.makeText(this@LoginActivity, it, Toast.LENGTH_SHORT).show()
                }
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * Supplies no LoadableViewModel to the base class; LoginViewModel is obtained separately
     * through viewModels().
     */
    override fun getViewModel(): LoadableViewModel? {
        return null

    }

    /**
     * Any posted CloseLoginActivityEvent finishes this screen, including the one submitLogin
     * posts. Delivery depends on this instance being registered with EventBus.
     */
    @Subscribe
    fun onEvent(event: CloseLoginActivityEvent) {
        finish()
    }

    private fun initBiometricCallback() {
        authenticationCallback =
            object : androidx.biometric.BiometricPrompt.AuthenticationCallback() {
                // Errors and failed attempts only call the base implementation, so the screen
                // stays open for manual login.
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                }

                override fun onAuthenticationSucceeded(
                    result: androidx.biometric.BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    // Compares the stored token expiry with the current time in milliseconds. At
                    // or past expiry it goes through viewModel.ignoreCallbacks, with goToMain as
                    // the first callback and an empty second one. Otherwise it calls goToMain
                    // directly. Example: expiry 1000 with now 1500 takes the first branch.
                    val expiresTime = MemberPrefs.getLong("TOKEN_EXPIRES_TIME")
                    if (System.currentTimeMillis() >= expiresTime) {
                        viewModel.ignoreCallbacks(
                            {
                                goToMain()
                            },
                            {

                            }
                        )
                    } else {
                        goToMain()
                    }
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                }
            }
    }

    /**
     * Repeats the availability check and prompt from initData so the prompt can be opened on
     * demand. It needs initData to have run first.
     */
    fun authenticateWithBiometric() {
        if (BiometricHelper.isBiometricAvailable(context)) {
            BiometricHelper.authenticate(
                context as FragmentActivity,
                authenticationCallback
            )
        }
    }
}
