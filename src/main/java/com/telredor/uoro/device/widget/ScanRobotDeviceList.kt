/*
 * Lists the scanned Bluetooth devices in a scrolling column, one row per device with its MAC
 * address and a connect button. Each button's modifier comes from ScanRobotClickAction, given the
 * device info, that row's scanned device and the two flags for showing the scan and connect views.
 * Since devices is a SnapshotStateList, adding or removing a device recomposes the list.
 */
package com.telredor.uoro.device.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telredor.uoro.device.themeColor
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import com.clj.fastble.data.BleDevice

/**
 * Emits a spacer and a column as siblings, so the caller's layout decides how the two are placed.
 */
@Composable
fun ScanRobotDeviceList(
    devices: SnapshotStateList<BleDevice>,
    deviceInfo: DeviceInfo,
    showScan: MutableState<Boolean>,
    showConnect: MutableState<Boolean>
) {
    Spacer(modifier = Modifier.height(8.dp))
    // With a bounded height the column takes 60% of it, and rows beyond that scroll.
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .fillMaxHeight(0.6f)
            .verticalScroll(rememberScrollState())
    ) {

        // A divider goes above each row, so the list starts with a line and has none under the
        // last; an empty list leaves an empty column.
        for (bleDevice in devices) {
            Divider()
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(38.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(text = bleDevice.mac)
                // The composed factory builds the click modifier for this row's device, inside the
                // composition.
                Box(
                    Modifier
                        .size(48.dp, 24.dp)
                        .background(themeColor, RoundedCornerShape(4.dp))
                        .composed(
                            factory = ScanRobotClickAction(
                                deviceInfo,
                                bleDevice,
                                showScan,
                                showConnect
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "连接",
                        style = TextStyle(Color.White, lineHeight = 24.sp)
                    )
                }
            }
        }
    }


}
