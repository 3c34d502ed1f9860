/*
 * Runs a login form that shares one screen between password login and SMS-code login, switching
 * mode through the global LoginConfig.pageType and binding it to the layout. Button clicks read
 * the phone and code fields and pass them to the activity-scoped LoginViewModel, whose LiveData
 * results are observed here. Requesting a code either starts a one-minute resend countdown or,
 * when the view model answers 1, opens an image-captcha dialog that must be confirmed before the
 * countdown starts. Text watchers enable buttons from field contents, and the countdown flag holds
 * get-code off while it runs.
 */
package com.telredor.uoro.module_login.ui

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.extend.load
import com.telredor.uoro.common_base.widget.SimpleTextWatcher
import com.telredor.uoro.module_login.R
import com.telredor.uoro.module_login.config.LoginConfig
import com.telredor.uoro.module_login.databinding.FragmentLoginWithPassWordBinding
import com.telredor.uoro.module_login.viewmodel.LoginViewModel
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.noober.background.view.BLTextView
import com.teltarel.arch.annotations.BindRes
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.common.toast
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.config.BaseAPI

@BindRes(subPage = true)
class LoginTypeFragment : BaseFragment() {

    @BindViewModel(isActivity = true) //共享ViewModel
    lateinit var mViewModel: LoginViewModel

    private var binding: FragmentLoginWithPassWordBinding? = null

    /***
     * 60s倒计时
     */
    private var isCountingDown = false

    /**
     * Runs 60000 ms, ticking every 1000 ms; ticks set isCountingDown so the phone watcher keeps
     * get-code disabled until onFinish clears it. Both callbacks look the button up through view,
     * so they do nothing once the fragment's view is gone.
     */
    val countDownTimer = object : CountDownTimer(1000 * 60, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            isCountingDown = true
            // Integer division truncates to whole seconds, e.g. 59400 ms shows 59.
            view?.findViewById<BLTextView>(R.id.tv_login_get_code)?.text =
                "${millisUntilFinished / 1000}秒后重发"
        }

        override fun onFinish() {
            isCountingDown = false
            // Re-enables get-code even when the phone field is empty; the next phone edit
            // re-evaluates it.
            view?.findViewById<BLTextView>(R.id.tv_login_get_code)?.isEnabled = true
            view?.findViewById<BLTextView>(R.id.tv_login_get_code)?.text = "获得验证码"
        }

    }

    override fun initLayoutResId() = R.layout.fragment_login_with_pass_word


    override fun initView(savedInstanceState: Bundle?) {
        binding = getBinding()
    }

    override fun initViewData() {
        super.initViewData()

        // Mode 1 masks the field; mode 0 or any other value shows it plainly. Only the
        // transformation is set here, the input type keeps whatever the layout declares until the
        // toggle runs.
        requireView().findViewById<EditText>(R.id.et_login_verification_code).transformationMethod =
            if (LoginConfig.pageType == 1) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()

        requireView().findViewById<TextView>(R.id.tv_login_password_type).setOnClickListener {
            // Clearing first means text typed in one mode never carries into the other.
            requireView().findViewById<EditText>(R.id.et_login_verification_code).text.clear()
            // Flips 1 to 0 and 0 to 1; any other value, such as 2, becomes 1.
            LoginConfig.pageType = if (LoginConfig.pageType == 1) 0 else 1
            // Reassigned so the layout's bound expressions read the new pageType.
            binding?.config = LoginConfig
            requireView().findViewById<EditText>(R.id.et_login_verification_code).transformationMethod =
                if (LoginConfig.pageType == 1) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()

            // Password mode accepts any text; code mode limits the keyboard to digits.
            requireView().findViewById<EditText>(R.id.et_login_verification_code).inputType =
                if (LoginConfig.pageType == 1) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD else InputType.TYPE_CLASS_NUMBER
        }

        requireView().findViewById<BLTextView>(R.id.tv_login_confirm).setOnClickListener {
            if (!requireView().findViewById<BLTextView>(R.id.tv_login_confirm).isEnabled) return@setOnClickListener

            // Phone validation runs first in every mode; on failure the view model's msgPhone is
            // shown and no request is sent.
            if (!mViewModel.checkMobilePhoneNum(requireView().findViewById<EditText>(R.id.et_login_phone).text.toString())) {
                toast(mViewModel.msgPhone)
                return@setOnClickListener
            }

            // A pageType with no branch sends nothing.
            when (LoginConfig.pageType) {
                1 -> {
                    //密码登录
                    mViewModel.loginWithPassword(
                        requireView().findViewById<EditText>(R.id.et_login_phone).text.toString(),
                        requireView().findViewById<EditText>(R.id.et_login_verification_code).text.toString()
                    )
                }
                0 -> {
                    //手机号登录
                    mViewModel.getPhoneLogin(
                        requireView().findViewById<EditText>(R.id.et_login_phone).text.toString(),
                        requireView().findViewById<EditText>(R.id.et_login_verification_code).text.toString()
                    )
                }
                // Mode 2 sends the phone and code together with accessToken and openId held in the
                // view model; a null token or id is sent as an empty string.
                2 -> {
                    //微信登录
                    mViewModel.wechatLogin(
                        mViewModel.accessToken ?: "",
                        mViewModel.openId ?: "",
                        requireView().findViewById<EditText>(R.id.et_login_phone).text.toString(),
                        requireView().findViewById<EditText>(R.id.et_login_verification_code).text.toString()
                    )
                }
            }

        }

        requireView().findViewById<BLTextView>(R.id.tv_login_get_code).setOnClickListener {

            if (!requireView().findViewById<BLTextView>(R.id.tv_login_get_code).isEnabled) return@setOnClickListener

            // Each click adds an observer, owned by this fragment, to whatever getCode returns. A
            // result of 1 means an image captcha is needed first, 0 means the SMS went out; other
            // values change nothing.
            mViewModel.getCode(requireView().findViewById<EditText>(R.id.et_login_phone).text.toString())
                .observe(this) {
                    LogUtils.d("获取验证码:$it")
                    when (it) {
                        1 -> {
                            //发送图形验证码
                            showImageCode()
                        }
                        0 -> {
                            //发送短信成功
                            requireView().findViewById<BLTextView>(R.id.tv_login_get_code).isEnabled =
                                false
                            // Disabling before start keeps get-code off from the moment of
                            // success; once ticks begin, isCountingDown also stops the phone
                            // watcher from re-enabling it.
                            countDownTimer.start()
                        }
                    }
                }
        }

        // Every phone edit re-evaluates both buttons. Get-code is enabled whenever the phone field
        // is non-empty and no countdown is running. Confirm follows the code field only.
        requireView().findViewById<EditText>(R.id.et_login_phone).addTextChangedListener(object :
            SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                requireView().findViewById<BLTextView>(R.id.tv_login_confirm).isEnabled =
                    requireView().findViewById<EditText>(R.id.et_login_verification_code).text.isNotEmpty()
                requireView().findViewById<BLTextView>(R.id.tv_login_get_code).isEnabled =
                    s.isNotEmpty() && !isCountingDown
            }
        })

        requireView().findViewById<EditText>(R.id.et_login_verification_code).addTextChangedListener(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    super.afterTextChanged(s)
                    requireView().findViewById<BLTextView>(R.id.tv_login_confirm).isEnabled =
                        s.isNotEmpty()
                }
            }
        )

        // Bound last so the layout reflects the current pageType, which is 0 after any earlier
        // instance's onDestroy.
        binding?.config = LoginConfig
    }

    override fun initObservable() {
        super.initObservable()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks from reaching a destroyed view.
        countDownTimer.cancel()
        // LoginConfig lives beyond this fragment, so resetting here makes the next instance open
        // in code mode.
        LoginConfig.pageType = 0
    }


    /**
     * Shows a dialog with an image captcha for the current phone; a correct entry triggers the SMS
     * send and starts the same countdown as the direct path.
     */
    private fun showImageCode() {

        val view: View =
            LayoutInflater.from(context).inflate(R.layout.login_dialog_img_code, null, false)

        val dialog = AlertDialog.Builder(context)
            .setView(view)
            .show()

        // Transparent background, half dim, and width 80% of the display width, e.g. 1080 px gives
        // 864 px.
        val lp = dialog.window?.run {
            setBackgroundDrawable(ColorDrawable())
            setDimAmount(0.5f)
            val params = attributes
            activity?.windowManager?.let {
                val display = it.defaultDisplay
                params?.width = (display.width * 0.8).toInt()
                params?.gravity = Gravity.CENTER
            }
            params
        }
        dialog.window?.attributes = lp

        dialog.setCanceledOnTouchOutside(true)

        // The date parameter carries the current time in milliseconds so each URL differs, and
        // DiskCacheStrategy.NONE keeps the image from being cached, so every load fetches a fresh
        // captcha.
        val url =
            "${BaseAPI.apiHost}" + "BBCC-BS-MEMBER-BASE/code/getValidateCode?phone=${requireView().findViewById<EditText>(R.id.et_login_phone).text}&date=${System.currentTimeMillis()}"
        LogUtils.d("加载图片:$url")

        view.findViewById<ImageView>(R.id.iv_code).run {
            load(url = url, cache = DiskCacheStrategy.NONE)
            // Tapping the image rebuilds the URL with a new timestamp to request another captcha.
            setOnClickListener {
                val url =
                    "${BaseAPI.apiHost}" + "BBCC-BS-MEMBER-BASE/code/getValidateCode?phone=${requireView().findViewById<EditText>(R.id.et_login_phone).text}&date=${System.currentTimeMillis()}"
                view.findViewById<ImageView>(R.id.iv_code).load(
                    url = url,
                    cache = DiskCacheStrategy.NONE
                )
            }
        }

        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }

        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val code = view.findViewById<EditText>(R.id.et_input).text

            // Sends only when both phone and captcha have non-blank text; a true result disables
            // get-code and starts the countdown.
            if (!requireView().findViewById<EditText>(R.id.et_login_phone).text.isNullOrBlank() && !code.isNullOrBlank())
                mViewModel.checkImageCodeAndSend(
                    requireView().findViewById<EditText>(R.id.et_login_phone).text.toString(),
                    code.toString()
                ).observe(this
                ) {
                    if (it) {
                        requireView().findViewById<BLTextView>(R.id.tv_login_get_code).isEnabled = false
                        countDownTimer.start()
                    }
                }
            // The dialog closes on every confirm tap, whether or not a request was sent.
            dialog.dismiss()
        }
    }
}
