/*
 * Shows a full-screen black dialog with an example image and an upload image, both chosen by
 * showType, and hides it by writing false into the caller's isShow state.
 * ShowChangeFaceDetailDialog is the entry point: it draws nothing while isShow is false, and
 * otherwise keeps a local flag that FullScreenDialog checks before creating the Dialog window.
 * FullScreenDialog places DialogContent inside a black Surface, while the preview calls
 * DialogContent directly, without a window. The caller owns both states; the code here only reads
 * showType and only ever sets isShow to false.
 */
package com.telredor.uoro.device.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.telredor.uoro.module_equipment.R

/**
 * The preview fixes showType at 1, so it renders the yes variant of both images with the 450dp
 * example height.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun PreviewShowChangeFaceDetailDialog() {
    var isShow = remember { mutableStateOf(true) }
    var showType = remember { mutableStateOf(1) }
    DialogContent(isShow,showType)
}

@Composable
fun ShowChangeFaceDetailDialog(
    isShow: MutableState<Boolean>,
    showType: MutableState<Int>
) {
    // Returning early skips the remember calls below while the dialog is hidden, so their state
    // leaves composition and alertDialog starts again at true the next time isShow becomes true.
    if (!isShow.value) return
    val alertDialog = remember { mutableStateOf(true) }
    val alertShown = remember { mutableStateOf(false) }
    FullScreenDialog(alertDialog, isShow,showType)
}

@Composable
private fun FullScreenDialog(
    alertDialog: MutableState<Boolean>,
    isShow: MutableState<Boolean>,
    showType: MutableState<Int>
) {
    if (alertDialog.value) {
        // A dismiss request clears only the local alertDialog flag, not isShow; back presses are
        // ignored, and usePlatformDefaultWidth false lets the Surface fill the whole screen.
        Dialog(
            onDismissRequest = { alertDialog.value = false },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = Color.Black
            ) {
                //全屏弹窗内容
                DialogContent(isShow,showType)
            }
        }
    }
}

@Composable
internal fun DialogContent(isShow: MutableState<Boolean>,showType: MutableState<Int>) {
    // A tap anywhere on the backdrop hides the dialog through the caller's isShow state.
    Box(
        modifier = Modifier
            .background(Color.Black)
            .fillMaxSize()
            .clickable {
                isShow.value = false
            },
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier
                .background(Color.Black)
                .clickable(enabled = false, onClick = {})
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The column stacks three rows from the top: the close button, the example image and
            // the upload image, separated by spacers of 22, 16 and 24dp.
            Spacer(modifier = Modifier.height(22.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // The close icon sits at the row's end and, like the backdrop, only sets isShow to
                // false.
                Image(
                    painter = painterResource(R.mipmap.cf_close),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clickable {
                            isShow.value = false
                        }
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // Any showType other than 1, such as 0 or 2, falls to the else branch and shows
                // the no variant.
                Image(
                    painter = painterResource(
                        when (showType.value) {
                            1 ->
                                R.mipmap.ef_example_yes_big
                            else ->
                                R.mipmap.ef_example_no_big
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .width(375.dp)
                        .height(
                            when (showType.value) {
                                // The width stays at 375dp, while the height is 450dp for type 1
                                // and 384dp for every other value.
                                1 ->
                                    450.dp
                                else ->
                                    384.dp
                            }
                        ),
                    alignment = Alignment.Center
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // The upload image follows the same choice between 1 and every other value, and
                // keeps its intrinsic size because its modifier is empty.
                Image(
                    painter = painterResource(
                        when (showType.value) {
                            1 ->
                                R.mipmap.cf_upload_yes
                            else ->
                                R.mipmap.cf_upload_no
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                )
            }
        }
    }
}
