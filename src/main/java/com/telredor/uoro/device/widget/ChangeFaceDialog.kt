/*
 * Builds a Compose full-screen dialog for a face swap feature, plus a separate loading popup. The
 * two ChangeFaceDialog overloads funnel into FullScreenDialog, which wraps DialogContent in a
 * platform Dialog window. The caller's isShow state gates the whole chain, and DialogContent sets
 * it false to close. An internal isShowPreview state gates only the Dialog window. DialogContent
 * reads the remaining monthly face swap count from EquipmentViewModel, shows example photos, and
 * reports the user's choice by posting to LiveEventBus channels instead of calling back. Loading
 * is independent: a centered popup with an animated image, optional text and an optional
 * auto-dismiss timer, all driven by its own isShow state.
 */
package com.telredor.uoro.device.widget

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.ImageLoader
import coil.compose.rememberImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltarel.network.SingleLiveEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Renders DialogContent directly, without the Dialog window, so the sheet can be inspected in the
 * design preview; the sheet starts as shown and the detail view as hidden.
 */
@Preview
@Composable
fun PreviewDialog() {
    val isShowPreview = remember { mutableStateOf(true) }
    val isShowImageDetail = remember { mutableStateOf(false) }
    // The third positional argument here is showCloseIcon, set to true.
    DialogContent(isShowPreview, isShowImageDetail, true)
}

/**
 * Convenience overload for plain strings: each non-null string is wrapped in an AnnotatedString
 * and a null stays null, so leaving out a text gives the same result as leaving it out in the
 * AnnotatedString overload.
 */
@Composable
fun ChangeFaceDialog(
    isShow: MutableState<Boolean>,
    showCloseIcon: Boolean = false,
    title: String? = null,
    subTitle: String? = null,
    content: String? = null,
    closeString: String? = null,
    confirmString: String? = null,
    onClose: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null
) {
    // The widget slots are always null on this path, so only the text forms reach the content.
    ChangeFaceDialog(
        isShow = isShow,
        showCloseIcon = showCloseIcon,
        titleWidget = null,
        subTitleWidget = null,
        contentWidget = null,
        title = title?.let { AnnotatedString(it) },
        subTitle = subTitle?.let { AnnotatedString(it) },
        content = content?.let { AnnotatedString(it) },
        closeString = closeString,
        confirmString = confirmString,
        onClose =  onClose,
        onConfirm =  onConfirm
    )
}

/**
 * Composes nothing while isShow is false; otherwise it passes every argument, plus two freshly
 * remembered states, down to FullScreenDialog.
 */
@Composable
fun ChangeFaceDialog(
    isShow: MutableState<Boolean>,
    showCloseIcon: Boolean = false,
    titleWidget: (@Composable () -> Unit)? = null,
    subTitleWidget: (@Composable () -> Unit)? = null,
    contentWidget: (@Composable () -> Unit)? = null,
    title: AnnotatedString? = null,
    subTitle: AnnotatedString? = null,
    content: AnnotatedString? = null,
    closeString: String? = null,
    confirmString: String? = null,
    onClose: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null
) {
    //根据开关值,控制弹窗的生命周期
    if (!isShow.value) {
        // Returning before the remember calls drops those states from the composition while the
        // dialog is hidden, so each time isShow turns true again the preview flag starts as true
        // and the detail flag as false.
        return
    }
    val isShowImageDetail = remember { mutableStateOf(false) }
    // Starts true so the Dialog window is composed on the first show; in this file it is set false
    // only by the Dialog's dismiss request.
    val isShowPreview = remember { mutableStateOf(true) }
    FullScreenDialog(
        isShowPreview = isShowPreview,
        isShow = isShow,
        isShowImageDetail = isShowImageDetail,
        showCloseIcon = showCloseIcon,
        titleWidget = titleWidget,
        subTitleWidget = subTitleWidget,
        contentWidget = contentWidget,
        title = title,
        subTitle = subTitle,
        content = content,
        closeString = closeString,
        confirmString = confirmString,
        onClose = onClose,
        onConfirm = onConfirm
    )
}

/**
 * Hosts the content in a platform Dialog window and renders nothing once isShowPreview is false;
 * that state stays false until ChangeFaceDialog leaves and re-enters composition and creates it
 * again.
 */
@Composable
private fun FullScreenDialog(
    isShowPreview: MutableState<Boolean>,
    isShow: MutableState<Boolean>,
    isShowImageDetail: MutableState<Boolean>,
    showCloseIcon: Boolean = false,
    titleWidget: (@Composable () -> Unit)? = null,
    subTitleWidget: (@Composable () -> Unit)? = null,
    contentWidget: (@Composable () -> Unit)? = null,
    title: AnnotatedString? = null,
    subTitle: AnnotatedString? = null,
    content: AnnotatedString? = null,
    closeString: String? = null,
    confirmString: String? = null,
    onClose: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null
) {
    if (!isShowPreview.value) {
        return
    }
    // Back press and outside taps are both turned off as dismiss triggers, so the window normally
    // goes away only when the content sets isShow to false and ChangeFaceDialog stops composing
    // it. usePlatformDefaultWidth set to false removes the platform width limit, so the Surface
    // below can span the whole window.
    Dialog(
        onDismissRequest = {
            //销毁弹窗
            isShowPreview.value = false
        },
        DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // The transparent full-size Surface keeps the window background clear, so only the white
        // sheet that DialogContent draws is visible.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color.Transparent
        ) {
            DialogContent(
                isShow = isShow,
                isShowImageDetail = isShowImageDetail,
                showCloseIcon = showCloseIcon,
                titleWidget = titleWidget,
                subTitleWidget = subTitleWidget,
                contentWidget = contentWidget,
                title = title,
                subTitle = subTitle,
                content = content,
                closeString = closeString,
                confirmString = confirmString,
                onClose = onClose,
                onConfirm = onConfirm
            )
        }
    }
}


/**
 * 主要就是代码中展示文案的地方设置的
 */
@Composable
internal fun DialogContent(
    isShow: MutableState<Boolean>,
    isShowImageDetail: MutableState<Boolean>,
    showCloseIcon: Boolean = false,
    titleWidget: (@Composable () -> Unit)? = null,
    subTitleWidget: (@Composable () -> Unit)? = null,
    contentWidget: (@Composable () -> Unit)? = null,
    title: AnnotatedString? = null,
    subTitle: AnnotatedString? = null,
    content: AnnotatedString? = null,
    closeString: String? = null,
    confirmString: String? = null,
    onClose: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
) {
    // The ViewModel comes from the current ViewModelStoreOwner, so under the same owner it is the
    // same instance the host screen gets; checkNotNull throws IllegalStateException with this
    // message when no owner is provided.
    val viewModel: EquipmentViewModel = viewModel(
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    )
    // Every LiveData observation in this function is bound to this lifecycle owner.
    val fragmentLifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    // Keyed on viewModel, so the query runs once per ViewModel instance and not on every
    // recomposition.
    val result: SingleLiveEvent<Int> = remember(viewModel) { viewModel.queryFaceFusionTimes() }
    // Starts at 0, so until the first value arrives the footer reads a remaining count of 0 and
    // the else branch near the bottom replaces the two action images.
    val facefusionTimes = remember { mutableStateOf(0) }
    // Adds the observer on entering composition and removes it on leaving, or when result or the
    // lifecycle owner changes, so no earlier observer keeps writing into facefusionTimes.
    DisposableEffect(result, fragmentLifecycleOwner) {
        val observer = Observer<Int?> {
            // The event must carry a non-null count; a null value throws NullPointerException
            // here.
            facefusionTimes.value = it!!
        }
        result.observe(fragmentLifecycleOwner, observer)
        onDispose { result.removeObserver(observer) }
    }


    // showImageDetail opens the example detail view, and showImageType records which example was
    // tapped: 1 for the compliant image, 0 for the rejected one.
    val showImageDetail = remember { mutableStateOf(false) }
    val showImageType = remember { mutableStateOf(1) }

    Box(
        modifier = Modifier
            .background(Color.Transparent)
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopCenter
    ) {
        // White sheet with only the top corners rounded; its 16 dp horizontal padding applies to
        // every row inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                .clickable(enabled = false, onClick = {})
        ) {
            // Grey bar lifted 12 dp by the negative offset; offset moves only the drawing, so the
            // 22 dp spacer below still measures from the bar's unshifted slot.
            Divider(
                modifier = Modifier
                    .width(52.dp)
                    .height(6.dp)
                    .offset(0.dp, (-12).dp)
                    .padding(start = 50.dp, top = 0.dp, end = 50.dp, bottom = 0.dp),
                color = Color(0xffC1C9CD),
                thickness = 5.dp,
                startIndent = 0.dp
            )
            Spacer(modifier = Modifier.height(22.dp))
            // Title row: a heading, a subtitle nudged 10 dp right and 3 dp down to line up with
            // the larger heading, and the close button.
            Row(
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "AI智能换脸",
                    modifier = Modifier
                        .offset(0.dp, 0.dp),
                    color = Color.Black,
                    fontSize = 16.sp
                )
                Text(
                    text = "可替换为自己的面部",
                    modifier = Modifier
                        .offset(10.dp, 3.dp),
                    color = Color(0xff8F9CA4),
                    fontSize = 12.sp
                )
                // The offset pushes the close button 100 dp right and 20 dp up without changing
                // the space the Row reserves for it. Both the button and the image inside it set
                // isShow to false, so a tap on either one closes the whole dialog through
                // ChangeFaceDialog.
                IconButton(
                    onClick = {
                        isShow.value = false
                    },
                    modifier = Modifier.offset(100.dp, (-20).dp),
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.cf_close),
                        contentDescription = null,
                        modifier = Modifier
                            .width(60.dp)
                            .height(60.dp)
                            .padding(
                                start = 10.dp,
                                top = 10.dp,
                                end = 10.dp,
                                bottom = 10.dp
                            )
                            .clickable(onClick = {
                                isShow.value = false
                            }),
                        alignment = Alignment.TopEnd
                    )
                }
            }
            // The negative offsets on these two texts pull them up toward the title row; offset
            // does not change their measured size.
            Text(
                text = "图片示例",
                modifier = Modifier
                    .offset(0.dp, (-12).dp),
                color = Color.Black,
                fontSize = 14.sp
            )
            Text(
                text = "请根据示例规范进行本人图片的更换，如不按规范则影响融合效果。",
                modifier = Modifier
                    .offset(0.dp, (-2).dp),
                color = Color(0xff8F9CA4),
                fontSize = 13.sp
            )
            // Reads the two states that the example images below set. A tap writes both values in
            // the same click, so the next recomposition passes them in together.
            ShowChangeFaceDetailDialog(isShow = showImageDetail,showImageType)
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // Compliant example; a tap opens the detail view with type 1.
                Image(
                    painter = painterResource(id = R.mipmap.cf_example_yes),
                    contentDescription = null,
                    modifier = Modifier
                        .width(150.dp)
                        .height(180.dp)
                        .padding(
                            start = 0.dp,
                            top = 16.dp,
                            end = 8.dp,
                            bottom = 0.dp
                        )
                        .clickable(onClick = { showImageDetail.value = true;showImageType.value=1 })
                )
                // Rejected example; a tap opens the detail view with type 0.
                Image(
                    painter = painterResource(id = R.mipmap.cf_example_error),
                    contentDescription = null,
                    modifier = Modifier
                        .width(177.dp)
                        .height(180.dp)
                        .padding(
                            start = 8.dp,
                            top = 16.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        )
                        .clickable(onClick = { showImageDetail.value = true;showImageType.value=0 })
                )
            }
            Spacer(modifier = Modifier.height(14.dp))
            // Captions for the two examples, spaced with SpaceAround so each sits roughly under
            // its image.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.righttip),
                        contentDescription = null,
                        modifier = Modifier
                            .width(16.dp)
                            .height(16.dp)
                            .offset(x = (-6).dp, 3.dp)
                    )
                    Text(
                        text = "规范照片",
                        modifier = Modifier
                            .offset(x = (-5).dp, 0.dp),
                        color = Color(0xff0090F0),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.errortip),
                        contentDescription = null,
                        modifier = Modifier
                            .width(17.dp)
                            .height(16.dp)
                            .offset(x = (-6).dp, 3.dp)
                    )
                    Text(
                        text = "请勿上传",
                        modifier = Modifier
                            .offset(0.dp, 0.dp),
                        color = Color(0xffF53032),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
            Spacer(modifier = Modifier.height(26.dp))
            // Footer row: the remaining count on the left and the reset link on the right, pushed
            // apart by SpaceBetween.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The number is appended from facefusionTimes, so a value of 2 ends the sentence
                // with "剩余2次". The 3 earlier in the sentence is fixed text and is not compared
                // with the value.
                Text(
                    text = "每人每月3次换脸机会，本月剩余" + facefusionTimes.value + "次",
                    modifier = Modifier
                        .offset(0.dp, 0.dp),
                    color = Color(0xff8F9CA4),
                    fontSize = 12.sp
                )
                Row(
                    modifier = Modifier
                        .offset(-12.dp, 0.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "⇆",
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .offset(0.dp, (-2).dp),
                        color = Color(0xff0090F0),
                        fontSize = 16.sp
                    )
                    // Restoring the initial model image closes the dialog first and then observes
                    // the ViewModel result. The observer is bound to the lifecycle owner and not
                    // to this composition, so it still receives the result after the dialog has
                    // left composition.
                    Text(
                        text = "切回初始模特图",
                        modifier = Modifier
                            .offset(0.dp, 0.dp)
                            .clickable(onClick = {
                                isShow.value = false
                                viewModel.initFaceFusion().observe(
                                    fragmentLifecycleOwner
                                ) {
                                    // The returned value is stored in Constant.latestPic and also
                                    // posted on the "changeFacebyronghe" channel, so any
                                    // subscriber of that channel receives it without a reference
                                    // to this dialog.
                                    Constant.latestPic = it
                                    LiveEventBus.get<String>("changeFacebyronghe").post(it)
                                    isShow.value=false
                                }
                            }),
                        color = Color(0xff0090F0),
                        fontSize = 12.sp
                    )
                }
            }
            // With at least one attempt left, the two action images are shown. With 0, which
            // includes the time before the count first arrives, a single button takes their place.
            if (facefusionTimes.value > 0) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) on both images splits the row width equally; the width(336.dp)
                    // that follows is held to that share by the incoming constraints. A tap closes
                    // the dialog and posts 1 on the "changeFace" channel.
                    Image(
                        painter = painterResource(id = R.mipmap.ef_carame),
                        contentDescription = null,
                        modifier = Modifier
                            .weight(1f)
                            .width(336.dp)
                            .height(92.dp)
                            .fillMaxWidth()
                            .padding(
                                start = 0.dp,
                                top = 0.dp,
                                end = 16.dp,
                                bottom = 0.dp
                            )
                            .clickable(onClick = {
                                isShow.value = false
                                LiveEventBus.get<Int>("changeFace").post(1)
                            })
                    )
                    // Same layout as the image before it, but a tap posts 2, so receivers on
                    // "changeFace" tell the two actions apart by that value.
                    Image(
                        painter = painterResource(id = R.mipmap.cf_image_select),
                        contentDescription = null,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .width(336.dp)
                            .height(92.dp)
                            .padding(
                                start = 10.dp,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            )
                            .clickable(onClick = {
                                isShow.value = false
                                LiveEventBus.get<Int>("changeFace").post(2)
                            })
                    )
                }
            } else {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both the click handler and the content are empty, so a tap on this button
                    // posts nothing to "changeFace".
                    Button(
                        onClick = {},
                        modifier = Modifier
                            .fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(0xffE2ECF2),
                            contentColor = Color(0xff2C353B)
                        ),
                        contentPadding = PaddingValues(horizontal = 0.dp)
                    ) {

                    }
                }
            }
            // Bottom spacing under the action row, inside the white sheet.
            Spacer(modifier = Modifier.height(22.dp))
        }
    }
}

/**
 * Shows a centered loading popup while isShow is true. If autoDismissMillisecond is given, the
 * popup hides itself by setting isShow to false once that time has passed.
 */
@Composable
fun Loading(
    isShow: MutableState<Boolean>,
    text: String? = null,
    offset: IntOffset = IntOffset(0, 0),
    autoDismissMillisecond: Long? = null
) {
    // The timer effect is in the composition only when a timeout is given; switching to null later
    // removes it and cancels any pending wait.
    if (autoDismissMillisecond != null) {
        // Keyed on isShow.value, so each show starts a fresh timer and hiding early cancels the
        // one running. For example, with 2000, a show at 0 ms hides at about 2000 ms unless
        // something hides it first, and a new show restarts the count from zero.
        LaunchedEffect(isShow.value, autoDismissMillisecond) {
            if (isShow.value) {
                delay(autoDismissMillisecond)
                isShow.value = false
            }
        }
    }

    val context = LocalContext.current

    // Builds a Coil loader that can decode animated images: ImageDecoderDecoder on API 28 and up,
    // and GifDecoder below that, because the platform ImageDecoder exists only from Android P.
    val imageLoader = ImageLoader.Builder(context)
        .componentRegistry {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder(context))
            } else {
                add(GifDecoder())
            }
        }
        .build()

    if (isShow.value) {
        // The offset is an IntOffset in pixels from the centered position, and focusable lets the
        // popup take input focus.
        Popup(
            alignment = Alignment.Center,
            offset = offset,
            properties = PopupProperties(focusable = true)
        ) {
            Column(
                modifier = Modifier
                    .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(16.dp))
                    .padding(horizontal = 32.dp, vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // Loads the loading resource through the custom loader above, so its frames are
                // decoded by the animated decoder picked for the API level.
                Image(
                    painter = rememberImagePainter(
                        data = R.mipmap.ic_check_skin_loading,
                        imageLoader = imageLoader
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .width(80.dp)
                        .height(80.dp)
                        .padding(
                            start = 10.dp,
                            top = 10.dp,
                            end = 10.dp,
                            bottom = 10.dp
                        ),
                )
                // The spacer and text appear only when text is non-null; an empty string still
                // adds the 8 dp spacer.
                if (text != null) {
                    Spacer(modifier = Modifier.height(8.dp))

                    Text(text = text, color = Color.White)
                }
            }
        }
    }
}
