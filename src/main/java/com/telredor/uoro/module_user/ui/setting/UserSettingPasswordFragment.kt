/*
 * Runs the change-password screen: the user requests an SMS code for a stored phone number, enters
 * the code and a new password twice, then submits. Requesting a code may first need an image
 * captcha, shown in a dialog, before the SMS is sent. A successful SMS send, direct or after the
 * captcha, disables the request button and starts one shared 60-second countdown. Submitting
 * cancels that countdown and closes the screen.
 */
package com.telredor.uoro.module_user.ui.setting

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.extend.load
import com.telredor.uoro.module_user.R
import com.telredor.uoro.module_user.viewmodel.UserViewModel
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.common.toast
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.config.BaseAPI
import com.teltarel.common_base.config.BaseConfig
import com.telredor.uoro.common_base.getDisplayHeight
import com.telredor.uoro.common_base.getDisplayWidth
import android.widget.TextView
import com.telredor.uoro.module_user.databinding.UserDialogImgCodeBinding
import com.telredor.uoro.module_user.databinding.UserFragmentUpdatePasswordBinding
import kotlin.math.roundToInt

class UserSettingPasswordFragment : BaseFragment() {
    /**
     * Binds again to requireView() on each access, so it can only be used while the fragment has a
     * view.
     */
    private val bind get() = UserFragmentUpdatePasswordBinding.bind(requireView())

    /**
     * Read once, on first use, from the key-value store, with an empty string as the default; the
     * code request and the captcha image URL both use it.
     */
    val phone by lazy { BaseConfig.kv.decodeString("NEW_USER_PHONE", "") }

    @BindViewModel
    lateinit var viewModel : UserViewModel

    override fun initLayoutResId(): Int {
        return R.layout.user_fragment_update_password
    }

    override fun initView(savedInstanceState: Bundle?) {
        bind.tvPhone.text = "$phone"
    }

    override fun initObservable() {
        super.initObservable()
        bind.ivBack.setOnClickListener {
            finish()
        }
        bind.tvLogin.setOnClickListener {
            // The checks run in order: a 4-character SMS code, a password of at least 6
            // characters, then a matching confirmation. The first check that fails shows a toast
            // and stops the request.
            if (bind.etSmsCode.length() != 4) {
                toast("请检查短信验证码")
                return@setOnClickListener
            }
            if (bind.etPassword.text.length < 6) {
                toast("密码不能小于6位")
                return@setOnClickListener
            }

            if (bind.etPassword.text.toString() != bind.etAgainPassword.text.toString()) {
                toast("两次输入密码不一致")
                return@setOnClickListener
            }

            // The emitted value is not inspected: any emission cancels the countdown and closes
            // the screen.
            viewModel.setPassword(bind.etSmsCode.text.toString(), bind.etPassword.text.toString(),bind.etAgainPassword.text.toString()).observe(this){
                countDownTimer.cancel()
                finish()
            }
        }

        bind.tvGetSmsCode.setOnClickListener {

            viewModel.getCode(phone).observe(this) {
                LogUtils.d("获取验证码:" + it)
                // 1 means a captcha is needed, and 0 means the SMS went out. Any other value
                // changes nothing.
                when (it) {
                    1 -> {
                        showImageCode()
                    }
                    0 -> {
                        bind.tvGetSmsCode.isEnabled = false
                        countDownTimer.start()
                    }
                }
            }
        }
    }

    /**
     * 60 seconds with 1-second ticks. For example, 59000 ms left shows as 59. It looks the button
     * up through the nullable view, so ticks after the view is gone do nothing.
     */
    val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            view?.findViewById<TextView>(R.id.tv_get_sms_code)?.text = "${millisUntilFinished / 1000}秒后重发"

        }

        override fun onFinish() {
            view?.findViewById<TextView>(R.id.tv_get_sms_code)?.isEnabled = true
            view?.findViewById<TextView>(R.id.tv_get_sms_code)?.text = "获得验证码"

        }
    }

    /**
     * Stops the timer so it cannot outlive the fragment.
     */
    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }

    private fun showImageCode() {
        val view = LayoutInflater.from(context).inflate(R.layout.user_dialog_img_code, null, false)
        val dialog: AlertDialog = AlertDialog.Builder(context).setView(view).show()
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable())
            // Width is 80% of the display width, for example 1080 px gives 864. Height is the full
            // display height.
            it.setLayout((getDisplayWidth(dialog.context) * 0.8).roundToInt(), (getDisplayHeight(dialog.context) * 1.0).roundToInt()) //设置宽高
            it.setDimAmount(0.5f) //背景灰度
            it.setGravity(Gravity.CENTER) //可以指定显示位置
        }
        dialog.setCanceledOnTouchOutside(true)
        // The current-time parameter makes each URL unique. With the disk cache off, every load,
        // including a tap on the image, fetches a new captcha.
        val url = BaseAPI.apiHost + "BBCC-BS-MEMBER-BASE/code/getValidateCode?phone=$phone&date=${System.currentTimeMillis()}"

        LogUtils.d("加载图片:" + url)
        UserDialogImgCodeBinding.bind(view).ivCode.load(url, cache = DiskCacheStrategy.NONE)
        UserDialogImgCodeBinding.bind(view).ivCode.setOnClickListener {
            val url1 = BaseAPI.apiHost + "BBCC-BS-MEMBER-BASE/code/getValidateCode?phone=$phone&date=${System.currentTimeMillis()}"
            UserDialogImgCodeBinding.bind(view).ivCode.load(url1, cache = DiskCacheStrategy.NONE)
        }
        UserDialogImgCodeBinding.bind(view).ivClose.setOnClickListener {
            dialog.dismiss()
        }
        // Sends the phone number and the typed text. A true result starts the same countdown as a
        // direct send. The dialog is dismissed straight away, before any result arrives.
        UserDialogImgCodeBinding.bind(view).tvConfirm.setOnClickListener {
            val inputString = UserDialogImgCodeBinding.bind(view).etInput.text
            viewModel.checkImageCodeAndSend(phone, inputString.toString()).observe(this) {
                if (it) {
                    bind.tvGetSmsCode.isEnabled = false
                    countDownTimer.start()
                }
            }

            dialog.dismiss()
        }
    }

}
