/*
 * Runs the device home screen: it connects to the robot over Bluetooth, walks the user through
 * connection dialogs, and shows home statistics, a scrolling banner and one care-area sub-page per
 * tab. The connection callbacks drive most of the flow. The permission checks in connectRobot or
 * scan start a Bluetooth scan. Found devices collect in selectRobotAdapter. onConnectRunning,
 * onConnectSuccess and onConnectFail then open, swap and dismiss a small set of dialog fields that
 * null themselves on dismiss. UoroCommand.STATUS, UoroCommand.ACTIVE_DISCONNECTION and
 * mDeviceViewModel.deviceDataBean are the shared state that nearly every click guard and callback
 * checks before it acts. Home data reaches the views through mViewModel LiveData observers that
 * are registered once in initObservable.
 */
package com.telredor.uoro.module_equipment.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.telredor.uoro.common_base.DebugApplication
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.bean.Bioelectric
import com.telredor.uoro.common_base.bean.ConnectBus
import com.telredor.uoro.common_base.bean.Heart
import com.telredor.uoro.common_base.bean.Movement
import com.telredor.uoro.common_base.bean.Skin
import com.telredor.uoro.common_base.bean.Sleep
import com.telredor.uoro.common_base.bean.UoroDevicesBean
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.ble.ConnectionStatus
import com.telredor.uoro.common_base.ble.IEquipmentInfo
import com.telredor.uoro.common_base.ble.UoroCommand
import com.telredor.uoro.common_base.ble.UoroService
import com.telredor.uoro.common_base.extend.load
import com.telredor.uoro.common_base.extend.openURL
import com.telredor.uoro.common_base.extend.setWrapOnClickListener
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.device.entity.ScrollData
import com.telredor.uoro.common_base.ble.PositionEnum
import com.telredor.uoro.device.service.DeviceService
import com.telredor.uoro.module_equipment.config.DeviceMode
import com.teltarel.adapter.BaseViewHolder
import com.teltarel.network.utils.GsonUtils
import com.telredor.uoro.module_equipment.databinding.FragmentEquipmentBinding
import com.telredor.uoro.module_equipment.extend.showAlertDialog
import com.telredor.uoro.module_equipment.ui.hostory.EquipmentHistoryRecordFragment
import com.telredor.uoro.module_equipment.ui.pleura.ChestPage
import com.telredor.uoro.module_equipment.ui.status.EquipmentInfoFragment
import com.telredor.uoro.module_equipment.viewmodel.DeviceViewModel
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.telredor.uoro.module_equipment.viewmodel.commit
import com.telredor.uoro.module_equipment.widget.AutoPollRecyclerView
import com.telredor.uoro.module_equipment.widget.PositionNavigatorAdapter
import com.telredor.uoro.module_equipment.widget.ScrollSpeedLinearLayoutManger
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.jeremyliao.liveeventbus.LiveEventBus
import com.makeramen.roundedimageview.RoundedImageView
import com.mobile.auth.gatewayauth.utils.ReflectionUtils
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLImageView
import com.noober.background.view.BLTextView
import com.tencent.mmkv.MMKV
import com.teltarel.adapter.BaseAdapter
import com.teltarel.arch.annotations.BindRes
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.common.toast
import com.teltarel.common.utils.StatusBarUtils
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.config.BaseConfig
import com.teltarel.system.permission.PermissionListener
import com.teltarel.system.permission.PermissionUtils

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 设备主页
 */
@BindRes
class EquipmentFragment : BaseFragment(),IEquipmentInfo {

    /**
     * Assigned in initView from getBinding(); observers write home and data into it, and it is
     * null-checked on every use.
     */
    private var binding: FragmentEquipmentBinding? = null

    /**
     * Both view models are scoped to the host activity, so other screens that bind with isActivity
     * = true see the same device state.
     */
    @BindViewModel(isActivity = true)
    lateinit var mViewModel: EquipmentViewModel

    @BindViewModel(isActivity = true)
    lateinit var mDeviceViewModel: DeviceViewModel


    /**
     * Tab labels for the indicator; a tab's index is also the index into fragments passed to
     * changeView, and index + 1 is the DeviceMode ordinal used in switchPosition.
     */
    var titles = arrayListOf("胸部护理", "腹部护理", "肩颈护理", "臀部护理")

    //lazy 表示委托模式
    private val fragments by lazy {
        // Built on first access, which happens in the first changeView call from initViewData.
        InfoFragmentList()
    }

    /**
     * Index of the sub-page that is shown now; changeView hides this one before it shows the new
     * one, then updates it.
     */
    var currentIndex: Int = 0

    /** 手动连接设备 */
    fun scan() {
        // Manual scan path used by the CONNECT_ROBOT event. It asks for the same permissions as
        // connectRobot, but it opens no search dialog and shows no toast when Bluetooth is off.
        BluetoothManage.initBlueTooth()
        PermissionUtils.with(ReflectionUtils.getActivity())
            .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            .addPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .addPermissions(Manifest.permission.BLUETOOTH)
            .addPermissions(Manifest.permission.BLUETOOTH_ADMIN)
            .addPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
            .setPermissionsCheckListener(object : PermissionListener {
                @SuppressLint("CheckResult")
                override fun permissionRequestSuccess() {
                    // When Bluetooth is disabled, a successful permission check does nothing at
                    // all.
                    if (BleManager.getInstance().isBlueEnable) {
                        BluetoothManage.startScan()
                        // Called right after the scan starts; in this class the override only
                        // delegates to the interface default.
                        onInitiativeDisconnect()
                    }
                }

                // Any denied permission lands here with a single toast; the three arrays are not
                // inspected.
                override fun permissionRequestFail(grantedPermissions: Array<out String>, deniedPermissions: Array<out String>, forceDeniedPermissions: Array<out String>) {
                    toast("需要定位权限")
                }

            }).createConfig().buildConfig().startCheckPermission()

    }

    /**
     * Time of the last click in milliseconds, shared by every view wired through
     * setOnClickWithInterceptLogin, so there is one throttle for all of them.
     */
    var currentClickTime: Long = 0

    override fun initLayoutResId(): Int = R.layout.fragment_equipment

    override fun initView(savedInstanceState: Bundle?) {

        // Must run before anything touches binding; the casts assume the layout from
        // initLayoutResId.
        binding = getBinding() as FragmentEquipmentBinding

        // One drawable instance is placed as the end drawable of both "more" labels.
        val drawable = requireActivity().getDrawable(R.mipmap.ic_more_arrow)
        drawable?.run {
            requireView().findViewById<BLTextView>(R.id.tv_look)
                .setCompoundDrawables(null, null, this, null)
            requireView().findViewById<BLTextView>(R.id.tv_record_more)
                .setCompoundDrawables(null, null, this, null)
        }

        // Auto-connects only for a logged-in user; any exception from the connect setup is printed
        // and swallowed so view setup finishes.
        if (LoginImpl.isLogin()) {
            try {
                connectRobot()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** 连接机器人设备 */
    fun connectRobot(showLoading: Boolean = true, mac: String? = null) {
        // Bluetooth is set up first; a device with no Bluetooth adapter makes getDefaultAdapter
        // return null, and the method stops there.
        BluetoothManage.initBlueTooth()
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            return
        }

        PermissionUtils.with(ReflectionUtils.getActivity())
            .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            .addPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .addPermissions(Manifest.permission.BLUETOOTH)
            .addPermissions(Manifest.permission.BLUETOOTH_ADMIN)
            .addPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
            .setPermissionsCheckListener(object : PermissionListener {
                @SuppressLint("CheckResult")
                override fun permissionRequestSuccess() {
                    if (BleManager.getInstance().isBlueEnable) {
                        // showLoading defaults to true; when it is false the scan runs with no
                        // search dialog.
                        if (showLoading) {
                            showSearchDialog()
                        }
                        BluetoothManage.startScan()
                    } else {
                        toast("需要使用蓝牙功能,请打开蓝牙")
                    }
                }

                override fun permissionRequestFail(grantedPermissions: Array<out String>, deniedPermissions: Array<out String>, forceDeniedPermissions: Array<out String>) {
                    toast("需要相关权限")
                }

            }).createConfig().buildConfig().startCheckPermission()
    }

    /**
     * Order matters: changeView(currentIndex) shows the first sub-page before the indicator is
     * built, and mService is read only after initService has run.
     */
    override fun initViewData() {
        super.initViewData()
        changeView(currentIndex)
        initIndicator()
        DebugApplication.instance().initService(ReflectionUtils.getActivity())
        mService = DebugApplication.instance().mService


        // Each of the four entry points below checks the same thing. While a device is connected
        // and deviceDataBean.countdownFlag is above 0, leaving the screen is refused with a toast.
        val tv_look = requireView().findViewById<BLTextView>(R.id.tv_look)
        tv_look.setOnClickWithInterceptLogin {
            val deviceDataBean = mDeviceViewModel.deviceDataBean

            if (UoroCommand.STATUS == ConnectionStatus.CONNECTED && deviceDataBean != null && deviceDataBean!!.countdownFlag > 0) {
                toast("当前机器人正在为您护理中，护理状态下不支持切换到其它模块或功能")
                return@setOnClickWithInterceptLogin
            }

            openURL("uupieh5/#/rank")
        }

        val view_iv_settings = requireView().findViewById<ImageView>(R.id.iv_settings)
        view_iv_settings.setOnClickWithInterceptLogin {
            val deviceDataBean = mDeviceViewModel.deviceDataBean

            if (UoroCommand.STATUS == ConnectionStatus.CONNECTED && deviceDataBean != null && deviceDataBean!!.countdownFlag > 0) {
                toast("当前机器人正在为您护理中，护理状态下不支持切换到其它模块或功能")
                return@setOnClickWithInterceptLogin
            }

            startFragment(EquipmentSettingsFragment())
        }

        val view_iv_nectar = requireView().findViewById<ImageView>(R.id.iv_nectar)
        view_iv_nectar.setOnClickWithInterceptLogin {
            val deviceDataBean = mDeviceViewModel.deviceDataBean

            if (UoroCommand.STATUS == ConnectionStatus.CONNECTED && deviceDataBean != null && deviceDataBean!!.countdownFlag > 0) {
                toast("当前机器人正在为您护理中，护理状态下不支持切换到其它模块或功能")
                return@setOnClickWithInterceptLogin
            }

            // The garden screen is resolved by route path and cast to BaseFragment; the cast
            // throws if the route yields anything else.
            val gardenFragment: BaseFragment =
                ARouter.getInstance().build("/garden/GardenFragment").navigation() as BaseFragment

            startFragment(gardenFragment)

        }

        val view_record_more = requireView().findViewById<BLTextView>(R.id.tv_record_more)
        view_record_more.setOnClickWithInterceptLogin {
            val deviceDataBean = mDeviceViewModel.deviceDataBean

            if (UoroCommand.STATUS == ConnectionStatus.CONNECTED && deviceDataBean != null && deviceDataBean!!.countdownFlag > 0) {
                toast("当前机器人正在为您护理中，护理状态下不支持切换到其它模块或功能")
                return@setOnClickWithInterceptLogin
            }

            startFragment(EquipmentHistoryRecordFragment())
        }

        // Device list loads only when logged in; onResume reloads it too.
        if (LoginImpl.isLogin()) {
            mViewModel.findAllDevices()
        }

        // toMutableList gives showAvtiveDialog its own copy, so the removals it makes while
        // chaining popups leave the LiveData's list untouched.
        mViewModel.queryPopups().observe(this, Observer {
            showAvtiveDialog(it?.toMutableList())

        })
    }

    // 限制事件反复触发
    fun filterOnClickEventMethod(clickTime: Long): Boolean {

        // 计算两次点击的时间差，并判断是否大于1000毫秒（1秒钟）
        val result = clickTime - currentClickTime > 1000
        // 记录当前点击的时间
        currentClickTime = clickTime
        // A click passes only if it comes more than 1000 ms after the previous one, and every
        // click resets the mark, accepted or not. Example: clicks at 1000, 1500 and 2400 ms give
        // gaps of 500 and 900, so both later clicks are dropped.
        return result
    }

    /** 依次弹出活动弹窗 */
    fun showAvtiveDialog(result: MutableList<Map<String, String>>?) {
        // Shows popups one at a time by recursion: each dismissal removes the head item and calls
        // this again with the shorter list. A null or empty list ends the chain.
        if (!result.isNullOrEmpty()) {
            // Declared before assignment so the click listeners inside apply can refer to the
            // dialog; by the time a click fires, the variable holds the dialog that
            // showAlertDialog returned.
            var dialog: Dialog? = null
            dialog = showAlertDialog(R.layout.pop_common).apply {
                val ivContent = findViewById<ImageView>(R.id.iv_content)
                // Only the "pic" entry of each map is used; a missing key yields null for load.
                ivContent.load(result[0]["pic"])
                ivContent.setOnClickListener {
                    dialog?.dismiss()
                }
                setOnDismissListener {
                    // Removal happens on dismiss, not on click, so both the image tap and the
                    // close button move the chain forward in the same way.
                    result.removeAt(0)
                    showAvtiveDialog(result)
                }
                findViewById<View>(R.id.ib_close).setOnClickListener {
                    dialog?.dismiss()
                }
            }
        }
    }

    // 未登录时跳转登录，已登录时执行点击事件
    fun View.setOnClickWithInterceptLogin(listener: (View) -> Unit) {
        // Declared as a member extension so that it shares this fragment's currentClickTime.
        // Clicks that fail the throttle are ignored silently.
        setOnClickListener {
            val clickFilter = filterOnClickEventMethod(System.currentTimeMillis())
            if (clickFilter) {
                val isLogin = LoginImpl.isLogin()

                // A logged-out user is sent to login, and the wrapped action does not run for that
                // click.
                if (!isLogin) {
                    LoginImpl.login(this.context)
                } else {
                    listener(it)
                }
            }

        }
    }


    /**
     * Registers all observers once. observerEquipment(this) hooks this fragment up as the
     * IEquipmentInfo receiver for the connection callbacks below.
     */
    override fun initObservable() {
        super.initObservable()
        observerEquipment(this)

        // Avatar falls back to ic_avatar_normal when the user or headUrl is null.
        mViewModel.liveUser.observe(this, Observer {
            requireView().findViewById<RoundedImageView>(R.id.iv_rank_avatar)
                .load(it?.headUrl, R.mipmap.ic_avatar_normal)
        })

        mViewModel.deviceHomeDataData.observe(this, Observer {
            // The value is serialized to JSON and parsed back, which turns the LiveData's object
            // into this module's DeviceHomeData type for the layout binding.
            binding?.home = GsonUtils.gsonToBean(GsonUtils.gsonString(it), com.telredor.uoro.module_equipment.bean.DeviceHomeData::class.java)

            val deviceDataBean = mDeviceViewModel.deviceDataBean

            //设备数据为空或未在倒计时（没有护理）时，刷新本地能量值
            if (deviceDataBean == null || mDeviceViewModel.deviceDataBean!!.countdownFlag == 0) {

                // The server's remaining time overwrites the stored user's value only when no care
                // countdown runs, that is when deviceDataBean is null or countdownFlag is 0. A
                // null remainingTime is stored as 0.
                var lloginUserInfo = LoginImpl.userInfo

                if (lloginUserInfo != null) {

                    LogUtils.d("首页 ${lloginUserInfo.nickName} 刷新能量：${it?.remainingTime}")
                    lloginUserInfo.remainingTime = it?.remainingTime ?: 0
                }

                LoginImpl.updateUserInfo(lloginUserInfo)
            }

            // A device count of null or 0 leaves the label empty instead of showing "0".
            requireView().findViewById<TextView>(R.id.tv_use_num).text =
                if (it?.currentDeviceNum != null && it.currentDeviceNum != 0) it.currentDeviceNum.toString() else ""
            // Keeps only the text before the first space of createTime, so "A B" shows as "A"; a
            // missing record gives an empty label.
            requireView().findViewById<TextView>(R.id.tv_skin_date).text =
                it?.userEverySkinRecord?.createTime?.split(" ")?.get(0) ?: ""
            // Two lines: today's minutes, then the rank. A ranking of 0 shows the "no ranking yet"
            // text, and any other value n shows as rank n.
            requireView().findViewById<TextView>(R.id.tv_ranking).text =
                if (it?.userRecordSta == null) "" else
                    "" + it.userRecordSta.todayUseDuration + "分钟" + "\n" + (if (it.ranking == 0) "暂未有排名" else ("第" + it.ranking + "名"))
            // Moisture, oil and elasticity are shown as percentages; with no skin record, the "not
            // measured yet" text is shown.
            requireView().findViewById<TextView>(R.id.tv_skin_data).text =
                it?.userEverySkinRecord?.let { "水份：${it.moisture}%\n油份：${it.oil}%\n弹性：${it.elasticity}%" } ?: "您还没有检测过呢~"
            // Uses getOrNull here, unlike the skin date above, so an empty split result yields ""
            // and not an exception.
            requireView().findViewById<TextView>(R.id.tv_sleep_date).text =
                it?.userSleep?.createTime?.split(" ")?.getOrNull(0) ?: ""
            // A sleep record whose six hour and minute fields are all 0 counts as absent and shows
            // the placeholder text.
            requireView().findViewById<TextView>(R.id.tv_sleep).text =
                it?.userSleep?.takeIf {
                    !(it.lightSleepDurationH == 0 && it.lightSleepDurationM == 0 && it.deepSleepDurationH == 0 && it.deepSleepDurationM == 0 && it.sleepDurationH == 0 && it.sleepDurationM == 0)
                }?.let {
                    "总睡眠:${it.sleepDurationH}小时${it.sleepDurationM}分钟\n深睡:${it.deepSleepDurationH}小时${it.deepSleepDurationM}分钟\n浅睡:${it.lightSleepDurationH}小时${it.lightSleepDurationM}分钟\n"
                } ?: "您还没有检测过呢~"
            // Switches from the empty state to the usage summary only when totalDuration > 0; this
            // observer never switches back to the empty views.
            if (it?.userRecordSta != null && it.userRecordSta.totalDuration > 0) {
                requireView().findViewById<ImageView>(R.id.iv_record_empty).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tv_record_empty).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tv_usage_record_text).visibility =
                    View.VISIBLE
                // The string resource is a format with four placeholders, filled in order with
                // today's use count, today's duration, total days and total duration, then parsed
                // as HTML.
                requireView().findViewById<TextView>(R.id.tv_usage_record_text).text =
                    Html.fromHtml(
                        java.lang.String.format(
                            getString(R.string.equipment_usage_record_text),
                            it.userRecordSta.todayUseCount,
                            it.userRecordSta.todayUseDuration,
                            it.userRecordSta.totalDays,
                            it.userRecordSta.totalDuration
                        )
                    )
            }
        })
        // The slow layout manager is attached before the adapter. The same auto_scroll view is
        // looked up twice, and both lookups return that one view.
        val view_scroll = requireView().findViewById<AutoPollRecyclerView>(R.id.auto_scroll)
        val scrollSpeedLinearLayoutManger = ScrollSpeedLinearLayoutManger(ReflectionUtils.getActivity())
        scrollSpeedLinearLayoutManger.setSpeedSlow()

        view_scroll.layoutManager = scrollSpeedLinearLayoutManger
        val view_auto_scroll = requireView().findViewById<AutoPollRecyclerView>(R.id.auto_scroll)
        view_auto_scroll.adapter =
            scrollAdapter
        // Each emission shows the banner and replaces the items; auto-rolling starts from position
        // 0 only when there are at least two items.
        mViewModel.scrollData.observe(this, androidx.lifecycle.Observer {
            val layout1 = requireView().findViewById<BLFrameLayout>(R.id.bl_scroll_banner)
            layout1.visibility = View.VISIBLE

            scrollAdapter.setDataItems(it)
            if (!it.isNullOrEmpty() && it.size > 1) {
                val autoScroll = requireView().findViewById<AutoPollRecyclerView>(R.id.auto_scroll)
                autoScroll.scrollNum = 1
                autoScroll.scrollToPosition(0)
                autoScroll.startRoll()
            }
        })
        // Event-bus switch: true starts the manual scan path, false cancels any running BLE scan.
        LiveEventBus.get<Boolean>("CONNECT_ROBOT").observe(this, Observer {
            if (it as Boolean) {
                scan()
            } else {
                BleManager.getInstance()?.cancelScan()
            }
        })

        // Any post on this key reloads home data; the payload is ignored.
        LiveEventBus.get<Any>("refresh_equipment_home").observe(this, Observer {
            mViewModel.getHomeData()
        })
        // Runs once when the observers are set up, not on each resume.
        mDeviceViewModel.commitNotUploadData()
    }

    /**
     * Banner adapter; item names are rendered as HTML, so server markup in name shows styled text.
     */
    val scrollAdapter by lazy {
        object : BaseAdapter<ScrollData>(R.layout.item_scroll) {
            override fun bind(holder: BaseViewHolder, item: ScrollData, postion: Int) {
                holder.findView<ImageView>(R.id.iv_avatar).load(item.headUrl)
                holder.findView<TextView>(R.id.tv_content).text = Html.fromHtml(item.name)
            }
        }
    }


    override fun onResume() {
        super.onResume()

        // Banner data loads on every resume, whether or not the user is logged in.
        mViewModel.loadScrollData()

        if (LoginImpl.isLogin()) {
            mViewModel.getHomeData()
            mViewModel.findAllDevices()
        }

        if (UoroCommand.STATUS == ConnectionStatus.CONNECTED) {
            onConnectRunning()
        }
    }

    /**
     * Stops the banner roll while paused; it restarts when scrollData emits a list with at least
     * two items.
     */
    override fun onPause() {
        super.onPause()
        requireView().findViewById<AutoPollRecyclerView>(R.id.auto_scroll)?.stopRoll()
    }

    /**
     * Each dialog field is cleared in its own dismiss listener, or in the select dialog's listener
     * for searchDeviceDialog. A null field therefore means the next call builds a fresh dialog,
     * and a non-null one is reused.
     */
    var connectingDialog: Dialog? = null
    var searchDeviceDialog: Dialog? = null
    var deviceNotFoundDialog: Dialog? = null
    var connectFailDialog: Dialog? = null
    var selectRobotDialog: Dialog? = null


    /**
     * 状态栏文本颜色
     */
    override fun onVisible() {

        // On becoming visible, the binding shows deviceDataBean only while connected and is
        // cleared otherwise, so a stale device card never shows after a disconnect.
        super.onVisible()

        activity?.window?.run {
            StatusBarUtils.setStatusBarStyle(this, true)
        }

        if (UoroCommand.STATUS == ConnectionStatus.CONNECTED) {
            binding?.data = mDeviceViewModel.deviceDataBean
        } else {
            binding?.data = null
        }
        LoginImpl.refreshUserConfig()
        if (LoginImpl.isLogin()) {
            mViewModel.getHomeData()
        }

        // The stored phone number is pushed to the view model, with "" when none is saved.
        mViewModel.phone.postValue(BaseConfig.kv.decodeString("USER_PHONE", ""))
    }

    /**
     * Switches the visible sub-page inside fl_content. The current page is hidden, then the target
     * is added if needed and shown. On the first call both indices are 0, so the same page is
     * hidden and shown in one transaction.
     */
    private fun changeView(index: Int) {

        LogUtils.d("改变部位页面:" + index + "/" + fragments.size)
        val beginTransaction = childFragmentManager.beginTransaction()
        beginTransaction.hide(fragments[currentIndex])

        if (!fragments[index].isAdded)
            beginTransaction
                .add(R.id.fl_content, fragments[index])
                .show(fragments[index])
        else
            beginTransaction
                .show(fragments[index])

        // commitAllowingStateLoss does not throw when the state is already saved, for example when
        // onConnectSuccess fires while the screen is in the background.
        beginTransaction.commitAllowingStateLoss()
        currentIndex = index;
    }

    /**
     * Read from the application in initViewData right after initService.
     */
    var mService: UoroService? = null
    private fun initIndicator() {
        // Adjust mode spreads the tabs across the full width; a tab click calls switchPosition
        // with its index.
        val commonNavigator = CommonNavigator(ReflectionUtils.getActivity())
        commonNavigator.isAdjustMode = true

        commonNavigator.adapter = PositionNavigatorAdapter(titles) { index ->
            switchPosition(index)
        }
        requireView().findViewById<MagicIndicator>(R.id.mIndicator).navigator = commonNavigator
    }

    /**
     * One adapter backs both the connect-fail dialog's robot_list and the select dialog's
     * robot_list_1, so clearing it empties both lists.
     */
    val selectRobotAdapter by lazy {
        SelectRobotAdapter(SelectRobotAdapterProvider(this), R.layout.equipment_item_select_robot_layout)
    }

    /** 扫描到的设备 */
    override fun onScanRunning(bleDevice: BleDevice?) {
        super.onScanRunning(bleDevice)

        // Null results are ignored. The first real result hides the fail dialog's loading spinner,
        // so the 15 s check in onConnectFail sees a non-empty list.
        if (bleDevice == null) {
            return
        }

        connectFailDialog?.findViewById<View>(R.id.iv_loading_2)?.visibility = View.GONE

        // Deduplicates by MAC, so repeated advertisements of the same device add only one row.
        val exist = selectRobotAdapter.data.firstOrNull {
            it.mac == bleDevice.mac
        }
        if (exist == null) {
            selectRobotAdapter.addDataItem(bleDevice)
        }
    }

    /**
     * 连接设备成功
     */
    override fun onConnectSuccess() {
        super.onConnectSuccess()
        // When the user asked to disconnect while the connection was still in progress, a late
        // success is undone at once through onDisconnect.
        if (UoroCommand.ACTIVE_DISCONNECTION) {
            onDisconnect()
            return
        }

        binding?.data = mDeviceViewModel.deviceDataBean

        LogUtils.d("设备连接成功：" + mDeviceViewModel.deviceDataBean)

        // Every connection dialog is closed once the link is up.
        DeviceService.connection()
        connectingDialog?.dismiss()
        searchDeviceDialog?.dismiss()
        connectFailDialog?.dismiss()
        selectRobotDialog?.dismiss()

        // A device-list entry with the connected MAC and a non-blank name renames deviceDataBean
        // for display; entries with a blank name are skipped.
        val deviceName = mViewModel.deviceListData.value?.firstOrNull {
            it.macAddr == UoroCommand.UORO_MAC && !it.name.isNullOrBlank()
        }
        if (deviceName != null) {
            binding?.data =
                mDeviceViewModel.deviceDataBean.let {
                    it.name = deviceName.name.toString()
                    it
                }
        }

        // Registers the device with the view model on each successful connect.
        mViewModel.addDevice()
        val deviceData = mDeviceViewModel.deviceDataBean
        // Age of the last saved device state in milliseconds; onConnectSuccess refreshes
        // updateTime further down, after this check.
        val diff = System.currentTimeMillis() - deviceData.updateTime

        LogUtils.d("超时:" + deviceData.updateTime + " diff:" + diff)
        // A session is restored only if a countdown was running and the saved state is under 15
        // 000 ms old. Example: countdownFlag 1 and a diff of 20 000 ms means the session is
        // treated as stale. Its record is uploaded, work is stopped and completed, and the chest
        // page goes back to the pre-check step.
        if (deviceData.countdownFlag == 0 || diff >= 1000 * 15) {
            // A stale running session is finished before the page resets; an idle one
            // (countdownFlag 0) skips the upload.
            if (deviceData.countdownFlag != 0) {
                LogUtils.d("生物电 超时重置状态")
                mDeviceViewModel.uploadUseRecord(mDeviceViewModel.useRecordBean)
                mDeviceViewModel.onStopWork()
                mDeviceViewModel.onCompleteWork()
            }
            LogUtils.d("生物电 初始页面状态")
            LiveEventBus.get("CURRENT_DEVICE_CHEST", ChestPage::class.java)
                .post(ChestPage.PRE_SKIN_CHECK)
        } else {

            LogUtils.d("生物电 恢复生物电页面状态：" + deviceData)

            // Device type maps to tab index type - 1, the reverse of switchPosition's position +
            // 1. Example: type 3 selects tab 2. Type 1 or below stays on the chest tab in control
            // mode.
            if (deviceData.type > 1) {
                LiveEventBus.get("CURRENT_DEVICE_CHEST", ChestPage::class.java)
                    .post(ChestPage.PRE_SKIN_CHECK)
                requireView().findViewById<MagicIndicator>(R.id.mIndicator)
                    .onPageSelected(deviceData.type - 1)
                requireView().findViewById<MagicIndicator>(R.id.mIndicator)
                    .onPageScrolled((deviceData.type - 1), 0f, 0)
                changeView(deviceData.type - 1)
            } else {
                // Chest session that is still fresh: the chest page jumps straight to its control
                // step.
                LiveEventBus.get("CURRENT_DEVICE_CHEST", ChestPage::class.java)
                    .post(ChestPage.CONTROL)
            }
        }

        // State is saved after the restore decision, with the current MAC, the device-list name or
        // the MAC as fallback, and a new timestamp.
        deviceData.mac = UoroCommand.UORO_MAC
        deviceData.name =
            mViewModel.deviceListData.value?.firstOrNull {
                UoroCommand.UORO_MAC == it.macAddr
            }?.name ?: UoroCommand.UORO_MAC
        deviceData.updateTime = System.currentTimeMillis()
        deviceData.commit()

        // Both commands wait 1500 ms after connect; the delay is posted on mRootView, so nothing
        // is sent when the root view is null.
        mRootView?.postDelayed(
            {
                UoroCommand.sendDev(UoroCommand.com_bt_power)
            },
            1500
        )

        //设置生理参数
        val menstrualType = MMKV.defaultMMKV().decodeString("menstrualPeriod", "2")
        // The saved setting defaults to "2" when none is stored, and it goes through
        // choiceMenstrualCommand after the same delay.
        mRootView?.postDelayed(
            {
                choiceMenstrualCommand(menstrualType.toInt())
            },
            1500
        )
    }

    /** 发送设置 生理参数指令*/
    fun choiceMenstrualCommand(commandNum: Int) {
        LogUtils.d("生理参数$commandNum")
        // Maps setting 1, 2 and 3 to command values 5, 8 and 7; any other value sends nothing.
        when (commandNum) {
            1 -> UoroCommand.sendDev(5)
            2 -> UoroCommand.sendDev(8)
            3 -> UoroCommand.sendDev(7)
        }
    }

    /**
     * 连接中
     */
    override fun onConnectRunning() {
        super.onConnectRunning()
        // Shows the connecting dialog only while resumed and not yet connected.
        if (!isResumed) {
            return
        }
        if (UoroCommand.STATUS == ConnectionStatus.CONNECTED) {
            return
        }
        // The dialog is built once and reused until dismissed; later calls only update the device
        // name.
        if (connectingDialog == null) {
            connectingDialog =
                showAlertDialog(R.layout.equipment_dialog_device_auto_connect).apply {
                    // Clearing the field on dismiss lets the next onConnectRunning build a new
                    // dialog.
                    setOnDismissListener { connectingDialog = null }
                    // Showing the connecting dialog closes the fail and search dialogs, so only
                    // one connection dialog is visible at a time.
                    setOnShowListener {
                        connectFailDialog?.dismiss()
                        searchDeviceDialog?.dismiss()
                    }
                    findViewById<BLTextView>(R.id.tv_disconnect_ble).setWrapOnClickListener {
                        try {
                            // The flag is set before disconnecting so that the callbacks that
                            // follow treat the drop as requested. onConnectFail returns early and
                            // onConnectSuccess disconnects. Errors are printed and swallowed.
                            UoroCommand.ACTIVE_DISCONNECTION = true
                            mDeviceViewModel.disconnect()
                            BluetoothManage.disConnect()
                        } catch (e: Exception) {

                            e.printStackTrace()
                        }

                    }
                }
        }
        // Shows the device-list name for the current MAC, or the raw MAC when no entry matches.
        val name =
            mViewModel.deviceListData.value?.firstOrNull {
                UoroCommand.UORO_MAC == it.macAddr
            }?.name ?: UoroCommand.UORO_MAC
        connectingDialog?.findViewById<TextView>(R.id.tv_device_auto_connect_name)?.text = name
    }

    /** 连接失败 */
    override fun onConnectFail() {
        super.onConnectFail()

        // Ignored when not resumed or when the user requested the disconnect; otherwise the device
        // card is cleared.
        if (!isResumed) {
            return
        }

        if (UoroCommand.ACTIVE_DISCONNECTION) {
            return
        }
        binding?.data = null


        // Built once and reused while shown; its dismiss handler nulls the field and cancels any
        // scan.
        if (connectFailDialog == null) {
            connectFailDialog = showAlertDialog(
                    R.layout.equipment_dialog_device_connect_fail
            ).apply {
                // The help text ends with the service_wechat string resource.
                findViewById<TextView>(R.id.tv_body).setText(
                    "1.请检查iBreast是否电量过低；\n2.请尝试重启iBreast后再次连接；\n3.请尝试重启手机再次连接；\n4.如果依旧无法连接，请联系客服" + getString(
                        R.string.service_wechat
                    )
                )
                setOnDismissListener {
                    connectFailDialog = null
                    BleManager.getInstance()?.cancelScan()
                }

                // Showing the fail dialog closes the connecting dialog and empties the shared
                // device list, so rows from earlier scans do not carry over.
                setOnShowListener {
                    connectingDialog?.dismiss()

                    selectRobotAdapter.data.clear()
                    selectRobotAdapter.notifyDataSetChanged()
                }

                // Confirm swaps this dialog for the device-selection dialog, which starts its own
                // scan.
                findViewById<BLTextView>(R.id.tv_confirm)
                    .setOnClickListener {
                        dismiss()
                        showSelectRobotDialog()
                    }

                findViewById<BLImageView>(R.id.biv_close)
                    .setOnClickListener {
                        dismiss()
                    }

                findViewById<RecyclerView>(R.id.robot_list)?.layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                findViewById<RecyclerView>(R.id.robot_list)?.adapter = selectRobotAdapter
            }
        }


        // A rescan starts on every connect failure, with a spinning loader in the fail dialog
        // while results arrive through onScanRunning.
        BluetoothManage.startScan()
        connectFailDialog?.findViewById<View>(R.id.iv_loading_2)
            ?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_ratate))

        // After 15 000 ms with no scanned device and the fail dialog still showing, the spinner
        // and list are hidden, the scan is cancelled and the other dialogs are closed. The rescan
        // option appears only when the disconnect was not user-requested.
        mRootView?.postDelayed({
            if (selectRobotAdapter.data.isNullOrEmpty()) {
                if (connectFailDialog != null && connectFailDialog!!.isShowing()) {
                    connectFailDialog?.findViewById<View?>(R.id.iv_loading_2)?.let {
                        it.visibility = View.GONE
                        it.clearAnimation()
                    }
                    connectFailDialog?.findViewById<View?>(R.id.robot_list)?.visibility = View.GONE
                    BleManager.getInstance().cancelScan()
                    searchDeviceDialog?.dismiss()
                    selectRobotDialog?.dismiss()
                    if (!UoroCommand.ACTIVE_DISCONNECTION) {
                        connectFailDialog?.findViewById<View?>(R.id.ll_re_scan)?.visibility =
                            View.VISIBLE
                    }
                }
            }
        }, 15 * 1000);
    }


    override fun onAccidentalDisconnection() {
        super.onAccidentalDisconnection()
    }

    /**
     * When Bluetooth is switched on, a connection attempt starts with the default search dialog.
     */
    override fun onOpenBlueTooth() {
        super.onOpenBlueTooth()
        connectRobot()
    }

    /**
     * Pauses any music, clears device state in the view model, closes the connecting dialog and
     * clears the device card.
     */
    override fun onDisconnect() {
        super.onDisconnect()
        DebugApplication.instance().musicService?.let {

            it.pause()
        }
        mDeviceViewModel.disconnect()
        connectingDialog?.dismiss()
        binding?.data = null
    }

    fun showSelectRobotDialog() {
        // Does nothing while connected; otherwise it empties the shared list before a fresh scan
        // fills it.
        if (UoroCommand.STATUS == ConnectionStatus.CONNECTED) {
            return
        }
        selectRobotAdapter.data.clear()
        selectRobotAdapter.notifyDataSetChanged()

        if (selectRobotDialog == null) {
            selectRobotDialog =
                showAlertDialog(R.layout.equipment_dialog_select_device).apply {
                    // Showing this dialog drops the search dialog, and dismissing it cancels the
                    // scan and clears all three related fields.
                    setOnShowListener {
                        searchDeviceDialog?.dismiss()
                        searchDeviceDialog = null
                    }
                    setOnDismissListener {
                        BleManager.getInstance().cancelScan()
                        searchDeviceDialog?.dismiss()

                        searchDeviceDialog = null
                        selectRobotDialog = null
                    }
                    findViewById<BLImageView>(R.id.iv_close_select_robot)
                        ?.setOnClickListener {
                            selectRobotDialog?.dismiss()
                        }
                    // The loader spins for as long as the dialog is shown; it is not stopped when
                    // devices arrive.
                    findViewById<ImageView>(R.id.iv_loading)
                        .startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_ratate))
                    findViewById<RecyclerView>(R.id.robot_list_1)?.layoutManager =
                        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    findViewById<RecyclerView>(R.id.robot_list_1)?.adapter = selectRobotAdapter
                }
        }

        // A scan starts on every call, even when the dialog already exists.
        BluetoothManage.startScan()
    }

    /** 扫描完成 */
    override fun onScanComplete(bleDevices: List<BleDevice>?) {
        // Completion is left to the interface default; the lists fill from onScanRunning instead.
        super.onScanComplete(bleDevices)
    }

    /**
     * Not-found dialog; its confirm button closes it and starts another scan, and it does nothing
     * while connected.
     */
    private fun showNotFoundDialog() {
        if (UoroCommand.STATUS == ConnectionStatus.CONNECTED) {
            return
        }

        if (deviceNotFoundDialog == null) {
            deviceNotFoundDialog =
                showAlertDialog(R.layout.equipment_dialog_device_not_found).apply {
                    findViewById<TextView>(R.id.tv_body).setText("1.请检查iBreast是否已经开机？\n2.iBreast距离手机是否过远？\n3.如果依旧无法搜索到iBreast，\n请联系微信客服 " + getString(R.string.service_wechat) + "；")
                    setOnDismissListener {
                        deviceNotFoundDialog = null
                    }
                    findViewById<BLImageView>(R.id.iv_close)
                        .setOnClickListener {
                            deviceNotFoundDialog?.dismiss()
                        }
                    findViewById<BLTextView>(R.id.tv_confirm)
                        .setOnClickListener {
                            deviceNotFoundDialog?.dismiss()
                            BluetoothManage.startScan()
                        }
                }
        }
    }

    /**
     * Search dialog shown during connectRobot's scan; it does nothing while connected or when one
     * already exists.
     */
    private fun showSearchDialog() {
        if (UoroCommand.STATUS == ConnectionStatus.CONNECTED) {
            return
        }

        if (searchDeviceDialog == null) {
            searchDeviceDialog = showAlertDialog(
                R.layout.equipment_dialog_search_device,
                0,
                true,
                0.5f
            )
                .apply {
                    findViewById<BLTextView>(R.id.tv_cancel_search)
                        .setOnClickListener {
                            // Cancel marks the disconnect as user-requested before stopping the
                            // scan, so a connect failure that follows shows no fail dialog.
                            UoroCommand.ACTIVE_DISCONNECTION = true
                            BleManager.getInstance().cancelScan()
                            searchDeviceDialog?.dismiss()
                        }
                    // Showing the search dialog closes the fail, not-found and select dialogs.
                    setOnShowListener {
                        connectFailDialog?.dismiss()
                        deviceNotFoundDialog?.dismiss()
                        selectRobotDialog?.dismiss()
                    }
                    setOnDismissListener {
                        searchDeviceDialog = null
                    }
                }
        }
    }

    /**
     * 切换护理部位
     */
    fun switchPosition(position: Int) {
        // The indicator is moved by hand, because the sub-pages are swapped with fragment
        // transactions and not a pager.
        requireView().findViewById<MagicIndicator>(R.id.mIndicator).onPageSelected(position)
        requireView().findViewById<MagicIndicator>(R.id.mIndicator)
            .onPageScrolled(position, 0f, 0)

        changeView(position)
        // Old mode comes from DeviceMode ordinal deviceDataBean.type; the new one is ordinal
        // position + 1, so tab 0 maps to ordinal 1. Both names must also exist in PositionEnum, or
        // valueOf throws.
        val oldMode =
            PositionEnum.valueOf(DeviceMode.values()[mDeviceViewModel.deviceDataBean.type].name)
        val oldStep =
            mDeviceViewModel.deviceDataBean.workType
        val newMode =
            PositionEnum.valueOf(DeviceMode.values()[position + 1].name)
        // The step count passed on is (12 - minute) + (60 - second). Example: minute 5 and second
        // 20 give 7 + 40 = 47.
        val newRegularityStep = 12 - mDeviceViewModel.deviceDataBean.minute
        val newIrregularityStep = 60 - mDeviceViewModel.deviceDataBean.second
        mDeviceViewModel.onSwitchDeviceMode(
            oldMode,
            oldStep,
            newMode,
            0,
            (newRegularityStep + newIrregularityStep).toLong()
        )

        // Other screens learn about the tab change by observing switch_position.
        LiveEventBus.get<Int>("switch_position").post(position)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Music pauses when the fragment is hidden; showing it again does not resume playback.
        if (hidden && DebugApplication.instance().musicService != null) {
            DebugApplication.instance().musicService!!.pause()
        }
    }

    /**
     * 不可见时暂停音乐
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only the change to invisible is handled; becoming visible leaves music as it is.
        if (!isVisibleToUser) {
            if (DebugApplication.instance().musicService != null) {
                DebugApplication.instance().musicService!!.pause()
            }
        }
    }

    /**
     * Each data callback from here to the end only delegates to the interface default, so this
     * screen adds no handling of its own for them.
     */
    override fun onReceivedBloodOxygen(value: Int) {
        super.onReceivedBloodOxygen(value)
    }

    override fun onReceivedSkin(skin: Skin) {
        super.onReceivedSkin(skin)
    }

    override fun onReceivedBlood(high: Int, low: Int) {
        super.onReceivedBlood(high, low)
    }

    override fun onReceivedHeartRate(rate: Int) {
        super.onReceivedHeartRate(rate)
    }

    override fun onReceivedHeart(heart: Heart) {
        super.onReceivedHeart(heart)
    }

    override fun onReceivedMovement(movement: Movement) {
        super.onReceivedMovement(movement)
    }

    override fun onInitiativeDisconnect() {
        super.onInitiativeDisconnect()
    }

    override fun onReceivedInfo(info: UoroDevicesBean) {
        super.onReceivedInfo(info)
    }

    override fun onCloseBlueTooth() {
        super.onCloseBlueTooth()
    }

    override fun onReceivedBioelectricInfo(bioelectric: Bioelectric) {
        super.onReceivedBioelectricInfo(bioelectric)
    }

    override fun onConnect(status: Int) {
        super.onConnect(status)
    }

    override fun onReceivedSleep(sleep: Sleep) {
        super.onReceivedSleep(sleep)
    }

    override fun onScan(type: Int, connectBus: ConnectBus) {
        super.onScan(type, connectBus)
    }

    override fun onScanFail() {
        super.onScanFail()
    }

}
