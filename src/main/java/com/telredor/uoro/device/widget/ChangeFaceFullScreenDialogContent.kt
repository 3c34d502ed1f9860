/*
 * Packages a bottom-anchored dialog body as a value that can be passed wherever a @Composable ()
 * -> Unit is expected. The constructor stores the visibility states, the slot composables, the
 * texts and the two callbacks. invoke draws a full-size transparent Box and places DialogContent
 * at its bottom centre with those values unchanged.
 */
package com.telredor.uoro.device.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

/**
 * Because the class implements the composable function type, an instance can be given directly as
 * the content of a dialog or another container. Each invoke reads the stored states fresh.
 */
internal class ChangeFaceFullScreenDialogContent(
    private val isShow: MutableState<Boolean>,
    private val isShowImageDetail: MutableState<Boolean>,
    private val showCloseIcon: Boolean,
    private val titleWidget: @Composable () -> Unit,
    private val subTitleWidget: @Composable () -> Unit,
    private val contentWidget: @Composable () -> Unit,
    private val title: AnnotatedString?,
    private val subTitle: AnnotatedString?,
    private val content: AnnotatedString,
    private val closeString: String?,
    private val confirmString: String,
    private val onClose: () -> Unit,
    private val onConfirm: () -> Unit,
) : @Composable () -> Unit {
    /**
     * Runs during composition and is recomposed whenever isShow or isShowImageDetail changes
     * inside DialogContent.
     */
    @Composable
    override fun invoke() {
        // Takes all available width and height but draws a transparent background; BottomCenter
        // pins the child to the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.Transparent),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // Arguments pass through unchanged; isShow and isShowImageDetail are the caller's own
            // MutableState instances, so writes made here are seen by the caller.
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
                onConfirm = onConfirm,
            )
        }
    }
}
