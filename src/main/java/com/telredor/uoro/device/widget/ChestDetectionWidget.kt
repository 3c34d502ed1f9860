/*
 * Renders a step-by-step chest detection and care flow whose current stage lives in the
 * caller-owned progress state, so the caller and this screen read and write the same stage. Each
 * recomposition draws a step bar, then either the caller's device widget during USE or a card of
 * instructions, a picture and stage buttons for the other stages. Those buttons move
 * progress.value from BEFORE to ON_MASK, PREPARE, USE, AFTER and CHART, and CHART returns to
 * BEFORE. Three dialogs sit on top: a prompt before detection that calls onClickDetection(true), a
 * report-generating animation, and a care-complete notice derived from the latest stored work of
 * the logged-in member. The animation and the notice both end by uploading that latest work and
 * showing the returned record.
 */
package com.telredor.uoro.device.widget

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.EventListener
import coil.ImageLoader
import coil.annotation.ExperimentalCoilApi
import coil.compose.rememberImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.request.ImageResult
import com.telredor.uoro.device.DeviceDialog
import com.telredor.uoro.device.service.DeviceService
import com.telredor.uoro.device.themeColor
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.telredor.uoro.module_equipment.viewmodel.RecordViewModel
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun PreviewChestDetectionWidget() {
}


/**
 *  Watch胸部检测
 *
 *  @param deviceWidget 使用阶段显示的控制设备的小部件
 *  @param chartWidget 准备生成图表的时候显示的小部件
 */
@ExperimentalCoilApi
@Composable
fun ChestDetectionWidget(
    progress: MutableState<DetectionProgress>,
    deviceWidget: (@Composable () -> Unit)? = null,
    chartWidget: (@Composable () -> Unit)? = null,
    checkSkinEnable: State<Boolean>,
    onClickDetection: (Boolean) -> Unit,
) {
    // The view models come from the current ViewModelStoreOwner, so recomposition reuses the same
    // instances. recordViewModel does the upload and equipmentViewModel shows the record the
    // upload returns.
    val recordViewModel: RecordViewModel = viewModel()
    val equipmentViewModel: EquipmentViewModel = viewModel()
    // The context is captured once per composition and used by the GIF ImageLoader and by
    // showRecord.
    val context = LocalContext.current


    // remember keeps the flag across recompositions. Only the BEFORE stage's one-tap button sets
    // it, and only this dialog's own start button clears it.
    var isShowBeforeDetectionDialog = remember {
        mutableStateOf(false)
    }
    if (isShowBeforeDetectionDialog.value) {
        // onDismissRequest does nothing, so a back press or an outside tap leaves the dialog open
        // until the start button is pressed.
        Dialog(onDismissRequest = {}) {
            Box(
                modifier = Modifier.size(311.dp, 305.dp),
                contentAlignment = Alignment.TopCenter
            ) {

                Image(
                    painter = rememberImagePainter(R.mipmap.equipment_bg_device_start_check),
                    contentDescription = null,
                    modifier = Modifier.size(311.dp, 305.dp)
                )
                Spacer(modifier = Modifier.height(42.dp))
                // The nickname is read at each recomposition; when userInfo or nickName is null,
                // Kotlin's string template inserts the text "null".
                Text(
                    text = "亲爱的${LoginImpl.userInfo?.nickName},\n您现在开始使用iBreast吗?\n请先从表带取下主机哦~",
                    modifier = Modifier.padding(36.dp, 16.dp),
                )
                // The flag is cleared before the callback runs, so the dialog is gone on the next
                // recomposition whatever onClickDetection(true) does. The button sits at the
                // bottom centre, raised 6dp.
                Button(
                    onClick = {
                        isShowBeforeDetectionDialog.value = false
                        onClickDetection(true)
                    },
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.BottomCenter)
                        .offset(y = (-6).dp), colors = ButtonDefaults.buttonColors(
                        backgroundColor = themeColor,
                        contentColor = Color.White
                    )
                ) {
                    Text(text = "点击开始检测")
                }
            }
        }
    }

    // 生成报告的动画
    var isShowAnimationReportDialog = remember {
        // Only the CHART stage's generate-report button sets this flag; the GIF loader's success
        // listener clears it.
        mutableStateOf(false)
    }
    // 上传最近一次的护理记录后展示报告
    val uploadAndShowRecord = {
        DeviceService.workDB.findLast(LoginImpl.userInfo?.memberId)?.run {
            // Nothing happens when the member has no stored work or the latest work has no id, so
            // no record is uploaded or shown in that case.
            id?.let {
                // The record handed to the uploadWork callback goes, with the captured context,
                // straight to showRecord. The animation dialog and the close action of the
                // care-complete dialog both use this lambda.
                recordViewModel.uploadWork(it) { record ->
                    equipmentViewModel.showRecord(context, record)
                }
            }
        }
    }
    if (isShowAnimationReportDialog.value) {
        // The scope belongs to this branch of the composition and is cancelled when the flag turns
        // false and the branch leaves. The listener's coroutine writes the flag and calls the
        // upload with no suspension between, so the upload starts before that cancellation can
        // happen.
        val coroutineScope = rememberCoroutineScope()
        Dialog(onDismissRequest = {}) {
            // A new loader is built whenever this dialog content recomposes. It is passed only to
            // the animated image, so its listener reacts to that image alone; the other images use
            // the default loader.
            val imageLoader = ImageLoader.Builder(context)
                .componentRegistry {
                    // GIF support
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // From API 28 Coil decodes animated images with the platform ImageDecoder;
                        // older versions use Coil's GifDecoder, so the GIF animates on both.
                        add(ImageDecoderDecoder(context))
                    } else {
                        add(GifDecoder())
                    }
                }
                .eventListener(object : EventListener {
                    // onSuccess fires once the animation resource has loaded, which starts the
                    // countdown to closing the dialog.
                    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
                        coroutineScope.launch {
                            // The animation stays visible for one second after loading: if the GIF
                            // loads at time t, the dialog closes and the upload starts at t + 1000
                            // ms.
                            delay(1000)
                            isShowAnimationReportDialog.value = false
                            uploadAndShowRecord()
                        }

                    }
                }).build()
            Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.Center
                    ) {
                        // The light image and the animation are stacked in one Box, so the
                        // 223x199dp animation is centred over the 338x204dp glow.
                        Image(
                            painter = rememberImagePainter(R.mipmap.equipment_ic_report_dialog_linght),
                            contentDescription = null,
                            modifier = Modifier.size(338.dp, 204.dp)
                        )
                        Image(
                            painter = rememberImagePainter(
                                data = R.mipmap.ani_uploading_report,
                                imageLoader = imageLoader
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(223.dp, 199.dp)
                        )
                    }
                    // The negative offset pulls the 46dp bottom banner 16dp up so it overlaps the
                    // image area. The label inside is raised a further 5dp.
                    Box(
                        modifier = Modifier
                            .height(46.dp)
                            .offset(y = (-16).dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = rememberImagePainter(R.mipmap.equipment_ic_report_dialog_bottom),
                            contentDescription = null,
                        )
                        Text(
                            text = "报告生成中",
                            modifier = Modifier
                                .offset(y = (-5).dp),
                            color = Color.White
                        )
                    }
                }
            }
        }
    }

    var isShowChestCompleteDialog = remember {
        // The flag is only raised by the check below and is cleared by both dialog actions.
        mutableStateOf(false)
    }
    // The check runs in composition, so the latest work is read from workDB on every recomposition
    // of this widget.
    DeviceService.workDB.findLast(LoginImpl.userInfo?.memberId)?.apply {
        val disConnectDate = updateDate
        // Only a watch session that has no recordId yet can trigger the notice.
        if (this.deviceType == DeviceType.WATCH && this.recordId == null) {
            // 3 * 3600_000L is 10,800,000 ms, three hours. With the time now at 12:00, an
            // updateDate of 09:30 passes and 08:59 fails. duration must equal 720 exactly.
            if (duration == 720 && disConnectDate.after(Date(System.currentTimeMillis() - 3 * 3600_000L))) {
                // Requiring USE and a lowered flag keeps the notice from being raised again. After
                // either action moves progress away from USE, the check stays false until the
                // stage returns to USE.
                if (!isShowChestCompleteDialog.value && progress.value == DetectionProgress.USE) {
                    isShowChestCompleteDialog.value = true
                }
            }
        }
    }
    // onClose goes back to BEFORE and uploads and shows the latest record. The trailing lambda,
    // which goes with the data-detection label, only hides the dialog and moves to AFTER without
    // uploading.
    DeviceDialog(
        isShow = isShowChestCompleteDialog,
        content = buildAnnotatedString { append("本次护理已完成") },
        subTitle = buildAnnotatedString {
            append("您可以选择进行")
            // Only the middle phrase takes the theme colour; the text before and after keeps the
            // default style.
            withStyle(style = SpanStyle(color = themeColor)) {
                append("胸部数据检测")
            }
            append(",\n查看本次胸部数据提升")
        },
        closeString = "退出",
        confirmString = "数据检测",
        onClose = {
            progress.value = DetectionProgress.BEFORE
            uploadAndShowRecord()
            isShowChestCompleteDialog.value = false
        }
    ) {
        isShowChestCompleteDialog.value = false
        progress.value = DetectionProgress.AFTER
    }

    // This prints to standard output each time the widget recomposes.
    println("<----------------------Watch胸部页面重新渲染------------------------>")
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Reading progress.value here subscribes the widget to stage changes, so each button below
        // that writes progress redraws the bar and the card.
        ChestDetectionProgress(progress = progress.value)

        if (progress.value == DetectionProgress.USE) {
            // A composable invocation returns Unit, never null, so the elvis falls back to the
            // default next button only when deviceWidget is null. That fallback jumps straight to
            // AFTER.
            deviceWidget?.invoke() ?: Button(
                onClick = { progress.value = DetectionProgress.AFTER },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = themeColor,
                    contentColor = Color.White
                )
            ) {
                Text(text = "下一步")
            }
        } else {
            // These defaults hold for any stage the when below does not fill in. A null content
            // also selects the larger spacer before the buttons.
            var content: AnnotatedString? = null
            var contentDrawable: Int? = null
            var title = "Title"
            when (progress.value) {
                DetectionProgress.BEFORE -> {
                    title =
                        "在正式开始使用产品前，建议进行胸部数据检测，机器获取你胸部数据后，iBreast会进行大数据计算，让你获得最好的护理效果"
                    contentDrawable = R.mipmap.equimpent_ic_guide_1
                    content = buildAnnotatedString {
                        withStyle(style = SpanStyle(color = Color.Black)) { append("步骤一:") }
                        append("将iBreast侧边金属探针保持接触胸部皮肤\n")
                        withStyle(style = SpanStyle(color = Color.Black)) { append("步骤二:") }
                        append("点击数据检测按钮，等待5秒钟后，即可了解当前胸部数据")
                    }
                }
                DetectionProgress.ON_MASK -> {
                    title =
                        "请取出胸膜，如下图红色区域内的白色接触点朝内，黑色接触点朝外平铺于掌心，将胸膜平整的覆盖于胸部皮肤，按压手法排除多余气泡。"
                    contentDrawable = R.mipmap.equimpent_ic_guide_2
                    content = buildAnnotatedString {
                        append("温馨提醒：胸膜使用前请热一下膜哦~")
                    }

                }
                DetectionProgress.PREPARE -> {
                    title = "将机器背面两个圆金属放在胸膜的黑色接触点上，注意接触点位置相吻合。"
                    contentDrawable = R.mipmap.equimpent_ic_guide_3
                }
                DetectionProgress.USE -> {
                    title = "将机器背面两个圆金属放在胸膜的黑色接触点上，注意接触点位置相吻合。"
                    contentDrawable = R.mipmap.equimpent_ic_guide_3
                }
                DetectionProgress.AFTER -> {
                    title = "做完胸膜后精神满满的，可以再检测胸部数据看看变化情况哦"
                    contentDrawable = R.mipmap.equimpent_ic_guide_1
                    content = buildAnnotatedString {
                        withStyle(style = SpanStyle(color = Color.Black)) { append("步骤一:") }
                        append("先把iBreast从胸膜上取下\n")
                        withStyle(style = SpanStyle(color = Color.Black)) { append("步骤二:") }
                        append("用iBreast侧边金属探针保持接触胸部皮肤\n")
                        withStyle(style = SpanStyle(color = Color.Black)) { append("步骤三:") }
                        append("点击数据检测按钮，等待5秒后，即可了 解最新胸部数据")
                    }
                }
                // CHART sets only the title. The null drawable and content make the card show
                // chartWidget and the 48dp spacer instead.
                DetectionProgress.CHART -> {
                    title = "恭喜你！iBreast已经检测到本次护理的数据情况，您可以随时生成检测报告哦~"
                }
            }

            // The card is at least 438dp tall and 90% of the width, and grows with its content.
            Card(
                modifier = Modifier
                    .wrapContentHeight()
                    .defaultMinSize(minHeight = 438.dp)
                    .fillMaxWidth(0.9f),
                shape = RoundedCornerShape(13.dp)
            ) {

                Column(
                    modifier = Modifier.padding(35.dp, 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        color = themeColor,
                        fontSize = 13.sp
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // In CHART the chart widget takes the picture's place and shows nothing when
                    // chartWidget is null. Other stages show their drawable only when one was set.
                    if (progress.value == DetectionProgress.CHART) {
                        chartWidget?.invoke()
                    } else {
                        if (contentDrawable != null) {
                            // The mipmap is loaded as a bitmap and scaled to the card's width,
                            // keeping its aspect ratio.
                            Image(
                                bitmap = ImageBitmap.imageResource(contentDrawable),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth(),
                                contentScale = ContentScale.FillWidth
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    if (content != null) {
                        Text(
                            text = content,
                            color = Color.Gray
                        )
                    }
                    // Stages without content text, PREPARE and CHART, get 48dp here instead of
                    // 16dp, so the buttons stay lower in the card.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(
                                if (content == null) 48.dp
                                else 16.dp
                            )
                    )
                    // SpaceBetween spreads the two or three stage buttons from edge to edge; USE
                    // adds none, but USE never reaches this branch.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        val onDisConnect: () -> Unit = {}
                        when (progress.value) {
                            DetectionProgress.BEFORE -> {
                                Button(
                                    onClick = onDisConnect,
                                    modifier = Modifier.width(74.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = Color.Gray,
                                        contentColor = Color.White
                                    ),
                                    contentPadding = PaddingValues(0.dp, 0.dp)
                                ) {
                                    Text(text = "断开连接")
                                }
                                // This opens the confirmation dialog rather than calling
                                // onClickDetection directly; the dialog's start button makes that
                                // call. Like skip, it is disabled while checkSkinEnable is true.
                                Button(
                                    onClick = {
                                        isShowBeforeDetectionDialog.value = true
                                    },
                                    modifier = Modifier.width(84.dp),
                                    enabled = !checkSkinEnable.value,
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = if (checkSkinEnable.value) Color.LightGray else Color(
                                            0xFF179CD5
                                        ), contentColor = Color.White
                                    ),
                                    contentPadding = PaddingValues(0.dp, 0.dp)
                                ) {
                                    Text(text = "一键护胸")
                                }
                                // Skipping detection goes straight to the mask step.
                                Button(
                                    onClick = {
                                        progress.value = DetectionProgress.ON_MASK
                                    },
                                    modifier = Modifier.width(74.dp),
                                    enabled = !checkSkinEnable.value,
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = if (checkSkinEnable.value) Color.LightGray else themeColor,
                                        contentColor = Color.White
                                    ),
                                    contentPadding = PaddingValues(0.dp, 0.dp)
                                ) {
                                    Text(text = "跳过")
                                }
                            }
                            DetectionProgress.ON_MASK -> {
                                Button(
                                    onClick = onDisConnect,
                                    modifier = Modifier.width(74.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = Color.Gray,
                                        contentColor = Color.White
                                    ),
                                    contentPadding = PaddingValues(0.dp, 0.dp)
                                ) {
                                    Text(text = "断开连接")
                                }
                                // Moves from the mask instructions to the device-placement step.
                                Button(
                                    onClick = {
                                        progress.value = DetectionProgress.PREPARE
                                    },
                                    modifier = Modifier.width(74.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = themeColor,
                                        contentColor = Color.White
                                    ),
                                    contentPadding = PaddingValues(0.dp, 0.dp)
                                ) {
                                    Text(text = "继续")
                                }
                            }
                            DetectionProgress.PREPARE -> {
                                Button(
                                    onClick = onDisConnect,
                                    modifier = Modifier.width(74.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = Color.Gray,
                                        contentColor = Color.White
                                    ),
                                    contentPadding = PaddingValues(0.dp, 0.dp)
                                ) {
                                    Text(text = "断开连接")
                                }
                                // Entering USE replaces this card with deviceWidget, or with the
                                // fallback next button, and makes the care-complete check live.
                                Button(
                                    onClick = {
                                        progress.value = DetectionProgress.USE
                                    },
                                    modifier = Modifier.width(74.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = themeColor,
                                        contentColor = Color.White
                                    ),
                                    contentPadding = PaddingValues(0.dp, 0.dp)
                                ) {
                                    Text(text = "开始")
                                }
                            }
                            DetectionProgress.USE -> {
                            }
                            DetectionProgress.AFTER -> {
                                // Despite its label, this button moves forward to CHART.
                                Button(
                                    onClick = {
                                        progress.value = DetectionProgress.CHART
                                    },
                                    modifier = Modifier.width(74.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = themeColor,
                                        contentColor = Color.White
                                    ),
                                    contentPadding = PaddingValues(0.dp, 0.dp)
                                ) {
                                    Text(text = "退出报告")
                                }
                                // Unlike the BEFORE stage, this calls onClickDetection(true) at
                                // once with no confirmation dialog, under the same checkSkinEnable
                                // disabling rule.
                                Button(
                                    onClick = {
                                        onClickDetection(true)
                                    },
                                    modifier = Modifier.width(74.dp),
                                    enabled = !checkSkinEnable.value,
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = if (checkSkinEnable.value) Color.LightGray else Color(
                                            0xFF179CD5
                                        ), contentColor = Color.White
                                    ),
                                    contentPadding = PaddingValues(0.dp, 0.dp)
                                ) {
                                    Text(text = "开启检测")
                                }
                            }
                            DetectionProgress.CHART -> {
                                // Leaving the report restarts the flow at BEFORE without uploading
                                // anything.
                                Button(
                                    onClick = {
                                        progress.value = DetectionProgress.BEFORE
                                    },
                                    modifier = Modifier.width(74.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = themeColor,
                                        contentColor = Color.White
                                    ),
                                    contentPadding = PaddingValues(0.dp, 0.dp)
                                ) {
                                    Text(text = "退出报告")
                                }
                                // Raising this flag shows the animation dialog. One second after
                                // its GIF loads, the dialog closes and the latest work is uploaded
                                // and shown.
                                Button(
                                    onClick = {
                                        isShowAnimationReportDialog.value = true
                                    },
                                    modifier = Modifier.width(84.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = Color(0xFFFC9187),
                                        contentColor = Color.White
                                    ),
                                    contentPadding = PaddingValues(0.dp, 0.dp)
                                ) {
                                    Text(text = "生成报告")
                                }
                            }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(2.dp))
        }
    }
}

/**
 *  胸部检测步骤进度条
 */
@Composable
fun ChestDetectionProgress(progress: DetectionProgress) {
    // Draws one dot per step, joined by dash connectors with a label under each, colouring steps
    // up to and including the given progress green and the rest grey.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.height(60.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // slice(0..lastIndex - 1) drops the last declared value: with six values, steps keeps
            // indices 0 to 4 and the last value gets no dot.
            var steps = DetectionProgress.values().slice(0..DetectionProgress.values().lastIndex - 1)
            steps.forEachIndexed { index, progressStatus ->
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    // Enum comparison uses declaration order, so with progress at index 2 steps 0
                    // to 2 are green and steps 3 and 4 are grey.
                    var color = if (progressStatus <= progress) {
                        Color(0xFF21C38C)
                    } else Color.Gray

                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The first step gets blank text instead of a left dash, so no
                            // connector leads into the first dot while its width stays close to
                            // that of the others.
                            Text(text = if (index != 0) "——" else "       ", color = color)
                            Spacer(modifier = Modifier.width(5.dp))
                            // The 12dp Spacer with a circular background is the step dot.
                            Spacer(
                                modifier = Modifier
                                    .size(12.dp)
                                    .background(color, CircleShape)
                                    .padding(5.dp, 0.dp)
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            // The right dash is grey for the current step even though its dot is
                            // green, so the line after the current step already looks unfinished.
                            // The last step gets blank text instead of a dash.
                            Text(
                                text = if (index != steps.lastIndex) "——" else "       ",
                                color = if (progressStatus == progress) Color.Gray else color
                            )
                        }
                        // Each label is the step's alias, in the same colour as its dot.
                        Text(text = progressStatus.alias, color = color, fontSize = 10.sp)
                    }
                }
            }
        }

    }
}
