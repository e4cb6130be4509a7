/*
 * Drives a phone-number registration screen. It prefills the phone and password from intent extras
 * and keeps the next button enabled only while phone, code and password are filled and the privacy
 * box is checked. It hands the send-code and register requests to RegisterViewModel. A successful
 * code request starts a 60-second countdown that disables the get-code text until it ends, and a
 * successful registration cancels that countdown, posts a CloseLoginActivityEvent and finishes. If
 * the face-ID preference is set, initData builds the biometric callback first and then prompts, so
 * a recognised user goes to the main screen without registering.
 */
package com.evnevo.app.module.account.login

import android.content.Intent
import android.os.CountDownTimer
import android.text.InputType
import androidx.activity.viewModels
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import app.account.RegisterViewModel
import app.databinding.ActivityRegisterBinding
import app.event.CloseLoginActivityEvent
import app.helpers.BiometricHelper
import app.helpers.MemberPrefs
import app.settings.LoadableViewModel
import app.view.util.addEditTextChangedCallback
import app.view.util.lastClickTime
import app.view.util.setClickableSpansFromResource
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.module.web.WebActivity
import org.greenrobot.eventbus.EventBus
import android.widget.Toast as ToastUtil

class RegisterActivity : AppBaseActivity<ActivityRegisterBinding>() {
    /**
     * Prefill values read from the phone and pwd extras in initViews. Either is null when its
     * extra is absent, and loginText passes the same keys on to LoginActivity.
     */
    var phone: String? = ""
    var pwd: String? = ""

    private val viewModel: RegisterViewModel by viewModels()

    private var timer: CountDownTimer? = null

    /**
     * Multiplied by countdownIntervalMillis this gives a 60000 ms total, while the tick period is
     * 10 ms under the interval, so 990 ms.
     */
    private val countdownSeconds: Long = 60
    private val countdownIntervalMillis = 1000
    /**
     * This is lateinit and only set by initBiometricCallback, so that method must run before any
     * authenticate call uses it, which is why initData calls it first.
     */
    lateinit var authenticationCallback: BiometricPrompt.AuthenticationCallback

    override fun initViews() {
        super.initViews()

        phone = intent.getStringExtra("phone")
        pwd = intent.getStringExtra("pwd")
    }

    override fun initData() {
        initBiometricCallback()
        // Biometric login is attempted only when this stored flag is true and the device also
        // reports biometrics as available.
        val faceId = MemberPrefs.getBoolean("is_opened_face_id_login")
        if (faceId) {
            if (BiometricHelper.isBiometricAvailable(context)) {
                BiometricHelper.authenticate(context as FragmentActivity, authenticationCallback)
            }
        }

        binding.phoneEdit.setText(phone)
        binding.pwdEdit.setText(pwd)
        // 左侧返回
        binding.leftIcon.setOnClickListener {
            // Debounce: a tap is handled only if more than 500 ms have passed since lastClickTime,
            // which is then moved to now. The other click handlers below repeat this pattern.
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500) {
                lastClickTime = now
                finish()
            }
        }

        // Called once up front so the button starts in the right state, then again on every text
        // edit or checkbox change.
        updateSubmitState()
        binding.phoneEdit.addEditTextChangedCallback { updateSubmitState() }
        binding.codeEdit.addEditTextChangedCallback { updateSubmitState() }
        binding.pwdEdit.addEditTextChangedCallback { updateSubmitState() }
        binding.privacyCheckBox.setOnCheckedChangeListener { _, _ -> updateSubmitState() }
        // Makes the two phrases inside agreePrivacy clickable. The callback receives the matched
        // phrase, and each phrase opens WebActivity with its own page and title.
        binding.privacyText.setClickableSpansFromResource(
            R.string.agreePrivacy,
            arrayOf("用户协议", "隐私政策"),
            false,
            colorSet = R.color.blue
        ) { url ->
            if (url == "用户协议") {
                val intent = Intent(
                    this, WebActivity::class.java
                )
                intent.putExtra("url", "https://app.example/rule.html")
                intent.putExtra("title", "用户协议")
                startActivity(intent)
            } else if (url == "隐私政策") {
                val intent = Intent(
                    this, WebActivity::class.java
                )
                intent.putExtra("url", "https://app.example/yszc.html")
                intent.putExtra("title", "隐私政策")
                startActivity(intent)
            }
        }
        // 显示/隐藏密码
        binding.showPwdIcon.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500) {
                lastClickTime = now
                // Only the exact hidden-password type switches to visible. Any other value,
                // including the visible type, switches back to hidden, and the icon follows the
                // state.
                if (binding.pwdEdit.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    binding.pwdEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    binding.showPwdIcon.setImageResource(R.drawable.baseline_remove_red_eye_24)
                } else {
                    binding.pwdEdit.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    binding.showPwdIcon.setImageResource(R.drawable.ic_account_pwd_hint)
                }
            }
        }
        binding.getCodeText.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500) {
                lastClickTime = now
                // 获取验证码
                val phoneStr = binding.phoneEdit.text.toString().trim()

                // The countdown starts only from the callback handed to the view model, not at the
                // moment of the tap.
                viewModel.sendVerificationCode(phoneStr, 1) {
                    startCountdown()
                }
            }
        }
        binding.nextButton.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500) {
                lastClickTime = now
                submitRegister()
            }
        }

        binding.loginText.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500) {
                lastClickTime = now
                // 密码登录
                val phoneStr = binding.phoneEdit.text.toString().trim()
                val pwd = binding.pwdEdit.text.toString().trim()
                // This screen stays open under LoginActivity, and the typed phone and password
                // travel across under the extra keys this activity itself reads.
                startActivity(Intent(context, LoginActivity::class.java).also {
                    it.putExtra("phone", phoneStr)
                    it.putExtra("pwd", pwd)
                })
            }
        }
    }

    /**
     * Fields are trimmed before the check, so input of only spaces counts as empty. For example,
     * phone "138" with an empty code and a checked box leaves the button disabled.
     */
    private fun updateSubmitState(): Boolean {
        val phone = binding.phoneEdit.text.toString().trim()
        val code = binding.codeEdit.text.toString().trim()
        val pwd = binding.pwdEdit.text.toString().trim()
        val agree = binding.privacyCheckBox.isChecked
        val ok = phone.isNotEmpty() && code.isNotEmpty() && pwd.isNotEmpty() && agree
        binding.nextButton.isEnabled = ok
        return true
    }

    private fun startCountdown() {
        binding.getCodeText.isEnabled = false
        timer = object : CountDownTimer(
            countdownSeconds * countdownIntervalMillis,
            countdownIntervalMillis.toLong() - 10
        ) {
            override fun onTick(millisUntilFinished: Long) {
                val secondsRemaining =
                    ((millisUntilFinished + 15) / 1000).toInt()

                val minutes = secondsRemaining / 60
                val seconds = secondsRemaining % 60
                val timeString = "0$minutes:${if (seconds < 10) "0$seconds" else seconds}"
                binding.getCodeText.text =
                    "$timeString" + getString(R.string.account_login_btn_get_msg_code_again)
            }

            override fun onFinish() {
                binding.getCodeText.isEnabled = true
                binding.getCodeText.text = getString(R.string.account_login_btn_get_msg_code)
            }
        }.start()
    }

    /**
     * Cancelling here stops onTick and onFinish from writing to the views after the activity is
     * gone.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    private fun tryFaceIdLogin() {
        if (BiometricHelper.isBiometricAvailable(context)) {
            BiometricHelper.authenticate(context as FragmentActivity, authenticationCallback)
        }
    }

    fun initBiometricCallback() {
        authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // An expiry time at or before now goes through viewModel.handleResult, which calls
                // goToMain in its success lambda and does nothing in its failure lambda. A later
                // expiry goes straight to goToMain.
                val tokenExpiresTime = MemberPrefs.getLong("TOKEN_EXPIRES_TIME")

                if (System.currentTimeMillis() >= tokenExpiresTime) {
                    viewModel.handleResult(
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

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
            }
        }
    }


    private fun submitRegister() {
        val phoneStr = binding.phoneEdit.text.toString().trim()
        val code = binding.codeEdit.text.toString().trim()
        val pwd = binding.pwdEdit.text.toString().trim()

        // The arguments go in the order phone, password, code. On success the countdown is
        // cancelled and CloseLoginActivityEvent is posted to the default EventBus before this
        // activity finishes.
        viewModel.register(phoneStr, pwd, code, {
            // 注册成功
            timer?.cancel()
            EventBus.getDefault().post(CloseLoginActivityEvent(""))
            finish()
        }, {
            // A duration of 0 is Toast.LENGTH_SHORT.
            ToastUtil.makeText(this, "注册失败，稍后重试", 0).show()
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

    /**
     * This screen gives the base class no LoadableViewModel; RegisterViewModel is obtained
     * separately through viewModels().
     */
    override fun getViewModel(): LoadableViewModel? {
        return null
    }
}
