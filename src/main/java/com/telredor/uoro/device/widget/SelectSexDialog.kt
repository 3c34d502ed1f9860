/*
 * Shows a modal dialog for picking one of two sexes: value 0 uses the woman images and value 1 the
 * man images. A tap only changes the local selectedSex state, and the default confirm copies it
 * into sex. The String overload wraps its texts in AnnotatedString, creates selectedSex seeded
 * from sex, and passes everything to the AnnotatedString overload, which hosts DialogContent
 * inside a Dialog. When no onClose or onConfirm callbacks are given, the buttons write to global
 * Constant flags and tokens, change the Bluetooth connection, and report the choice through the
 * view model. A private loading popup with an animated image and optional auto-dismiss is also
 * defined.
 */
package com.telredor.uoro.device.widget

import android.os.Build
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import coil.ImageLoader
import coil.compose.rememberImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay

/**
 * Preview that calls DialogContent with no view model, so the default confirm path updates only
 * the flags and the sex state and reports nothing.
 */
@Preview
@Composable
fun PreviewSelectSexDialog() {
    val isShow = remember {
        mutableStateOf(true)
    }

    val sex = remember {
        mutableStateOf(0)
    }

    val sex1 = remember {
        mutableStateOf(0)
    }


    // isShow starts true, but DialogContent never reads it to decide whether to draw, so the
    // preview always renders the content.
    DialogContent(isShow = isShow, showCloseIcon = true, sex = sex, selectedSex = sex1)
}

/**
 * Composable extracted dialog
 */
@Composable
fun SelectSexDialog(
    equipmentViewModel: EquipmentViewModel,
    isShow: MutableState<Boolean>,
    showCloseIcon: Boolean = false,
    sex: MutableState<Int>,
    title: String? = null,
    subTitle: String? = null,
    content: String? = null,
    closeString: String? = null,
    confirmString: String? = null,
    onClose: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null
) {
    // remember seeds the selection from sex only on first composition, so a later change to sex is
    // not reflected while this call stays composed. Example: sex is 1 when the dialog first
    // composes, so the man image starts highlighted.
    val sex1 = remember {
        mutableStateOf(sex.value)
    }
    // The first three arguments are positional and match the view model, isShow and showCloseIcon.
    // The widget slots stay null, so only the text parameters are drawn.
    SelectSexDialog(equipmentViewModel,isShow, showCloseIcon,
        sex = sex,
        selectedSex = sex1,
        title = title?.let { AnnotatedString(it) },
        subTitle = subTitle?.let { AnnotatedString(it) },
        content = content?.let { AnnotatedString(it) },
        closeString = closeString,
        confirmString = confirmString,
        onClose = onClose,
        onConfirm = onConfirm
    )
}

/**
 * Composable extracted dialog
 */
@Composable
fun SelectSexDialog(
    equipmentViewModel: EquipmentViewModel,
    isShow: MutableState<Boolean>,
    showCloseIcon: Boolean = false,
    sex: MutableState<Int>,
    selectedSex: MutableState<Int>,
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
    // Returning before Dialog takes the dialog out of composition while it is hidden, but
    // selectedSex lives with the caller, so the last pick survives reopening.
    if (!isShow.value) return

    // Positional DialogProperties(false, false) turns off both back-press and outside-tap
    // dismissal, so the buttons are the normal way to close the dialog.
    Dialog(
        onDismissRequest = { isShow.value = false },
        properties = DialogProperties(false,false)
    ) {
        // The widget and text arguments are passed by position and must stay in the same order as
        // DialogContent's parameters.
        DialogContent(equipmentViewModel,isShow, showCloseIcon, sex = sex, selectedSex = selectedSex,titleWidget, subTitleWidget, contentWidget, title, subTitle, content, closeString, confirmString, onClose, onConfirm)
    }
}

@Composable
private fun DialogContent(
    model: EquipmentViewModel? = null,
    isShow: MutableState<Boolean>,
    showCloseIcon: Boolean = false,
    sex: MutableState<Int>,
    selectedSex: MutableState<Int>,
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

    // The lifecycle owner is read here because the confirm click handler is not composable and
    // needs an owner to observe the LiveData returned by answer.
    val lifecycleOwner = LocalLifecycleOwner.current
    // The outer column takes 94% of the available width and is at least 300dp tall, and the white
    // rounded card sits inside it.
    Column (
        modifier = Modifier
            .fillMaxWidth(0.94f)
            .defaultMinSize(minHeight = 300.dp)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Column (
            modifier = Modifier
                .background(Color.White,RoundedCornerShape(15.dp))
                .padding( top = 21.dp, bottom = 19.dp)
                .align(Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){

            // If a title widget and a title string are both given, both are drawn, with the widget
            // first.
            titleWidget?.invoke()
            // Title
            title?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    color = Color.Black,
                    fontSize = 20.sp
                )
            }

            Spacer(modifier = Modifier.height(19.dp))

            // Sex selection
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ){
                // The chosen image swaps to its _02 variant. A value other than 0 or 1 leaves both
                // images in their _01 variant.
                Image(
                    painter = if (selectedSex.value == 0) painterResource(id = R.mipmap.ic_woman_02) else painterResource(id = R.mipmap.ic_woman_01),
                    contentDescription = null,
                    modifier = Modifier
                        .size(128.dp,125.dp)
                        .padding(10.dp)
                        .clickable { selectedSex.value = 0 }
                )
                // A tap on this image sets the pending choice to 1. Nothing is written to sex
                // until confirm.
                Image(
                    painter = if (selectedSex.value == 1) painterResource(id = R.mipmap.ic_man_02) else painterResource(id = R.mipmap.ic_man_01),
                    contentDescription = null,
                    modifier = Modifier
                        .size(128.dp,125.dp)
                        .padding(10.dp)
                        .clickable { selectedSex.value = 1 }
                )
            }

            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ){
                // The close button appears only when a label or a callback is supplied. The
                // confirm button is always shown.
                if (closeString != null || onClose != null) {
                    Button(
                        onClick = {
                            if (onClose != null) onClose()
                            else {
                                // Default close hides the dialog and sets isSelectSex even though
                                // no sex is reported. It then resets the caregiver and user tokens
                                // through Constant.
                                isShow.value = false
                                Constant.isSelectSex = true
                                //清空照护账号
                                Constant.setCaregiverToken( "")
                                Constant.changeUserToken( 0)
                                //断开连接
                                BluetoothManage.isConnect().value = false
                                BluetoothManage.disConnect()
                            }
                        },
                        modifier = Modifier
                            .wrapContentWidth()
                            .defaultMinSize(minWidth = 114.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(0xFFE2ECF2),
                            contentColor = Color(0xFF758188)
                        )
                    ) {
                        // When closeString is null, the built-in default label is shown.
                        Text(text = closeString ?: "关闭")
                    }

                }
                Button(
                    onClick = {
                        if (onConfirm != null) onConfirm()
                        else {
                            // Only this default branch copies selectedSex into sex. A custom
                            // onConfirm replaces the whole branch and must read selectedSex
                            // itself.
                            Constant.isSelectSex = true
                            isShow.value = false
                            sex.value = selectedSex.value
                            if (model != null) {
                                // The ID sent with the answer defaults to Constant.caregiverId and
                                // is replaced by the member's memberId whenever uoMemberDO is
                                // non-null.
                                var caregiverId = Constant.caregiverId
                                if (Constant.uoMemberDO != null){
                                    caregiverId = Constant.uoMemberDO.memberId
                                }
                                // The chosen sex is sent as a string, so picking the man image
                                // sends "1". Each confirm tap adds a new observer, and every
                                // emission it receives logs, sets the flag and posts the refresh
                                // event.
                                model.answer( 0,sex.value.toString(), caregiverId,2).observe(lifecycleOwner){
                                    Log.d("TAG","监听选择上报性别:" + it)
                                    Constant.isSelectSex = true
                                    // Posts true on refresh_equipment_home after a 1 ms delay, so
                                    // any subscribers to that key are told to reload.
                                    LiveEventBus.get("refresh_equipment_home", Boolean::class.java).postDelay(true, 1)

                                }
                            }

                        }
                    },
                    modifier = Modifier
                        .wrapContentWidth()
                        .defaultMinSize(minWidth = 114.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(0xFF0090F0),
                        contentColor = Color.White
                    )
                ) {
                    // When confirmString is null, the built-in default label is shown.
                    Text(text = confirmString ?: "确定")
                }
            }
        }

    }
}


/**
 * Loading content with GIF support using Coil
 */
@Composable
private fun DialogContentLoading(
    isShow: MutableState<Boolean>,
    text: String? = null,
    offset: IntOffset = IntOffset.Zero,
    autoDismissMillisecond: Long? = null
) {

    // The context is needed to build the ImageLoader and to create the platform image decoder.
    val context = LocalContext.current

    // Auto dismiss after the given delay
    if (autoDismissMillisecond != null) {
        // The effect is keyed on isShow.value and the delay, so the timer restarts each time the
        // popup is shown again. Example: with 2000 the popup hides about two seconds after isShow
        // turns true.
        LaunchedEffect(isShow.value, autoDismissMillisecond) {
            delay(autoDismissMillisecond)
            isShow.value = false
        }
    }

    // Image loader with GIF decoding
    val imageLoader = ImageLoader.Builder(context)
        .componentRegistry {
            // On API 28 and above, the platform ImageDecoder decodes the animation. Older versions
            // fall back to GifDecoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder(context))
            } else {
                add(GifDecoder())
            }
        }
        .build()

    // The popup exists only while isShow is true. Because it is focusable, it takes input focus
    // away from the content underneath.
    if (isShow.value) {
        Popup(
            alignment = Alignment.Center,
            offset = offset,
            properties = PopupProperties(
                focusable = true
            )
        ) {
            // Semi-transparent black background behind the image and text
            Column(
                modifier = Modifier
                    .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(16.dp))
                    .padding(horizontal = 32.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Loading gif
                Image(
                    painter = rememberImagePainter(
                        data = R.mipmap.ic_check_skin_loading,
                        imageLoader = imageLoader
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(80.dp)
                        .padding(10.dp)
                )
                // The spacer and the caption are added only when text is non-null, so a loader
                // without text is just the image on its dark background.
                text?.let {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(text = it, color = Color.White)
                }
            }
        }
    }
}
