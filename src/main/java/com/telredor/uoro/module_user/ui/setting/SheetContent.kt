/*
 * Shows a header and one row per sync data category. Tapping a row stores that row's label, its
 * DeviceSyncData and its storage key in the shared MutableState holders, then opens the modal
 * bottom sheet in the given scope. These are the same kinds of holders that UpdateSheetContent
 * takes, so the list and the sheet exchange data only through them.
 */
package com.telredor.uoro.module_user.ui.setting

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telredor.uoro.common_base.bean.DeviceSyncData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun SheetContent(
    it: PaddingValues,
    groupValue: MutableState<DeviceSyncData>,
    scope: CoroutineScope,
    updateDialogTitle: MutableState<String>,
    updateKey: MutableState<String>,
    sheetState: ModalBottomSheetState,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(53.dp)
                .background(Color(0xFFF1F0F5))
                .padding(start = 15.dp, end = 0.dp, top = 0.dp, bottom = 8.dp),
            contentAlignment = Alignment.BottomStart
        ) {
            Text(
                text = "设定更新数据频率",
                style = TextStyle(color = Color(0xFF737377), fontSize = 13.sp)
            )
        }
        // Each pair is a display label and the key the setting is stored under; the second value
        // becomes updateKey.
        val items = arrayListOf(
            Pair("运动", "movement"),
            Pair("睡眠", "SLEEP"),
            Pair("活性指数", "active"),
            Pair("情绪指数", "mood"),
            Pair("循环指数", "loop")
        )
        // showDivider is false only for the final row: with five items lastIndex is 4, so rows 0
        // to 3 get a divider.
        items.forEachIndexed { index, value ->
            ListItem(
                title = value.first,
                key = value.second,
                showDivider = index != items.lastIndex,
                onClick = { data ->
                    updateDialogTitle.value = value.first
                    groupValue.value = data
                    updateKey.value = value.second
                    scope.launch {
                        // show() is a suspend function, so it has to run inside a coroutine
                        // launched from the caller's scope.
                        sheetState.show()
                    }
                }
            )
        }
    }
}
