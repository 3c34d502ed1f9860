/*
 * Shows a launch screen that, two seconds after setup, either moves on at once or first walks the
 * user through up to three consent dialogs. A handler message runs inMain, which checks the stored
 * PROTOCOL_STATUS flag. Agreeing in any dialog calls toMainPage, which saves that flag and opens
 * MainActivity or the StartFragment guide depending on START_PAGE__STATUS. The dialog field holds
 * the most recently shown dialog, so the next step and onDestroy can dismiss it.
 */
package com.telredor.uoro.module_main.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.telredor.uoro.common_base.base.ContainerActivity
import com.telredor.uoro.common_base.base.WebViewActivity
import com.telredor.uoro.common_base.widget.ClickSpan
import com.telredor.uoro.module_main.R
import com.mobile.auth.gatewayauth.utils.ReflectionUtils
import com.tencent.mmkv.MMKV
import com.teltarel.arch.base.IActivity
import com.teltarel.common_base.config.BaseConfig

import java.util.UUID

/**
 * 启动页
 */
class SplashActivity : AppCompatActivity(), IActivity {

    /**
     * Message 1, sent with a 2000 ms delay from initView, runs inMain; returning false lets the
     * handler's own handleMessage run afterwards.
     */
    private val handler = Handler(Handler.Callback {
        when (it.what) {
            1 -> inMain()
        }
        return@Callback false
    })

    var dialog: AlertDialog? = null

    override fun initLayoutResId(): Int = R.layout.activity_splash

    override fun initView(savedInstanceState: Bundle?) {
        // Writes a random UUID only when no deviceId is stored, so the same value is kept across
        // later launches.
        if (!MMKV.defaultMMKV().containsKey("deviceId")){
            val uuid = UUID.randomUUID()
            MMKV.defaultMMKV().encode("deviceId", uuid.toString())
        }
        handler.sendEmptyMessageDelayed(1, 2000L)
    }

    private fun inMain() {
        BaseConfig.kv.remove("DEVICE_USE_POP_UP_PROMPT")
        // Until PROTOCOL_STATUS is saved, a chain of dialogs runs: disagreeing in the first opens
        // the second, disagreeing in the second opens a third with a plain body and styled title,
        // and disagreeing there finishes the activity; agreeing in any of them calls toMainPage.
        if (!BaseConfig.kv.decodeBool("PROTOCOL_STATUS", false)) {
            dialog = showStartTipsDialog(formatTextColor(getString(R.string.main_tips_1)), {
                dialog?.dismiss()
                dialog = showStartTipsDialog(formatTextColor(getString(R.string.main_tips_2)), {
                    dialog?.dismiss()
                    dialog = showStartTipsDialog(getString(R.string.main_tips_3), {
                        dialog?.dismiss()
                        finish()
                    }, {
                        toMainPage()
                    }, formatTextColor(getString(R.string.main_tips_2_title)))
                }, {
                    toMainPage()
                })
            }, {
                toMainPage()
            })
        } else {
            toMainPage()
        }
    }

    private fun toMainPage() {
        dialog?.dismiss()
        // Saving consent here makes inMain skip the dialogs on later launches.
        BaseConfig.kv.encode("PROTOCOL_STATUS", true)

        // START_PAGE__STATUS is written by StartFragment when the guide is left, so after that the
        // guide is not shown again.
        if (BaseConfig.kv.decodeBool("START_PAGE__STATUS", false)) {
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        } else {
            val intent = Intent(this, ContainerActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // ContainerActivity receives the fragment to host as its canonical class name
                // under the FRAGMENT extra.
                putExtra("FRAGMENT", StartFragment::class.java.canonicalName)
            }
            startActivity(intent)
        }
        finish()
    }


    private fun showStartTipsDialog(content: CharSequence, disagreeListener: View.OnClickListener, agreeListener: View.OnClickListener, title: CharSequence? = null): AlertDialog {
        // Back presses cannot close it, and touches outside are blocked below, so only the two
        // buttons move the flow on.
        val dialog = AlertDialog.Builder(this).setView(R.layout.main_dialog_start_tips).setCancelable(false).show()
        dialog.window?.let {
            it.run {
                setBackgroundDrawable(ColorDrawable())
                setDimAmount(0.5f)
                val layoutParams = attributes
                // Width becomes 80% of the display width of the activity returned by
                // ReflectionUtils.getActivity(), e.g. 1080 px gives 864 px; if that is null, the
                // size is left unchanged.
                ReflectionUtils.getActivity()?.windowManager?.let { windowManager ->
                    val defaultDisplay = windowManager.defaultDisplay
                    layoutParams?.width = (defaultDisplay.width * 0.8).toInt()
                    layoutParams?.gravity = Gravity.CENTER_VERTICAL
                }
                attributes = layoutParams
            }
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<TextView>(R.id.tv_title)?.let {
            title?.let { str ->
                it.text = str
            }
            // LinkMovementMethod is what lets the ClickSpan ranges from formatTextColor respond to
            // taps.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
        dialog.findViewById<TextView>(R.id.tv_content)?.let {
            it.text = content
            it.movementMethod = LinkMovementMethod.getInstance()
        }
        dialog.findViewById<TextView>(R.id.tv_disagree)?.let {
            it.setOnClickListener(disagreeListener)
        }
        dialog.findViewById<TextView>(R.id.tv_agree)?.let {
            it.setOnClickListener(agreeListener)
        }
        return dialog
    }

    /**
    formatTextColor 协议文本设置颜色转跳链接
     */
    private fun formatTextColor(str: String): SpannableString {
        val spannableString = SpannableString(str)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#077F6A"))
        // Both titles must appear in str; the span lengths 8 and 6 are the character counts of the
        // titles including their brackets, so each span covers exactly one title.
        var i = str.indexOf("《用户服务协议》")
        var j = str.indexOf("《隐私政策》")
        spannableString.setSpan(colorSpan, i, i + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#077F6A")), j, j + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ClickSpan({
            WebViewActivity.open(this@SplashActivity, "uupiepub/#/useragreement")
        }), i, i + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ClickSpan({
            WebViewActivity.open(this@SplashActivity, "uupiepub/#/privacypolicy")
        }), j, j + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }


    var comeBackKeyFlag = false



    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        // Drops a pending message 1 so inMain does not run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

}
