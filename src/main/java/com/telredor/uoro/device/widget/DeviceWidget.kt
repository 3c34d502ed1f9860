/*
 * Drives the device care screen: one composable picks option tables and a device series from the
 * device type, keeps the selected position, mode type, mode and gear in remembered state, and
 * renders a position picker plus a controller for the device family. Each recomposition compares
 * the caller-owned work state with the last one it saw. When they differ, it saves a work record
 * through the device service, sends start, pause or stop commands through the command object's
 * current command set, drives the music service and writes remote logs. A watch on the chest
 * position adds a skin-check flow fed by the shared device event.
 */
package com.telredor.uoro.device.widget

import android.util.Log
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.DebugApplication
import com.telredor.uoro.common_base.bean.ChildBizName
import com.telredor.uoro.common_base.bean.UserCaregiverSimpleVO
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.ble.EfaceCommand
import com.telredor.uoro.common_base.ble.PositionEnum
import com.telredor.uoro.common_base.util.RemoteLog
import com.telredor.uoro.device.DeviceControllerEfaceWidget
import com.telredor.uoro.device.DeviceControllerWidget
import com.telredor.uoro.device.DeviceDialog
import com.telredor.uoro.device.PositionWidget
import com.telredor.uoro.device.database.entity.WorkData
import com.telredor.uoro.device.service.DeviceService
import com.telredor.uoro.device.service.deviceService
import com.telredor.uoro.module_equipment.viewmodel.DeviceViewModel
import com.telredor.uoro.module_equipment.viewmodel.RecordViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.config.BaseConfig

/**
 * Shared event holder read by the chest skin-check callback, which resets it to INIT after each
 * handling so the same event is not processed twice.
 */
val deviceEvent = MutableLiveData(DeviceEvent.INIT)

@Preview()
@Composable
fun PreviewDeviceWidget() {
    val workState = remember { mutableStateOf(WorkState.IDE) }
    val showSexTip = remember {mutableStateOf(true)}
}

/**
 * Takes the caller's work state as the trigger for all start, pause and stop side effects, and
 * reports finished work ids through onWorkEnd, either at once or after the completion dialog is
 * confirmed. Position, mode type, mode and gear are local remembered state, so they reset to their
 * defaults only when this composable leaves and re-enters composition.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun DeviceWidget(
    showdevicename: MutableState<String>,
    showSexTip: MutableState<Boolean>,
    showCagivername: MutableState<String>,
    caregiverList: MutableState<List<UserCaregiverSimpleVO>>,
    selectItem: MutableState<Boolean>,
    deviceType: DeviceType,
    workState: MutableState<WorkState>,
    energy: Int?,
    onWorkEnd: (Long) -> Unit,
) {
    val owner = LocalLifecycleOwner.current
    val context = LocalContext.current

    val deviceModel = viewModel<DeviceViewModel>()
    val scope = rememberCoroutineScope()
    val recordModel = viewModel<RecordViewModel>()

    val positionEnum = remember { mutableStateOf(PositionEnum.CHEST) }
    val modeType = remember { mutableStateOf(ModeType.AUTO) }
    val gear = remember { mutableStateOf(1) }


    // Runs on every recomposition and writes the global series value: both standard and both mini
    // types map to 0, the face type to 1 and the watch to 2.
    Constant.deviceSeries = when (deviceType) {
        DeviceType.V1, DeviceType.V2 -> 0
        DeviceType.MINI_V1, DeviceType.MINI_V2 -> 0
        DeviceType.EFACE -> 1
        DeviceType.WATCH -> 2
        else -> -1
    }


    // The V1 and V2 types reuse the mini_V2 option table, so they offer the same positions and
    // modes as MINI_V2.
    val deviceOption = when (deviceType) {
        DeviceType.V1 -> DeviceOptionsConst.mini_V2
        DeviceType.V2 -> DeviceOptionsConst.mini_V2
        DeviceType.MINI_V1 -> DeviceOptionsConst.mini_V1
        DeviceType.MINI_V2 -> DeviceOptionsConst.mini_V2
        DeviceType.WATCH -> DeviceOptionsConst.watch
        DeviceType.EFACE -> DeviceOptionsConst.eFace
    }

    val positionOptions = deviceOption.positionOptions.map { it.position }
    // If the remembered position has no entry in this device's table, the first table entry is
    // used and the position state is overwritten. For example, CHEST with a table that lacks CHEST
    // falls back to entry 0 and sets the position to that entry's position.
    var positionOption = deviceOption.positionOptions.find {
        it.position.value == positionEnum.value
    }
    Log.d("TAG", "positionOptions:$positionOption")
    if (positionOption == null) {
        positionOption = deviceOption.positionOptions[0]
        positionEnum.value = positionOption.position.value
    }

    val showSwitchPositionDialog = remember {
        mutableStateOf(
            false
        )
    }
    // Computed only on the first composition, so it keeps the first position option even if the
    // option list differs on later recompositions.
    val selectPosition = remember {
        mutableStateOf(
            positionOptions.first()
        )
    }
    // Auto mode uses the first auto-list entry only when the current command set is not the face
    // command set. Because the mode type starts as AUTO, the face command set starts on the first
    // single-list mode.
    val mode = remember {
        mutableStateOf(
            if (modeType.value == ModeType.AUTO && BaseCommand.command != EfaceCommand) {
                positionOption!!.autoModeList.first()
            } else {
                positionOption!!.singleModeList.first()
            }
        )
    }
    // BEFORE and AFTER mark whether a skin check belongs to the start or the end of a chest
    // session. They are reset to BEFORE whenever the position changes.
    val detectionProgress = remember { mutableStateOf(DetectionProgress.BEFORE) }

    // Holds the last work state that was handled, so the change block below runs once per
    // transition rather than on every recomposition.
    val lastWorkState = remember {
        mutableStateOf(workState.value)
    }
    // Id of a finished work record held back until the completion dialog is confirmed. It is
    // cleared after onWorkEnd so a second confirm does nothing.
    val waitUploadWorkId = remember {
        mutableStateOf<Long?>(null)
    }

    val showCompleteDialog = remember {
        mutableStateOf(false)
    }

    // 本次护理已完成
    DeviceDialog(
        isShow = showCompleteDialog,
        title = "本次护理已完成",
        content = "快乐时光就这样悄悄溜走了",
        confirmString = "我知道了",
        onConfirm = {
            showCompleteDialog.value = false
            val takeId = waitUploadWorkId.value
            takeId?.let {
                // Only runs when an id was stored by the long-session branch of the stop handling
                // below.
                onWorkEnd(it)
            }
            waitUploadWorkId.value = null
        },
    )

    // 监听护理状态
    if (lastWorkState.value != workState.value) {
        // Updated before any side effects. Without this, every later recomposition would repeat
        // the commands and saves for the same transition.
        lastWorkState.value = workState.value
        // Copies the local mode command, mode and gear into the global command object, unless a
        // screen-on start is in progress. In that case the global values are left as they are.
        if (!BaseCommand.isScreenONStart()) {
            BaseCommand.modeCommand = mode.value.command!!.first()
            BaseCommand.mode.value = mode.value
            BaseCommand.gear = gear.value
        }
        println("状态改变:${lastWorkState.value} mode:${mode.value} gear:${BaseCommand.gear}")
        // Reuses the current work record if there is one. Otherwise it builds a new one with no id
        // for this device type, Bluetooth MAC and logged-in member.
        val workData = deviceService.getWorkData() ?: WorkData(
            id = null,
            deviceType = deviceType,
            mac = BluetoothManage.mac,
            userId = LoginImpl.userInfo?.memberId,
            memberId = LoginImpl.userInfo?.memberId,
        )
        // The run call comes before the save, and the save reads the duration with !!, so the
        // duration value must be non-null at this point.
        DeviceService.run()
        deviceService.save(workData.apply {
            position = selectPosition.value.value
            this.modeType = modeType.value
            this.mode = mode.value
            this.gear = gear.value
            duration = DeviceService.duration.value!!
            this.workState = workState.value
        })
        // These branches only act on START, PAUSE and IDE. Any other state gets the save above and
        // the logging below but no command.
        when (workState.value) {
            WorkState.START -> {
                BaseCommand.command.startBioelectricity()
                DebugApplication.instance().musicService?.play()
                RemoteLog.saveLog(
                    "播放音乐",
                    "播放音乐，部位【${selectPosition.value.name}】，模式类型:${modeType.value.name} 模式【${mode.value.name}】，音乐名称【${DebugApplication.instance().musicService?.current?.name}】"
                )
                // Records the start with the global position and mode command, the local gear, and
                // zero for the last two arguments.
                recordModel.onStartWork(BaseCommand.position.value, BaseCommand.modeCommand, gear.value, 0, 0)

                // The record is fetched again after the first save, so device details and location
                // are added on top of the fields just written. The device info must be non-null
                // here or the !! throws.
                val startWorkData = deviceService.getWorkData() ?: WorkData(
                    id = null,
                    deviceType = deviceType,
                    mac = BluetoothManage.mac,
                    userId = LoginImpl.userInfo?.memberId,
                    memberId = LoginImpl.userInfo?.memberId,
                )
                DeviceService.run()
                deviceService.save(startWorkData.apply {
                    bluetoothName = BaseCommand.deviceInfo!!.bluetoothName
                    this.deviceModel = BaseCommand.deviceInfo!!.deviceModel
                    deviceEdition = BaseCommand.deviceInfo!!.deviceEdition
                    deviceName = BaseCommand.deviceInfo!!.deviceName

                    // The member id saved here comes from the temporary caregiver id and overrides
                    // the logged-in member id used when the record was created.
                    memberId = Constant.tempCaregiverId

                    // Location is read from the key-value store, with an empty string when no
                    // value was stored.
                    longitude = BaseConfig.kv.getString("longitude", "")
                    latitude = BaseConfig.kv.getString("latitude", "")

                })
            }

            WorkState.PAUSE -> {
                BaseCommand.command.pauseBioelectricity()
                DebugApplication.instance().musicService?.pause()
                RemoteLog.saveLog(
                    ChildBizName.cb10.alias,
                    "暂停音乐，部位【${selectPosition.value.name}】，模式类型:${modeType.value.name} 模式【${mode.value.name}】，音乐名称【${DebugApplication.instance().musicService?.current?.name}】"
                )
            }

            WorkState.IDE -> {
                BaseCommand.command.stopBioelectricity()
                // Only a saved record with an id ends a session. Stopping with no stored record
                // skips all end handling.
                deviceService.getWorkData()?.id?.let {
                    println("本次护理结束:${DeviceService.duration.value}")
                    // At 720 or more, the end is deferred. For example, 800 stores the id and
                    // shows the completion dialog, while 300 calls onWorkEnd at once. A watch on
                    // the chest at 800 neither shows the dialog nor calls onWorkEnd.
                    if (DeviceService.duration.value!! >= 720) {
                        if (deviceType == DeviceType.WATCH && positionEnum.value == PositionEnum.CHEST) {
                            // 保持结束前的状态
                        } else {
                            // 播放完毕
                            waitUploadWorkId.value = it
                            showCompleteDialog.value = true
                        }
                    } else {
                        onWorkEnd(it)
                    }

                }
                // Gear returns to 1 and the current record is cleared, so the next START builds a
                // fresh work record.
                gear.value = 1
                deviceService.setWorkData(null)
                DebugApplication.instance().musicService?.pause()
                RemoteLog.saveLog(
                    ChildBizName.cb10.alias,
                    "暂停音乐，部位【${selectPosition.value.name}】，模式类型:${modeType.value.name} 模式【${mode.value.name}】，音乐名称【${DebugApplication.instance().musicService?.current?.name}】"
                )
            }

            else -> {}
        }

        // These command bytes are used only for the debug log line below. The remote log rebuilds
        // the same selection inline.
        val hex = when (workState.value) {
            WorkState.START ->
                BaseCommand.command.startBioelectricityCommand

            WorkState.PAUSE ->
                BaseCommand.command.pauseBioelectricityCommand

            WorkState.IDE ->
                BaseCommand.command.stopBioelectricityCommand

        }
        Log.d(
            "TAG",
            "App发送给设备指令:${BaseCommand.byteArrayTo16String(hex)}"
        )

        // The log title follows the new state, and only the stop case appends the session duration
        // to the message.
        RemoteLog.saveLog(
            when (workState.value) {
                WorkState.START -> {
                    "开始护理"
                }

                WorkState.PAUSE -> {
                    "暂停护理"
                }

                else -> {
                    "结束护理"
                }
            },
            "部位【${selectPosition.value.value.alias}】，模式类型【${modeType.value.alias}】,模式【${mode.value.name}】, 档位【${gear.value}】，模式指令【${mode.value.command}】, 发送指令【${
                BaseCommand.byteArrayTo16String(
                    when (workState.value) {
                        WorkState.START -> {
                            BaseCommand.command.startBioelectricityCommand
                        }

                        WorkState.PAUSE -> {
                            BaseCommand.command.pauseBioelectricityCommand
                        }

                        else -> {
                            BaseCommand.command.stopBioelectricityCommand
                        }

                    }
                )
            }】${
                when (workState.value) {
                    WorkState.IDE -> {
                        "，本次护理时长【${DeviceService.duration.value}】秒。"
                    }

                    else -> {
                        ""
                    }
                }
            }"
        )
    }


    // Prints on every recomposition of this composable, not only when the work state changes.
    println("<----------------------设备页面重新渲染------------------------>")
    Column(
        modifier = Modifier
            .background(
                Color(0xFFEEF6F5)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every type except the face device gets the two-slot position picker. It reads index 1,
        // so these option tables need at least two positions.
        if (deviceType != DeviceType.EFACE) {
            val defaultLeftPosition = positionOptions[0]
            val defaultRightPosition = remember { mutableStateOf(positionOptions[1]) }
            PositionWidget(
                positionOptions,
                selectPosition,
                defaultLeftPosition,
                defaultRightPosition,
            ) { newPosition, lastPosition ->

                println("切换位置:current:${newPosition.value.name} position:${selectPosition.value.name} newIndex:${lastPosition.name}")
                // Switching is refused while a session is started or paused. The dialog asks the
                // user to end the session first, and no state changes.
                if (workState.value == WorkState.START || workState.value == WorkState.PAUSE) {
                    showSwitchPositionDialog.value = true
                } else {
                    // Applies the new position, then resolves its option entry with the same
                    // fallback to entry 0 used at the top. Mode resets to the first entry of the
                    // auto or single list, gear to 1, and the skin check to BEFORE. The global
                    // position is updated last.
                    selectPosition.value = lastPosition
                    newPosition.value = lastPosition
                    positionEnum.value = selectPosition.value.value
                    positionOption = deviceOption.positionOptions.find {
                        it.position.value == positionEnum.value
                    }
                    Log.d("TAG", "positionOptions:$positionOption")
                    if (positionOption == null) {
                        positionOption = deviceOption.positionOptions[0]
                    }
                    // Unlike the initial mode choice, this one does not check the face command set
                    // and uses the auto list whenever the mode type is AUTO.
                    mode.value = if (modeType.value == ModeType.AUTO) {
                        positionOption!!.autoModeList.first()
                    } else {
                        positionOption!!.singleModeList.first()
                    }
                    gear.value = 1
                    detectionProgress.value = DetectionProgress.BEFORE
                    BaseCommand.position.value = lastPosition.value
                }
            }
        }

        // The skin-check flow exists only for a watch on the chest position. Its remembered states
        // are created inside this branch, so leaving the chest position drops them.
        if (deviceType == DeviceType.WATCH && positionEnum.value == PositionEnum.CHEST) {
            val showSkinFail = remember {
                mutableStateOf(false)
            }
            val checkSkinEnable = remember {
                mutableStateOf(false)
            }
            // A true argument marks a check at the start of a session and turns on the loading
            // overlay first. The result is then read from the shared device event rather than
            // passed in.
            val checkSkinEvent: (Boolean) -> Unit = { startCheckSkin ->
                if (startCheckSkin) {
                    checkSkinEnable.value = startCheckSkin
                }
                when (deviceEvent.value) {
                    // A failure during a start check only hides the loading overlay. A failure
                    // during an end check moves to AFTER, then either continues as if connected
                    // when the stored chest_no_skin flag is true, or shows the failure dialog.
                    DeviceEvent.CHECK_SKIN_FAIL -> {
                        checkSkinEnable.value = false
                        if (!startCheckSkin) {
                            detectionProgress.value = DetectionProgress.AFTER
                            if (SpUtil().getKV().decodeBool("chest_no_skin", false)) {
                                sendMessageWithSpeed(EfaceWelfareLevel.weak, startCheckSkin = false) {
                                    onChestConnected(
                                        checkSkinEnable = checkSkinEnable,
                                        detectionProgress = detectionProgress,
                                        selectPosition = selectPosition,
                                        modeType = modeType,
                                        mode = mode,
                                        gear = gear,
                                        deviceType = deviceType,
                                        workState = workState,
                                    )
                                }
                            } else {
                                showSkinFail.value = true
                            }
                        }
                    }

                    // A success sets the progress from the check type, then sends the weak level
                    // and runs the chest-connected handling once the send completes.
                    DeviceEvent.CHECK_SKIN_SUCCESS -> {
                        checkSkinEnable.value = false
                        if (startCheckSkin) {
                            detectionProgress.value = DetectionProgress.BEFORE
                        } else {
                            detectionProgress.value = DetectionProgress.AFTER
                        }
                        sendMessageWithSpeed(EfaceWelfareLevel.weak, startCheckSkin = startCheckSkin) {
                            onChestConnected(
                                checkSkinEnable = checkSkinEnable,
                                detectionProgress = detectionProgress,
                                selectPosition = selectPosition,
                                modeType = modeType,
                                mode = mode,
                                gear = gear,
                                deviceType = deviceType,
                                workState = workState,
                            )
                        }
                    }

                    else -> {}
                }
                deviceEvent.value = DeviceEvent.INIT
            }

            // Shown while a skin check is in progress. Every event outcome, and both dialog
            // buttons, turn it off.
            Loading(
                isShow = checkSkinEnable, text = "检测中..."
            )

            // The reason text interpolates the global device model name and the customer service
            // string resource.
            val checkSkinFailReason =
                "1.使用${BaseCommand.deviceModelName}侧边探针进行检测，并跟胸部皮肤保持接触5秒； \n2.${BaseCommand.deviceModelName}可能电量过低；\n3.如果依旧无法检测，请联系微信客服 ${
                    context.getString(com.telredor.uoro.module_equipment.R.string.service_wechat)
                }；"

            // 检测不成功
            DeviceDialog(
                isShow = showSkinFail,
                title = "检测不成功",
                subTitle = "检测失败的可能原因",
                content = checkSkinFailReason,
                closeString = "放弃检测",
                confirmString = "再试一次",
                onClose = {
                    checkSkinEnable.value = false
                    showSkinFail.value = false
                    if (detectionProgress.value == DetectionProgress.AFTER) {
                        // Giving up only has an effect after an end check. It resets to BEFORE and
                        // ends the session using the member's last record from the work database,
                        // if that record has an id.
                        detectionProgress.value = DetectionProgress.BEFORE
                        // 结束本次护理任务
                        val workDB = deviceService.workDB
                        val workData = workDB.findLast(LoginImpl.userInfo?.memberId)
                        workData?.id?.apply {
                            onWorkEnd(this)
                        }
                    }
                },
                onConfirm = {
                    showSkinFail.value = false
                    checkSkinEnable.value = false
                    checkSkinEvent(detectionProgress.value == DetectionProgress.BEFORE)
                }
            )
            // Marks each recomposition of the chest branch in the console output.
            println("<----------------------WATCH 重新渲染------------------------>")
            // Gets the progress state, the standard controller, a chart area hosting a classic
            // view, the loading state, and the check callback, which it can call to start a skin
            // check.
            ChestDetectionWidget(
                detectionProgress,
                deviceWidget = {
                    DeviceControllerWidget(
                        deviceType,
                        positionOption!!,
                        workState,
                        modeType,
                        mode,
                        gear,
                        energy,
                    )
                },
                chartWidget = {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The factory runs once per view instance. The update block re-registers
                        // both observers, removing the old ones first, so the same owner never
                        // holds two observers on one source.
                        AndroidView(factory = {
                            DeviceWidget(context).apply {
                                // The initial button state follows the charge flag on the top
                                // singleton. Later status events can switch it either way.
                                if (TopSingleton.instance.charge) {
                                    enabledBtnMode()
                                } else {
                                    disabledBtnMode()
                                }
                            }
                        }, update = { view ->
                            deviceModel.batteryEvent.removeObservers(owner)
                            deviceModel.batteryEvent.observe(owner) {
                                (view as DeviceWidget).setBattery(it)
                            }
                            deviceModel.deviceStatusObserver.removeObservers(owner)
                            deviceModel.deviceStatusObserver.observe(owner) {
                                // BATTERY and APK statuses disable the buttons and set the global
                                // disable flag, MCU enables both, and any other status leaves them
                                // unchanged.
                                when (it) {
                                    DeviceStatus.BATTERY -> {
                                        (view as DeviceWidget).disabledBtnMode()
                                        Constant.disable = true
                                    }

                                    DeviceStatus.APK -> {
                                        (view as DeviceWidget).disabledBtnMode()
                                        Constant.disable = true
                                    }

                                    DeviceStatus.MCU -> {
                                        (view as DeviceWidget).enabledBtnMode()
                                        Constant.disable = false
                                    }

                                    else -> {}
                                }
                            }

                        })
                    }
                },
                checkSkinEnable,
                checkSkinEvent
            )
        } else if (deviceType == DeviceType.EFACE) {
            // The face device gets its own controller, which also receives the device name, sex
            // tip, caregiver name, caregiver list and selection states passed into this
            // composable.
            DeviceControllerEfaceWidget(
                showdevicename,
                showSexTip,
                showCagivername,
                deviceType,
                positionOption!!,
                workState,
                modeType,
                mode,
                gear,
                energy,
                caregiverList,
                selectItem
            )
        } else {
            // The standard, mini and any other non-face, non-chest-watch types use the shared
            // controller with the resolved position option.
            DeviceControllerWidget(
                deviceType,
                positionOption!!,
                workState,
                modeType,
                mode,
                gear,
                energy,
            )
        }
        // Posted on every composition of this column, so each recomposition queues another refresh
        // event 500 ms later.
        LiveEventBus.get("refresh_equipment_home", Boolean::class.java).postDelay(true, 500)
    }



    // 切换位置提示框
    DeviceDialog(
        showSwitchPositionDialog, false, true, contentWidget = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // Names the currently selected position twice, telling the user which session to
                // end before switching.
                Text(
                    "目前正在${selectPosition.value.name}护理,\n请先结束${selectPosition.value.name}护理再切换部位",
                    style = TextStyle(
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    )


    // Remembered dialog flag that starts hidden. This function never sets it, so it only opens if
    // the sync dialog itself changes the flag.
    val showSyncDialog = remember {
        mutableStateOf(false)
    }
    SyncDataDialog(
        isShow = showSyncDialog
    )
}
