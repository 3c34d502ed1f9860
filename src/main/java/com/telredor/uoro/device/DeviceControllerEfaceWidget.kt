/*
 * Builds the device control screen in Compose by stacking a full-size WebView, a top bar with the
 * device icon and name, a header with caregiver and battery, the cover picture and its animation,
 * a countdown, gear and start controls, and a bottom tip bar. State comes in through MutableState
 * parameters owned by the caller. It is also read directly from the singletons BaseCommand,
 * Constant, DeviceService and MMKV, so both kinds of change drive recomposition. LiveEventBus
 * carries signals between screens: the toolbar is hidden on every composition, and CoverStatus
 * listens for cover pictures and sex on two keys while it is composed. Switching caregiver chains
 * three steps: a login as the chosen caregiver, then a check of whether sex has been filled, then
 * a posted home refresh.
 */
package com.telredor.uoro.device

import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.Observer
import coil.ImageLoader
import coil.compose.rememberImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.arouter.ARouterUtils
import com.telredor.uoro.common_base.bean.Mode
import com.telredor.uoro.common_base.bean.UserCaregiverSimpleVO
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.device.service.DeviceService
import com.telredor.uoro.device.widget.ChangeFaceDialog
import com.telredor.uoro.device.widget.DeviceType
import com.telredor.uoro.device.widget.MarqueeText
import com.telredor.uoro.device.widget.ModeType
import com.telredor.uoro.device.widget.PositionOptions
import com.telredor.uoro.module_equipment.viewmodel.DeviceViewModel
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.teltarel.common.toast
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.ui.layout.ContentScale
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.telredor.uoro.common_base.ble.PositionEnum
import com.telredor.uoro.module_equipment.R
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.telredor.uoro.common_base.ble.WatchCommand
import com.telredor.uoro.common_base.util.TextUtils
import com.telredor.uoro.device.widget.CaregiverDialog
import com.telredor.uoro.device.widget.SelectSexDialog

/**
 * Colour of the countdown text in the middle control row.
 */
val themeColor3 = Color(0xFF0A9EFA)

/**
 * Warning that the screen must stay on during care. The bottom tip bar shows it either alone or
 * after the matching gear note.
 */
val addTips2 = "护理中请勿熄屏，熄屏后将导致护理可能会暂停"

@Composable
fun DeviceControllerEfaceWidget(
    showdevicename: MutableState<String>,
    showSexTip: MutableState<Boolean>,
    showCagivername: MutableState<String>,
    deviceType: DeviceType,
    options: PositionOptions,
    workState: MutableState<WorkState>,
    modeType: MutableState<ModeType>,
    mode: MutableState<Mode>,
    gear: MutableState<Int>,
    energy: Int?,
    caregiverList: MutableState<List<UserCaregiverSimpleVO>>,
    selectItem: MutableState<Boolean>,
) {
    // Runs on every recomposition of this composable, so each log line marks one re-render.
    println("<----------------------设备控制器重新渲染------------------------>")
    val context = LocalContext.current
    // Normalizes the name to empty, so that the name check in the top bar falls back to the MAC
    // address.
    if (showdevicename.value == null){
        showdevicename.value= ""
    }

    // This is re-derived on every composition, so showSexTip always mirrors Constant.isSelectSex
    // as it stands at that moment, whatever was written to it earlier.
    if(Constant.isSelectSex==false){
        showSexTip.value= true
    }else{
        showSexTip.value= false
    }


    // viewModel() returns the instance held by the current ViewModelStoreOwner. HeaderInfo's own
    // DeviceViewModel lookup under the same owner therefore gets this same object.
    var equipmentViewModel: EquipmentViewModel = viewModel()

    var deviceViewModel: DeviceViewModel = viewModel()

    // Posted on every composition, not once, so each re-render asks the host to keep its toolbar
    // hidden.
    LiveEventBus.get<Boolean>("isShowToolBar")
        .post(false)

    //换背景弹窗
    val isShowChangeFace = remember {
        mutableStateOf(false)
    }

    // Holds the sex value shared by two children. HeaderInfo receives it as `sex`, and its sex and
    // caregiver dialogs get it. CoverStatus reads it to choose the default model picture: 0 gives
    // the woman picture and any other value gives the man picture.
    val state = remember {
        mutableStateOf(0)
    }

    // Opens the face change dialog. It is shared by the tap on the cover animation and by the
    // change-face button.
    val onClick1 = {
        isShowChangeFace.value = true
    }

    // Composed ahead of the layout. Only isShowChangeFace decides whether it is visible.
    ChangeFaceDialog(isShow = isShowChangeFace)



    // Fixed height of 690dp. The WebView, the control column and the bottom tip box are drawn on
    // top of each other in that order.
    Box(
        modifier = Modifier
            .padding(0.dp)
            .height(690.dp)
    ) {
        //获取安卓版本号
        var versionCode = Build.VERSION.SDK_INT
        //28代表9(Android P)，30代表11（Android 11）
        val imageLoader = ImageLoader.Builder(context).componentRegistry {
            if (versionCode >= 28) {
                add(ImageDecoderDecoder(context))
            } else {
                add(GifDecoder())
            }
        }.build()
        // The factory runs only when the view is created. shouldOverrideUrlLoading returns false,
        // so navigation stays inside this WebView. onRenderProcessGone returns true, which tells
        // the system the renderer crash is handled and the app process is not killed.
        AndroidView(
            factory = {
                val webview = WebView(it)
                webview.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        println("载入中了")
                    }

                    override fun onRenderProcessGone(
                        view: WebView?,
                        detail: RenderProcessGoneDetail?
                    ): Boolean {
                        println("渲染了")
                        return true
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        println("载入成功")
                        return false
                    }
                }
                webview.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                // 设置Web视图
                webview.settings.javaScriptEnabled = true
                webview.settings.useWideViewPort = true
                webview.settings.loadWithOverviewMode = true
                webview.settings.loadsImagesAutomatically = true
                webview.settings.domStorageEnabled = true
                webview.settings.loadWithOverviewMode = true

                webview.reload()
                webview.settings.allowContentAccess=true
                webview
            },
            modifier = Modifier.fillMaxSize()
        )
        // getIdentifier returns 0 when the system has no such dimen, and the pixel-size read below
        // then throws Resources.NotFoundException.
        val statusBarHeightId = context.resources.getIdentifier(
            "status_bar_height",  //资源名称，约定俗成
            "dimen",  //资源类型
            "android"  //资源目录 android：表示系统资源
        )
        //获取到的状态栏高度 单位：像素px
        val statusBarHeight = context.resources.getDimensionPixelSize(statusBarHeightId)
        // offset moves the drawn content down 54dp without changing the space the column takes up.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .offset(0.dp, 54.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon URL's first "https" (case-sensitive) becomes "http". With no deviceInfo
                // or no icon, the data is null and the painter draws nothing, but the tap target
                // stays.
                var deviceInfo=BaseCommand.deviceInfo
                var deviceicon1= deviceInfo?.deviceIcon
                var deviceicon4=deviceicon1?.replaceFirst("https", "http", false)
                Image(
                        painter = rememberImagePainter(
                        data = deviceicon4,
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(44.dp)
                        .padding(10.dp)
                        .composed {
                            // 无点击水波纹
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                enabled = true
                            ) {
                                // Settings can be opened only while the global work state is IDE.
                                // In any other state a toast refuses.
                                if (BaseCommand.workState.value== WorkState.IDE) {
                                    ARouterUtils.navFragmentActivity(
                                        context,
                                        "/equipment/device_settings"
                                    )
                                }else{
                                    "当前机器人正在为您护理中，护理状态下不支持切换到其它模块或功能".toast()
                                }
                            }
                        }
                )

                // When the name is empty, the MAC address is shown instead. The `!!` throws if
                // BaseCommand.deviceInfo is null at that point.
                val deviceName = if (showdevicename.value!! != "") {
                    showdevicename.value!!
                } else {
                    BaseCommand.deviceInfo!!.macAddr
                }
                Text(
                    text = "已连接-" + deviceName,
                    color = Color.Black,
                    fontSize = 14.sp
                )

                // Empty image with a click handler that does nothing. It balances the icon on the
                // left, so SpaceBetween keeps the name text centred.
                Image(
                    painter = rememberImagePainter(
                        data = null,
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(44.dp)
                        .padding(10.dp)
                        .composed {
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                enabled = true
                            ) {
                            }
                        }
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // `state` is passed as HeaderInfo's sex, so its dialogs write the same value
                // CoverStatus reads.
                HeaderInfo(showSexTip,state,showCagivername,selectItem,equipmentViewModel,caregiverList)
                Spacer(modifier = Modifier.height(30.dp))

                // This screen supports only single mode, so any other mode type is forced back to
                // SINGLE during composition.
                if (modeType.value != ModeType.SINGLE) {
                    modeType.value = ModeType.SINGLE
                }

                SingleEfaceModeIndicator(
                    options.singleModeList,
                    workState,
                    mode,
                    TextStyle(color = Color(0xFF0090F0), fontSize = 14.sp),
                    TextStyle(color = Color(0xFF28658E), fontSize = 14.sp),
                    Modifier
                        .width(108.5.dp)
                        .height(36.dp),
                    Modifier
                        .width(108.5.dp)
                        .height(36.dp)
                )

                // Plain values are passed, not states, so CoverStatus is called again with new
                // arguments whenever these states change here.
                CoverStatus(workState.value, options.position, mode.value, state.value, onClick1)

                // When the "device_new_ui" flag is set, the gear lookup below ignores the device
                // id check.
                val decodeBool = MMKV.defaultMMKV().decodeBool("device_new_ui", false)
                // Finds the first gear entry whose device id matches (or the flag is set), whose
                // type equals the position index, whose model matches and whose modeName equals
                // the current mode name. Example: with position index 2 and mode name "A", only an
                // entry with type 2 and modeName "A" qualifies. The `!!` reads throw if deviceInfo
                // or its model is null.
                val gearLimit = equipmentViewModel.deviceHomeDataData.value?.modeGearVOList?.firstOrNull {
                    Log.d("TAG", "deviceId modegearVo:" + it)
                    val deviceId = it.deviceId
                    val type = it.type
                    val modeName = it.modeName
                    val note = it.note
                    val maxGear = it.maxGear
                    Log.d("TAG", "__deviceId:$deviceId,__type:$type,__modeName:$modeName,__note:$note,__maxGear：$maxGear")
                    (BaseCommand.deviceInfo?.deviceId == deviceId || decodeBool)
                            && options.position.value.index == type
                            && BaseCommand.deviceInfo!!.deviceModel!! == it.deviceModel
                            && modeName == mode.value.name
                }
                Log.d(
                    "TAG",
                    "BaseCommand.deviceInfo?.deviceId:${BaseCommand.deviceInfo?.deviceId},options.position.value.index:${options.position.value.index},mode.value.name:${mode.value.name}"
                )

                // While the global work state is START, the countdown is centred with no end
                // padding. Otherwise it is right-aligned, 17dp in, and followed by the change-face
                // button. The negative offset draws this row up over the cover.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = if (BaseCommand.workState.value == WorkState.START) 0.dp else 17.dp)
                        .offset(y = -(120.dp))
                        .wrapContentHeight(),
                    horizontalArrangement = if (BaseCommand.workState.value != WorkState.START) Arrangement.End else Arrangement.Center
                ) {
                    // The elapsed duration is counted against 720 seconds and converted to
                    // milliseconds for formatting. Example: a duration of 100 gives (720 − 100) ×
                    // 1000 = 620 000 ms. The `!!` throws if the LiveData has no value yet.
                    val duration = DeviceService.duration.observeAsState().value!!
                    Text(
                        text = ((720 - duration) * 1000L).duration("mm:ss"),
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(
                                top = 28.dp,
                                end = if (BaseCommand.workState.value != WorkState.START) 11.dp else 0.dp
                            ),
                        color = themeColor3,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    // Changing the face is offered only when care is not running.
                    if (BaseCommand.workState.value != WorkState.START) {
                        StartButton2(
                            com.telredor.uoro.module_equipment.R.mipmap.changeface_btn,
                            "切换人脸图像",
                            themeColor,
                            true,
                            122,
                            38,
                            onClick1
                        )
                    }
                }

                // Gear controls on the left and start control on the right, drawn 103dp up over
                // the cover area.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 17.dp, end = 17.dp)
                        .offset(y = -(103.dp))
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Observes the same duration LiveData a second time. The `!!` fails in the
                    // same way on an empty value.
                    val durationState = DeviceService.duration.observeAsState()
                    gearEfaceController(workState.value, gear, deviceViewModel, durationState.value!!)
                    StartEfaceController(workState, gear)
                }

                println("NOTE:" + gearLimit?.note)
                if (gearLimit != null) {
                    "${gearLimit.note}       $addTips2"
                } else {
                    addTips2 + ""
                }
            }
        }

        // Tip bar pinned to the bottom of the 690dp box and raised 26dp.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(31.dp)
                .align(Alignment.BottomCenter)
                .offset(y = -(26.dp)),
            contentAlignment = Alignment.Center
        ) {
            // Same lookup as gearLimit but without the "device_new_ui" override. With that flag
            // set, the two lookups can pick different entries.
            val tipGearLimit = equipmentViewModel.deviceHomeDataData.value?.modeGearVOList?.firstOrNull {
                Log.d("TAG", "deviceId modegearVo:" + it)
                val deviceId = it.deviceId
                val type = it.type
                val modeName = it.modeName
                val note = it.note
                val maxGear = it.maxGear
                Log.d("TAG", "__deviceId:$deviceId,__type:$type,__modeName:$modeName,__note:$note,__maxGear：$maxGear")
                BaseCommand.deviceInfo?.deviceId == deviceId
                        && options.position.value.index == type
                        && BaseCommand.deviceInfo!!.deviceModel!! == it.deviceModel
                        && modeName == mode.value.name
            }
            Log.d(
                "TAG",
                "BaseCommand.deviceInfo?.deviceId:${BaseCommand.deviceInfo?.deviceId},options.position.value.index:${options.position.value.index},mode.value.name:${mode.value.name}"
            )
            println("NOTE:" + tipGearLimit?.note)
            // Example: a note "N" gives "N" followed by seven spaces and the warning. With no
            // match, only the warning is shown.
            val tips = if (tipGearLimit != null) {
                "${tipGearLimit.note}       $addTips2"
            } else {
                addTips2 + ""
            }

            // Background strip drawn under the text, at the same 90% width and 31dp height.
            Image(
                bitmap = ImageBitmap.imageResource(com.telredor.uoro.module_equipment.R.mipmap.bg_eface_device_tip),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .height(31.dp)
            )
            // 提示过长时滚动显示
            if (tips.length > 28) {
                // Text longer than 28 characters scrolls in a marquee. Shorter text is drawn
                // static at the same width and offset.
                MarqueeText(
                    tips,
                    Modifier
                        .fillMaxWidth(0.9f)
                        .offset(y = 3.dp),
                    Color(android.graphics.Color.parseColor("#CCECFF")),
                    Color(0xFF758188),
                    12.sp,
                    textAlign = TextAlign.Center
                )
            } else {
                Text(
                    text = tips,
                    modifier = Modifier
                        .offset(y = 3.dp)
                        .fillMaxWidth(0.9f)
                        .clip(RoundedCornerShape(30.dp)),
                    color = Color(0xFF758788),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

}

/**
 * Draws the cover: a picture from the latest face URL, or a built-in model by sex, with an
 * animated figure on top. The figure is an image painter while care is not started. When started,
 * it is an APNG from the assets. Face URL and sex updates come in over LiveEventBus.
 */
@Composable
private fun CoverStatus(
    state: WorkState,
    position: Position,
    mode: Mode,
    sex : Int,
    onClick: () -> Unit
) {

    // The starting values come from Constant only once, when this enters composition. After that,
    // only the bus observers below change them.
    val currentChangPic = remember { mutableStateOf(Constant.latestPic) }
    val currentChangSex = remember { mutableStateOf(Constant.latestSex) }

    // Keyed on Unit, so the observers are registered once per entry into composition.
    // observeForever is not tied to a lifecycle, so onDispose must remove both observers. Without
    // it, they would keep writing to state from a composition that has left.
    DisposableEffect(Unit) {
        val picObserver = Observer<String> {
            // Null events are ignored, so the last good picture stays.
            if (it != null) {
                currentChangPic.value = it
            }
        }

        val sexObserver = Observer<Int> {
            if (it != null) {
                currentChangSex.value = it
            }
        }
        LiveEventBus.get("changeFacebyronghe", String::class.java).observeForever(picObserver)
        LiveEventBus.get("changeFaceSex", Int::class.java).observeForever(sexObserver)
        onDispose {
            LiveEventBus.get("changeFacebyronghe", String::class.java).removeObserver(picObserver)
            LiveEventBus.get("changeFaceSex", Int::class.java).removeObserver(sexObserver)
        }
    }

    val context = LocalContext.current
    // Built on every composition. Animated images decode through ImageDecoderDecoder on API 28+
    // and through GifDecoder below that. Only the non-pause figure painter is given this loader.
    val imageLoader = ImageLoader.Builder(context)
        .componentRegistry {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder(context))
            } else {
                add(GifDecoder())
            }
        }
        .build()
    MMKV.defaultMMKV().decodeBool("device_new_ui", false)
    // 400dp tall, full width, with rounded corners. The cover picture is cropped to fill it.
    val coverModifier = Modifier
        .fillMaxWidth()
        .height(400.dp)
        .padding(start = 1.dp, end = 1.dp)
        .clip(RoundedCornerShape(15.dp))
    println("<----------------------封面重新渲染------------------------>")

    Box(contentAlignment = Alignment.TopCenter) {
        // Drawn first, so the cover picture and the figure, being later children of the Box, are
        // painted over it.
        musicEfaceController()

        // Cover picture from its URL; without one, the built-in model picture for the given sex
        Image(
            painter = rememberImagePainter(
                data = currentChangPic.value
                    ?: if (sex == 0) R.mipmap.ef_model_woman else R.mipmap.ef_model_man
            ),
            contentDescription = null,
            modifier = coverModifier,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )

        // The global BaseCommand.workState picks the branch here, while `state` only picks the
        // painter inside it.
        if (BaseCommand.workState.value != WorkState.START) {
            Image(
                painter = if (position.value == PositionEnum.LADY && state == WorkState.PAUSE) {
                    rememberImagePainter(data = mode.pauseAnimRes)
                } else {
                    rememberImagePainter(
                        data = when (state) {
                            WorkState.IDE -> if (currentChangSex.value == 1) mode.startAnimRes else mode.pauseAnimRes
                            WorkState.PAUSE -> if (currentChangSex.value == 1) mode.startAnimRes else mode.pauseAnimRes
                            else -> if (currentChangSex.value == 1) mode.startAnimRes else mode.pauseAnimRes
                        },
                        imageLoader = imageLoader
                    )
                },
                contentDescription = null,
                alignment = Alignment.Center,
                modifier = Modifier
                    .size(179.dp, 222.dp)
                    .offset(0.dp, if (currentChangSex.value == 1) 71.dp else 70.dp)
                    .clickable(onClick = {
                        if (BaseCommand.workState.value!= WorkState.START) {
                            // The global state is checked again at tap time, so a tap after care
                            // has started does nothing.
                            onClick()
                        }
                    })
            )
        } else {
            // AndroidView has no update block here, so the sex and mode read in the factory are
            // fixed when the view is created. The asset path is animurl[0] for sex 1 and
            // animurl[1] otherwise. The `!!` throws if animurl is null.
            AndroidView(
                factory = {
                    ImageView(it).apply {
                        // Placeholder that is replaced at once by the APNG drawable below.
                        setImageResource(R.mipmap.ic_launcher)
                        val loader = AssetStreamLoader(it, if (currentChangSex.value == 1) mode.animurl!!.get(0) else mode.animurl!!.get(1))
                        val drawable = APNGDrawable(loader)
                        setImageDrawable(drawable)
                        drawable.setLoopLimit(0)
                        drawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable?) {
                                println("AndroidView onAnimationEnd")
                            }

                            override fun onAnimationStart(drawable: Drawable?) {
                                println("AndroidView onAnimationStart")
                            }
                        })
                    }
                },
                modifier = Modifier
                    .width(179.dp)
                    .height(222.dp)
                    .offset(0.dp, if (currentChangSex.value == 1) 71.dp else 70.dp)
            )
        }
    }
}

/**
 * Shows, in the header row, the caregiver name with a switch icon, the profile progress and the
 * battery level. It also owns the dialogs for low battery, sex selection, caregiver choice and the
 * in-care warning. A confirmed caregiver switch logs in as that caregiver, updates the name and
 * progress, checks whether sex is set, and posts a home refresh.
 */
@Composable
private fun HeaderInfo(
    isShowSelectSex:MutableState<Boolean>,sex:MutableState<Int>,showCaregiverName:MutableState<String>,selectItem:MutableState<Boolean>,equipmentViewModel:EquipmentViewModel,caregiverList:MutableState<List<UserCaregiverSimpleVO>>
) {

    val owner = LocalLifecycleOwner.current
    val viewModel: DeviceViewModel = viewModel()

    val durationValue = if (BaseCommand.command == WatchCommand
        && BaseCommand.workState.value != WorkState.IDE
    ) BaseCommand.useDuration.value!!.toInt()
    else DeviceService.duration.observeAsState().value!!.toInt()

    // Remembers the BaseCommand.bioelectric holder once. A missing battery value is treated as 100
    // throughout.
    val battery = remember {
        BaseCommand.bioelectric
    }
    // shouldTipPower is the level below which the dialog shows. Example: at 35%, 40 > 35, so it
    // shows. Closing it lowers the threshold to 20, so it comes back only below 20%. Closing at
    // 15% lowers it to 0, so it does not show again. Above 40%, the threshold returns to 40.
    val BATTERY_TEST = 40
    val shouldTipPower = remember {
        mutableStateOf(BATTERY_TEST)
    }
    val isShowTipPower = remember {
        mutableStateOf(shouldTipPower.value > (battery.value?.battery ?: 100))
    }
    // This only ever opens the dialog. Closing happens in onClose.
    if (shouldTipPower.value > (battery.value?.battery ?: 100)) {
        if (!isShowTipPower.value) {
            isShowTipPower.value = true
        }
    }

    if (shouldTipPower.value <= BATTERY_TEST) {
        if ((battery.value?.battery ?: 100) > BATTERY_TEST) {
            shouldTipPower.value = BATTERY_TEST
        }
    }

    // Below 20%, the text warns of a possible shutdown. Otherwise it asks for a charge soon.
    val content =
        if ((battery.value?.battery ?: 100) < 20) {
            "请注意！当前主机电量严重不足，随时可能自动关机，请对主机充电后再使用！"
        } else
            "为确保主机的正常运行，请尽快对主机进行充电！"


    DeviceDialog(
        isShow = isShowTipPower,
        title = "当前主机电量不足",
        content = content,
        onClose =
        {
            if ((battery.value?.battery ?: 100) < 20) {
                shouldTipPower.value = 0
            } else if ((battery.value?.battery ?: 100) < BATTERY_TEST) {
                shouldTipPower.value = 20
            }
            isShowTipPower.value = false
        }
    )

    println("<----------------------HeaderInfo重新渲染 ${BaseCommand.workState.value} ${BaseCommand.useDuration.value}------------------------>")
    // Shown while isShowSelectSex is true. It receives the shared sex state and the
    // EquipmentViewModel.
    SelectSexDialog(
        equipmentViewModel = equipmentViewModel,
        isShow = isShowSelectSex,
        sex = sex,
        title = "选择性别",
        confirmString = "",
        closeString = "关闭"
    )

    // Used only as the starting value of the dialog flag below, so the caregiver dialog starts
    // hidden.
    val isShowCaregiver = remember {
        mutableStateOf(false)
    }
    val isShowCaregiverDialog = remember {
        mutableStateOf(isShowCaregiver.value)
    }
    // Runs on every composition. When a caregiver object exists and no temporary caregiver id is
    // set, it clears the caregiver token, calls changeUserToken(0), and shows the name passed
    // through getTextLength with 5.
    if (Constant.userCaregiverSimpleVO != null) {
        if (Constant.tempCaregiverId.equals("")) {
            Constant.setCaregiverToken("")
            Constant.changeUserToken(0)
            Constant.tempCaregiverId = ""
            showCaregiverName.value = TextUtils.getTextLength(Constant.userCaregiverSimpleVO!!.name, 5)
        }
    }
    // Computed once: the remembered state holds the stored caregiver's progress, or "" when there
    // is none.
    var curCaregiverProgress =remember {
        mutableStateOf("")
        if (Constant.userCaregiverSimpleVO != null) {
            mutableStateOf(Constant.userCaregiverSimpleVO!!.progress)
        } else {
            mutableStateOf("")
        }
    }
    // On confirm, the dialog closes and a login as Constant.tempCaregiverId is requested. Each
    // confirm adds a new observer under `owner`.
    CaregiverDialog(
        isShow = isShowCaregiverDialog,
        caregiverlist = caregiverList,
        sex = sex,
        selectItem = selectItem,
        title = "选择护理人",
        confirmString = "",
        closeString = "确认",
        onConfirm = {
            Log.d("TAG", "onConfirm: ")
            isShowCaregiverDialog.value = false
            var isCheckFillBasicQuestion  = false
            equipmentViewModel.changeCaregiverLogin(BaseCommand.deviceInfo?.deviceId.toString(),Constant.tempCaregiverId).observe(owner){
                // The `!!` on the result throws if the login returns null.
                Log.d("TAG", "changeCaregiverLogin:$it")
                Constant.uoMemberDO = it
                Constant.setCaregiverToken(it!!.userToken)
                Constant.changeUserToken(1)
                isCheckFillBasicQuestion = true
                // Copies the name (through getTextLength with 7) and the progress of the first
                // caregiver in the list whose id equals the temporary id.
                for ( i in caregiverList.value!!){
                    if (i.caregiverUserId.equals(Constant.tempCaregiverId)){
                        showCaregiverName.value = TextUtils.getTextLength(i.name, 7)
                        curCaregiverProgress.value = i.progress
                        break
                    }
                }
                if (isCheckFillBasicQuestion) {
                    isCheckFillBasicQuestion = false
                    // The server answer is stored in Constant.isSelectSex. If it is false, the sex
                    // dialog opens. The home refresh is posted after a 1 ms delay.
                    equipmentViewModel.checkFillBasicQuestion(0,2).observe(owner) {
                        Log.d("TAG", "调用是否选择性别 result:$it")
                        Constant.isSelectSex = it
                        if (it == false) {
                            isShowSelectSex.value = true
                        }
                    }
                    LiveEventBus
                        .get("refresh_equipment_home", Boolean::class.java)
                        .postDelay(true, 1)
                }
            }

        },
    )

    val isShowTips = remember { mutableStateOf(false) }

    // "Confirm end" sets the global work state to IDE, which stops care. "Continue care" only
    // closes the dialog.
    EFaceDeviceDialog(
        isShow = isShowTips,
        title = "提示",
        content = "护理进行中，不能更换护理人；\n如需更换，请先结束此次护理。",
        confirmString = "确认结束",
        closeString = "继续护理",
        onConfirm = {
            isShowTips.value = false
            BaseCommand.workState.value = WorkState.IDE
        },
        onClose = {
            isShowTips.value = false
             }
    )

    Spacer(modifier = Modifier.height(18.dp))
    Box (modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(start = 17.dp, end = 17.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The caregiver name and the switch icon share the same click logic, so keep the two
        // handlers in step.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // During care, the tap shows the warning. When idle, it opens the caregiver dialog,
            // leaves selectItem true when no temporary id is set, and reloads the caregiver list
            // from findAllSimple.
            showCaregiverName.value?.let { step ->
                Text(
                    modifier = Modifier
                        .wrapContentWidth()
                        .clickable {

                            if (BaseCommand.workState.value != WorkState.IDE) {
                                isShowTips.value = true
                            } else {
                                isShowCaregiverDialog.value = true
                                if (Constant.tempCaregiverId.equals("")) {
                                    selectItem.value = false
                                    selectItem.value = true
                                }
                                equipmentViewModel.findAllSimple()
                                    .observe(owner) {
                                        Log.d("TAG", "changeFace upload url:$it")
                                        caregiverList.value = it
                                    }
                            }
                        },
                    text = step,
                    fontSize = 14.sp,
                    color = Color(0xFF2C353B),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }

            Image(
                bitmap = ImageBitmap.imageResource(id = R.mipmap.toggle_user),
                contentDescription = null,
                modifier = Modifier
                    .width(39.dp)
                    .height(18.dp)
                    .clickable {
                        if (BaseCommand.workState.value != WorkState.IDE) {
                            isShowTips.value = true
                        } else {
                            isShowCaregiverDialog.value = true
                            if (Constant.tempCaregiverId.equals("")) {
                                selectItem.value = false
                                selectItem.value = true
                            }
                            equipmentViewModel.findAllSimple()
                                .observe(owner) {
                                    Log.d("TAG", "changeFace upload url:$it")
                                    caregiverList.value = it
                                }
                        }
                    }
            )
            // For the temporary user name ("临时用户"), the progress label is left empty.
            Text(
                text = if (showCaregiverName.value=="临时用户") "" else "资料完善${curCaregiverProgress.value}"  ,
                color = Color(0xFF28658E),
                fontSize = 12.sp
            )
        }

        // Battery icon at the top end, moved 21dp left. The full-width, end-aligned percentage
        // text below lands to its right.
        Image(
            bitmap = ImageBitmap.imageResource(id = R.mipmap.electricity),
            contentDescription = null,
            modifier = Modifier
                .width(39.dp)
                .height(18.dp)
                .align(Alignment.TopEnd)
                .offset(x = (-21).dp)
        )

        Text(
            text = "${battery.value?.battery ?: 100}%",
            modifier = Modifier.fillMaxWidth(),
            color =  Color(0xFF28658E),
            fontSize = 14.sp,
            textAlign = TextAlign.End
        )

    }



}

/**
 * Splits milliseconds into zero-padded hours, minutes and seconds and substitutes them for HH, mm
 * and ss. Example: 3 725 000 ms gives 01, 02 and 05, so "01:02:05". Hours are not wrapped at 24. A
 * seconds value of exactly −1 (−1000 ms) is shown as "00".
 */
fun Long.duration2(pattern: String = "HH:mm:ss"): String {
    val h = String.format("%02d", this / (3600 * 1000))
    val m = String.format("%02d", this % (3600 * 1000) / (60 * 1000))
    val s =
        String.format("%02d", this % (3600 * 1000) % (60 * 1000) / 1000)
    return pattern.replace("HH", h)
        .replace(
            "mm",
            m
        )
        .replace(
            "ss",
            if (s == "-1") "00" else s
        )
}

/**
 * Shared dp sizes.
 */
val dp_17 = 17.dp
val dp_21 = 21.dp
val dp_20 = 20.dp
val dp_45 = 45.dp
val dp_16 = 16.dp

/**
 * Shared text sizes. They are sp values despite the dp_ prefix.
 */
val dp_sp_12 = 12.sp
val dp_sp_14 = 14.sp
val dp_sp_17 = 17.sp
val dp_sp_22 = 22.sp
