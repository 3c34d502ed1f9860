/*
 * Drives the user profile page and a one-tap health-file fetch from the connected wearable.
 * healthData holds five readings in a fixed order. nextData runs the command of the first reading
 * not yet fetched; that command sends a Bluetooth request and shows the progress dialog. Each
 * onReceived… callback marks its entry fetched, caches the value in MMKV, uploads it through the
 * view model and calls nextData again, so the chain moves one reading per callback. Dismissing the
 * progress dialog, by its button or by its 15-second countdown, sets stopGetHealth, sends stop
 * commands and opens today's H5 health page. Popups from queryPopups are shown one at a time, each
 * dismissal opening the next.
 */
package com.telredor.uoro.module_user.ui

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.telredor.uoro.common_base.arouter.ARouterUtils
import com.telredor.uoro.common_base.arouter.service.impl.EquipmentImpl
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.bean.Heart
import com.telredor.uoro.common_base.bean.Movement
import com.telredor.uoro.common_base.bean.Sleep
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.ble.ConnectionStatus
import com.telredor.uoro.common_base.ble.IEquipmentInfo
import com.telredor.uoro.common_base.ble.UoroCommand
import com.telredor.uoro.common_base.ble.V3Command
import com.telredor.uoro.common_base.ble.WatchCommand
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.common_base.extend.load
import com.telredor.uoro.common_base.extend.openURL
import com.telredor.uoro.common_base.getDisplayHeight
import com.telredor.uoro.common_base.getDisplayWidth
import com.telredor.uoro.module_user.R
import com.telredor.uoro.module_user.databinding.FragmentUserBinding
import com.telredor.uoro.module_user.entity.GetHealth
import com.telredor.uoro.module_user.viewmodel.UserViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.teltarel.arch.annotations.BarStyle
import com.teltarel.arch.annotations.BindRes
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.common.toast
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.config.BaseConfig
import com.teltarel.common_base.config.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

/**
 * 我的
 */
@BindRes(statusBarStyle = BarStyle.LIGHT_CONTENT)
class UserFragment : BaseFragment(), IEquipmentInfo {

    /**
     * Assigned in initView and read with ?. in the user observer, so it is null until the layout
     * has been bound.
     */
    private var binding: FragmentUserBinding? = null

    override fun initLayoutResId(): Int = R.layout.fragment_user

    @BindViewModel
    lateinit var mViewModel: UserViewModel

    /**获取健康档案弹出框的获取结束后自动消失的倒计时*/
    val getHealthFileCountDownTimer by lazy {
        // 15 s in total, ticking every second. The timer is started by the progress dialog's show
        // listener and cancelled by its dismiss listener and onDestroy.
        object : CountDownTimer(15 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left by integer division, e.g. 14 300 ms left gives "14".
                getHealthFileDialog.findViewById<TextView>(R.id.tv_count_down)?.text = "${millisUntilFinished / 1000}"
            }

            /**
             * Dismissing here runs the dialog's dismiss listener, so a timeout ends the fetch just
             * as the cancel button does.
             */
            override fun onFinish() {
                getHealthFileDialog.dismiss()
            }
        }
    }

    /**是否跳出健康档，不继续检测*/
    var stopGetHealth = false

    /**
     * Entry positions must match the indexes the callbacks mark: 0 heart rate, 1 blood, 2 oxygen,
     * 3 movement, 4 sleep. Each entry's first lambda starts the measurement, and the second
     * returns the cached value or null when no usable cache exists.
     */
    val healthData: ArrayList<GetHealth<out Any?>> by lazy {
        arrayListOf(
            GetHealth(0, "活性", false, {
                // Type 1 is sent again with 0 by onReceivedHeartRate and by the dismiss listener.
                WatchCommand.sendHealThcare(1, 1)
                showGetHealthFileDialog("活性")
            }, {
                // The cached string is expected as "millis|value", the form the heart-rate, blood
                // and oxygen callbacks write.
                val data = MMKV.defaultMMKV().decodeString(Constants.MOOD + BluetoothManage.mac)
                val mood = data?.split("|")
                if (mood != null) {
                    // 30 minutes is 1 800 000 ms. A value saved at t=1 000 000 and read at t=2 000
                    // 000 is 1 000 000 ms old, so mood[1] is returned; read at t=3 000 000 it has
                    // expired and the result is null.
                    if ((System.currentTimeMillis() - mood[0].toLong()) < 30 * 1000 * 60) {// 30分钟之内有效
                        mood[1].toInt()
                    } else {
                        null
                    }
                } else {
                    null
                }
            }),
            GetHealth(1, "情绪", false, {
                WatchCommand.sendHealThcare(2, 1)
                showGetHealthFileDialog("情绪")
            }, {
                val data = MMKV.defaultMMKV().decodeString(Constants.LOOP + BluetoothManage.mac)
                val mood = data?.split("|")
                if (mood != null) {
                    if ((System.currentTimeMillis() - mood[0].toLong()) < 30 * 1000 * 60) {// 30分钟之内有效
                        mood[1].toInt()
                    } else {
                        null
                    }
                } else {
                    null
                }
            }),
            GetHealth(2, "循环", false, {
                WatchCommand.sendHealThcare(3, 1)
                showGetHealthFileDialog("循环")
            }, {
                val data = MMKV.defaultMMKV().decodeString(Constants.ACTIVE + BluetoothManage.mac)
                val mood = data?.split("|")
                if (mood != null) {
                    if ((System.currentTimeMillis() - mood[0].toLong()) < 30 * 1000 * 60) {// 30分钟之内有效
                        mood[1].toInt()
                    } else {
                        null
                    }
                } else {
                    null
                }
            }),
            GetHealth(3, "运动", false, {
                UoroCommand.sendSwitchMoving()
                showGetHealthFileDialog("运动")
            }, {
                // Movement is cached as a Parcelable, and its createDate gives its age.
                val data = MMKV.defaultMMKV().decodeParcelable(Constants.MOVEMENT, Movement::class.java)
                if (data != null) {
                    // 10 minutes is 600 000 ms; an older reading yields null, so the movement step
                    // is fetched again.
                    if ((System.currentTimeMillis() - data.createDate) < 10 * 1000 * 60) {// 10分钟之内有效
                            data
                    } else {
                        null
                    }
                } else {
                    null
                }
            }),
            GetHealth(4, "睡眠", false, {
                UoroCommand.sendSleep(object : UoroCommand.SleepListener {
                    override fun onReceiveSleep(sleep: Sleep) {
                        onReceivedSleep(sleep)
                    }
                })
                showGetHealthFileDialog("睡眠")
            }, {
                // 当天8点之后获取的数据才有效
                val sleep = MMKV.defaultMMKV().decodeParcelable(Constants.SLEEP, Sleep::class.java)
                if (sleep != null) {
                    // A sleep record from a different device MAC never counts as fetched.
                    if (sleep.macAddr == BluetoothManage.mac) {
                        val calendar = Calendar.getInstance()
                        calendar.time = Date(sleep.createDate)
                        // HOUR_OF_DAY runs from 0 to 23, so this accepts any record created today
                        // at 8:00 or later. A record made today at 7:59 returns null.
                        if (DateUtils.isToday(sleep.createDate) && calendar.get(Calendar.HOUR_OF_DAY) in 8..24) {
                            sleep
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            })
        )
    }

    /**
     * 设备提示弹出框
     */
    val equipmentTipsDialog: BottomSheetDialog by lazy {
        // Created once and shared by the not-connected, single-failure and all-failure prompts.
        // Each of those prompts sets the visibility, text and listeners of the views it uses
        // before relying on them.
        BottomSheetDialog(requireContext()).apply {
            setContentView(R.layout.user_dialog_equipment_tips)
        }.apply {
            // This first cancel listener only dismisses. checkEquipmentConnectStatus later
            // replaces it with one that also opens the H5 page.
            findViewById<TextView>(R.id.tv_cancel)?.apply {
                text = "取消"
                setOnClickListener {
                    dismiss()
                }
            }

            setOnShowListener {
                try {
                    // If R.id.root is missing, the cast of null throws and is caught below. The
                    // window background is still made transparent after that.
                    val parent = findViewById<View>(R.id.root)?.getParent() as ViewGroup
                    // 使用背景色透明，否则会有默认背景色
                    parent.setBackgroundResource(android.R.color.transparent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    /**
     * 获取健康档案时的提示框
     */
    val getHealthFileDialog: AlertDialog by lazy {
        // Not cancelable, by back press or by an outside touch, so only the cancel button or the
        // countdown can end a fetch.
        AlertDialog.Builder(context).apply {
            setView(R.layout.user_dialog_get_health_file)
            setCancelable(false)
        }.create().apply {
            setCanceledOnTouchOutside(false)
            setOnShowListener {
                // 倒计时开始
                findViewById<TextView>(R.id.tv_count_down).text = "15"
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                getHealthFileCountDownTimer.start()
            }
            setOnDismissListener {
                // The fetch ends here, by the cancel button or the countdown: later readings
                // fetch nothing more.
                stopGetHealth = true
                // 关闭计时器
                getHealthFileCountDownTimer.cancel()
                // 停止检测后跳到H5，请求当天的健康数据
                GlobalScope.launch {
                    WatchCommand.sendHealThcare(1, 0)
                    // The three stop commands go out one at a time, 300 ms apart, on a background
                    // coroutine.
                    delay(300)
                    WatchCommand.sendHealThcare(2, 0)
                    delay(300)
                    WatchCommand.sendHealThcare(3, 0)

                    // openURL touches the UI, so the page is opened back on the main thread after
                    // the stop commands.
                    withContext(Dispatchers.Main) {
                        LogUtils.d("获取健康数据")
                        // 请求当天的健康数据
                        openURL("${Constants.H5_HEALTH_FILE}${System.currentTimeMillis().formatDate("yyyy-MM-dd")}")
                    }
                }
            }
        }
    }

    /**
     * All entries except settings and the three "not open" cards go through
     * setOnClickWithInterceptLogin, which sends a logged-out user to login instead of running the
     * action.
     */
    override fun initView(savedInstanceState: Bundle?) {

        // Cached in the field so the user observer can bind data into the layout.
        binding = getBinding<FragmentUserBinding>() as FragmentUserBinding

        // 推广
        requireView().findViewById<View>(R.id.cv_extension).setOnClickWithInterceptLogin {
            // Refreshes the invite count while the promotion page opens.
            openURL("uupieh5/#/promotion")
            refreshInvitenNum()
        }

        // 个人信息
        requireView().findViewById<View>(R.id.iv_avatar).setOnClickWithInterceptLogin {
            startFragment(UserInfoFragment())
        }

        // 用户名
        requireView().findViewById<View>(R.id.tv_name).setOnClickWithInterceptLogin {
            // 如果登陆
            if (LoginImpl.isLogin()) {
                startFragment(UserInfoFragment())
            } else {
                // Only reached when logged in, because of the wrapper, so this login route is
                // effectively bypassed.
                startFragment(ARouterUtils.navFragment("/login/LoginFragment"))
            }
        }

        // 设置
        requireView().findViewById<ImageView>(R.id.iv_setting).setOnClickListener {
            startFragment(UserSettingFragment())
        }

        // 邀请好友
        requireView().findViewById<View>(R.id.cv_invite_friends).setOnClickWithInterceptLogin {
            openURL("uupieh5/#/inviteFriend")
        }

        // 资料管理
        requireView().findViewById<View>(R.id.cv_data).setOnClickWithInterceptLogin {
            startFragment(UserDetailInfoFragment())
        }

        // 健康档案
        requireView().findViewById<View>(R.id.cv_health_file).setOnClickWithInterceptLogin {

            // 跳到H5
            if (BluetoothManage.isConnect().value == true && BaseCommand.command is V3Command) {
                // 请求当天的健康数据
                openURL("${Constants.H5_HEALTH_FILE}${System.currentTimeMillis().formatDate("yyyy-MM-dd")}")
                // V3 devices skip the step-by-step fetch and open the H5 page directly.
                return@setOnClickWithInterceptLogin
            }

            // 判断设备是否空闲
            EquipmentImpl.getDeviceData().let {
                // A null device record counts as a countdownFlag of 0, so it is treated as idle.
                // The device counts as busy only when it is connected and its flag is above 0.
                if (BaseCommand.STATUS == ConnectionStatus.CONNECTED && (it?.countdownFlag ?: 0) > 0) {// 设备忙
                    toast(getString(com.telredor.uoro.common_base.R.string.equipment_not_operating))
                    return@setOnClickWithInterceptLogin
                }
            }

            // A previous dismissal left this true, and nextData would then return false at once.
            stopGetHealth = false
            // If login or connection fails, the helper has already shown login or a prompt. If
            // nextData returns false, every reading is still fresh, so the page opens without
            // measuring. Otherwise a fetch has started.
            if (checkEquipmentConnectStatus() && !nextData()) {
                // 跳到H5
                // 请求当天的健康数据
                openURL("${Constants.H5_HEALTH_FILE}${System.currentTimeMillis().formatDate("yyyy-MM-dd")}")
            }
        }

        // 记时锦囊
        requireView().findViewById<View>(R.id.tv_time).setOnClickWithInterceptLogin {
            openURL("uupieh5/#/timeDetail")
        }

        requireView().findViewById<View>(R.id.tv_nectar_title).setOnClickWithInterceptLogin {
            // The route result is cast to BaseFragment; the two nectar views share this
            // destination.
            startFragment(ARouter.getInstance().build("/garden/GardenFragment").navigation() as BaseFragment)
        }

        requireView().findViewById<View>(R.id.tv_nectar).setOnClickWithInterceptLogin {
            startFragment(ARouter.getInstance().build("/garden/GardenFragment").navigation() as BaseFragment)
        }

        requireView().findViewById<View>(R.id.tv_wallet).setOnClickWithInterceptLogin {
            toast("暂未开放")
        }

        requireView().findViewById<View>(R.id.tv_wallet_title).setOnClickWithInterceptLogin {
            toast("暂未开放")
        }

        // A single listener is shared by the three curve cards.
        val notOpenTipsListener = View.OnClickListener {
            toast("暂未开放")
        }
        requireView().findViewById<View>(R.id.cv_effect_curve).setOnClickListener(notOpenTipsListener)
        requireView().findViewById<View>(R.id.cv_mood_curve).setOnClickListener(notOpenTipsListener)
        requireView().findViewById<View>(R.id.cv_fashion_curve).setOnClickListener(notOpenTipsListener)
    }

    override fun initViewData() {
        super.initViewData()
        // 把已经从设备获得的数据置为true
        healthData.forEach {
            // Readings whose cache is still valid count as fetched, so the next fetch starts at
            // the first stale one.
            if (it.result() != null) {
                it.hasGet = true
            }
        }
        // A copy of the list is made so showAvtiveDialog can remove entries as popups close.
        mViewModel.queryPopups().observe(this) {
            showAvtiveDialog(it?.toMutableList())
        }
    }

    /**
     * Recursive queue. It shows result[0]; dismissal removes it and calls itself with the rest,
     * and it stops once the list is empty.
     */
    private fun showAvtiveDialog(result: MutableList<Map<String, String>>?) {
        if (!result.isNullOrEmpty()) {
            val dialog = AlertDialog.Builder(context).setView(com.telredor.uoro.module_home.R.layout.pop_common).show()
            // 页面销毁时关闭弹窗
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        dialog.setOnDismissListener(null)
                        dialog.dismiss()
                    }
                }
            })
            dialog.window?.run {
                // 需设置背景色
                setBackgroundDrawable(ColorDrawable())
                val displayWidth = getDisplayWidth(context)
                val displayHeight = getDisplayHeight(dialog.context)
                // Example: an 1080×2340 screen gives a 864×2340 window.
                setLayout(
                    (displayWidth * 0.80).roundToInt(),// 屏幕宽的 0.8
                    (displayHeight * 1.00).roundToInt()// 屏幕高的 1.0
                )
                setDimAmount(0.5f)// 背景透明度
            }

            val imageView = dialog.findViewById<ImageView>(R.id.iv_content)
            // Entries are read by the keys "pic" for the image and "url" for the click target.
            imageView.load(result[0]["pic"])
            imageView.setOnClickListener {
                openURL(url = result[0]["url"])
            }
            // 关闭后显示下一个弹窗
            dialog.setOnDismissListener {
                result.removeAt(0)
                showAvtiveDialog(result)
            }
            dialog.findViewById<View>(com.telredor.uoro.module_home.R.id.ib_close).setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    /**监听设备状态*/
    override fun initObservable() {
        super.initObservable()
        observerEquipment(this)
        // The avatar, centre data and sex are handled 150 ms after binding, inside a posted
        // runnable on the avatar view.
        mViewModel.user.observe(this, {
            binding?.data = it
            // 头像
            binding?.ivAvatar?.postDelayed({
                view?.findViewById<ImageView>(R.id.iv_avatar)?.load(it?.headUrl)
                // 获取蜜糖与树总数
                mViewModel.getUserCenterData()
                // 储存用户性别
                BaseConfig.setUserSex(if (it?.sex == 0) 1 else 0)
            }, 150)
        })
    }

    private fun refreshInvitenNum() {
        // If the result is null or inviteNum does not convert, the invite views keep their current
        // state.
        mViewModel.getUserCenterData().observe(this) {
            if (it != null) {
                val inviteNumInt = it.inviteNum?.toInt()
                if (null != inviteNumInt) {
                    requireView().findViewById<TextView>(R.id.tv_invitenum).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_invirenum_suffix).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_invitenum).text = "${inviteNumInt}"
                }
            }
        }
    }

    /**
     * 检测设备连接状态（连接、未连接）
     */
    private fun checkEquipmentConnectStatus(): Boolean {
        // Returns true only when the user is logged in and BaseCommand.STATUS is neither
        // DISCONNECT nor NOT_CONNECTED. In every other case the user gets a login screen or the
        // prompt dialog.
        if(!LoginImpl.isLogin()) {
            LoginImpl.login(context)
            return false
        }
        if (BaseCommand.STATUS == ConnectionStatus.DISCONNECT || BaseCommand.STATUS == ConnectionStatus.NOT_CONNECTED) {
            equipmentTipsDialog.show()
            // The shared dialog may still show views from a failure prompt, so each one is set
            // explicitly here.
            equipmentTipsDialog.findViewById<TextView>(R.id.btn_look_health_file)?.visibility = View.GONE
            equipmentTipsDialog.findViewById<TextView>(R.id.tv_title)?.text = "设备还未连接，现在就去连接吗？\n如果取消直接进入健康档案"
            equipmentTipsDialog.findViewById<TextView>(R.id.tv_content)?.visibility = View.GONE
            equipmentTipsDialog.findViewById<TextView>(R.id.tv_cancel)?.apply {
                text = "取消"
                visibility = View.VISIBLE
                // From here on, tv_cancel keeps this open-H5 behaviour even in the single-failure
                // prompt, which only changes its visibility.
                setOnClickListener {
                    // 未连接 -> 点击取消 -> 进入健康档案界面
                    equipmentTipsDialog.dismiss()
                    // 跳到H5
                    // 请求当天的健康数据
                    openURL("${Constants.H5_HEALTH_FILE}${System.currentTimeMillis().formatDate("yyyy-MM-dd")}")
                }
            }
            equipmentTipsDialog.findViewById<TextView>(R.id.tv_confirm)?.apply {
                text = "去连接"
                setOnClickListener {
                    // 未连接 -> 点击确认 -> 进入设备界面
                    equipmentTipsDialog.dismiss()
                    // 切换到设备tab页
                    LiveEventBus.get("main_tab", Int::class.java).post(1)
                }
            }

            return false
        }
        return true
    }

    override fun onVisible() {
        super.onVisible()
        log("---onVisible---" + MMKV.defaultMMKV().decodeString("USER_PHONE", ""))
        // Reposted on every visit so the view model picks up a phone number saved elsewhere.
        mViewModel.phone.postValue(BaseConfig.kv.decodeString("USER_PHONE", ""))

        if (LoginImpl.isLogin()) {
            refreshInvitenNum()
        }
    }

    /**
     * 真正获取健康档案数据，弹出提示框
     */
    fun showGetHealthFileDialog(tips: String) {
        // Show only once per fetch, so the show listener, and with it the 15-second countdown,
        // starts only once. Later readings just replace the subtitle.
        if (!getHealthFileDialog.isShowing) {
            getHealthFileDialog.show()
        }
        val string = SpannableString("正在实时获取当前 $tips 数据\n(请先把主机戴在手上)")
        // "正在实时获取当前" has 8 characters, so index 8 is the space before tips. For "睡眠" the span is 8
        // to 11, colouring " 睡眠".
        string.setSpan(ForegroundColorSpan(Color.parseColor("#FF7672")), 8, 9 + tips.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        getHealthFileDialog.findViewById<TextView>(R.id.tv_sub_title).text = string
        getHealthFileDialog.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            getHealthFileDialog.dismiss()
        }

    }

    /**
     * Returns true only when it has started a measurement. It returns false when stopped or when
     * every entry has hasGet set. The callbacks ignore the result, so after the last reading the
     * progress dialog stays until cancel or the countdown.
     */
    private fun nextData(): Boolean {

        if (stopGetHealth) {
            return false
        }

        // Order comes from healthData, so readings are always requested in the order heart rate,
        // blood, oxygen, movement, sleep.
        healthData.firstOrNull {
            !it.hasGet
        }?.let {
            LogUtils.d("${it.name} 数据检测中")
            it.command()
        } ?: return false

        return true
    }


    /**
     * 获取单个指标数据异常
     */
    fun showGetSingleDataFailDialog(data: String) {
        equipmentTipsDialog.show()
        equipmentTipsDialog.findViewById<TextView>(R.id.btn_look_health_file)?.visibility = View.GONE
        equipmentTipsDialog.findViewById<TextView>(R.id.tv_title)?.text = "${data}数据获取失败，要单独获取${data}数据吗？"
        equipmentTipsDialog.findViewById<TextView>(R.id.tv_content)?.visibility = View.GONE
        equipmentTipsDialog.findViewById<TextView>(R.id.tv_cancel)?.visibility = View.VISIBLE
        equipmentTipsDialog.findViewById<TextView>(R.id.tv_confirm)?.apply {
            text = "确定"
            setOnClickListener {
                // 获取单个数据失败 -> 点击确认 -> 继续获取下一项数据
                equipmentTipsDialog.dismiss()
                // The dismiss that ended the failed fetch set this flag, so it is cleared before
                // resuming. The chain then continues from the first unfetched entry.
                stopGetHealth = false
                nextData()
            }
        }
    }

    /**
     * 所有数据获取失败
     */
    fun showGetAllDataFailDialog() {
        equipmentTipsDialog.run {
            show()
            findViewById<TextView>(R.id.btn_look_health_file)?.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    // 所有数据获取失败 -> 点击进入健康档案-> 进入健康档案界面
                    equipmentTipsDialog.dismiss()
                    // 跳到H5
                    // 请求当天的健康数据
                    openURL("${Constants.H5_HEALTH_FILE}${System.currentTimeMillis().formatDate("yyyy-MM-dd")}")
                }
            }
            // Unlike the other prompts, this one shows the content text and the look-health-file
            // button, and hides cancel.
            findViewById<TextView>(R.id.tv_title)?.text = "获取失败"
            findViewById<TextView>(R.id.tv_content)?.apply {
                visibility = View.VISIBLE
                text = "获取失败的可能原因：\n1.主机没有开机； \n2.主机远离导致连接不稳定； \n3.主机可能电量过低； \n4.如果依旧无法检测"
            }
            findViewById<TextView>(R.id.tv_cancel)?.visibility = View.GONE
            findViewById<TextView>(R.id.tv_confirm)?.apply {
                text = "再试一次"
                setOnClickListener {
                    // 所有数据获取失败 -> 点击再次一次 -> 再次检测设备连接状态
                    equipmentTipsDialog.dismiss()
                    stopGetHealth = false
                    // Same path as the health-file card: a login and connection check, then either
                    // a new fetch or the page directly.
                    if (checkEquipmentConnectStatus() && !nextData()) {
                        // 跳到H5
                        // 请求当天的健康数据
                        openURL("${Constants.H5_HEALTH_FILE}${System.currentTimeMillis().formatDate("yyyy-MM-dd")}")
                    }
                }
            }
        }
    }

    override fun onReceivedHeart(heart: Heart) {
        super.onReceivedHeart(heart)
        // The combined reading marks only the first entry. It is cached under its own key rather
        // than in the "millis|value" form that the result lambdas read.
        healthData[0].hasGet = true
        MMKV.defaultMMKV().encode("mood_and_loop_and_active", heart)
        UoroCommand.sendMeargeHealThcare(true)
        // 上传数据
        mViewModel.uploadMergeHeatData(heart)
        // 继续获取下一项数据
        nextData()
        LogUtils.d("一键获取:$heart")
    }

    override fun onReceivedHeartRate(heartRate: Int) {
        super.onReceivedHeartRate(heartRate)
        healthData[0].hasGet = true
        // Stored as "millis|value", e.g. "1800000|72", which is the form entry 0's result lambda
        // splits on '|'.
        MMKV.defaultMMKV().encode("mood" + BluetoothManage.mac, System.currentTimeMillis().toString() + "|" + heartRate)
        // 取消
        WatchCommand.sendHealThcare(1, 0)
        mViewModel.uploadHeatData(heartRate)
        // 继续获取下一项数据
        nextData()
        LogUtils.d("获取到活性数据:$heartRate")
    }

    override fun onReceivedBlood(lowBlood: Int, hightBoold: Int) {
        super.onReceivedBlood(lowBlood, hightBoold)
        healthData[1].hasGet = true
        // Only the low value is cached; both values are uploaded.
        MMKV.defaultMMKV().encode("loop" + BluetoothManage.mac, System.currentTimeMillis().toString() + "|" + lowBlood)
        // 取消
        WatchCommand.sendHealThcare(2, 0)
        mViewModel.uploadBloodPressure(lowBlood, hightBoold)
        // 继续获取下一项数据
        nextData()
        LogUtils.d("获取到情绪数据:$lowBlood")
    }

    override fun onReceivedBloodOxygen(bloodOxygen: Int) {
        super.onReceivedBloodOxygen(bloodOxygen)
        healthData[2].hasGet = true
        // Cached in the same "millis|value" form as the heart rate.
        MMKV.defaultMMKV().encode("active" + BluetoothManage.mac, System.currentTimeMillis().toString() + "|" + bloodOxygen)
        // 取消
        WatchCommand.sendHealThcare(3, 0)
        mViewModel.uploadBloodOxygen(bloodOxygen)
        // 继续获取下一项数据
        nextData()
        LogUtils.d("获取到血氧数据:$bloodOxygen")
    }

    override fun onReceivedMovement(movement: Movement) {
        super.onReceivedMovement(movement)
        healthData[3].hasGet = true
        // Cached under the literal key "MOVEMENT"; the movement entry's result reads
        // Constants.MOVEMENT.
        MMKV.defaultMMKV().encode("MOVEMENT", movement)
        // 上传计步
        mViewModel.uploadMovementData(movement)
        // 继续获取下一项数据
        nextData()
        LogUtils.d("获取到计步数据:$movement")
    }

    /**
     * Reached through the listener that the 睡眠 entry's command passes to UoroCommand.sendSleep.
     */
    override fun onReceivedSleep(sleep: Sleep) {
        LogUtils.d("获取到睡眠数据:$sleep")
        super.onReceivedSleep(sleep)
        healthData[4].hasGet = true
        MMKV.defaultMMKV().encode("SLEEP", sleep)
        // 上传睡眠
        mViewModel.uploadSleepData(sleep)
        // 继续获取下一项数据
        nextData()
        LogUtils.d("获取到睡眠数据:$sleep")
    }

    override fun onDestroy() {
        // Torn down in this order: merged reporting off, chain stopped, and timer cancelled so its
        // onFinish cannot dismiss afterwards.
        UoroCommand.sendMeargeHealThcare(false)
        stopGetHealth = true
        getHealthFileCountDownTimer.cancel()
        if (getHealthFileDialog.isShowing) {
            // The listener is removed before dismissing, so teardown does not send the stop
            // commands or open the H5 page.
            getHealthFileDialog.setOnDismissListener(null)
            getHealthFileDialog.dismiss()
        }
        super.onDestroy()
    }

    /**
     * 未登录时拦截点击并跳转登录
     */
    private fun View.setOnClickWithInterceptLogin(listener: (View) -> Unit) {
        // Login is checked at click time, not when the listener is set, so a user who logs in
        // later gets the action without the view being rebound.
        setOnClickListener {
            if (LoginImpl.isLogin()) {
                listener(this)
            } else {
                LoginImpl.login(context)
            }
        }
    }

}
