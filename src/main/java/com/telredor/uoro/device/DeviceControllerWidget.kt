/*
 * Draws the device control card as a Compose column. From top to bottom it shows a countdown
 * header with a battery icon and a low-battery dialog, then a cover image or animation picked by
 * work state, then a tip banner, then mode selection, start, gear and music controls, and an
 * energy section. The caller owns the workState, modeType, mode and gear holders. Child
 * composables write to them directly, so a change made in one child recomposes every reader. The
 * mode-type switcher also copies the chosen type into the global BaseCommand.modeType, and the tip
 * lookup reads that value back. Several parts also read DeviceService.duration and the MMKV flag
 * "device_new_ui" during composition.
 */
package com.telredor.uoro.device

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.ImageLoader
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.telredor.uoro.common_base.bean.Mode
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.PositionEnum
import com.telredor.uoro.common_base.ble.WatchCommand
import com.telredor.uoro.common_base.ble.ModeType as ModeType_
import com.telredor.uoro.common_base.util.RemoteLog
import com.telredor.uoro.device.service.DeviceService
import com.telredor.uoro.device.widget.AutoModeIndicator
import com.telredor.uoro.device.widget.DeviceType
import com.telredor.uoro.device.widget.MarqueeText
import com.telredor.uoro.device.widget.ModeType
import com.telredor.uoro.device.widget.ModeTypeIndicator
import com.telredor.uoro.device.widget.PositionOptions
import com.telredor.uoro.device.widget.isUoro
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.bean.MaxGearLimit
import com.telredor.uoro.module_equipment.viewmodel.DeviceViewModel
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.tencent.mmkv.MMKV

/**
 * Colour of the countdown text in the header.
 */
val themeColor = Color(0xFF077F6A)
/**
 * Fixed tip text that ends every banner message. When no gear configuration matches, the banner
 * shows this text alone.
 */
val addTips = "护理中请勿熄屏，熄屏后将导致护理可能会暂停"

/**
 * Receives state holders rather than values, so the children can change work state, mode type,
 * mode and gear for the caller. For WATCH and EFACE devices it writes modeType during composition,
 * and it writes only when the value differs. Without that check, every recomposition would write
 * the state again and schedule yet another recomposition.
 */
@ExperimentalAnimationApi
@Composable
fun DeviceControllerWidget(
    deviceType: DeviceType,
    options: PositionOptions,
    workState: MutableState<WorkState>,
    modeType: MutableState<ModeType>,
    mode: MutableState<Mode>,
    gear: MutableState<Int>,
    energy: Int?
) {
    println("<----------------------设备控制器重新渲染------------------------>")
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner. The
    // DeviceViewModel requested here and in the other composables is therefore one shared instance
    // within that owner.
    val equipmentModel: EquipmentViewModel = viewModel()
    val context = LocalContext.current
    Card(
        modifier = Modifier.padding(16.dp),
        shape = RoundedCornerShape(13.dp),
        contentColor = Color.White,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            HeaderInfo()
            Spacer(modifier = Modifier.height(30.dp))
            CoverStatus(
                workState.value,
                options.position,
                mode.value,
            )
            Spacer(modifier = Modifier.height(11.dp))

            // When this flag is true, the device-id check in the lookup below is skipped. The
            // first entry whose position index and mode name match then wins, whichever device it
            // belongs to.
            val decodeBool = MMKV.defaultMMKV().decodeBool("device_new_ui", false)
            val deviceModel: DeviceViewModel = viewModel()
            // If home data has not loaded yet, this is null and modegearVo stays null, so the
            // banner shows only addTips.
            val homeData = equipmentModel.deviceHomeDataData.value
            // 查找与当前设备、部位和模式相匹配的档位配置
            val modegearVo: MaxGearLimit? = homeData?.modeGearVOList?.firstOrNull {
                // firstOrNull stops at the first entry that passes. Only the entries up to and
                // including the match are logged.
                Log.d("TAG", "deviceId modegearVo:${it}")
                val deviceId = it.deviceId
                val type = it.type
                val modeName = it.modeName
                val note = it.note
                val maxGear = it.maxGear
                Log.d(
                    "TAG",
                    "__deviceId:${deviceId},__type:${type},__modeName:${modeName},__note:${note},__maxGear：${maxGear}"
                )

                (BaseCommand.deviceInfo?.deviceId == deviceId || decodeBool) &&
                        options.position.value.index == type &&
                        (if (BaseCommand.modeType.value == ModeType_.AUTO) {
                            // In AUTO, the expected name is built from BaseCommand.position's
                            // alias plus a fixed suffix, not from options.position. The dialog
                            // text in ModeController builds the same suffix.
                            modeName == BaseCommand.position.value.alias + "经典模式"
                        } else {
                            modeName == mode.value.name
                        })
            }
            Log.d(
                "TAG",
                "BaseCommand.deviceInfo?.deviceId:${BaseCommand.deviceInfo?.deviceId},options.position.value.index:${options.position.value.index},mode.value.name:${mode.value.name}"
            )

            println("NOTE:${modegearVo?.note}")
            // A match turns the banner into the entry's note, a run of spaces, and then addTips.
            // Otherwise the banner is addTips alone.
            var noteCmd  = addTips + ""
            if (null != modegearVo) {
                noteCmd = modegearVo?.note + "       " + addTips
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .height(16.dp)
                    .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    ImageBitmap.imageResource(R.mipmap.bg_device_tip),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                )

                // 提示文字过长时使用跑马灯显示
                if (noteCmd.length > 28) {
                    // The threshold counts UTF-16 characters. A 29-character text scrolls, while
                    // one of 28 or fewer is drawn static and centred at 90% width.
                    MarqueeText(
                        text = noteCmd, modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        color = Color(0xFFA65E01),
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center
                    )
                } else {

                    Text(
                        text = noteCmd, modifier = Modifier
                            .fillMaxWidth(0.9f)
                            .clip(RoundedCornerShape(30.dp)),
                        color = Color(0xFFA65E01),
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center
                    )

                }

                Spacer(modifier = Modifier.height(6.dp))
            }

            // A watch gets only the single-mode selector, with no mode-type switcher, so it is
            // always pinned to SINGLE.
            if (deviceType == DeviceType.WATCH) {

                if (modeType.value != ModeType.SINGLE) {

                    modeType.value = ModeType.SINGLE
                }


                SingleModeIndicator(
                    modeList = options.singleModeList,
                    workState = workState,
                    mode = mode,
                    selectTextStyle = TextStyle(color = Color(0xFF339684), fontSize = 13.sp),
                    unselectTextStyle = TextStyle(color = Color(0xFF339684), fontSize = 11.sp),
                    selectTabModifier = Modifier
                        .size(69.dp)
                        .background(Color(0xFFE8FBF7), RoundedCornerShape(8.dp)),
                    unselectTabModifier = Modifier.size(69.dp)
                )
            } else {
                // EFACE is pinned to SINGLE as well, but it still gets the full ModeController
                // with its switcher. The red dot is shown only for MINI_V2 when the position is
                // neither LADY nor BUTTOCKS.
                if (deviceType == DeviceType.EFACE && modeType.value != ModeType.SINGLE) {
                    modeType.value = ModeType.SINGLE
                }


                ModeController(
                    position = options.position,
                    modeType = modeType,
                    mode = mode,
                    workState = workState,
                    autoModeList = options.autoModeList,
                    singleModeList = options.singleModeList,
                    isShowRedDot = deviceType == DeviceType.MINI_V2 &&
                            options.position.value != PositionEnum.LADY && options.position.value != PositionEnum.BUTTOCKS
                )


            }
            // StartController and GearAndMusicController share the same gear holder, so a gear
            // change made in one is seen by the other.
            StartController(
                workState = workState,
                gear = gear
            )

            // observeAsState() starts from the LiveData's current value. If DeviceService.duration
            // has no value yet, the !! throws a NullPointerException on first composition.
            GearAndMusicController(
                workState.value,
                gear,
                deviceModel,
                options.position.value,
                DeviceService.duration.observeAsState().value!!
            )
            // modeType, mode and gear are passed as snapshots; EnergyWidget uses them only for its
            // log message.
            EnergyWidget(
                energy,
                deviceType,
                workState,
                options,
                modeType.value,
                mode.value,
                gear.value,
                context
            )
            Spacer(modifier = Modifier.height(16.dp))

        }
    }

}

/**
 * Draws an indented divider between spacers. When energy is non-null, it also runs two checks that
 * apply only to watches: it writes a remote log when energy is zero while the device is running,
 * and it notices each whole minute of service duration.
 */
@Composable
private fun EnergyWidget(
    energy: Int?,
    type: DeviceType,
    workState: MutableState<WorkState>,
    options: PositionOptions,
    modeType: ModeType,
    mode: Mode,
    gear: Int,
    context: Context
) {
    Spacer(modifier = Modifier.height(16.dp))
    Divider(
        modifier = Modifier.fillMaxWidth(0.94f),
        color = Color(0xFFDEEEEB),
        startIndent = 20.dp
    )
    Spacer(modifier = Modifier.height(16.dp))
    // Remembered with the energy as key, so a new energy argument replaces the held value.
    val energyState = remember(energy) {
        mutableStateOf(energy)
    }
    // A null energy skips everything below, so only the divider and spacers appear.
    if (energyState.value != null) {

        val showFlag = remember {
            mutableStateOf(false)
        }
        // This runs during composition, so the remote log is saved again on every recomposition
        // while a watch is started with zero energy. The log records position, mode type, mode,
        // gear, the mode command and the start command as a hex string.
        if (type == DeviceType.WATCH && (energyState.value == null || energyState.value == 0) && workState.value == WorkState.START) {
            println("AAAB:能量不足 PAUSE")
            RemoteLog.saveLog(
                "能量不足",
                "部位【${options.position.value.name}】，模式类型【${modeType.alias}】,模式【${mode.name}】, 档位【${gear}】，模式指令【${mode.command}】, 发送指令【${BaseCommand.byteArrayTo16String(BaseCommand.command.startBioelectricityCommand)}】"
            )
        }
        // gearState holds the last duration value already handled here, so each whole minute is
        // acted on only once.
        val gearState = remember { mutableStateOf(0) }
        val deviceModel: DeviceViewModel = viewModel()
        val durationState = DeviceService.duration.observeAsState()

        // Example: duration reaches 120, and 120 % 60 == 0 with gearState at 0, so gearState
        // becomes 120. Later recompositions at 120 are skipped, and 180 passes again.
        if ((type == DeviceType.WATCH) && (workState.value == WorkState.START) && (durationState.value != 0) && (durationState.value!! % 60 == 0) && (gearState.value != durationState.value)) {

            gearState.value = durationState.value!!

            if (energyState.value!! > 0) {


                println("能量值改变:${energyState.value}")


            }

        }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Spacer(modifier = Modifier.width(16.dp))
        }
    }

}

/**
 * Changes the mode type. While the device is running or paused, it pauses the device, remembers
 * the prior state and asks for confirmation. Otherwise it resets to IDE and selects the first mode
 * of the target list. first() throws NoSuchElementException if that list is empty.
 */
@ExperimentalAnimationApi
@Composable
private fun ModeController(
    position: Position,
    modeType: MutableState<ModeType>,
    mode: MutableState<Mode>,
    workState: MutableState<WorkState>,
    autoModeList: List<Mode>,
    singleModeList: List<Mode>,
    isShowRedDot: Boolean = false
) {
    println("<----------------------模式控制器重新渲染------------------------>")
    val isShowSwitchModeTypeDialog = remember {
        mutableStateOf(false)
    }
    // Initialised once from the first composition. After that it changes only when the dialog
    // opens, so Cancel restores START or PAUSE as it was at that moment.
    val stateBeforeDialog = remember { mutableStateOf(workState.value) }
    ModeTypeIndicator(
        positionName = position.name,
        modeType = modeType,
        isShowRedDot = isShowRedDot
    ) { targetType ->
        if (targetType != modeType.value) {
            if (workState.value == WorkState.START || workState.value == WorkState.PAUSE) {
                isShowSwitchModeTypeDialog.value = true
                stateBeforeDialog.value = workState.value
                println("AAAB:模式类型改变 PAUSE")
                workState.value = WorkState.PAUSE
            } else {
                println("状态：模式类型改变")
                workState.value = WorkState.IDE
                modeType.value = targetType
                mode.value =
                    if (targetType == ModeType.AUTO) autoModeList.first() else singleModeList.first()
            }
        }
    }
    Spacer(modifier = Modifier.height(32.dp))
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, end = 18.dp)
            .size(69.dp),
        contentAlignment = Alignment.Center
    ) {
        // These BaseCommand writes run on every composition of this box. They keep the global mode
        // type equal to the UI mode type, and the tip lookup in DeviceControllerWidget reads that
        // global in its AUTO check.
        if (modeType.value == ModeType.AUTO) {
            AutoModeIndicator(
                modeList = autoModeList,
                workState = workState.value,
                mode = mode
            )
             BaseCommand.setCurmodeType("AUTO")
            BaseCommand.modeType.value =ModeType_.AUTO
        } else {
            // Both branches show the same selector. Only isUoro() decides whether the tinted 69dp
            // tab styling is applied or the indicator's own defaults are used.
            if (isUoro()) {
                SingleModeIndicator(
                    modeList = singleModeList,
                    workState = workState,
                    mode = mode,
                    selectTextStyle = TextStyle(color = Color(0xFF339684), fontSize = 13.sp),
                    unselectTextStyle = TextStyle(color = Color(0xFF339684), fontSize = 11.sp),
                    selectTabModifier = Modifier
                        .size(69.dp)
                        .background(Color(0xFFE8FBF7), RoundedCornerShape(8.dp)),
                    unselectTabModifier = Modifier.size(69.dp)
                )
            } else {
                SingleModeIndicator(
                    modeList = singleModeList,
                    workState = workState,
                    mode = mode,
                )
            }

          BaseCommand.setCurmodeType("SINGlE")
            BaseCommand.modeType.value =ModeType_.MANUAL
        }
    }
    // The question names the target type: "single mode" when AUTO is current, otherwise the
    // position alias with the classic-mode suffix.
    val msg =
        "是否切换${if (modeType.value == ModeType.AUTO) "单项模式" else position.value.alias + "经典模式"}，切换后将重新计算数据"
    // Cancel restores the state from before the dialog. Confirm sets IDE and flips the mode type.
    DeviceDialog(
        isShow = isShowSwitchModeTypeDialog,
        title = msg,
        closeString = "不切换", confirmString = "切换模式",
        onClose = {
            isShowSwitchModeTypeDialog.value = false
            workState.value = stateBeforeDialog.value
        }, onConfirm = {
            workState.value = WorkState.IDE
            modeType.value = if (modeType.value == ModeType.AUTO) ModeType.SINGLE else ModeType.AUTO
            mode.value =
                if (modeType.value == ModeType.AUTO) autoModeList.first() else singleModeList.first()
            isShowSwitchModeTypeDialog.value = false
        }
    )
}

/**
 * Picks the cover image or animation for the current work state. A new ImageLoader is built on
 * every composition. It registers ImageDecoderDecoder on API 28 (P) and above, and GifDecoder
 * below that, so animated resources can be decoded.
 */
@Composable
private fun CoverStatus(workState: WorkState, position: Position, mode: Mode) {
    val context = LocalContext.current
    val loader = ImageLoader.Builder(context)
        .componentRegistry {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder(context))
            } else {
                add(GifDecoder())
            }
        }
        .build()

    // The framed variant is used when the new-UI flag is set or a device alias exists. It adds a
    // 3dp border in the same rounded shape as the clip. Both variants end up 217dp tall with 32dp
    // side padding.
    var modifier:Modifier=if(MMKV.defaultMMKV().decodeBool("device_new_ui",false)|| BaseCommand.deviceInfo?.alias != null){

        Modifier
            .fillMaxWidth()
            .padding(start = 32.dp, end = 32.dp)
            .height(217.dp)
            .clip(RoundedCornerShape(15.dp))
            .border(
                3.dp,
                Color(0xFF339684),
                RoundedCornerShape(15.dp)
            )

    }
    else{
        Modifier
            .fillMaxWidth()
            .height(217.dp)
            .padding(start = 32.dp, end = 32.dp)
            .clip(RoundedCornerShape(15.dp))
    }


    println("<----------------------封面重新渲染------------------------>")

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopCenter
    ) {

        // A paused LADY position loads the pause animation through LocalImageLoader.current
        // instead of the GIF-capable loader. All other cases use that loader: IDE shows
        // normalCover, START shows startAnimRes, PAUSE shows pauseAnimRes, and any other state
        // falls back to normalCover.
        val painter =
            if (position.value == PositionEnum.LADY && workState == WorkState.PAUSE) {
                rememberImagePainter(
                    ImageRequest.Builder(context)
                        .data(data = mode.pauseAnimRes)
                        .build(),
                    imageLoader = LocalImageLoader.current,
                )
            } else rememberImagePainter(
                ImageRequest.Builder(context)
                    .data(
                        data = when (workState) {
                            WorkState.IDE -> position.normalCover
                            WorkState.START -> mode.startAnimRes
                            WorkState.PAUSE -> mode.pauseAnimRes
                            else -> position.normalCover
                        }
                    ).build(),
                imageLoader = loader,
            )

        Image(
            painter = painter, contentDescription = null, modifier =   modifier, alignment = Alignment.Center, contentScale = ContentScale.Crop
        )

        // The version tag appears only for a non-null, non-empty alias. It is lifted 22dp so that
        // it straddles the cover's top edge.
        BaseCommand.deviceInfo?.alias?.let { val_title ->
            if (!BaseCommand.deviceInfo?.alias.equals("")) {
                Box(modifier = Modifier.offset(y = (-22).dp), contentAlignment = Alignment.Center){

                    Image(bitmap = ImageBitmap.imageResource(R.mipmap.ic_device_version_tag), contentDescription = null)

                    Text(
                        text = val_title,
                        color = Color.White,
                        fontSize = 16.sp,
                    )
                }
            }
        }

    }
}


/**
 * Shows the time left from a 720-second session, a battery icon for non-watch commands, and a
 * staged low-battery dialog. A missing battery reading counts as 100 throughout.
 */
@Composable
private fun HeaderInfo() {
    val deviceModel: DeviceViewModel = viewModel()

    // 手表模式且工作状态不为空闲时使用 BaseCommand 记录的使用时长
    val durationInt: Int =
        if (BaseCommand.command == WatchCommand && BaseCommand.workState.value !== WorkState.IDE) {

            BaseCommand.useDuration.value!!
        } else {
            // The service duration has the same rule as in DeviceControllerWidget: the !! throws
            // if the LiveData holds no value yet.
            DeviceService.duration.observeAsState().value!!
        }

    val state = remember { BaseCommand.bioelectric }
    // protectLevel is the battery level below which the dialog opens. Example: at battery 35, 40 >
    // 35 opens the dialog. Confirming sets the level to 20, so the dialog stays closed until the
    // battery drops below 20. Confirming again sets it to 0, which no battery value from 0 upward
    // can go below.
    val protectLevel = remember { mutableStateOf(40) }
    val showLow = remember {
        mutableStateOf(
            protectLevel.value > state.value?.battery ?: 100
        )
    }

    // Opens the dialog whenever the battery is below protectLevel. The inner check avoids writing
    // a value that is already true.
    if (
        ((BaseCommand.workState.value == WorkState.START) &&
                (protectLevel.value > state.value?.battery ?: 100)) ||
        (protectLevel.value > state.value?.battery ?: 100)
    ) {
        if (!showLow.value) {
            showLow.value = true
        }
    }

    // Once the battery is back above 40, for example after charging, the threshold returns to 40
    // and the staged warnings start over.
    if (
        (protectLevel.value <= 40) &&
        (state.value?.battery ?: 100 > 40)
    ) {
        protectLevel.value = 40
    }


    // Below 20% the dialog uses the stronger warning text; otherwise it uses the plain reminder.
    val msg = if (state.value?.battery ?: 100 < 20)
        "请注意！当前主机电量严重不足，随时可能自动关机，请对主机充电后再使用！"
    else
        "为确保主机的正常运行，请尽快对主机进行充电！"
    // All three keys are remembered holders, so this lambda is created once and reads the current
    // battery each time it is confirmed.
    val protectCallBack = remember(state, protectLevel, showLow) {
        {
            if (state.value?.battery ?: 100 < 20) protectLevel.value = 0
            else if (state.value?.battery ?: 100 < 40) protectLevel.value = 20
            showLow.value = false
        }
    }
    DeviceDialog(
        isShow = showLow,
        title = "当前主机电量不足",
        content = msg,
        onConfirm = protectCallBack
    )

    println("<----------------------HeaderInfo重新渲染 ${BaseCommand.workState.value} ${BaseCommand.useDuration.value}------------------------>")
    Spacer(modifier = Modifier.height(18.dp))
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // Remaining seconds are converted to milliseconds for duration(). Example: duration 125
        // gives (720-125)*1000 = 595000 ms, which formats as "00:09:55".
        Text(
            text = ((720 - durationInt) * 1000).toLong().duration(),
            modifier = Modifier.fillMaxWidth(),
            color = themeColor,
            fontSize = 22.sp,
            textAlign = TextAlign.Center
        )

        // Battery is shown in five 20-point buckets. Values outside 0..100, including negatives,
        // fall through to the full icon.
        if (BaseCommand.command != WatchCommand)
        Image(
            painter = painterResource(
                id = when (state.value?.battery ?: 100) {
                    in 0..19 -> R.mipmap.ic_battery_1
                    in 20..39 -> R.mipmap.ic_battery_2
                    in 40..59 -> R.mipmap.ic_battery_3
                    in 60..79 -> R.mipmap.ic_battery_4
                    in 80..100 -> R.mipmap.ic_battery_5
                    else -> R.mipmap.ic_battery_5
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .width(39.dp)
                .height(18.dp)
                .align(Alignment.TopEnd)
                .offset(x = (-24).dp, y = 5.dp)
        )
    }
}

/**
 * Splits the milliseconds into whole hours, minutes within the hour and seconds within the minute,
 * pads each to two digits with %02d, and then substitutes them for HH, mm and ss in the pattern.
 * Hours are not capped, so 90000000 ms gives "25:00:00". Only a seconds part of exactly "-1" (from
 * -1000 to -1999 ms) is replaced with "00"; other negative parts keep their minus sign.
 */
fun Long.duration(pattern: String = "HH:mm:ss"): String = when {
    else -> {
        val hh = String.format("%02d", this / (1000 * 60 * 60))
        val mm = String.format("%02d", this % (1000 * 60 * 60) / (1000 * 60))
        val ss = String.format("%02d", (this % (1000 * 60)) / 1000)
        pattern.replace("HH", hh).replace("mm", mm).replace("ss", ss.takeIf { it != "-1" } ?: "00")
    }
}
