/*
 * Runs the password reset screen: the user enters a phone number, an SMS verification code and a
 * new password, then submits them to RegisterViewModel. initViews stores the "phone" and "pwd"
 * intent extras, and initData relies on them when it prefills the fields. initData then wires
 * every input to validateInput, which keeps the submit button in step with the fields and the
 * privacy checkbox. mTimer is shared by startCountdown, the success path of submitPasswordChange
 * and onDestroy. A biometric prompt may open on entry, and its success path checks the stored
 * token expiry before calling goToMain.
 */
package com.evnevo.app.module.account.login

import android.content.Intent
import android.os.CountDownTimer
import android.text.InputType
import androidx.biometric.BiometricPrompt
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import app.account.RegisterViewModel
import app.databinding.ChangePasswordBinding
import app.event.CloseLoginActivityEvent
import app.helpers.BiometricHelper
import app.helpers.MemberPrefs
import app.settings.LoadableViewModel
import app.view.util.addEditTextChangedCallback
import app.view.util.setClickableSpansFromResource
import app.view.util.setDebouncedClickListener
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.module.web.WebActivity
import org.greenrobot.eventbus.EventBus
import android.widget.Toast as ToastUtil

class ChangePasswordActivity : AppBaseActivity<ChangePasswordBinding>() {

    /**
     * Scoped to this activity through viewModels(); it sends codes, changes the password and
     * refreshes the token.
     */
    private val accountViewModel: RegisterViewModel by viewModels()
    /** 获取验证码按钮倒计时 */
    private lateinit var mTimer: CountDownTimer

    /**
     * 验证码倒计时刷新间隔
     */
    private val countdownInterval = 1000

    /**
     * 超时时间
     */
    private val codeTimeoutSeconds = 60L

    /**
     * getStringExtra yields null when an extra is absent, so these stay nullable.
     */
    private var phone :String? = ""
    private var password :String? = ""

    override fun getLayoutId(): Int
        = R.layout.activity_change_password

    override fun getViewModel(): LoadableViewModel?
        = null

    override fun initViews() {
        super.initViews()
        phone = intent.getStringExtra("phone")
        password = intent.getStringExtra("pwd")
    }

    override fun initData() {
        // Must run first: authenticationCallback is lateinit, and authenticate would throw on an
        // uninitialized callback.
        initFaceIdCallback()
        // The prompt opens only when the stored flag is true and the helper reports biometrics
        // available.
        if (MemberPrefs.getBoolean("is_opened_face_id_login")) {
            if (BiometricHelper.isBiometricAvailable(context2)) {
                // The cast throws ClassCastException if context2 is not a FragmentActivity.
                val activity = context2 as FragmentActivity
                BiometricHelper.authenticate(activity, authenticationCallback)
            }
        }
        binding.phoneEdit.setText(phone)
        binding.pwdEdit.setText(password)
        binding.leftIcon.setDebouncedClickListener {
            finish()
        }
        // Runs once up front so the button state matches the prefilled text before any edit.
        validateInput()
        binding.phoneEdit.addEditTextChangedCallback {
            validateInput()
        }
        binding.codeEdit.addEditTextChangedCallback {
            validateInput()
        }
        binding.pwdEdit.addEditTextChangedCallback {
            validateInput()
        }

        binding.privacyCheck.setOnCheckedChangeListener { _, isChecked ->
            validateInput()
        }

        // The lambda gets the key of the tapped span, and each key opens WebActivity with matching
        // "url" and "title" extras.
        binding.privacyText.setClickableSpansFromResource(
            R.string.agreePrivacy,
            arrayOf("用户协议","隐私政策"),
            line = false,
            colorSet = R.color.blue) { key ->
            if (key == "用户协议") {
                val intent = Intent(this@ChangePasswordActivity, WebActivity::class.java)
                intent.putExtra("url", "https://www.site.example/rule.html")
                intent.putExtra("title", "用户协议")
                startActivity(intent)
            } else if (key  == "隐私政策") {
                val intent = Intent(this@ChangePasswordActivity, WebActivity::class.java)
                intent.putExtra("url", "https://www.site.example/yszc.html")
                intent.putExtra("title", "隐私政策")
                startActivity(intent)
            }
        }

        binding.showPwdIcon.setDebouncedClickListener {
            // Must match exactly the masked flag pair set below; any other type, including the
            // visible one, masks the field again on the next click.
            if (binding.pwdEdit.inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT) {
                binding.pwdEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.showPwdIcon.setImageResource(R.drawable.baseline_remove_red_eye_24)
            } else {
                binding.pwdEdit.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                binding.showPwdIcon.setImageResource(R.drawable.ic_account_pwd_hint)
            }
        }

        // Nothing checks for an empty phone here; the countdown starts only when the view model
        // invokes the lambda.
        binding.getCodeText.setDebouncedClickListener {
            val phone = binding.phoneEdit.text.toString().trim()
            accountViewModel.sendVerificationCode(phone,2) {
                startCountdown()
            }
        }

        binding.nextButton.setDebouncedClickListener {
            submitPasswordChange()
        }

        // Carries the current phone and trimmed password to LoginActivity without finishing this
        // screen.
        binding.loginText.setDebouncedClickListener {
            val phone = binding.phoneEdit.text.toString().trim()
            val pwd = binding.pwdEdit.text.toString().trim()
            startActivity(Intent(context2, LoginActivity::class.java).putExtra("phone",phone).putExtra("pwd",pwd))
        }
    }



    /**
     * Text is trimmed first, so whitespace-only input counts as empty and keeps the button
     * disabled.
     */
    private fun validateInput(): Boolean {
        val phone = binding.phoneEdit.text.toString().trim()
        val code = binding.codeEdit.text.toString().trim()
        val pwd = binding.pwdEdit.text.toString().trim()
        binding.nextButton.isEnabled = phone.isNotEmpty() && code.isNotEmpty() && pwd.isNotEmpty() && binding.privacyCheck.isChecked
        return true
    }

    /** 开始一次倒计时 */
    private fun startCountdown() {
        // Stays disabled until onFinish, so a second request cannot start while a countdown runs.
        binding.getCodeText.isEnabled = false
        // 60 s in total, with ticks every 990 ms; the interval is slightly under a second.
        mTimer = object :
            CountDownTimer((codeTimeoutSeconds * 1000), countdownInterval - 10L) {
            override fun onFinish() {
                binding.getCodeText.isEnabled = true
                binding.getCodeText.text = getString(R.string.account_login_btn_get_msg_code)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Adding 15 ms rounds tick jitter upward: 59,990 ms gives 60,005 / 1000 = 60, and
                // 9,000 ms gives 9.
                val seconds =
                    ((millisUntilFinished + 15) / 1000).toInt()
                val minute = seconds / 60
                val badSeconds = seconds % 60

                // With a 60 s limit, minute is only 0 or 1, so a single leading zero suffices; 60
                // s shows "01:00".
                val minuteStr = "0$minute"
                var secondsStr = "$badSeconds"
                if (badSeconds < 10) {
                    secondsStr = "0$badSeconds"
                }
                binding.getCodeText.text =
                    "$minuteStr:$secondsStr" + getString(R.string.account_login_btn_get_msg_code_again)
            }
        }.also {
            it.start()
        }
    }

    override fun onDestroy() {
        // The timer exists only after the first countdown has started, hence the isInitialized
        // check.
        if (::mTimer.isInitialized) {
            // Cancelling stops onTick and onFinish from touching the binding after the activity is
            // destroyed.
            mTimer.cancel()
        }
        super.onDestroy()
    }

    lateinit var authenticationCallback: BiometricPrompt.AuthenticationCallback

    fun initFaceIdCallback() {
        authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // The stored expiry is compared with the current time in milliseconds.
                val expiresTime =
                    MemberPrefs.getLong("TOKEN_EXPIRES_TIME")
                val curTime = System.currentTimeMillis()
                if (curTime >= expiresTime) {
                    // token 已过期，先刷新再进入主页
                    accountViewModel.handleResult({
                        goToMain()
                    }, {

                    })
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

    /**
     * Same check as in initData, but without the stored preference flag.
     */
    fun tryFaceIdLogin() {
        if (BiometricHelper.isBiometricAvailable(context2)) {
            val activity = context2 as FragmentActivity
            BiometricHelper.authenticate(activity, authenticationCallback)
        }
    }

    private fun submitPasswordChange() {
        val phone = binding.phoneEdit.text.toString().trim()
        val code = binding.codeEdit.text.toString().trim()
        val pwd = binding.pwdEdit.text.toString().trim()

        // The view model takes phone, password, then code, which is not the order of the fields on
        // screen.
        accountViewModel.changePassword(phone,pwd, code,{
            // Stops the countdown before the screen finishes.
            if (::mTimer.isInitialized) {
                mTimer.cancel()
            }
            // 0 is Toast.LENGTH_SHORT.
            ToastUtil.makeText(this,"修改成功",0).show()
            // Posted on the default EventBus before finish, so subscribers receive it while this
            // screen is still closing.
            EventBus.getDefault().post(CloseLoginActivityEvent(""))
            finish()
        },{
            // On failure the fields keep their contents, so the user can resubmit directly.
            ToastUtil.makeText(this,"注册失败，稍后重试",0).show()
        })
    }



}
