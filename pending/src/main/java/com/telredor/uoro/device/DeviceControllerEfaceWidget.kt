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

val themeColor3 = Color(0xFF0A9EFA)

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
    println("<----------------------设备控制器重新渲染------------------------>")
    val context = LocalContext.current
    if (showdevicename.value == null){
        showdevicename.value= ""
    }

    // This runs on every recomposition and keeps showSexTip in step with Constant.isSelectSex.
    if(Constant.isSelectSex==false){
        showSexTip.value= true
    }else{
        showSexTip.value= false
    }


    var equipmentViewModel: EquipmentViewModel = viewModel()

    var deviceViewModel: DeviceViewModel = viewModel()

    // This posts on every recomposition, so the toolbar stays hidden while this widget is shown.
    LiveEventBus.get<Boolean>("isShowToolBar")
        .post(false)

    //换背景弹窗
    val isShowChangeFace = remember {
        mutableStateOf(false)
    }

    // This value is shared between HeaderInfo and CoverStatus, so the header can affect what the
    // cover shows.
    val state = remember {
        mutableStateOf(0)
    }

    // The same handler is shared by CoverStatus and the change-face button. Both open
    // ChangeFaceDialog through isShowChangeFace.
    val onClick1 = {
        isShowChangeFace.value = true
    }

    ChangeFaceDialog(isShowChangeFace = isShowChangeFace)



    // The box is fixed at 690dp. The bottom tip is aligned to its bottom edge, not to the screen.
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
        // The factory runs once when the view enters composition. Later recompositions reuse the
        // same WebView, and the settings are not reapplied.
        AndroidView(
            factory = {
                val webview = WebView(it)
                webview.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        println("载入中了")
                    }

                    // Returning true tells WebView the loss of the render process is handled, so
                    // the app process is not terminated with it.
                    override fun onRenderProcessGone(
                        view: WebView?,
                        detail: RenderProcessGoneDetail?
                    ): Boolean {
                        println("渲染了")
                        return true
                    }

                    // Returning false lets the WebView load the navigation itself instead of
                    // handing it to another app.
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
        val statusBarHeightId = context.resources.getIdentifier(
            "status_bar_height",  //资源名称，约定俗成
            "dimen",  //资源类型
            "android"  //资源目录 android：表示系统资源
        )
        //获取到的状态栏高度 单位：像素px
        val statusBarHeight = context.resources.getDimensionPixelSize(statusBarHeightId)
        // The column is shifted down by a fixed 54dp offset. The status bar height is read
        // separately and does not affect this layout.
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
                var deviceInfo=BaseCommand.deviceInfo
                var deviceicon1= deviceInfo?.deviceIcon
                // Only the first case-sensitive "https" is replaced. A missing icon leaves this
                // null, so the painter gets no data.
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
                                // Device settings open only while BaseCommand.workState is IDE. In
                                // any other state a toast explains that switching is blocked
                                // during care.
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

                // This relies on the null-to-empty guard at the top. An empty name falls back to
                // the MAC address, which throws if BaseCommand.deviceInfo is null.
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

                // The empty image with a no-op click mirrors the 44dp icon on the left. With
                // SpaceBetween, this keeps the connection text centered in the row.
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
                HeaderInfo(showSexTip,state,showCagivername,selectItem,equipmentViewModel,caregiverList)
                Spacer(modifier = Modifier.height(30.dp))

                // The guard writes the mode only when it differs. This forces single mode without
                // writing state on every recomposition.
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

                CoverStatus(workState.value, options.position, mode.value, state.value, onClick1)

                // This flag widens the gear match to entries with any device id. The bottom tip
                // lookup does not read it.
                val decodeBool = MMKV.defaultMMKV().decodeBool("device_new_ui", false)
                // The first entry wins. It must match the device id (or any id when
                // "device_new_ui" is set), the position index as type, the device model and the
                // mode name. The `!!` on deviceModel runs only once the id and type checks pass,
                // and it throws if the model is missing.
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

                // This reads BaseCommand.workState, not the workState parameter. In START the row
                // centers the timer with no end padding and hides the change-face button.
                // Otherwise the row aligns to the end.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = if (BaseCommand.workState.value == WorkState.START) 0.dp else 17.dp)
                        .offset(y = -(120.dp))
                        .wrapContentHeight(),
                    horizontalArrangement = if (BaseCommand.workState.value != WorkState.START) Arrangement.End else Arrangement.Center
                ) {
                    // The `!!` throws if DeviceService.duration has never been set, so the service
                    // must post a value before this widget is composed.
                    val duration = DeviceService.duration.observeAsState().value!!
                    Text(
                        text = duration((720 - duration) * 1000, "mm:ss"),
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

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 17.dp, end = 17.dp)
                        .offset(y = -(103.dp))
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    val durationState = DeviceService.duration.observeAsState()
                    // The `!!` here has the same requirement as the timer above: the duration must
                    // already have a value.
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

        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(31.dp)
                .align(Alignment.BottomCenter)
                .offset(y = -(26.dp)),
            contentAlignment = Alignment.Center
        ) {
            // This match is stricter than gearLimit above because it ignores the "device_new_ui"
            // flag. With the flag on, the two lookups can select different entries.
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
            val tips = if (tipGearLimit != null) {
                "${tipGearLimit.note}       $addTips2"
            } else {
                addTips2 + ""
            }

            Image(
                bitmap = ImageBitmap.imageResource(com.telredor.uoro.module_equipment.R.mipmap.bg_eface_device_tip),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .height(31.dp)
            )
            // 提示过长时滚动显示
            if (tips.length > 28) {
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
