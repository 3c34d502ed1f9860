/*
 * Drives the equipment home page: a tab strip over four body-area child fragments, home statistics
 * cards, a looping news banner, queued popup dialogs and the reaction to Bluetooth connect,
 * disconnect and logout events. Setup runs in initView, then initViewData (buttons, tabs, first
 * child), then initObservable (LiveData and bus observers), while onResume and onVisible reload
 * data each time the page returns. Connection callbacks rebind the shared deviceDataBean from
 * DeviceViewModel and either restore an ongoing session or reset it. Tab index i always pairs with
 * titles[i], fragments[i] and device type i + 1.
 */
package com.telredor.uoro.module_equipment.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.telredor.uoro.common_base.arouter.ARouterConstant
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.ble.ConnectionStatus
import com.telredor.uoro.common_base.ble.IEquipmentInfo
import com.telredor.uoro.common_base.ble.WatchCommand
import com.telredor.uoro.common_base.extend.load
import com.telredor.uoro.common_base.extend.openURL
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.device.entity.ScrollData
import com.telredor.uoro.common_base.ble.PositionEnum
import com.telredor.uoro.module_equipment.config.DeviceMode
import com.teltarel.network.utils.GsonUtils
import com.telredor.uoro.module_equipment.databinding.FragmentEquipmentPositionBinding
import com.telredor.uoro.module_equipment.extend.showAlertDialog
import com.telredor.uoro.module_equipment.ui.abdomen.EquipmentAbdomenFragment
import com.telredor.uoro.module_equipment.ui.buttocks.EquipmentButtocksFragment
import com.telredor.uoro.module_equipment.ui.hostory.EquipmentHistoryRecordFragment
import com.telredor.uoro.module_equipment.ui.neck.EquipmentNeckFragment
import com.telredor.uoro.module_equipment.ui.pleura.ChestPage
import com.telredor.uoro.module_equipment.ui.pleura.EquipmentChestFragment
import com.telredor.uoro.module_equipment.ui.status.EquipmentInfoFragment
import com.telredor.uoro.module_equipment.viewmodel.DeviceViewModel
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.telredor.uoro.module_equipment.viewmodel.commit
import com.telredor.uoro.module_equipment.widget.AutoPollRecyclerView
import com.telredor.uoro.module_equipment.widget.PositionNavigatorAdapter
import com.telredor.uoro.module_equipment.widget.ScrollSpeedLinearLayoutManger
import com.jeremyliao.liveeventbus.LiveEventBus
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLTextView
import com.tencent.mmkv.MMKV
import com.teltarel.adapter.BaseAdapter
import com.teltarel.adapter.BaseViewHolder
import com.teltarel.arch.annotations.BindRes
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.common.toast
import com.teltarel.common.utils.StatusBarUtils
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.config.BaseConfig
import com.teltarel.common_base.db.EquipmentDatabase
import com.mobile.auth.gatewayauth.utils.ReflectionUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@Route(path = ARouterConstant.EQUIPMENT_POSITION_FRAGMENT)
@BindRes
class EquipmentPositionFragment : BaseFragment(), IEquipmentInfo {
    /**
     * Time of the last tap seen by filterOnClickEventMethod, shared by every view wired through
     * setOnClickWithInterceptLogin, so one second of debounce covers all of those buttons
     * together.
     */
    var currentClickTime: Long = 0L
    private var binding: FragmentEquipmentPositionBinding? = null

    @BindViewModel(isActivity = true)
    lateinit var mViewModel: EquipmentViewModel

    @BindViewModel(isActivity = true)
    lateinit var mDeviceViewModel: DeviceViewModel
    /**
     * Index into fragments of the child now shown; changeView hides this one before showing the
     * next, so it must match what is really visible.
     */
    private var currentIndex = 0
    /**
     * Kept so the sticky logout observer is registered once per instance and can be removed in
     * onDestroy.
     */
    private var loginOutObserver: Observer<Boolean>? = null
    /**
     * Tab labels, in the same order as fragments; the switch dialog also reads
     * titles[currentIndex] to name the running area.
     */
    private var titles = arrayListOf("胸部护理", "腹部护理", "肩颈护理", "臀部护理")
    /**
     * Created once and reused, so switching tabs only hides and shows these instances instead of
     * rebuilding them.
     */
    private val fragments by lazy {
        arrayListOf<EquipmentInfoFragment>(
            EquipmentChestFragment(),
            EquipmentAbdomenFragment(),
            EquipmentNeckFragment(),
            EquipmentButtocksFragment()
        )
    }

    override fun initLayoutResId(): Int {
        return R.layout.fragment_equipment_position
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Cached binding used for the home and data variables; every later access goes through ?.,
        // so a null binding just skips the update.
        binding = super.binding as FragmentEquipmentPositionBinding?

        val drawable = requireActivity().getDrawable(R.mipmap.ic_more_arrow)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to the
        // intrinsic size first or the arrow would not appear; the same instance is then given to
        // both text views.
        drawable?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            requireView().findViewById<BLTextView>(R.id.tv_look)
                .setCompoundDrawables(null, null, it, null)

            requireView().findViewById<BLTextView>(R.id.tv_record_more)
                .setCompoundDrawables(null, null, drawable, null)
        }

    }

    override fun initViewData() {
        super.initViewData()
        changeView(currentIndex)
        initIndicator()
        setTitle()

        requireView().findViewById<TextView>(R.id.tv_device_status).setOnClickListener { }
        val tvLook = requireView().findViewById<View>(R.id.tv_look)
        // Each guarded button below runs only after the shared one-second debounce and a login
        // check, then refuses to leave while a care countdown is running on a connected device.
        tvLook.setOnClickWithInterceptLogin {
            val deviceDataBean = mDeviceViewModel.deviceDataBean
            // The block needs all three: connected, a bean present and countdownFlag above zero;
            // when disconnected the tap proceeds even if an old bean still has a countdown.
            if (BaseCommand.STATUS == ConnectionStatus.CONNECTED && deviceDataBean != null && deviceDataBean.countdownFlag > 0) {
                toast("当前机器人正在为您护理中，护理状态下不支持切换到其它模块或功能")
                return@setOnClickWithInterceptLogin
            }
            openURL("uupieh5/#/rank")
        }
        // Model iBreast gets the bundled settings icon; any other model loads its own deviceIcon,
        // and with no device info the view keeps its layout image.
        val deviceInfo = BaseCommand.deviceInfo
        val ivSettings = requireView().findViewById<ImageView>(R.id.iv_settings)
        if (deviceInfo != null) {
            ivSettings.load(if (deviceInfo.deviceModel == "iBreast") R.mipmap.equipment_ic_device_setting else deviceInfo.deviceIcon)
        }
        ivSettings.setOnClickWithInterceptLogin {
            val deviceDataBean = mDeviceViewModel.deviceDataBean
            if (BaseCommand.STATUS == ConnectionStatus.CONNECTED && deviceDataBean != null && deviceDataBean.countdownFlag > 0) {
                toast("当前机器人正在为您护理中，护理状态下不支持切换到其它模块或功能")
                return@setOnClickWithInterceptLogin
            }
            startFragment(EquipmentSettingsFragment())
        }

        requireView().findViewById<View>(R.id.iv_nectar).setOnClickWithInterceptLogin {
            val deviceDataBean = mDeviceViewModel.deviceDataBean
            if (BaseCommand.STATUS == ConnectionStatus.CONNECTED && deviceDataBean != null && deviceDataBean.countdownFlag > 0) {
                toast("当前机器人正在为您护理中，护理状态下不支持切换到其它模块或功能")
                return@setOnClickWithInterceptLogin
            }
            startFragment(ARouter.getInstance().build("/garden/GardenFragment").navigation() as BaseFragment)
        }
        requireView().findViewById<View>(R.id.tv_record_more).setOnClickWithInterceptLogin {
            val deviceDataBean = mDeviceViewModel.deviceDataBean
            if (BaseCommand.STATUS == ConnectionStatus.CONNECTED && deviceDataBean != null && deviceDataBean.countdownFlag > 0) {
                toast("当前机器人正在为您护理中，护理状态下不支持切换到其它模块或功能")
                return@setOnClickWithInterceptLogin
            }
            startFragment(EquipmentHistoryRecordFragment())
        }
        // The device list is only fetched for logged-in users; onConnectSuccess later looks up
        // device names in it.
        if (LoginImpl.isLogin()) {
            mViewModel.findAllDevices()
        }

        // Popups are shown one after another; see showAvtiveDialog.
        mViewModel.queryPopups().observe(this) {
            showAvtiveDialog(it?.toMutableList())
        }
    }


    /**
     * Returns true only when more than 1000 ms have passed since the previous tap, and stores
     * every tap, accepted or not. Example: taps at 1000, 1600 and 2300 ms give accept (far from
     * 0), reject (600 ms), reject (700 ms after 1600), so steady tapping keeps being filtered.
     */
    fun filterOnClickEventMethod(clickTime: Long): Boolean {
        // 过滤一秒之内的点击事件
        val timeDifference = (clickTime - currentClickTime) > 1000L
        currentClickTime = clickTime
        return timeDifference
    }

    /**
     * Shows the first entry's pic and opens its url on tap; dismissing removes that entry from the
     * same list and calls itself again, so a list of three gives three dialogs in turn and an
     * empty or null list ends the chain.
     */
    private fun showAvtiveDialog(result: MutableList<Map<String, String>>?) {
        result?.let { list ->
            if (list.isNotEmpty()) {
                val view = showAlertDialog(R.layout.pop_common)
                val iv_content = view.findViewById<ImageView>(R.id.iv_content)
                iv_content.load(list[0]["pic"])
                iv_content.setOnClickListener {
                    openURL(url = list[0]["url"])
                }
                // 关闭当前弹窗后继续展示下一个
                view.setOnDismissListener {
                    list.removeAt(0)
                    showAvtiveDialog(list)
                }
                view.findViewById<View>(R.id.ib_close).setOnClickListener {
                    view.dismiss()
                }
            }
        }
    }

    override fun initObservable() {
        super.initObservable()
        // Registers this page for the connection callbacks overridden below (onConnectSuccess,
        // onDisconnect, onConnectFail).
        observerEquipment(this)
        mViewModel.liveUser.observe(this) {
            requireView().findViewById<ImageView>(R.id.iv_rank_avatar)
                .load(it?.headUrl, R.mipmap.ic_avatar_normal)
        }
        mViewModel.deviceHomeDataData.observe(this) {
            // Serialising to JSON and parsing back converts the view model's value into this
            // module's DeviceHomeData type for the layout binding.
            binding?.home = GsonUtils.gsonToBean(GsonUtils.gsonString(it), com.telredor.uoro.module_equipment.bean.DeviceHomeData::class.java)
            // The server's remainingTime is copied into the cached user only when no care
            // countdown is running, so a live session's time is not overwritten; a null value
            // stores 0.
            if (null == mDeviceViewModel.deviceDataBean || mDeviceViewModel.deviceDataBean.countdownFlag == 0) {
                val userInfo = LoginImpl.userInfo
                userInfo?.let { user ->
                    LogUtils.d("首页 ${user.nickName} 刷新能量：${it?.remainingTime}")
                    user.remainingTime = (it?.remainingTime ?: 0)
                }
                LoginImpl.updateUserInfo(userInfo)
            }
            // A device count of 0 or a null payload leaves the field blank instead of showing 0.
            requireView().findViewById<TextView>(R.id.tv_use_num)
                .setText(if (it == null || it.currentDeviceNum == 0) "" else it?.currentDeviceNum.toString())
            // Only the part of createTime before the first space is shown; a missing record gives
            // an empty string.
            requireView().findViewById<TextView>(R.id.tv_skin_date)
                .setText(it?.userEverySkinRecord?.createTime?.split(" ")?.get(0) ?: "")
            // Shows today's minutes on one line and the rank on the next, with ranking 0 replaced
            // by the no-rank text; no usage statistics blanks the field.
            requireView().findViewById<TextView>(R.id.tv_ranking)
                .setText(if (it?.userRecordSta == null) "" else "${it.userRecordSta?.todayUseDuration}分钟\n${if (it?.ranking == 0) "暂未有排名" else "第${it?.ranking}名"}")
            requireView().findViewById<TextView>(R.id.tv_skin_data)
                .setText(if (it?.userEverySkinRecord == null) "您还没有检测过呢~" else "水份：${it.userEverySkinRecord.moisture}%\n油份：${it.userEverySkinRecord.oil}%\n弹性：${it.userEverySkinRecord.elasticity}%")
            requireView().findViewById<TextView>(R.id.tv_sleep_date)
                .setText(it?.userSleep?.createTime?.split(" ")?.get(0) ?: "")
            // The placeholder shows when there is no sleep record or all six durations are zero,
            // as in EquipmentFragment.
            requireView().findViewById<TextView>(R.id.tv_sleep)
                .setText(
                    if (it?.userSleep?.run { lightSleepDurationH == 0 && lightSleepDurationM == 0 && deepSleepDurationH == 0 && deepSleepDurationM == 0 && sleepDurationH == 0 && sleepDurationM == 0 } != false
                    ) "您还没有检测过呢~" else "总睡眠:${it?.userSleep?.sleepDurationH}小时${it?.userSleep?.sleepDurationM}分钟\n深睡:${it?.userSleep?.deepSleepDurationH}小时${it?.userSleep?.deepSleepDurationM}分钟\n浅睡:${it?.userSleep?.lightSleepDurationH}小时${it?.userSleep?.lightSleepDurationM}分钟\n"
                )
            // The usage summary replaces the empty-state views only when totalDuration is above
            // zero; the resource string is filled with today's count, today's minutes, total days
            // and total minutes in that order, then rendered as HTML.
            if (it?.userRecordSta != null && it.userRecordSta!!.totalDuration > 0) {
                requireView().findViewById<ImageView>(R.id.iv_record_empty).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tv_record_empty).visibility =
                    View.GONE
                val text = requireView().findViewById<TextView>(R.id.tv_usage_record_text)
                text.visibility = View.VISIBLE
                val originText = getString(R.string.equipment_usage_record_text)
                val formatText = String.format(
                    originText,
                    it.userRecordSta?.todayUseCount,
                    it.userRecordSta?.todayUseDuration,
                    it.userRecordSta?.totalDays,
                    it.userRecordSta?.totalDuration
                )
                text.text = Html.fromHtml(formatText)
            }
        }
        val auto_scroll = requireView().findViewById<AutoPollRecyclerView>(R.id.auto_scroll)

        // A slowed linear layout manager paired with the endless adapter below gives the banner
        // its continuous scroll.
        val manger = ScrollSpeedLinearLayoutManger(ReflectionUtils.getActivity())
        manger.setSpeedSlow()
        auto_scroll.setLayoutManager(manger)
        auto_scroll.adapter = scrollAdapter
        mViewModel.scrollData.observe(this) {
            requireView().findViewById<BLFrameLayout>(R.id.bl_scroll_banner).visibility =
                View.VISIBLE
            scrollAdapter.setDataItems(it)
            // Auto-roll starts only with two or more items; a single item stays still, though the
            // banner frame is made visible for any emission.
            if (it != null && it.size > 1) {
                val scrollView = requireView().findViewById<AutoPollRecyclerView>(R.id.auto_scroll)
                scrollView.setScrollNum(1)
                scrollView.scrollToPosition(0)
                scrollView.startRoll()
            }
        }

        // Any post on this bus key reloads home data, whatever the payload.
        LiveEventBus.get<Any>("refresh_equipment_home")
            .observe(this) {
                mViewModel.getHomeData()
            }

        // Called here and again after the logout teardown.
        mDeviceViewModel.commitNotUploadData()

        // On logout: stop the work, upload the current use record, and only once that upload's
        // LiveData emits, mark the disconnect as intentional, complete and clean the session,
        // delete the stored device row for its mac and close the Bluetooth link.
        val myObserver = Observer<Boolean> {
            mDeviceViewModel.onStopWork()
            // observeForever keeps no lifecycle, so the teardown still runs if the upload answers
            // after this page is gone.
            mDeviceViewModel.uploadUseRecord(mDeviceViewModel.useRecordBean).observeForever {
                BluetoothManage.ACTIVE_DISCONNECTION = true
                mDeviceViewModel.onCompleteWork()
                mDeviceViewModel.commitNotUploadData()
                mDeviceViewModel.clean()
                EquipmentDatabase.getInstance()
                    .deviceDataDao().delDeviceData(mDeviceViewModel.useRecordBean.macAddr)
                mDeviceViewModel.disconnect()
                BluetoothManage.disConnect()
            }
        }
        // 黏性事件
        // Registered once per page: a new view neither piles up observers nor replays the sticky
        // logout into the disconnect flow again.
        if (loginOutObserver == null) {
            loginOutObserver = myObserver
            LiveEventBus.get("login_out", Boolean::class.java).observeStickyForever(myObserver)
        }
    }

    /**
     * The status title is refreshed whenever the page is shown or hidden, since the link may have
     * changed meanwhile.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        setTitle()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        setTitle()
    }

    /**
     * On connect: refresh icon and title, bind the device bean with its saved list name, then
     * either resume a recent session or reset it, stamp the bean with this device and time, and
     * after 1.5 s send the start commands.
     */
    override fun onConnectSuccess() {
        super.onConnectSuccess()

        val deviceInfo = BaseCommand.deviceInfo
        if (deviceInfo != null) {
            val ivSettings = requireView().findViewById<ImageView>(R.id.iv_settings)
            ivSettings.load(if (deviceInfo.deviceModel == "iBreast") R.mipmap.equipment_ic_device_setting else deviceInfo.deviceIcon)
        }

        setTitle()

        binding?.data = mDeviceViewModel.deviceDataBean
        // Only a list entry with the same mac and a non-blank name replaces the bean's name before
        // binding.
        val find = mViewModel.deviceListData.value?.find {
            it.macAddr == BluetoothManage.mac && !it.name.isNullOrBlank()
        }

        val deviceDataBean = mDeviceViewModel.deviceDataBean

        find?.let {
            binding?.data = deviceDataBean.apply { name = it.name.toString() }
        }

        // Age of the bean's last stamp; it decides whether the running session is still considered
        // live.
        val diff = System.currentTimeMillis() - deviceDataBean.updateTime
        LogUtils.d("超时:${deviceDataBean.updateTime} diff:$diff")

        // A session resumes only with countdownFlag not 0 and a stamp under 15000 ms old. Example:
        // 9000 ms old resumes; 20000 ms old goes to the reset branch.
        if (deviceDataBean.countdownFlag != 0 && diff < 15 * 1000) {
            LogUtils.d("生物电 恢复生物电页面状态：$deviceDataBean")
            // 正在护理中
            if (deviceDataBean.type > 1) {
                LiveEventBus.get(
                    "CURRENT_DEVICE_CHEST",
                    ChestPage::class.java
                ).post(ChestPage.PRE_SKIN_CHECK)
                // The indicator is moved by hand because it is not attached to a pager.
                requireView().findViewById<MagicIndicator>(R.id.mIndicator)
                    .onPageSelected(deviceDataBean.type - 1)
                requireView().findViewById<MagicIndicator>(R.id.mIndicator)
                    .onPageScrolled(deviceDataBean.type - 1, 0f, 0)
                changeView(deviceDataBean.type - 1)
            } else {
                LiveEventBus.get(
                    "CURRENT_DEVICE_CHEST",
                    ChestPage::class.java
                ).post(ChestPage.CONTROL)
            }
        } else {
            // A stale session is uploaded and closed before the page returns to its initial state.
            if (deviceDataBean.countdownFlag != 0) {
                LogUtils.d("生物电 超时重置状态")
                mDeviceViewModel.uploadUseRecord(mDeviceViewModel.useRecordBean)
                mDeviceViewModel.onStopWork()
                mDeviceViewModel.onCompleteWork()
            }
            LogUtils.d("生物电 初始页面状态")
            // 当前设备连接成功 进入初始页面
            LiveEventBus.get("CURRENT_DEVICE_CHEST", ChestPage::class.java)
                .post(ChestPage.PRE_SKIN_CHECK)
        }

        // Falls back to the mac as the name when the device list has no entry; updateTime is
        // restamped so the next reconnect within 15 s counts as live.
        deviceDataBean.mac = BluetoothManage.mac
        deviceDataBean.name =
            mViewModel.deviceListData.value?.find { BluetoothManage.mac == it.macAddr }?.name
                ?: BluetoothManage.mac
        deviceDataBean.updateTime = System.currentTimeMillis()
        deviceDataBean.commit()

        // Both commands wait 1500 ms after connecting and are posted on the root view, so nothing
        // is sent if it is null.
        mRootView?.postDelayed({
            WatchCommand.sendDev(1)
        }, 1500)
        // With nothing stored the value is "2", which choiceMenstrualCommand maps to sendDev(8).
        val menstrualPeriod =
            MMKV.defaultMMKV().decodeString("menstrualPeriod", "2")
        mRootView?.postDelayed({
            choiceMenstrualCommand(menstrualPeriod.toInt())
        }, 1500)
    }

    override fun onDisconnect() {
        super.onDisconnect()
        binding?.data = null
        setTitle()
    }

    /**
     * The connected title joins device name and alias with dashes; any other state, including a
     * null connection value, shows the not-connected text.
     */
    private fun setTitle() {
        requireView().findViewById<TextView>(R.id.tv_device_status).text =
            if (BluetoothManage.isConnect().value == true) "已连接-${BaseCommand.deviceInfo?.deviceName}-${BaseCommand.deviceAlias}" else "未连接"
    }

    override fun onConnectFail() {
        super.onConnectFail()
        binding?.data = null
        setTitle()
    }

    /**
     * Reloads banner data every time, and home data and device list only when logged in; an
     * already connected device goes through onConnectRunning.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.loadScrollData()
        if (LoginImpl.isLogin()) {
            mViewModel.getHomeData()
            mViewModel.findAllDevices()
        }
        if (BaseCommand.STATUS == ConnectionStatus.CONNECTED) {
            onConnectRunning()
        }
        setTitle()
    }

    /**
     * The banner's roll is stopped while paused; it is restarted only when scrollData emits again.
     */
    override fun onPause() {
        super.onPause()
        view?.findViewById<AutoPollRecyclerView>(R.id.auto_scroll)?.stopRoll()
    }

    /**
     * Removing the observer is needed because observeStickyForever is not tied to the lifecycle
     * and would otherwise keep this fragment.
     */
    override fun onDestroy() {
        loginOutObserver?.let { LiveEventBus.get("login_out", Boolean::class.java).removeObserver(it) }
        loginOutObserver = null
        super.onDestroy()
    }

    override fun onVisible() {
        super.onVisible()

        if (activity != null) {
            activity?.window?.let {
                StatusBarUtils.setStatusBarStyle(it, true)
            }
        }

        // Data is bound only while connected, so a stale bean is not shown after the link dropped.
        if (BaseCommand.STATUS == ConnectionStatus.CONNECTED) {
            binding?.data = mDeviceViewModel.deviceDataBean
        } else {
            binding?.data = null
        }

        LoginImpl.refreshUserConfig()
        if (LoginImpl.isLogin()) {
            mViewModel.getHomeData()
        }
        mViewModel.phone.postValue(BaseConfig.kv.decodeString("USER_PHONE", ""))
    }

    /**
     * Endless banner adapter: with data, the item count is Int.MAX_VALUE and positions wrap around
     * the real list.
     */
    val scrollAdapter: BaseAdapter<ScrollData> by lazy {
        object : BaseAdapter<ScrollData>(R.layout.equipment_item_scroll) {
            // 数据不为空时返回极大数量以实现无限轮播
            override fun getItemCount(): Int {
                return if (data.size == 0) 0 else Int.MAX_VALUE
            }

            override fun getItem(position: Int): ScrollData {
                // Position modulo size maps the huge range onto the real items; with 3 items
                // position 7 shows item 1.
                return data[position % data.size]
            }

            override fun bind(holder: BaseViewHolder, item: ScrollData, position: Int) {
                val iv_content = holder.findView<ImageView>(R.id.iv_avatar)
                iv_content.load(item.headUrl)
                // Item names are rendered as HTML, so markup in them is shown formatted.
                holder.findView<TextView>(R.id.tv_content).text = Html.fromHtml(item.name)
            }

        }
    }


    /**
     * Hides the current child, adds the target to fl_content the first time or only shows it
     * later, then records the index; committing with state loss lets this run after the state has
     * been saved.
     */
    private fun changeView(index: Int) {
        LogUtils.d("改变部位页面:${index}/${fragments.size}")
        childFragmentManager.beginTransaction().apply {
            hide(fragments[currentIndex])
            // On the first call current and target are the same fragment, so hide and then
            // add-and-show in one transaction leave it visible.
            if (!fragments[index].isAdded) {
                add(R.id.fl_content, fragments[index])
                    .show(fragments[index])
            } else {
                show(fragments[index])
            }
            commitAllowingStateLoss()
        }
        currentIndex = index
    }

    private fun initIndicator() {
        val navigator =
            CommonNavigator(ReflectionUtils.getActivity() as Context)
        navigator.setAdjustMode(true)
        // Tab taps switch freely when disconnected. When connected with a countdown running,
        // choosing another tab opens a confirm dialog instead. Re-choosing the current tab during
        // a countdown does nothing; with no countdown the tab switches.
        navigator.adapter = PositionNavigatorAdapter(titles) { index: Int ->
            if (BaseCommand.STATUS != ConnectionStatus.CONNECTED) {
                switchPosition(index)
            } else if (BaseCommand.STATUS == ConnectionStatus.CONNECTED && currentIndex != index && mDeviceViewModel.deviceDataBean.countdownFlag != 0) {
                // Redrawing the navigator keeps the highlight on the current tab until the user
                // confirms.
                navigator.adapter.notifyDataSetChanged()
                val view = showAlertDialog(R.layout.equipment_dialog_position_switch)
                view.findViewById<TextView>(R.id.tv_switch_title).text =
                    "目前正在${titles[currentIndex]}\n请先结束${titles[currentIndex]}再切换部位"
                view.findViewById<BLTextView>(R.id.tv_cancel_switch)
                    .setOnClickListener { view.dismiss() }
                view.findViewById<ImageView>(R.id.iv_close_dialog)
                    ?.setOnClickListener { view.dismiss() }
                view.findViewById<BLTextView>(R.id.tv_confirm_switch)
                    ?.setOnClickWithInterceptLogin {
                        switchPosition(index)
                        view.dismiss()
                    }

            } else if (BaseCommand.STATUS != ConnectionStatus.CONNECTED || currentIndex != index || mDeviceViewModel.deviceDataBean.countdownFlag == 0) {
                // Reached only while connected; this fires when countdownFlag is 0.
                switchPosition(index)
            }
        }

        requireView().findViewById<MagicIndicator>(R.id.mIndicator).navigator =
            navigator

    }


    /**
     * Moves the indicator, swaps the child fragment, asks the device view model to switch modes
     * and posts the new index on switch_position.
     */
    fun switchPosition(index: Int) {
        requireView().findViewById<MagicIndicator>(R.id.mIndicator).onPageSelected(index)
        requireView().findViewById<MagicIndicator>(R.id.mIndicator).onPageScrolled(
            index,
            0f,
            0
        )
        changeView(index)
        // The old mode comes from DeviceMode at ordinal type, the new one from ordinal index + 1,
        // matching the tab = type - 1 rule; names must match PositionEnum names. The last argument
        // computes to (12 - minute) + (60 - second): minute 5 and second 20 give 7 + 40 = 47.
        mDeviceViewModel.onSwitchDeviceMode(
            PositionEnum.valueOf(DeviceMode.values()[mDeviceViewModel.deviceDataBean.type].name),
            mDeviceViewModel.deviceDataBean.workType,
            PositionEnum.valueOf(DeviceMode.values()[(index + 1)].name),
            0,
            (12 - (mDeviceViewModel.deviceDataBean.minute) + (60 - mDeviceViewModel.deviceDataBean.second)).toLong()
        )

        LiveEventBus.get<Int>("switch_position").post(index)
    }

    fun choiceMenstrualCommand(value: Int) {
        LogUtils.d("生理参数" + value.toString())
        // Only 1, 2 and 3 send a command; any other value sends nothing.
        when (value) {
            1 -> {
                WatchCommand.sendDev(5)
            }
            2 -> {
                WatchCommand.sendDev(8)
            }
            3 -> {
                WatchCommand.sendDev(7)
            }

        }
    }

    /**
     * Wraps a click so that it passes the shared debounce first, then sends a logged-out user to
     * login instead of running the listener.
     */
    private fun View.setOnClickWithInterceptLogin(listener: (View) -> Unit) {
        setOnClickListener {
            // A tap filtered out by the debounce neither opens login nor runs the listener.
            if (filterOnClickEventMethod(System.currentTimeMillis())) {
                if (!LoginImpl.isLogin()) {
                    // 跳转 登录页面
                    LoginImpl.login(this.context)
                    return@setOnClickListener
                }
                listener(it)
            }
        }
    }
}
