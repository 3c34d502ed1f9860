/*
 * A settings screen: it sets the title bar, asks to confirm logout, and opens sub-fragments, web
 * pages or a contact popup from each row. Checking for updates sends a local broadcast with flag
 * 1. A receiver registered in onResume and removed in onPause picks it up and is handed the
 * download toast. initView creates and styles that toast, so it must run before onResume for the
 * receiver to get a non-null toast.
 */
package com.telredor.uoro.module_user.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telredor.uoro.common_base.arouter.ARouterConstant
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.extend.openURL
import com.telredor.uoro.module_user.R
import com.telredor.uoro.module_user.broadcastReceiver.UserSettingCheckUpdateBroadcastReceiver
import com.telredor.uoro.module_user.databinding.FragmentUserSettingBinding
import com.telredor.uoro.module_user.ui.setting.DeviceDataSyncSettingFragment
import com.telredor.uoro.module_user.ui.setting.UserSettingAboutUsFragment
import com.telredor.uoro.module_user.ui.setting.UserSettingAdvertFragment
import com.telredor.uoro.module_user.ui.setting.UserSettingPasswordFragment
import com.telredor.uoro.module_user.widget.UserLinkMeWidget
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.popup.PopupManager

/**
 * 设置主页面
 */
@Route(path = ARouterConstant.SETTINGS)
class UserSettingFragment : BaseFragment() {
    /**
     * Obtained from BaseFragment in initView; null before that, so every use goes through ?.
     */
    private var binding: FragmentUserSettingBinding? = null
    /**
     * The row containers are looked up in initComponentUI. A row whose id is missing stays null,
     * and its ?.setOnClickListener then wires nothing.
     */
    private var ll_user_password_dealwith: LinearLayout? = null
    private var ll_user_ads_setting: LinearLayout? = null
    private var ll_user_account_cancellation: LinearLayout? = null
    private var ll_user_check_update: LinearLayout? = null
    private var ll_user_service: LinearLayout? = null
    private var ll_user_privacy: LinearLayout? = null
    private var ll_user_us: LinearLayout? = null
    private var ll_user_contact: LinearLayout? = null

    //UIToast显示
    private var download_toast: Toast? = null
    /**
     * Rebuilt on every onResume around the current download_toast; holds the latest instance so
     * the unregister calls remove that one.
     */
    private var localReceiver: UserSettingCheckUpdateBroadcastReceiver? = null
    /**
     * One filter kept for the life of the fragment; registerUpdateVersionBroadcastReceiver adds
     * the update action to it.
     */
    private var intentFilter: IntentFilter = IntentFilter()

    override fun initLayoutResId(): Int {
        return R.layout.fragment_user_setting
    }

    /**
     * The toast is created and styled here, before initComponentUI wires the rows.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding = getBinding<FragmentUserSettingBinding>() as FragmentUserSettingBinding?
        binding?.apply {
            iTitle.mTitle.centerTextView.text = getString(R.string.user_set_up)
            // Back unregisters the receiver before finish; onPause unregisters again when the
            // fragment actually pauses.
            iTitle.mTitle.setBackListener {
                unRegisterUpdateVersionBroadcastReceiver()
                finish()
            }
            tvLoginOut.setOnClickListener {
                // On confirm, it posts false to refreshMyInfoData and true to login_out, logs out
                // through LoginImpl, returns to the main activity and finishes. The cancel lambda
                // is empty.
                PopupManager.Builder(context)
                    .asConfirm(null, "是否确认退出登录", {
                        LiveEventBus.get<Boolean>("refreshMyInfoData").post(false)
                        LiveEventBus.get("login_out", Boolean::class.java).post(true)
                        LoginImpl.loginOut()
                        skipToHomeUI(getActivity,"1","丰胸美乳")
                        finish()
                    }, {
                    }).show()
            }
            //直接new一个toast实例
            download_toast = Toast.makeText(getActivity, "正在下载最新版本", Toast.LENGTH_SHORT)
            //设置toast样式
            downloadNotice()
            initComponentUI()
        }
    }

    /**
     * Broadcasts isLogin=exitLogin on the local broadcast action. context!! throws if the fragment
     * is detached.
     */
    fun sendHomeBroadcastReceiver() {
        // 发送本地广播
        val intent = Intent("com.telredor.broadcasttest.LOCAL_BROADCAST")
        intent.putExtra("isLogin","exitLogin")
        LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
    }

    /**
     * Opens /main/MainActivity with a Bundle stored under "BUNDLE" that holds categroyId and
     * title. CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and drops the activities
     * above it instead of stacking a new copy.
     */
    fun skipToHomeUI(context: Context?,categoryId: String?,title: String?) {
        //全局记录分类ID
        MMKV.defaultMMKV().encode("categoryId", "1")
        val bundle = Bundle()
        bundle.putString("categroyId", categoryId)
        bundle.putString("title", title)
        ARouter.getInstance().build("/main/MainActivity").withBundle("BUNDLE", bundle)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(
                context
            )
    }

    /**
     * Relies on the inflated layout from initView; the listeners are attached only after every
     * lookup is done.
     */
    fun initComponentUI() {
        ll_user_password_dealwith = findViewById(R.id.ll_user_password_dealwith) as LinearLayout?
        ll_user_ads_setting = findViewById(R.id.ll_user_ads_setting) as LinearLayout?
        ll_user_account_cancellation = findViewById(R.id.ll_user_account_cancellation) as LinearLayout?
        ll_user_check_update = findViewById(R.id.ll_user_check_update) as LinearLayout?
        ll_user_service = findViewById(R.id.ll_user_service) as LinearLayout?
        ll_user_privacy = findViewById(R.id.ll_user_privacy) as LinearLayout?
        ll_user_us = findViewById(R.id.ll_user_us) as LinearLayout?
        ll_user_contact = findViewById(R.id.ll_user_contact) as LinearLayout?
        onClickEventActionDoing()
    }

    /**
     * 点击事件具体业务操作
     */
    fun onClickEventActionDoing() {
        //设备数据同步
        view?.findViewById<LinearLayout>(R.id.ll_user_device_data_sync)?.setOnClickListener {
            // This row is looked up through view directly rather than kept in a field, so nothing
            // is wired if view is null.
            startFragment(DeviceDataSyncSettingFragment())
        }

        //账号与密码
        ll_user_password_dealwith?.setOnClickListener {
            Log.d("密码设置", "onclick")
            startFragment(UserSettingPasswordFragment())
        }
        //广告推送管理
        ll_user_ads_setting?.setOnClickListener {
            Log.d("广告推送管理设置", "onclick")
            startFragment(UserSettingAdvertFragment())
        }
        //账号注销管理
        ll_user_account_cancellation?.setOnClickListener {
            Log.d("账号注销", "onclick")
            // The account cancellation, user agreement and privacy rows hand relative web paths to
            // openURL instead of starting a fragment.
            openURL("uupieh5/#/cancellation")
        }
        //检查更新
        ll_user_check_update?.setOnClickListener {
            Log.d("检查更新", "onclick")
            // Nothing is checked here. The broadcast reaches the receiver registered in onResume,
            // which does the work.
            sendGetUpdateVersionBroadcastReceiver()
        }
        //用户服务协议
        ll_user_service?.setOnClickListener {
            Log.d("用户服务协议", "onclick")
            openURL("uupiepub/#/useragreement")
        }
        //用户隐私协议
        ll_user_privacy?.setOnClickListener {
            Log.d("用户隐私协议", "onclick")
            openURL("uupiepub/#/privacypolicy")
        }
        //关于我们
        ll_user_us?.setOnClickListener {
            Log.d("关于我们", "onclick")
            startFragment(UserSettingAboutUsFragment())
        }
        //联系我们
        ll_user_contact?.setOnClickListener {
            Log.d("联系我们", "onclick")
            // Shows UserLinkMeWidget as a custom popup.
            PopupManager.Builder(context)
                .asCustom(UserLinkMeWidget(context))
                .show()
        }
    }

    /**
     * 注册广播事件
     */
    fun registerUpdateVersionBroadcastReceiver() {
        // This action is the same string sendGetUpdateVersionBroadcastReceiver sends, so the
        // fragment's own receiver gets the update request.
        intentFilter.addAction("com.telredor.broadcasttest.LOCAL_BROADCAST_UPDATE_VERSION")
        // The receiver keeps whatever download_toast holds at this moment; if initView has not run
        // yet it gets null.
        localReceiver = UserSettingCheckUpdateBroadcastReceiver(download_toast)
        // 注册本地广播接收器
        LocalBroadcastManager.getInstance(getActivity).registerReceiver(
            localReceiver!!,
            intentFilter
        )
    }

    /**
     * 发送更新版本检查广播
     */
    fun sendGetUpdateVersionBroadcastReceiver() {
        // Carries flag=1 in its extras.
        val intent = Intent("com.telredor.broadcasttest.LOCAL_BROADCAST_UPDATE_VERSION")
        intent.putExtras(Bundle().apply {
            putInt("flag", 1)
        })
        LocalBroadcastManager.getInstance(getActivity).sendBroadcast(intent)
    }

    /**
     * 取消广播接收器
     */
    fun unRegisterUpdateVersionBroadcastReceiver() {
        // Before the first onResume no receiver exists, so this guard skips the unregister call.
        if (localReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity).unregisterReceiver(localReceiver!!)
        }
    }

    /**
     * 版本下载提示样式设置
     */
    fun downloadNotice() {
        // Sets a drawable background, white 16sp text, a 200x60dp minimum size and centered
        // gravity. Every view access goes through ?., so if the toast has no view the styling is
        // skipped without throwing.
        if (download_toast != null) {
            //设置toast背景
            if (download_toast != null) {
                download_toast?.view?.setBackgroundDrawable(
                    resources
                        .getDrawable(R.drawable.user_setting_toast)
                )
            }

            // 获取Toast的显示View
            val view = download_toast?.view

            // 获取TextView
            val messageTextView = view?.findViewById<TextView>(android.R.id.message)

            // 获取并设置字体颜色
            messageTextView?.setTextColor(Color.parseColor("#FFFFFF"))

            // 获取并设置字体大小
            val textSizeInSp = 16f
            // TextView.textSize is read in sp.
            messageTextView?.textSize = textSizeInSp

            // 设置Toast的宽度和高度
            val widthInDp = 200 // 设置为 200dp
            val heightInDp = 60 // 设置为 60dp

            // 将dp转换为像素
            val widthInPixels = dipToPx(widthInDp.toFloat())
            // At density 2.0, 200dp becomes 400.5 and then 400px, and 60dp becomes 120.5 and then
            // 120px.
            val heightInPixels = dipToPx(heightInDp.toFloat())

            //设置布局样式
            var layoutParams1 = ViewGroup.LayoutParams(widthInPixels, heightInPixels)

            // The toast's window replaces these params when shown, so the 200x60dp size is also set
            // as the view's minimum.
            download_toast?.view?.layoutParams = layoutParams1
            download_toast?.view?.minimumWidth = widthInPixels
            download_toast?.view?.minimumHeight = heightInPixels

            // 设置Toast的对齐位置（居中）
            download_toast?.setGravity(Gravity.CENTER, 0, 0)
        }
    }

    /**
     * Rounds to the nearest pixel: toInt truncates toward zero, so 0.5 is added for non-negative
     * input and subtracted for negative. At density 1.5, -1.3dp gives -1.95 - 0.5 = -2.45, which
     * becomes -2.
     */
    fun dipToPx(dip: Float): Int {
        // context!! throws if the fragment is not attached.
        val density = context!!.resources.displayMetrics.density
        return (dip * density + if (dip >= 0) 0.5f else -0.5f).toInt()
    }


    fun pxToDip(px: Int): Int {
        val density = context!!.resources.displayMetrics.density
        // Integer px divided by Float density gives a Float, which is rounded by adding 0.5 and
        // truncating: at density 2.0, 301px gives 150.5 + 0.5 = 151.
        return ((px / density).toFloat() + 0.5f).toInt()
    }


    /**
     * Pairs with onResume so the receiver is registered only while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        //取消广播
        unRegisterUpdateVersionBroadcastReceiver()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so each return to the screen creates a fresh receiver around the
        // current toast.
        registerUpdateVersionBroadcastReceiver()
    }
}
