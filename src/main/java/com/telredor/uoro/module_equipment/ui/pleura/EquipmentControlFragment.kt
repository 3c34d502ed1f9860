/*
 * Runs the control screen for one device body area. It loads the mode list from the arguments,
 * wires the start/pause, end, gear and music buttons, and turns the device's bioelectric countdown
 * reports into on-screen time, energy deductions and work commands. Most actions read and write
 * the activity-shared mDeviceViewModel.deviceDataBean, whose countdownFlag (0, 1 or 2) decides
 * which icons, buttons, cover animation and music state refreshStatus shows. BaseCommand's static
 * gear and command are shared with other code, so gear changes here are kept in step with
 * liveGear. Dialogs are kept in fields so a repeat trigger reuses the open one, and they are
 * dismissed when the page is hidden or destroyed.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.telredor.uoro.common_base.DebugApplication
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.bean.Bioelectric
import com.telredor.uoro.common_base.bean.UserConfig
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.ble.IEquipmentInfo
import com.telredor.uoro.common_base.ble.PositionEnum
import androidx.compose.ui.viewinterop.AndroidView
import net.lucode.hackware.magicindicator.MagicIndicator
import com.telredor.uoro.common_base.ble.V3Command
import com.telredor.uoro.common_base.ble.WatchCommand
import com.telredor.uoro.common_base.extend.changeColor
import com.telredor.uoro.common_base.extend.duration
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.common_base.extend.load
import com.telredor.uoro.common_base.extend.openURL
import com.telredor.uoro.common_base.extend.setWrapOnClickListener
import com.telredor.uoro.common_base.service.MusicService
import com.telredor.uoro.common_base.service.PlayStatus
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.bean.ModeItem
import com.telredor.uoro.module_equipment.config.DeviceMode
import com.telredor.uoro.module_equipment.databinding.FragmentEquipmentControlBinding
import com.telredor.uoro.module_equipment.extend.showAlertDialog
import com.telredor.uoro.module_equipment.ui.EquipmentRechargeFragment
import com.telredor.uoro.module_equipment.viewmodel.DeviceViewModel
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.telredor.uoro.module_equipment.widget.EquipmentModeList
import com.telredor.uoro.module_equipment.widget.ModeNavigatorAdapter
import com.telredor.uoro.module_equipment.widget.WorkProgressView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.auth.gatewayauth.utils.ReflectionUtils
import com.noober.background.view.BLImageView
import com.noober.background.view.BLTextView
import com.tencent.mmkv.MMKV
import com.teltarel.arch.annotations.BindRes
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.config.Constants
import com.teltarel.popup.impl.LoadingPopupView
import java.util.Timer
import java.util.TimerTask
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@BindRes
class EquipmentControlFragment : BaseFragment(), IEquipmentInfo {

    /**
     * Read from the arguments on first access, and the cast throws if the argument is missing or
     * is not a DeviceMode. Every device command here builds its PositionEnum from this name with
     * valueOf, so the two enums must share names.
     */
    val deviceMode: DeviceMode by lazy {
        arguments?.get(Constants.DEVICE_MODE) as DeviceMode
    }

    /**
     * Set from the arguments in initView and replaced for CHEST by onWorkModeListChange.
     * currentIndex indexes into this list, so an empty list makes the start, pause and switch
     * calls throw.
     */
    var modeList: List<ModeItem> = arrayListOf()

    /**
     * Last report handled by onReceivedBioelectricInfo. An equal incoming report is ignored, and
     * every exit after the duplicate check stores the report here.
     */
    var lastBioelectric: Bioelectric? = null

    /**
     * Zero-based index into modeList of the selected mode, while deviceDataBean.workType is
     * one-based: restoreStatus sets this to workType - 1.
     */
    var currentIndex = 0

    /**
     * Taken from the application on first access and given mode 1 there. It is null when the
     * application holds no service; the safe calls then skip music, but the start handler's
     * isPlaying check needs it non-null.
     */
    val musicService: MusicService? by lazy {
        DebugApplication.instance().musicService?.apply {
            mode = 1
        }
    }

    val viewBinding: FragmentEquipmentControlBinding by lazy {
        getBinding<FragmentEquipmentControlBinding>()
    }

    /** The mode tabs: a MagicIndicator shown inside the binding's mode_indicator ComposeView. */
    val modeIndicator: MagicIndicator by lazy {
        // One indicator instance is created and hosted through AndroidView inside the Compose
        // view, so every later onPageSelected or onPageScrolled call acts on the tabs the user
        // sees.
        MagicIndicator(requireContext()).also { indicator -> viewBinding.modeIndicator.setContent { AndroidView({ indicator }) } }
    }

    val loading: LoadingPopupView by lazy {
        popupManager.asLoading()
    }

    /**
     * Looked up in the host activity rather than this fragment's layout, so it is null when the
     * activity has no work_progress view. The CHEST flow moves it between step 0 and step 4.
     */
    val progressView: WorkProgressView? by lazy {
        requireActivity().findViewById(R.id.work_progress)
    }

    /**
     * Built with whatever modeList holds at first access, with ModeSelectAction(this) as the tab
     * callback. Later list changes must be pushed through modeAdapter.modeList and
     * notifyDataSetChanged, as onWorkModeListChange does.
     */
    val modeAdapter: ModeNavigatorAdapter by lazy {
        ModeNavigatorAdapter(modeList, ModeSelectAction(this))
    }

    /**
     * Both view models are activity-scoped, so deviceDataBean, liveGear and useRecordBean are
     * shared with other fragments of the same activity.
     */
    @BindViewModel(isActivity = true)
    lateinit var mDeviceViewModel: DeviceViewModel

    @BindViewModel(isActivity = true)
    lateinit var mViewModel: EquipmentViewModel

    /**
     * Set when the user cancels the low-energy warning, so that warning appears at most once per
     * fragment instance. The dialog for energy at or below -1 does not check it.
     */
    var hasTipsInsufficientEnergy = false

    /**
     * Report-generation dialog from onStopWork. It is kept so that the Lottie end callback and the
     * upload result can close it, and onDestroy releases it.
     */
    var generateDialog: Dialog? = null

    override fun initLayoutResId() = R.layout.fragment_equipment_control

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // modeList is replaced only when this key holds a list; otherwise the empty default
            // stays.
            val list = it.getParcelableArrayList<ModeItem>("device_mode_list")
            if (list != null) {
                modeList = list
            }
        }
    }

    /**
     * Sets up the cover, the tabs and every button handler, then restores any recent session.
     * restoreStatus runs after the navigator is attached because it selects tab pages.
     */
    override fun initViewData() {
        super.initViewData()
        // DeviceMode values other than the four listed pass Unit to load.
        viewBinding.ivCover.load(
            when (deviceMode) {
                DeviceMode.CHEST -> R.mipmap.equipment_icon_eq_chest
                DeviceMode.ABDOMEN -> R.mipmap.equipment_icon_eq_abdomen
                DeviceMode.BUTTOCKS -> R.mipmap.equipment_icon_eq_buttocks
                DeviceMode.NECK -> R.mipmap.equipment_icon_eq_neck
                else -> Unit
            }
        )
        // Adjust mode spreads the tabs across the indicator width, and modeAdapter supplies the
        // tab views.
        modeIndicator.navigator = CommonNavigator(ReflectionUtils.getActivity()).apply {
            this.setAdjustMode(true)
            this.adapter = modeAdapter
        }
        // Starts on the first tab to match currentIndex's initial value of 0.
        modeIndicator.onPageSelected(0)
        // Any switch_position event resets the mode to index 0; the posted Int is not read. On
        // CHEST with a non-zero step, the step indicator returns to 0 and the chest page is sent
        // back to PRE_SKIN_CHECK.
        LiveEventBus.get<Int>("switch_position")
            .observe(this@EquipmentControlFragment) {
                switchWorkType(0)
                if (deviceMode == DeviceMode.CHEST && progressView?.progress != 0) {
                    progressView?.progress = 0
                    LiveEventBus
                        .get("CURRENT_DEVICE_CHEST", ChestPage::class.java)
                        .post(ChestPage.PRE_SKIN_CHECK)
                }
            }
        viewBinding.ivStartStop.setWrapOnClickListener {
            // The start time is stored only from flag 0, so resuming from pause keeps the first
            // start time.
            if (mDeviceViewModel.deviceDataBean.countdownFlag == 0) {
                MMKV.defaultMMKV().encode("startTime", System.currentTimeMillis())
            }
            // checkUseTimeOut stops work and shows the timeout dialog when the limit is reached;
            // in that case the click does nothing more.
            if (checkUseTimeOut()) {
                LogUtils.w("超时:暂停使用")
                return@setWrapOnClickListener
            }
            // Energy checks apply only to WatchCommand devices. Remaining time at or below -1
            // blocks with a recharge dialog. Below 12, a one-time warning appears and also blocks
            // this click. For example, remainingTime 5 with no earlier warning shows the warning
            // without starting; after Cancel, the next click starts work.
            if (mViewModel.user.remainingTime <= -1 && BaseCommand.command is WatchCommand) {
                LogUtils.d("能量小于-1分钟:" + mViewModel.liveUser.value?.remainingTime)
                showAlertDialog(R.layout.equipment_dialog_insufficient_balance).run {
                    findViewById<BLTextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
                    findViewById<BLTextView>(R.id.tv_confirm).setOnClickListener {
                        dismiss()
                        startFragment(EquipmentRechargeFragment())
                    }
                }
            } else if (mViewModel.user.remainingTime < 12 && BaseCommand.command is WatchCommand && !hasTipsInsufficientEnergy) {
                LogUtils.d("能量不足12分钟:" + mViewModel.liveUser.value?.remainingTime)
                showAlertDialog(R.layout.equipment_dialog_insufficient_balance_style_2).run {
                    findViewById<BLTextView>(R.id.tv_cancel).setOnClickListener {
                        hasTipsInsufficientEnergy = true
                        dismiss()
                    }
                    findViewById<BLTextView>(R.id.tv_confirm).setOnClickListener {
                        dismiss()
                        startFragment(EquipmentRechargeFragment())
                    }
                }
            } else {
                // Any flag other than 1 starts or resumes work; flag 1 pauses it.
                if (mDeviceViewModel.deviceDataBean.countdownFlag != 1) {
                    mViewModel.addUserEveryclock(PositionEnum.valueOf(deviceMode.name))
                    // Guards against a list that shrank after the index was chosen, for example
                    // through onWorkModeListChange, by falling back to the first mode and tab.
                    if (currentIndex >= modeList.size) {
                        currentIndex = 0
                        modeIndicator.onPageSelected(0)
                    }
                    // Passes the stored gear, minute and second, so resuming continues from the
                    // saved countdown.
                    mDeviceViewModel.onStartWork(PositionEnum.valueOf(deviceMode.name), modeList[currentIndex].command, mDeviceViewModel.deviceDataBean.gear, mDeviceViewModel.deviceDataBean.minute, mDeviceViewModel.deviceDataBean.second)
                    // The flag is read after onStartWork has run, so it reflects any change that
                    // call made. Music starts only when it is not already playing.
                    if (!musicService?.isPlaying!! && mDeviceViewModel.deviceDataBean.countdownFlag != 2) {
                        //播放音乐
                        viewBinding.ivMusicPlayOrPause.isSelected = true
                        musicService?.play()
                    }
                    // Marks step 3 as selected on the activity's progress view.
                    progressView?.selectIndex?.add(3)
                    viewBinding.ivCover.repeatCount = 0
                    // start plays once, and its end listener in setCoverAnimation switches to the
                    // looping animation.
                    setCoverAnimation("start")
                    // A saved gear above 1 arms gear restore. Each working second then lets
                    // restoreGear raise the live gear one step; for example, saved gear 4 with
                    // live gear 1 climbs through 2 and 3 to 4.
                    if (mDeviceViewModel.deviceDataBean.gear > 1) {
                        mDeviceViewModel.enableRestoreGear = true
                        LogUtils.d("开启恢复挡位：${mDeviceViewModel.enableRestoreGear} ${mDeviceViewModel.deviceDataBean.gear}")
                    }
                    // Clears the completion flag so that the next zero countdown can trigger
                    // completion again.
                    mDeviceViewModel.checkWorkCompleteEvent.value = false
                } else {
                    mDeviceViewModel.onPauseWork(PositionEnum.valueOf(deviceMode.name), modeList[currentIndex].command, mDeviceViewModel.deviceDataBean.gear)
                }
                // Runs for both start and pause; the actual UI update is posted and uses the flag
                // as it is when the post runs.
                refreshStatus("点击开始/暂停")
            }

        }
        viewBinding.ivMusicPlayOrPause.setWrapOnClickListener {
            // The button's selected state records whether the user wants music. refreshStatus
            // resumes playback for flag 1 only while it is selected.
            if (!viewBinding.ivMusicPlayOrPause.isSelected) {
                viewBinding.ivMusicPlayOrPause.isSelected = true
                musicService?.play()
            } else {
                viewBinding.ivMusicPlayOrPause.isSelected = false
                musicService?.pause()
            }
        }
        viewBinding.ivMusicPlayPrevious.run {
            // Previous starts disabled and grey. hasPreviousListener in initObservable enables it
            // once the service reports a previous track.
            this.isEnabled = false
            this.setColorFilter(Color.LTGRAY)
            this.setWrapOnClickListener {
                // Choosing a track marks the play button selected, matching the playback the
                // service call is expected to start.
                viewBinding.ivMusicPlayOrPause.isSelected = true
                musicService?.previous()
            }
        }
        viewBinding.ivMusicPlayNext.setWrapOnClickListener {
            viewBinding.ivMusicPlayOrPause.isSelected = true
            musicService?.next()
        }
        viewBinding.tvNext.setWrapOnClickListener {
            // Advances the chest step by one, up to 4; for example, step 3 becomes 4 and step 4
            // stays 4. It then stops music and work and sends the chest page back to
            // PRE_SKIN_CHECK.
            progressView?.run {
                if (this.progress < 4) {
                    this.progress += 1
                }
            }
            musicService?.stop()
            mDeviceViewModel.onStopWork()
            LiveEventBus
                .get("CURRENT_DEVICE_CHEST", ChestPage::class.java)
                .post(ChestPage.PRE_SKIN_CHECK)
            refreshStatus("点击下一步")
        }
        viewBinding.ivEnd.setWrapOnClickListener {
            // Flag 1 does nothing here; refreshStatus hides this button in that state.
            when (mDeviceViewModel.deviceDataBean.countdownFlag) { // 0未连接 1工作中 2暂停状态
                0 -> {
                    LogUtils.d("是否断开连接")
                    // The flag is set before both disconnect calls.
                    BluetoothManage.ACTIVE_DISCONNECTION = true
                    mDeviceViewModel.disconnect()
                    BluetoothManage.disConnect()
                }
                2 -> {
                    // endTime is stored before the dialog opens; actual stopping happens only if
                    // the user confirms inside closeOrEndDialog.
                    MMKV.defaultMMKV().encode("endTime", System.currentTimeMillis())
                    LogUtils.d("是否结束")
                    if (mDeviceViewModel.useRecordBean.duration >= 240) {
                        closeOrEndDialog()
                        return@setWrapOnClickListener
                    }
                    closeOrEndDialog()
                }
            }
        }
        viewBinding.ivJia.setWrapOnClickListener {
            // Gear changes only while working (flag 1). The range is 1 to 16: at gear 15 the
            // request is 15 to 16, and at 16 no request is sent.
            if (mDeviceViewModel.deviceDataBean.countdownFlag != 1) {
                return@setWrapOnClickListener
            }
            if (BaseCommand.gear <= 15) {
                mDeviceViewModel.onSwitchGear(
                    PositionEnum.valueOf(deviceMode.name),
                    mDeviceViewModel.deviceDataBean.workType,
                    BaseCommand.gear,
                    BaseCommand.gear + 1,
                    mDeviceViewModel.deviceDataBean.minute,
                    mDeviceViewModel.deviceDataBean.second
                )
                // This sees 16 only if onSwitchGear already wrote the new gear to
                // BaseCommand.gear. Otherwise the liveGear observer applies the same limit when
                // the gear arrives.
                if (BaseCommand.gear == 16) {
                    viewBinding.ivJia.setColorFilter(Color.LTGRAY)
                    viewBinding.ivJia.isEnabled = false
                }
            }
            // Any gear above 1 makes lowering possible again, so the minus button is re-enabled.
            if (BaseCommand.gear > 1) {
                viewBinding.ivJian.clearColorFilter()
                viewBinding.ivJian.isEnabled = true
            }
        }
        viewBinding.ivJian.setWrapOnClickListener {
            if (mDeviceViewModel.deviceDataBean.countdownFlag != 1) {
                return@setWrapOnClickListener
            }
            // Mirrors the plus handler with a lower bound of 1: at gear 2 the request is 2 to 1,
            // and at 1 nothing is sent.
            if (BaseCommand.gear > 1) {
                mDeviceViewModel.onSwitchGear(
                    PositionEnum.valueOf(deviceMode.name),
                    mDeviceViewModel.deviceDataBean.workType,
                    BaseCommand.gear,
                    BaseCommand.gear - 1,
                    mDeviceViewModel.deviceDataBean.minute,
                    mDeviceViewModel.deviceDataBean.second
                )
                if (BaseCommand.gear == 1) {
                    viewBinding.ivJian.setColorFilter(Color.LTGRAY)
                    viewBinding.ivJian.isEnabled = false
                }
            }
            // Below 16, raising is possible again, so the plus button is re-enabled.
            if (BaseCommand.gear < 16) {
                viewBinding.ivJia.clearColorFilter()
                viewBinding.ivJia.isEnabled = true
            }
        }
        viewBinding.tvRecharge.setWrapOnClickListener {
            startFragment(EquipmentRechargeFragment())
        }
        // The loaded music arrives through liveMusicData, which initObservable hands to the
        // service.
        mViewModel.getMusicData()
        restoreStatus()
        // The play button starts selected, so the flag 1 branch of refreshStatus can resume music.
        viewBinding.ivMusicPlayOrPause.isSelected = true
        viewBinding.tvBalance.text = "剩余能量：${mViewModel.user.remainingTime}"
        LogUtils.d("加载页面:" + deviceMode.modeToString())
    }

    private fun isOneMinute() : Boolean{
        // Missing keys read as 0. The result is true only when endTime is more than 60,000 ms
        // after startTime.
        val decodeLong = MMKV.defaultMMKV().decodeLong("startTime", 0)
        val decodeLong2 = MMKV.defaultMMKV().decodeLong("endTime", 0)
        return decodeLong2 - decodeLong > 60 * 1000
    }

    //结束工作确认弹窗
    private fun closeOrEndDialog() {
        showAlertDialog(R.layout.equipment_dialog_end_worker).run {
            // For CHEST the title, the sub-title and both button labels are replaced. The
            // sub-title text differs for WatchCommand devices, where changeColor highlights part
            // of it.
            if (deviceMode == DeviceMode.CHEST){
                findViewById<TextView>(R.id.tv_title_end_work).text = "护理还未满12分钟"
                findViewById<TextView>(R.id.tv_sub_title_end_work).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_sub_title_end_work).text = "您可以选择确认结束，查看本次胸部提升~".takeIf { BaseCommand.command is WatchCommand }?.changeColor("本次胸部提升") ?: "您可以选择确认结束，或者继续护理"
                findViewById<BLTextView>(R.id.tv_cancel_work).text = "确认结束"
                findViewById<BLTextView>(R.id.tv_confirm_work).text = "继续护理"
            }

            // The confirm-work button only closes the dialog; the cancel-work button is the one
            // that ends work, through onStopWork.
            findViewById<BLTextView>(R.id.tv_confirm_work).setWrapOnClickListener { dismiss() }
            findViewById<BLTextView>(R.id.tv_cancel_work).setWrapOnClickListener {
                onStopWork()
                dismiss()
            }
        }
    }

    //再次点开app查看设备是否在工作中
    private fun restoreStatus() {
        val deviceDataBean = mDeviceViewModel.deviceDataBean
        LogUtils.d("恢复部位状态:$deviceDataBean")

        //离开设备超过15秒后不在显示该状态
        val nowTime = System.currentTimeMillis() - deviceDataBean.updateTime
        if (deviceDataBean.countdownFlag !=0 && nowTime < 15000) {
            //0:未开机 1：工作中 2:暂停
            //2:暂停任务 必须更新挡位+时间
            if(deviceDataBean.countdownFlag != 0){
                // Every restored session becomes paused, so the user must press start to resume.
                deviceDataBean.countdownFlag = 2
            }

            viewBinding.ivEnd.visibility = View.VISIBLE
            // The display and BaseCommand.gear return to 1, while deviceDataBean.gear keeps the
            // saved value for restoreGear.
            viewBinding.tvGear.text = "1"
            // first throws if no PositionEnum has an index equal to the saved type.
            BaseCommand.position.value = PositionEnum.values().first { it.index == deviceDataBean.type }
            BaseCommand.modeCommand = deviceDataBean.workType
            BaseCommand.gear = 1

            modeAdapter.currentIndex = deviceDataBean.workType
            viewBinding.tvTime.text = "00:" + "%02d".format(deviceDataBean.minute) + ":" + "%02d".format(deviceDataBean.second)

            // workType is one-based: workType 2 selects tab 1 and modeList[1].
            modeIndicator.onPageSelected(deviceDataBean.workType - 1)

            currentIndex = deviceDataBean.workType - 1
            modeAdapter.currentIndex = currentIndex
            // Arms gear restore so that working seconds climb back to the saved gear.
            if (mDeviceViewModel.deviceDataBean.gear > 1) {
                mDeviceViewModel.enableRestoreGear = true
            }
            if (deviceMode == DeviceMode.CHEST) {
                // On CHEST, steps 1 to 3 are marked and step 3 becomes current; the activity must
                // supply work_progress here, since the view is dereferenced with !!.
                progressView!!.progress = 3
                progressView!!.selectIndex.run {
                    this.add(1)
                    this.add(2)
                    this.add(3)
                }
                viewBinding.tvNext.visibility = View.VISIBLE
            }

        }
        // Runs whether or not a session was restored, so a stale state still gets the matching
        // screen.
        refreshStatus("恢复部位状态")
    }

    //点击结束停止工作
    private fun onStopWork() {
        // Resets the step indicator before stopping, then refreshes the screen for the new state.
        progressView?.progress = 0
        mDeviceViewModel.onStopWork()
        musicService?.stop()
        refreshStatus("停止工作")
        // The report dialog and report page appear only for durations in 240..719 inclusive. For
        // example, 300 shows them, while 200 and 720 do not. The record is uploaded in every case.
        val isShowReport = mDeviceViewModel.useRecordBean.duration in 240..719
        if (isShowReport) {
            // An open dialog is dismissed first. The field is reused when non-null, so a new
            // dialog is built only when none is kept.
            generateDialog?.dismiss()
            generateDialog = generateDialog ?: showAlertDialog(R.layout.equipment_dialog_report_generate).also { dialog ->
                dialog.setOnDismissListener {
                    recordId?.let {
                        LiveEventBus
                            .get("CURRENT_DEVICE_CHEST", ChestPage::class.java)
                            .post(ChestPage.PRE_SKIN_CHECK)
                    }
                }
                // The end of the Lottie animation closes the dialog.
                dialog.findViewById<LottieAnimationView>(R.id.ani_view)?.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        generateDialog?.dismiss()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                })
            }
        }

        // The upload result becomes recordId, or 0 when it is null or not a number. The duration
        // is checked again against the current record before the report page opens with the id,
        // device mac, time and member id.
        mDeviceViewModel.uploadUseRecord(mDeviceViewModel.useRecordBean).observe(this, {
            recordId = it?.toLongOrNull() ?: 0
            if (isShowReport && mDeviceViewModel.useRecordBean.duration in 240..719) {
                generateDialog?.dismiss()
                openURL(
                    "uupieh5/#/useReport?recordid=${it}&mac=${BluetoothManage.mac}&createtime=${System.currentTimeMillis().formatDate()}&userid=${LoginImpl.userInfo?.memberId}"
                )
            }
            // Runs after the upload result arrives, whichever branch was taken.
            mDeviceViewModel.onCompleteWork()
        })
        // Posted right away, without waiting for the upload.
        LiveEventBus.get("CURRENT_DEVICE_CHEST", ChestPage::class.java).post(ChestPage.PRE_SKIN_CHECK)
    }

    /**
     * The old command is read from currentIndex before it is overwritten, so the order of these
     * steps matters. The last argument is 12 - minute + (60 - second); for example, minute 10 and
     * second 30 give 2 + 30 = 32.
     */
    fun switchWorkType(it: Int) {
        //切换模式
        modeAdapter.currentIndex = it
        mDeviceViewModel.onSwitchWorkMode(
            PositionEnum.valueOf(deviceMode.name),
            modeList[currentIndex].command,
            modeList[it].command,
            (12 - mDeviceViewModel.deviceDataBean.minute + (60 - mDeviceViewModel.deviceDataBean.second)).toLong()
        )
        currentIndex = it
        modeIndicator.onPageSelected(it)
        modeIndicator.onPageScrolled(it, 0F, 0)
        // Shows BaseCommand.gear unchanged; switching modes does not reset the gear here.
        viewBinding.tvGear.text = "${BaseCommand.gear}"
        // Only flag 1 shows the paused icon; flags 0 and 2 show start.
        viewBinding.ivStartStop.setImageResource(
            when (mDeviceViewModel.deviceDataBean.countdownFlag) {
                1 -> R.mipmap.ic_p_paused
                else -> R.mipmap.ic_p_start
            }
        )
        refreshStatus("切换类型")
        // Set right away; the posted refreshStatus body runs later and, for flag 0, writes the
        // same text.
        viewBinding.tvTime.text = "00:12:00"
    }

    override fun initObservable() {
        super.initObservable()
        mViewModel.liveMusicData.observe(this) {
            // The service receives each list loaded by getMusicData.
            musicService?.musicList = it
        }
        // The service reports whether a previous track exists, and the previous button is enabled
        // and coloured to match.
        musicService?.hasPreviousListener = { has ->
            viewBinding.ivMusicPlayPrevious.run {
                this.isEnabled = has
                if (has) {
                    this.clearColorFilter()
                } else {
                    this.setColorFilter(Color.LTGRAY)
                }
            }
        }

        mViewModel.liveUser.observe(this, {
            // A null user shows 0.
            viewBinding.tvBalance.text = "剩余能量：${it?.remainingTime ?: 0}"
            LogUtils.d("用户 ${it?.nickName}" + " 更新能量:" + it?.remainingTime)
        })

        mDeviceViewModel.checkWorkCompleteEvent.observe(this, { isShow ->
            LogUtils.d("显示完成弹窗:" + isShow + " " + DeviceMode.values()[mDeviceViewModel.deviceDataBean.type] + "==" + deviceMode)
            // Completion runs only on the page whose deviceMode matches the device's type. type is
            // used as an index into DeviceMode.values(), so it must be a valid ordinal.
            if (isShow && DeviceMode.values()[mDeviceViewModel.deviceDataBean.type] == deviceMode) {
                onComplete()
            }
        })
        //挡位变化
        mDeviceViewModel.liveGear.observe(this, {
            viewBinding.tvGear.text = it.toString()
            // Keeps the static gear in step with the view model, and disables plus at 16 or above.
            // The minus button is not changed here.
            BaseCommand.gear = it
            if (BaseCommand.gear < 16) {
                viewBinding.ivJia.clearColorFilter()
                viewBinding.ivJia.isEnabled = true
            } else {
                viewBinding.ivJia.setColorFilter(Color.LTGRAY)
                viewBinding.ivJia.isEnabled = false
            }
        })
    }

    /**
     * 模拟生物电
     */
    private fun mockBioelectric() {
        // Replays lastBioelectric every 20 ms on the UI thread. Each replay is the stored report
        // itself, which the duplicate check in onReceivedBioelectricInfo returns on.
        val task = object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    lastBioelectric?.let { onReceivedBioelectricInfo(it) }
                }
            }
        }
        Timer().schedule(task, 0, 20)
    }

    override fun onReceivedBioelectricInfo(bioelectric: Bioelectric) {
        super.onReceivedBioelectricInfo(bioelectric)
        // Compared with ==, so an equal report is skipped before any state changes.
        if (bioelectric == lastBioelectric) {
            return
        }
        val isEnd = bioelectric.minute == 0 && bioelectric.second == 0
        LogUtils.d("生物电信息:" + deviceMode + " " + bioelectric)
        // A zero countdown at flag 0 only records the report.
        if (isEnd && mDeviceViewModel.deviceDataBean.countdownFlag == 0) {
            lastBioelectric = bioelectric
            return
        }
        // For example, minute 7 and second 5 show 00:07:05.
        viewBinding.tvTime.text = "00:" + "%02d".format(bioelectric.minute) + ":" + "%02d".format(bioelectric.second)
        //显示余额不足时不再继续后面指令
        if (bioelectric.minute != mDeviceViewModel.deviceDataBean.minute) {
            if (BaseCommand.command is WatchCommand) {
                LoginImpl.updateUserInfo(mViewModel.user.apply {
                    this.remainingTime -= 1
                })
                if (mViewModel.user.remainingTime <= 0) {
                    mDeviceViewModel.onPauseWork(PositionEnum.valueOf(DeviceMode.values()[mDeviceViewModel.deviceDataBean.type].name), modeList[currentIndex].command, mDeviceViewModel.deviceDataBean.gear)
                    refreshStatus("生物电信息 余额不足")
                    showAlertDialog(R.layout.equipment_dialog_insufficient_balance).run {
                        findViewById<BLTextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
                        findViewById<BLTextView>(R.id.tv_confirm).setOnClickListener {
                            dismiss()
                            startFragment(EquipmentRechargeFragment())
                        }
                    }
                    lastBioelectric = bioelectric
                    return
                }
            }
            // The timeout check runs on each minute change, and its result is ignored, so the rest
            // of the report is still handled.
            checkUseTimeOut()
        }
        when {
            //暂停状态时 暂停设备
            mDeviceViewModel.deviceDataBean.countdownFlag == 2 -> {
                // While paused, WatchCommand devices get the pause command again with each report.
                if (BaseCommand.command is WatchCommand) {
                    mDeviceViewModel.onPauseWork(PositionEnum.valueOf(DeviceMode.values()[mDeviceViewModel.deviceDataBean.type].name), modeList[currentIndex].command, mDeviceViewModel.deviceDataBean.gear)
                    refreshStatus("生物电信息 暂停状态")
                }
            }
            bioelectric.second != mDeviceViewModel.deviceDataBean.second && mDeviceViewModel.deviceDataBean.countdownFlag == 1 -> {
                // restoreGear runs first, so a raised liveGear reaches tvGear through its observer
                // before the gear text is read. tvGear must hold an integer, or toInt throws.
                restoreGear()
                mDeviceViewModel.onWorking(
                    PositionEnum.valueOf(DeviceMode.values()[mDeviceViewModel.deviceDataBean.type].name),
                    getString(modeList[currentIndex].name),
                    modeList[currentIndex].command,
                    viewBinding.tvGear.text.toString().toInt(),
                    bioelectric.minute,
                    bioelectric.second
                )
                refreshStatus("生物电信息 工作中")
            }
        }

        LogUtils.d("倒计时是否结束: $isEnd isShow:" + mDeviceViewModel.checkWorkCompleteEvent.value)
        // Completion fires once per countdown. A true checkWorkCompleteEvent blocks repeats until
        // start or a completion dialog's dismiss sets it false, and setting it true here triggers
        // the observer that calls onComplete.
        if (isEnd && mDeviceViewModel.checkWorkCompleteEvent.value != true) {
            musicIsPlaying = false
            musicService?.stop()
            mDeviceViewModel.onStopWork()
            refreshStatus("护理完成 停止工作")
            mDeviceViewModel.checkWorkCompleteEvent.value = true
        }

        // Stored last, so the next report is compared with this one.
        lastBioelectric = bioelectric
    }

    /**
     * Dialog showing the restored gear. Its dismiss ends restoring and keeps the current live gear
     * as the saved gear.
     */
    var restoreGearDialog: Dialog? = null

    /**
     * 恢复到设置的挡位
     */
    private fun restoreGear() {
        LogUtils.d("恢复挡位:" + mDeviceViewModel.enableRestoreGear + " liveGear: " + mDeviceViewModel.liveGear.value + "  deviceDataBean:" + mDeviceViewModel.liveGear.value + "  dialog:" + restoreGearDialog?.isShowing)
        // liveGear must hold a value here. Each call raises it by one while it is below the saved
        // gear; for example, saved 3 with live 1 gives 2, then 3, and the next call takes the else
        // branch and closes the dialog.
        if (mDeviceViewModel.enableRestoreGear &&
            mDeviceViewModel.liveGear.value!! < mDeviceViewModel.deviceDataBean.gear
        ) {
            val gear = mDeviceViewModel.liveGear.value!! + 1
            BaseCommand.gear = gear
            mDeviceViewModel.liveGear.value = gear

            // The dialog is created once. Later steps only update the gear number shown in it.
            if (restoreGearDialog?.isShowing != true) {
                restoreGearDialog = showAlertDialog(R.layout.equipment_dialog_restore_gear)
                restoreGearDialog?.apply {
                    this.setOnDismissListener {
                        mDeviceViewModel.enableRestoreGear = false
                        mDeviceViewModel.deviceDataBean.gear = mDeviceViewModel.liveGear.value!!
                    }
                    findViewById<TextView>(R.id.tv_gear).text = gear.toString()
                    findViewById<BLImageView>(R.id.iv_close).setOnClickListener { dismiss() }
                }
            } else {
                restoreGearDialog?.findViewById<TextView>(R.id.tv_gear)?.text = mDeviceViewModel.liveGear.value.toString()
            }
            // Sent after each one-step raise.
            BaseCommand.command.startBioelectricity()
        } else {
            if (restoreGearDialog?.isShowing == true) {
                restoreGearDialog?.dismiss()
            }
        }
    }

    /**
     * Timeout dialog. Its dismiss listener clears this field, so the next timeout builds a fresh
     * dialog.
     */
    var timeoutDialog: Dialog? = null

    /**
     * 检查超时
     */
    private fun checkUseTimeOut(): Boolean {
        // Work stops and true is returned only when the view model's check fails while the page is
        // visible and resumed; a hidden page leaves work running.
        if (!mDeviceViewModel.checkUseTimeOut() && isVisible && isResumed) {
            mDeviceViewModel.onStopWork()
            refreshStatus("时间超时")
            timeoutDialog = timeoutDialog ?: showAlertDialog(R.layout.equipment_dialog_chest_complete_worker).also { dialog ->
                dialog.setOnDismissListener { timeoutDialog = null }
                val config = MMKV.defaultMMKV().decodeParcelable("config", UserConfig::class.java)
                // maxUseDuration defaults to 1440 and is divided by 60 for the number in the
                // title; for example, 1440 gives 24.
                val maxUseTime = "连续护理" + (config?.maxUseDuration ?: 1440) / 60 + "分钟"
                val title = "由于您之前${maxUseTime}、已达到单次使用最大时长，请休息一会再使用哦！"
                // Remaining lock time is the stored use_enable_date minus now. When the key is
                // absent, now plus lockedDuration (default 0) is used, which gives about
                // lockedDuration.
                val enableTime = (MMKV.defaultMMKV().decodeLong("use_enable_date", System.currentTimeMillis() + (config?.lockedDuration ?: 0)) - System.currentTimeMillis()).duration("mm分ss秒后")
                val moment = "(你将在" + enableTime + "可以再次使用)"
                dialog.findViewById<TextView>(R.id.tv_title)?.text = title.changeColor(maxUseTime)
                dialog.findViewById<TextView>(R.id.tv_sub_title)?.text = moment.changeColor(enableTime)
                val progress = progressView?.progress
                // CHEST at step 3 shows the cancel and confirm buttons. Confirm moves the chest
                // page to AFTER_SKIN_CHECK, records step 3 and sets the step to 4.
                if (DeviceMode.values()[mDeviceViewModel.deviceDataBean.type] == DeviceMode.CHEST && progress == 3) {
                    dialog.findViewById<BLTextView>(R.id.tv_close).visibility = View.GONE
                    dialog.findViewById<BLTextView>(R.id.tv_cancel_complete).visibility = View.VISIBLE
                    dialog.findViewById<BLTextView>(R.id.tv_confirm_complete).visibility = View.VISIBLE
                    dialog.findViewById<BLTextView>(R.id.tv_cancel_complete).setWrapOnClickListener {
                        timeoutDialog?.dismiss()
                    }
                    dialog.findViewById<BLTextView>(R.id.tv_confirm_complete).setWrapOnClickListener {
                        timeoutDialog?.dismiss()
                        LiveEventBus.get("CURRENT_DEVICE_CHEST", ChestPage::class.java).post(ChestPage.AFTER_SKIN_CHECK)
                        progressView!!.selectIndex.add(progressView?.progress ?: 0)
                        progressView?.progress = 4
                        refreshStatus("检查时间超时")
                    }
                } else {
                    dialog.findViewById<BLTextView>(R.id.tv_close).visibility = View.VISIBLE
                    dialog.findViewById<BLTextView>(R.id.tv_cancel_complete).visibility = View.GONE
                    dialog.findViewById<BLTextView>(R.id.tv_confirm_complete).visibility = View.GONE
                    dialog.findViewById<BLTextView>(R.id.tv_close).setOnClickListener {
                        timeoutDialog?.dismiss()
                    }
                }
                // V3Command devices never see the confirm button, whichever branch ran.
                if (BaseCommand.command is V3Command) {
                    dialog.findViewById<BLTextView>(R.id.tv_confirm_complete).visibility = View.GONE
                }
            }

            return true
        }
        return false
    }

    private fun refreshStatus(des: String) {
        LogUtils.d("$des 刷新状态:" + mDeviceViewModel.deviceDataBean)
        // The UI work is posted to the root view, so it runs after the current handler and reads
        // the flag as it is then, not at call time. Flag values other than 0, 1 and 2 change
        // nothing.
        viewBinding.root.post {
            //0:未开机 1：工作中 2:暂停
            when (mDeviceViewModel.deviceDataBean.countdownFlag) {
                // Idle state: gear returns to 1, the time to 00:12:00 and minus is disabled. Music
                // is paused and the static cover image returns.
                0 -> {
                    viewBinding.ivStartStop.setImageResource(R.mipmap.ic_p_starting)
                    viewBinding.ivEnd.setImageResource(R.mipmap.ic_p_disconnect)
                    viewBinding.ivEnd.visibility = View.VISIBLE
                    viewBinding.tvNext.visibility = View.GONE
                    viewBinding.tvTime.text = "00:12:00"
                    BaseCommand.gear = 1
                    mDeviceViewModel.liveGear.value = 1

                    viewBinding.ivJia.isEnabled = true
                    viewBinding.ivJia.clearColorFilter()
                    viewBinding.ivJian.isEnabled = false
                    viewBinding.ivJian.setColorFilter(Color.LTGRAY)

                    musicService?.pause()

                    viewBinding.ivCover.run {
                        this.clearAnimation()
                        this.load(
                            when (deviceMode) {
                                DeviceMode.CHEST -> R.mipmap.equipment_icon_eq_chest
                                DeviceMode.ABDOMEN -> R.mipmap.equipment_icon_eq_abdomen
                                DeviceMode.BUTTOCKS -> R.mipmap.equipment_icon_eq_buttocks
                                DeviceMode.NECK -> R.mipmap.equipment_icon_eq_neck
                                else -> Unit
                            }
                        )
                    }
                    viewBinding.cardCover.setCardBackgroundColor(0)
                }
                1 -> {
                    viewBinding.ivStartStop.setImageResource(R.mipmap.ic_p_paused)
                    viewBinding.ivEnd.visibility = View.GONE
                    viewBinding.tvNext.visibility = View.GONE
                    // The loop starts only when no animation is running, so a playing start
                    // animation can finish and chain into the loop itself.
                    if (!viewBinding.ivCover.isAnimating) {
                        viewBinding.ivCover.repeatCount = ValueAnimator.INFINITE
                        setCoverAnimation("loop")
                    }
                    // Resumes music only when the user left the play button selected.
                    if (musicService?.isPlaying == false && viewBinding.ivMusicPlayOrPause.isSelected) {
                        musicService?.play()
                    }
                }
                // Paused: shows continue and stop, sets the live and static gear to 1 and pauses
                // the cover and music; the saved gear stays for restoreGear.
                2 -> {
                    viewBinding.ivStartStop.setImageResource(R.mipmap.ic_p_continue)
                    viewBinding.ivEnd.setImageResource(R.mipmap.equipment_ic_stop_worker)
                    viewBinding.ivEnd.visibility = View.VISIBLE
                    mDeviceViewModel.liveGear.value = 1
                    BaseCommand.gear = 1
                    viewBinding.tvNext.visibility = View.GONE
                    viewBinding.ivJia.clearColorFilter()
                    viewBinding.ivJia.isEnabled = true
                    viewBinding.ivCover.pauseAnimation()
                    musicService?.pause()
                }
            }
        }
    }

    var onCompleteDialog: Dialog? = null

    /**
     * 护理完成
     */
    private fun onComplete() {
        LogUtils.d("护理完成")
        // A hidden page returns here and leaves checkWorkCompleteEvent true.
        if (!isVisible) {
            return
        }
        viewBinding.cardCover.setCardBackgroundColor(0)
        viewBinding.tvNext.visibility = View.GONE
        viewBinding.ivEnd.visibility = View.VISIBLE
        viewBinding.tvGear.text = "1"
        // Read before onStopWork, so the check uses the record as it stood before stopping.
        val isToRemoveNoticeDialog = mDeviceViewModel.useRecordBean.duration >= 240
        mDeviceViewModel.onStopWork()
        setCoverAnimation("end")
        musicService?.stop()
        (context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(60)
        refreshStatus("${DeviceMode.values()[mDeviceViewModel.deviceDataBean.type]} 护理完成")
        // V3Command devices upload the record and finish without a completion dialog. recordId
        // stays null when the result is not a number.
        if (BaseCommand.command is V3Command) {
            mDeviceViewModel.uploadUseRecord(mDeviceViewModel.useRecordBean).observe(this, {
                recordId = it?.toLongOrNull()
                if (isToRemoveNoticeDialog) {
                    generateDialog?.dismiss()
                }
                mDeviceViewModel.onCompleteWork()
            })
            return
        } else if (DeviceMode.values()[mDeviceViewModel.deviceDataBean.type] == DeviceMode.CHEST) {
            // The chest dialog cannot be closed by an outside touch. Its dismiss clears the field
            // and resets checkWorkCompleteEvent, and confirm also moves the chest page to
            // AFTER_SKIN_CHECK.
            onCompleteDialog = onCompleteDialog ?: showAlertDialog(R.layout.equipment_dialog_chest_complete_worker, canceledOnTouchOutside = false, context = requireContext()).also { dialog ->
                dialog.setOnDismissListener {
                    onCompleteDialog = null
                    mDeviceViewModel.checkWorkCompleteEvent.value = false
                }
                dialog.findViewById<BLTextView>(R.id.tv_cancel_complete).setWrapOnClickListener {
                    dialog.dismiss()
                }
                dialog.findViewById<BLTextView>(R.id.tv_confirm_complete).setWrapOnClickListener {
                    dialog.dismiss()
                    LiveEventBus.get("CURRENT_DEVICE_CHEST", ChestPage::class.java).post(ChestPage.AFTER_SKIN_CHECK)
                }
            }
        } else {
            // Other modes get one continue button. Dismissing the dialog clears the field and the
            // completion flag in the same way.
            onCompleteDialog = onCompleteDialog ?: showAlertDialog(R.layout.equipment_dialog_other_complete_worker, canceledOnTouchOutside = false, context = requireContext()).also { dialog ->
                dialog.setOnDismissListener {
                    onCompleteDialog = null
                    mDeviceViewModel.checkWorkCompleteEvent.value = false
                }
                dialog.findViewById<BLTextView>(R.id.tv_worker_continue).setWrapOnClickListener {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * 设置封面动画
     */
    private fun setCoverAnimation(status: String) {
        viewBinding.ivCover.run {
            // start and end play with repeatCount 1, and any other status loops.
            this.repeatCount = if (status == "end" || status == "start") {
                1
            } else {
                ValueAnimator.INFINITE
            }
            // Only this status's listener stays, so an earlier start cannot chain into loop again.
            removeAllAnimatorListeners()
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                // When start ends, the loop begins; when end or loop ends, the card background is
                // cleared. Cancel also clears it, and start sets it.
                override fun onAnimationEnd(animation: Animator) {
                    if (status == "start") {
                        setCoverAnimation("loop")
                    } else {
                        viewBinding.cardCover.setCardBackgroundColor(0)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    viewBinding.cardCover.setCardBackgroundColor(0)
                }

                override fun onAnimationStart(animation: Animator) {
                    viewBinding.cardCover.setCardBackgroundColor(Color.parseColor("#339684"))
                }
            })
            // Assets come from <mode>/<status>/ folders; modes other than the four listed play
            // nothing.
            when (deviceMode) {
                DeviceMode.CHEST -> {
                    setImageAssetsFolder("chest/$status/images/")
                    setAnimation("chest/$status/ani.json")
                    playAnimation()
                }
                DeviceMode.ABDOMEN -> {
                    setImageAssetsFolder("abdomen/$status/images/")
                    setAnimation("abdomen/$status/ani.json")
                    playAnimation()
                }
                DeviceMode.BUTTOCKS -> {
                    setImageAssetsFolder("buttocks/$status/images/")
                    setAnimation("buttocks/$status/ani.json")
                    playAnimation()
                }
                DeviceMode.NECK -> {
                    setImageAssetsFolder("neck/$status/images/")
                    setAnimation("neck/$status/ani.json")
                    playAnimation()
                }
                else -> {
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Open dialogs are closed on each visibility change before the base class handles it.
        restoreGearDialog?.dismiss()
        timeoutDialog?.dismiss()
        onCompleteDialog?.dismiss()
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Same cleanup as setUserVisibleHint, for show and hide through the fragment manager.
        restoreGearDialog?.dismiss()
        timeoutDialog?.dismiss()
        onCompleteDialog?.dismiss()
        super.onHiddenChanged(hidden)
    }

    fun onWorkModeListChange(mode: Int) {
        LogUtils.d("广播更新数据:mode:" + mode + " " + DeviceMode.values()[mDeviceViewModel.deviceDataBean.type] + " " + deviceMode)
        // Only CHEST swaps lists: categories 1 to 4 pick a list, and any other value falls back to
        // the first. currentIndex is not adjusted here; the start handler resets it when it is out
        // of range.
        if (deviceMode == DeviceMode.CHEST) {
            modeList = (
                when (mode) {
                    1 -> EquipmentModeList.Chest.breastEnhancementBreastBeauty
                    2 -> EquipmentModeList.Chest.postpartumRepair
                    3 -> EquipmentModeList.Chest.chestCorrection
                    4 -> EquipmentModeList.Chest.unblockDetox
                    else -> EquipmentModeList.Chest.breastEnhancementBreastBeauty
                }
            )
            modeAdapter.modeList = modeList
            modeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 连接设备成功
     */
    override fun onConnectSuccess() {
        super.onConnectSuccess()
        // If the device was working when the link came back, work is paused with workType as the
        // command.
        if (mDeviceViewModel.deviceDataBean.countdownFlag == 1) {
            //暂停设备
            mDeviceViewModel.onPauseWork(
                PositionEnum.valueOf(deviceMode.name),
                mDeviceViewModel.deviceDataBean.workType,
                mDeviceViewModel.deviceDataBean.gear
            )
        }
        // A saved gear above 1 arms restore for any non-idle flag.
        if (mDeviceViewModel.deviceDataBean.countdownFlag != 0 && mDeviceViewModel.deviceDataBean.gear > 1) {
            mDeviceViewModel.enableRestoreGear = true
        }
    }

    /**
     * 连接设备失败
     */
    override fun onConnectFail() {
        super.onConnectFail()
        // Pauses with the selected mode's command and refreshes, so the screen shows the paused
        // controls.
        mDeviceViewModel.onPauseWork(
            PositionEnum.valueOf(deviceMode.name),
            modeList[currentIndex].command,
            mDeviceViewModel.deviceDataBean.gear
        )
        refreshStatus("蓝牙断连")
    }

    /**
     * 蓝牙关闭
     */
    override fun onCloseBlueTooth() {
        super.onCloseBlueTooth()
        // Same pause and refresh as a failed connection.
        mDeviceViewModel.onPauseWork(
            PositionEnum.valueOf(deviceMode.name),
            modeList[currentIndex].command,
            mDeviceViewModel.deviceDataBean.gear
        )
        refreshStatus("蓝牙断开")
    }

    /**
     * Set false at completion and updated in onVisible from the service's playing state.
     */
    var musicIsPlaying = false

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Drops the callbacks this page gave the service, so the service does not call into a
        // destroyed view.
        musicService?.run {
            this.hasPreviousListener = null
            this.removeProgressListener { }
        }
        // The dismiss listener is cleared first, so dismissing here changes no page.
        generateDialog?.setOnDismissListener(null)
        generateDialog?.dismiss()
        generateDialog = null
        super.onDestroy()
    }

    var recordId: Long? = null

    override fun onVisible() {
        // On each visible event: refresh, register for device callbacks and reload the mode list
        // from the stored categoryId.
        super.onVisible()
        refreshStatus("onVisible")
        observerEquipment(this@EquipmentControlFragment)
        // Defaults to "1"; a stored value that is not a number makes toInt throw.
        MMKV.defaultMMKV().decodeString("categoryId", "1").let {
            onWorkModeListChange(it!!.toInt())
        }
        // While working, music paused in the service is set to STOP and then played again.
        if (mDeviceViewModel.deviceDataBean.countdownFlag == 1) {
            if (musicService?.status == PlayStatus.PAUSE) {
                musicService?.status = PlayStatus.STOP
                musicIsPlaying = musicService?.isPlaying == true
                Log.d("equipment_music", "播放值:3"+ musicIsPlaying)
                musicService?.play()
            }
        }
    }

}
