/*
 * Draws a modal device dialog and a loading popup with Jetpack Compose, and both are shown and
 * hidden through a caller-owned MutableState<Boolean>. The String overload of DeviceDialog wraps
 * its texts as AnnotatedString and forwards them to the slot overload. The slot overload puts the
 * private DialogContent inside a Dialog, and only while the state is true. Callers set the state
 * to true to show either view; the close icon, the default button actions and the Loading timer
 * set it back to false. Loading shows an animated image and optional text in a translucent,
 * centred Popup.
 */
package com.telredor.uoro.device

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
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
import coil.request.ImageRequest
import com.telredor.uoro.module_equipment.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Preview
@Composable
fun PreviewDialog() {
    // The state starts as true, so the preview renders at once. DialogContent ignores this flag
    // anyway, because only DeviceDialog checks it.
    var isShow = remember { mutableStateOf(true) }

    // The arguments are positional: no header, the close icon on, and every text, slot and
    // callback null. So the preview shows only the close icon and an empty body of at least 300dp,
    // with no buttons.
    DialogContent(
        isShow,
        false,
        true,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
    )
}

@Composable
fun DeviceDialog(
    isShow: MutableState<Boolean>,
    isShowheader: Boolean = true,
    showCloseIcon: Boolean = false,
    title: String? = null,
    subTitle: String? = null,
    content: String? = null,
    closeString: String? = null,
    confirmString: String? = null,
    onClose: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
) {
    // The named title, subTitle and content are AnnotatedString?, so this call resolves to the
    // slot overload below and does not recurse into itself. The three widget slots keep their null
    // defaults.
    DeviceDialog(
        isShow,
        isShowheader,
        showCloseIcon,
        title = title?.let { AnnotatedString(it) },
        subTitle = subTitle?.let { AnnotatedString(it) },
        content = content?.let { AnnotatedString(it) },
        closeString = closeString,
        confirmString = confirmString,
        onClose = onClose,
        onConfirm = onConfirm
    )
}
@Composable
fun DeviceDialog(
    isShow: MutableState<Boolean>,
    isShowheader: Boolean = true,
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
    // Returning here removes the Dialog from composition, and that is how setting isShow to false
    // closes it.
    if (!isShow.value) {
        return
    }

    // Back press and outside clicks are both turned off, so onDismissRequest is not reached
    // through them. The dialog closes only when some code sets isShow to false.
    Dialog(
        onDismissRequest = { isShow.value = false },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        DialogContent(
            isShow,
            isShowheader,
            showCloseIcon,
            titleWidget,
            subTitleWidget,
            contentWidget,
            title,
            subTitle,
            content,
            closeString,
            confirmString,
            onClose,
            onConfirm
        )
    }
}
@Composable
private fun DialogContent(
    isShow: MutableState<Boolean>,
    isShowheader: Boolean = true,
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
    // The width is 94% of what the dialog window offers. The height grows with the content but
    // never falls below 300dp.
    Column(
        modifier = Modifier
            .fillMaxWidth(0.94f)
            .defaultMinSize(
                minHeight = 300.dp
            )
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both header children share this Box, so the close icon is drawn over the top-end corner
        // of the header image. If the header is hidden, the Box holds only the icon.
        Box {
            if (isShowheader) {
                Image(
                    painter = painterResource(R.mipmap.ic_device_dialog_header),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
            }
            if (showCloseIcon) {
                // The icon only hides the dialog. It never calls onClose, so any cleanup in
                // onClose is skipped when the user closes the dialog this way.
                IconButton(
                    onClick = { isShow.value = false },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(0.dp, 5.dp),
                    content = {
                        Icon(
                            imageVector = Icons.Default.Clear,
                            contentDescription = null,
                            tint = Color.Black,
                        )
                    }
                )
            }
        }
        Column(
            Modifier
                .background(
                    Color.White,
                    RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp)
                )
                .padding(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each widget slot is drawn before its string counterpart, and both can appear
            // together. Only the string forms get a 16dp spacer before them, and the title gets
            // none.
            titleWidget?.invoke()
            title?.let {
                Text(
                    text = it,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = Color.Black,
                    fontSize = 18.sp
                )
            }
            subTitleWidget?.invoke()
            subTitle?.let {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = it,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = Color.Black,
                    fontSize = 13.sp
                )
            }
            contentWidget?.invoke()
            content?.let {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = it,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = Color(0xff9E9FA3),
                    fontSize = 13.sp
                )
            }
            // The 32dp gap always separates the body from the button row, even when the row has no
            // buttons.
            Spacer(modifier = Modifier.height(32.dp))
            // With SpaceEvenly, a single button sits centred and two buttons divide the free space
            // into three equal gaps.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // The button appears if either the label or the callback is given. A missing label
                // falls back to the default text below, and a missing callback just hides the
                // dialog.
                if (closeString != null || onClose != null) {
                    // This shadows the parameter. A callback supplied by the caller replaces the
                    // hide action entirely, so the dialog stays open unless that callback sets
                    // isShow to false itself.
                    val onClose = onClose ?: { isShow.value = false }
                    Button(
                        onClick = onClose,
                        modifier = Modifier
                            .wrapContentWidth()
                            .defaultMinSize(minWidth = 96.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(0xffB9BABB),
                            contentColor = Color.White
                        )
                    ) {
                        Text(text = closeString ?: "取消")
                    }
                }
                // Follows the same rule as the close button: either a label or a callback makes it
                // appear. A caller-supplied onConfirm must hide the dialog on its own.
                if (confirmString != null || onConfirm != null) {
                    val onConfirm = onConfirm ?: { isShow.value = false }
                    Button(
                        onClick = onConfirm,
                        modifier = Modifier
                            .wrapContentWidth()
                            .defaultMinSize(minWidth = 96.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = themeColor,
                            contentColor = Color.White
                        )
                    ) {
                        Text(text = confirmString ?: "确定")
                    }
                }
            }
        }
    }

}

/**
 * Shows a loading popup while isShow is true. With a non-null autoDismissMillisecond it also hides
 * itself after that delay.
 */
@Composable
fun Loading(
    isShow: MutableState<Boolean>,
    text: String? = null,
    offset: IntOffset = IntOffset.Zero,
    autoDismissMillisecond: Long? = null
) {
    val context = LocalContext.current
    // The timer restarts whenever isShow or the non-null delay changes, even while isShow is
    // false. When the delay ends it hides the popup.
    autoDismissMillisecond?.let {
        LaunchedEffect(isShow.value, autoDismissMillisecond) {
            delay(autoDismissMillisecond)
            isShow.value = false
        }
    }
    // The loader is built again on each recomposition of Loading. On API 28 and above,
    // ImageDecoderDecoder decodes animated images through the platform ImageDecoder. Older
    // versions use Coil's GifDecoder instead.
    val imageLoader = ImageLoader
        .Builder(context)
        .componentRegistry {
            if (Build.VERSION.SDK_INT >= 28) {
                add(ImageDecoderDecoder(context))
            } else {
                add(GifDecoder())
            }
        }
        .build()
    if (isShow.value) {
        // The popup is centred on the screen and then shifted by offset, measured in pixels. Being
        // focusable lets it take input focus while it is shown.
        Popup(
            alignment = Alignment.Center,
            offset = offset,
            properties = PopupProperties(focusable = true)
        ) {
            // The background is black at half alpha with 16dp corners. The 32dp horizontal padding
            // keeps the box wider than the image even when there is no text.
            Column(
                modifier = Modifier
                    .background(
                        Color.Black.copy(alpha = 0.5f),
                        shape = RoundedCornerShape(16.dp)
                    )
                    .padding(
                        horizontal = 32.dp,
                        vertical = 16.dp
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Passing the custom imageLoader is what lets the loading resource animate,
                // through the decoder chosen above.
                val painter = rememberImagePainter(
                    ImageRequest.Builder(context).data(data = R.mipmap.ic_check_skin_loading).build(),
                    imageLoader = imageLoader
                )
                // The 10dp padding sits inside the 80dp size, so the image itself is drawn in a
                // 60dp square.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(80.dp)
                        .padding(10.dp)
                )
                // The 8dp spacer and the white text are added only when text is non-null, so a
                // null text leaves the image alone in the box.
                text?.let {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(text = it, color = Color.White)
                }
            }
        }
    }
}
