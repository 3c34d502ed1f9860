/*
 * Shows a modal Compose dialog for as long as a caller-owned MutableState<Boolean> is true. The
 * String overload wraps each text in an AnnotatedString and passes it on to the main overload. The
 * main overload composes nothing while the flag is false; otherwise it opens a Dialog around
 * DialogContent. DialogContent draws an optional close icon, then a white card with title,
 * subtitle and content slots, then up to two buttons. Back presses and outside taps do not close
 * it, so the dialog hides only when something writes false to the flag, such as the icon or a
 * button's default handler.
 */
package com.telredor.uoro.device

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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * @param title 标题
 * @param subTitle 副标题
 * @param closeString 左侧按钮
 * @param confirmString 右侧按钮
 * @param onClose 左侧按钮点击事件
 * @param onConfirm 右侧按钮点击事件
 */
@Composable
fun EFaceDeviceDialog(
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
    // A null string stays null, so DialogContent skips that slot. Every widget slot is null here,
    // so only plain text can appear.
    EFaceDeviceDialog(
        isShow = isShow,
        showCloseIcon = showCloseIcon,
        title = title?.let { AnnotatedString(text = it) },
        titleWidget = null,
        subTitle = subTitle?.let { AnnotatedString(text = it) },
        subTitleWidget = null,
        content = content?.let { AnnotatedString(text = it) },
        contentWidget = null,
        closeString = closeString,
        confirmString = confirmString,
        onClose = onClose,
        onConfirm = onConfirm
    )
}

/**
 * Calls DialogContent directly, without a Dialog window, so only the card is drawn. With every
 * text and callback null, it shows the close icon, the card, a 32dp gap and an empty button row.
 */
@Preview
@Composable
fun PreviewEFaceDeviceDialog(){
    val isShow = remember { mutableStateOf(true,) }
    DialogContent(isShow = isShow,
        title = null,
        titleWidget = null,
        subTitle = null,
        subTitleWidget = null,
        content = null,
        contentWidget = null,
        closeString = null,
        confirmString = null,
        onClose = null,
        onConfirm = null,
        showCloseIcon = true)
}



@Composable
fun EFaceDeviceDialog(
    isShow: MutableState<Boolean>,
    showCloseIcon: Boolean = false,
    titleWidget: @Composable (() -> Unit)? = null,
    subTitleWidget: @Composable (() -> Unit)? = null,
    contentWidget: @Composable (() -> Unit)? = null,
    title: AnnotatedString? = null,
    subTitle: AnnotatedString? = null,
    content: AnnotatedString? = null,
    closeString: String? = null,
    confirmString: String? = null,
    onClose: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null
) {
    // Reading isShow.value here subscribes this composable to the flag. Setting it back to true
    // recomposes and opens the Dialog again.
    if (!isShow.value) return

    // Keyed on isShow, so the same lambda instance is kept across recompositions unless a
    // different state object is passed in.
    val onDismiss = remember(isShow) { { isShow.value = false } }
    // Both dismiss properties are false, so back presses and outside taps do not close the dialog.
    // It closes only when isShow becomes false and the early return above drops it.
    Dialog(
        onDismissRequest = onDismiss, properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        )
    ) {
        DialogContent(
            title = title,
            titleWidget = titleWidget,
            subTitle = subTitle,
            subTitleWidget = subTitleWidget,
            content = content,
            contentWidget = contentWidget,
            closeString = closeString,
            confirmString = confirmString,
            onClose = onClose,
            onConfirm = onConfirm,
            isShow = isShow,
            showCloseIcon = showCloseIcon
        )
    }
}


@Composable
private fun DialogContent(
    isShow: MutableState<Boolean>,
    showCloseIcon: Boolean = false,
    titleWidget: @Composable (() -> Unit)? = null,
    subTitleWidget: @Composable (() -> Unit)? = null,
    contentWidget: @Composable (() -> Unit)? = null,
    title: AnnotatedString? = null,
    subTitle: AnnotatedString? = null,
    content: AnnotatedString? = null,
    closeString: String? = null,
    confirmString: String? = null,
    onClose: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(0.94f)
            .defaultMinSize(minHeight = 300.dp)
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box has no size modifier, so it wraps the icon, and its alignments act only within
        // the icon's own bounds. When showCloseIcon is false it is empty.
        Box(contentAlignment = Alignment.TopStart) {
            if (showCloseIcon) {
                // The icon only writes false to isShow. It never calls onClose, so code that must
                // run on close has to watch the flag.
                IconButton(
                    onClick = remember(isShow) {
                        { isShow.value = false }
                    },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(y = 5.dp),
                    content = { Icon(Icons.Filled.Close, contentDescription = "关闭") })
            }
        }

        // The card holds the three text slots and the button row, with 12dp padding inside a
        // rounded white background.
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // title
            titleWidget?.invoke()
            // A widget and its text can both be given; the widget is drawn first. The title gets
            // no leading spacer, unlike the subtitle and the content.
            title?.let { text ->
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = Color(0xFF2C353B),
                    fontSize = 20.sp
                )
            }
            // subTitle
            subTitleWidget?.invoke()
            // The 16dp spacer belongs to the text subtitle only, so a subTitleWidget on its own
            // gets no gap above it.
            subTitle?.let { text ->
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = Color.Black,
                    fontSize = 16.sp
                )
            }
            //content
            contentWidget?.invoke()
            content?.let { text ->
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = Color(0xFF4F5A60),
                    fontSize = 16.sp
                )
            }

            // This 32dp gap is always added, even when neither button is shown.
            Spacer(Modifier.height(32.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                // The button shows when either its label or its callback is given. Example:
                // closeString "返回" with onClose null gives a "返回" button that hides the dialog.
                // onClose given with closeString null gives a "取消" button that runs only onClose
                // and does not hide the dialog.
                if (closeString != null || onClose != null) {
                    // The local name shadows the parameter. The fallback is a remembered lambda,
                    // keyed on isShow, that only clears the flag.
                    val onClose = onClose ?: remember(isShow) {
                        {
                            isShow.value = false
                        }
                    }
                    Button(
                        onClick = onClose,
                        modifier = Modifier
                            .wrapContentWidth()
                            .defaultMinSize(minWidth = 96.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults
                            .buttonColors(
                                backgroundColor = Color(0xFFE2ECF2),
                                contentColor = Color(0xFF758188)
                            )
                    ) {
                        // Uses the default label when only a callback was supplied.
                        Text(text = closeString ?: "取消")
                    }
                }

                // Follows the same rule as the left button: a label or a callback shows it, and a
                // missing callback falls back to hiding the dialog.
                if (confirmString != null || onConfirm != null) {
                    val onConfirm = onConfirm ?: remember(isShow) {
                        {
                            isShow.value = false
                        }
                    }
                    // The Modifier is passed by position as Button's second parameter. It gives
                    // the same minimum width of 96dp as the left button.
                    Button(
                        onClick = onConfirm,
                        Modifier
                            .wrapContentWidth()
                            .defaultMinSize(minWidth = 96.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(0xFF0090F0),
                            contentColor = Color.White,
                        ),
                    ) {
                        // Uses the default confirm label when only onConfirm was given.
                        Text(text = confirmString ?: "确定")
                    }
                }
            }
        }
    }
}
