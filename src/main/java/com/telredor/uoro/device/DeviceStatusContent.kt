/*
 * Draws the device status header: a spacer of status-bar height, then a row with a tappable icon
 * on the left, a title, and an empty slot on the right. Every visual choice in the row
 * (background, icon, title text and colour) switches on the one flag read through the
 * isShowDeviceController holder. With the flag set, the row describes the connected device from
 * BaseCommand.deviceInfo; otherwise it shows the generic robot list header. Nothing is drawn when
 * the active command is EfaceCommand while the flag is set.
 */
package com.telredor.uoro.device

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil.compose.rememberImagePainter

import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.EfaceCommand
import com.telredor.uoro.module_equipment.R

import kotlin.jvm.internal.Ref

@Composable
internal fun DeviceStatusContent(
    isShowDeviceController: Ref.ObjectRef<MutableState<Boolean>>,
    height: Ref.IntRef,
    showdevicename: MutableState<String>
) {
    val context = LocalContext.current
    // BaseCommand.command must be non-null here, because the !! throws otherwise.
    if (BaseCommand.command!! != EfaceCommand || !isShowDeviceController.element.value) {
        Column {
            // The top gap is the status bar height, converted from px to dp.
            Spacer(modifier = Modifier.height(with(LocalDensity.current) { height.element.toDp() }))
            // 设备连接状态容器
            Row(
                modifier = Modifier.fillMaxWidth().background(color = if(isShowDeviceController.element.value)themeColor else Color.White),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                val nectorIcon = if(isShowDeviceController.element.value) R.mipmap.equipment_ic_device_nector else R.mipmap.ic_robot_list_nector
                Image(
                    painter = rememberImagePainter(
                        data = if(isShowDeviceController.element.value) BaseCommand.deviceInfo?.deviceIcon?.replaceFirst("https","http") ?: R.mipmap.equipment_ic_device_setting
                        else {
                            R.mipmap.ic_device_robot_list_setting
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(44.dp)
                        .padding(10.dp)
                        .clickable(true,){
                            DeviceIconClickAction(context)
                        },
                )
                //如果showdevicename.value为空，则赋值为""
                if (showdevicename.value == null) {
                    // A null name becomes an empty string so the title falls back to the MAC
                    // address, as in "已连接-" followed by macAddr. That fallback needs
                    // BaseCommand.deviceInfo to be non-null.
                    showdevicename.value = ""
                }
                //如果showdevicename.value为空字符串，则显示MAC地址
                Text(
                    text = if(isShowDeviceController.element.value) "已连接-" + (if (showdevicename.value != "") showdevicename.value else BaseCommand.deviceInfo!!.macAddr)
                    else "我的机器人",
                    color = if(isShowDeviceController.element.value)Color.White else Color.Black
                )
                // This image loads nothing and ignores clicks. At the same 44dp as the left icon,
                // it lets SpaceBetween keep the title centred.
                Image(
                    painter = rememberImagePainter(data = null),
                    contentDescription = null,
                    modifier = Modifier
                        .size(44.dp)
                        .padding(10.dp)
                        .clickable(true,){},
                )
            }
        }
    }
}
