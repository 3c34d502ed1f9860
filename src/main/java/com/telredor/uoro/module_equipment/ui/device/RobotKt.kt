/*
 * Compose UI for the device list: RobotList observes a LiveData list of DeviceInfo and renders one
 * RobotCard per entry in a scrolling column. Each RobotCard observes BluetoothManage.isConnect()
 * and combines that single shared flag with the device's isLastConnect to choose the header row,
 * colors and name text. RobotAction then picks the trailing controls from the same two values: a
 * connect button, a disconnect/control pair, or an arrow image. Clicks are handed off as posts on
 * LiveEventBus channels ("connect_robot", "switch_robot_status", "pre_connect_device") or to the
 * RobotActionDisconnect and RobotActionSwitchOn handler objects.
 */
package com.telredor.uoro.module_equipment.ui.device

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData

import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import com.google.accompanist.glide.GlideImage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltarel.common.utils.log.LogUtils

@Composable
fun PreviewRobotList() {
}

/**
 * Recomposes whenever liveData emits, rebuilding every card from the new list.
 */
@Composable
fun RobotList(liveData: MutableLiveData<List<DeviceInfo>>) {
    LogUtils.d(Tag + "->RobotList")
    // observeAsState gives null until the LiveData holds a value, so the column stays empty until
    // then.
    val data: List<DeviceInfo>? by liveData.observeAsState()
    LogUtils.d(Tag + "->data:${data}")

    Column(modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 58.dp).verticalScroll(rememberScrollState())) {
        data?.forEach {
            // The spacer comes before each card, so the first card also gets a 15dp gap above it.
            Spacer(modifier = Modifier.size(width = Dp.Unspecified, height = 15.dp))
            // The height depends only on createTime being blank, for example null or "" gives 90dp
            // and "2021" gives 102dp, even on cards that never show the time header.
            RobotCard(device = it, height = if (it.createTime.isNullOrBlank()) 90.dp else 102.dp)
        }
    }
}

/**
 * @param device 当前列表项的设备信息
 * @param height 卡片的高度，用以给 RobotCard的时间文本 适配
 */
@Composable
fun RobotCard(device: DeviceInfo, height: Dp = 90.dp) {
    // The connection flag is global, not per device, so every card in the list reads the same
    // value.
    val connectStatus = BluetoothManage.isConnect().observeAsState()
    // 蓝牙连接状态
    val isConnect = connectStatus.value != null && connectStatus.value!!
    //设备图片
    val iconUrl = device.deviceIcon
    //设备标题
    val title = "${device.deviceName} ${device.deviceEdition}"
    //设备副标题
    val subtitle = device.deviceBrief
    //蓝牙名称
    val bluetoothName = device.bluetoothName

    // Logs the card inputs and the raw connection value, which may still be null.
    LogUtils.d("$Tag->card->\niconUrl:$iconUrl\ntitle->$title\nsubtitle->$subtitle\nbluetoothName->$bluetoothName\n连接状态->${connectStatus.value}")

    // 如果是在上次连接的设备上，需要额外的提示信息
    // 行为：如果已连接，则显示 已连接+设备名，未连接，则显示 最近一次连接；后面都跟着时间
    if (device.isLastConnect) {
        // The 32dp header row sits above the card and appears only for the last-connected device.
        Row(modifier = Modifier.height(32.dp), verticalAlignment = Alignment.CenterVertically) {
            if (isConnect) {
                // Inline painter that fills a circle in the same orange as the connected label,
                // shown only while connected.
                Image(object : Painter() {
                    override val intrinsicSize: Size
                        get() = Size(7.dp.value, 7.dp.value)

                    override fun DrawScope.onDraw() {
                        drawCircle(Color(0xFFF49902))
                    }
                }, null, Modifier.size(7.dp))
            }
            //注意偏移预点对齐
            Text(
                if (isConnect) "已连接${if (device.name.isNullOrBlank()) BaseCommand.deviceAlias else device.name}" else "最近一次连接",
                color = Color(if (isConnect) 0xFFF49902 else 0xFF1C2124),
                fontSize = 14.sp,
                modifier = Modifier.offset(x = if (isConnect) 6.dp else 0.dp)
            )
            // A null createTime shows as empty text; the x offset is larger when connected to
            // clear the dot and the longer label.
            Text(
                device.createTime ?: "",
                color = Color(0xFF707B9B),
                fontSize = 13.sp,
                modifier = Modifier.offset(x = if (isConnect) 14.dp else 8.dp)
            )
        }
    }
    // The green card color applies only when the device is last-connected and the link is up;
    // every other combination gets grey. The title and bottom text colors below use the same
    // condition.
    val cardColor =
        if (!device.isLastConnect || !isConnect) 0xFFF2F2F2 else 0xFF077F6A
    // The card height comes from the parameter, 90dp or 102dp as chosen in RobotList.
    Card(
        modifier = Modifier.size(width = Dp.Unspecified, height = height),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = Color(cardColor),
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null icon URL is passed to GlideImage as an empty string.
            GlideImage(
                iconUrl ?: "",
                modifier = Modifier.size(64.dp),
                contentDescription = "设备图片"
            )
            // Takes 70% of the width left after the image, leaving the rest of the row for
            // RobotAction.
            Column(
                modifier = Modifier.padding(start = 15.dp)
                    .fillMaxWidth(0.7f) // 剩余总宽度的多大范围
            ) {
                Text(
                    text = title,
                    color = Color(if (!device.isLastConnect || !isConnect) 0xFF121414 else 0xFFFFFFFF),
                    fontSize = 15.sp
                )

                // Shared by the name line and the subtitle, so both follow the connected-card
                // color.
                val bottomTextColor = Color(if (!device.isLastConnect || !isConnect) 0xFF909195 else 0xFFA6D1C9)
                if(device.isLastConnect) {
                    // Writes the alias fallback back into device.name, so the DeviceInfo itself
                    // keeps that name after this card composes and the header reads it on later
                    // recompositions.
                    device.name = if (device.name.isNullOrBlank()) BaseCommand.deviceAlias else device.name
                    val mac = device.macAddr
                    // Only a 17-character MAC, for example "AA:BB:CC:DD:EE:FF", gives a suffix,
                    // its last 8 characters "DD:EE:FF"; null or any other length gives "".
                    val macPlus = if (mac != null && mac.length == 17) mac.substring(mac.length - 8) else ""
                    // For example, name "Bot" with suffix "DD:EE:FF" gives "设备名:Bot(DD:EE:FF)". A
                    // name equal to the suffix drops the parentheses, and a blank name shows only
                    // the suffix, or nothing after the colon if the suffix is empty.
                    val nameText = if (device.name.isNullOrBlank()) "设备名:$macPlus"
                    else "设备名:${device.name}${if(!macPlus.isNullOrBlank() && (macPlus != device.name)) "($macPlus)" else ""}"
                    Text(
                        text = nameText,
                        color = bottomTextColor,
                        fontSize = 12.sp
                    )
                }
                // A null brief shows as empty text.
                Text(
                    text = subtitle ?: "",
                    color = bottomTextColor,
                    fontSize = 12.sp
                )
            }
            // Receives the same global connection flag, so the action choice depends on
            // isLastConnect plus that shared state.
            RobotAction(device, isConnect)
        }
    }
}

/**
 * Prefix for this file's log messages.
 */
private const val Tag = "Robot"

/**
 * Picks one of three layouts: last-connected and disconnected shows a connect button,
 * last-connected and connected shows the disconnect and control buttons, and any other device
 * shows the arrow image.
 */
@Composable
private fun RobotAction(info: DeviceInfo, isConnect: Boolean) {
    LogUtils.d(info.macAddr + " 连接状态:" + isConnect)
    if (info.isLastConnect && !isConnect) {
        // 如果是最近连接且未连接，则显示连接按钮
        Column(
            modifier = Modifier.fillMaxHeight().offset(x = 5.dp), // 向右偏移一点
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // Only posts the DeviceInfo on "connect_robot"; the connection itself is left to
            // whatever listens on that channel.
            Button(
                { LiveEventBus.get<DeviceInfo>("connect_robot").post(info) },
                Modifier.size(
                    width = 62.dp,
                    height = 27.dp
                ),
                shape = RoundedCornerShape(13.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFF0098FF)
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(
                    text = "连接",
                    color = Color.White,
                    fontSize = 11.sp
                )
            }
        }
    } else if (info.isLastConnect) {
        // 最近连接且已连接，则显示两个按钮
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            // The handler objects implement Function0<Unit>, so they can be passed directly as
            // onClick and stay the same instance on every recomposition.
            Button(
                onClick = RobotActionDisconnect,
                Modifier
                    .size(width = 62.dp, height = 27.dp)
                    .offset(y = (-9).dp), // 上面按钮向上移动一些
                shape = RoundedCornerShape(13.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(
                    text = "断开",
                    color = Color(0xFF2371E7),
                    fontSize = 11.sp
                )
            }
            // Posts the value 2 on "switch_robot_status" through RobotActionSwitchOn.
            Button(
                onClick = RobotActionSwitchOn,
                Modifier
                    .size(width = 62.dp, height = 27.dp)
                    .offset(y = 9.dp), // 下面按钮向下移动一些
                shape = RoundedCornerShape(13.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFFFCA20C)
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(
                    text = "控制",
                    color = Color(0xFFAD5400),
                    fontSize = 11.sp
                )
            }
        }
    } else {
        // 如果是非最近连接的设备，则不管连接状态为何，都显示
        Image(
            bitmap = ImageBitmap.imageResource(R.mipmap.equipment_ic_go),
            contentDescription = null,
            modifier = Modifier.size(width = 46.dp, height = 46.dp)
                .offset(x = 24.dp, y = 0.dp) // 往右偏移一点
                .clip(CircleShape)
                .background(Color.Unspecified, RoundedCornerShape(0.dp))
                .shadow(0.dp)
                .clickable(!isConnect) {
                    // Posts 1 on "switch_robot_status" first, then the device on
                    // "pre_connect_device". The clickable is enabled only when not connected, and
                    // the grey tint applies in that same connected state.
                    LiveEventBus.get<Int>("switch_robot_status").post(1)
                    // 如果已经连接，那么就不做任何操作。只有未连接时才会有回调。
                    LiveEventBus.get<Any>("pre_connect_device").post(info)
                },
            colorFilter = if (isConnect) ColorFilter.tint(Color(0xFFCCCCCC)) else null
        )
    }
}
