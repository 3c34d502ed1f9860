package com.telredor.uoro.module_equipment.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.telredor.uoro.module_equipment.R

@Composable
fun switchTipsDialog(isShowSwitchModeDialog: MutableState<Boolean>, tips: MutableState<String>) {
    // Always shows the dialog; the caller must compose this only while isShowSwitchModeDialog is
    // true, since both dismiss paths just set it to false.
    Dialog(
        onDismissRequest = remember(isShowSwitchModeDialog) {
            {
                isShowSwitchModeDialog.value = false
            }
        },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.Center
            ) {
                // Box draws children in order, so this background sits beneath the close button
                // and text.
                Image(
                    painter = painterResource(id = R.mipmap.equipment_bg_dialog),
                    contentDescription = null
                )
                IconButton(
                    onClick = remember(isShowSwitchModeDialog) {
                        {
                            isShowSwitchModeDialog.value = false
                        }
                    },
                    content = {
                        Image(
                            painter = painterResource(id = R.mipmap.equipment_icon_close_dialog),
                            contentDescription = null,
                            contentScale = ContentScale.Fit,
                        )
                    },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = (-20).dp, y = 22.dp)
                )
                Spacer(modifier = Modifier.height(40.dp))
                // Reading tips.value here makes the dialog recompose when the text changes.
                Text(text = tips.value)
            }
        }
    )
}
