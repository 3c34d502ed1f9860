/*
 * Renders the equipment screen's device list in Jetpack Compose. RobotList walks the view model's
 * series list and then its last-connected list, and hands each device to RobotCard along with a
 * card height it picks from that device's fields. RobotCard draws the card body, a header for
 * last-connected devices and, for common-use devices that are not last-connected, an optional tip
 * and two buttons. It passes the right-hand control to RobotAction. Every click path first checks
 * LoginImpl.isLogin() and otherwise calls LoginImpl.login(context); the paths that enter a screen
 * clear the same Constant fields before calling the caller's callback, and all cards read one
 * shared isConnect state.
 */
package com.telredor.uoro.device.widget

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil.compose.rememberImagePainter
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.teltarel.common_base.arouter.service.impl.LoginImpl

/**
 * Preview entry with an empty body, so the preview renders nothing.
 */
@Preview
@Composable
fun PreviewRobotList() {
}

/**
 * Lays out one section per series, then the last-connected devices below all series. State inside
 * the series loop is remembered by loop position, not by series identity.
 */
@Composable
fun RobotList(
    model: EquipmentViewModel,
    deviceAlias: String?,
    isConnect: State<Boolean>,
    onConnect: (DeviceInfo) -> Unit,
    onEnterDevice: (DeviceInfo) -> Unit,
    onEnterIntro: (DeviceInfo) -> Unit
) {
    // This runs on every recomposition, so the list is printed again each time state read here
    // changes.
    println("Robot->data:" + model.seriesVOsList)

    Column(
        modifier = Modifier.padding(start = 15.dp, end = 15.dp),
    ) {
       // map is used only for its side effects here; the list it returns is discarded.
       model.seriesVOsList.map {  //设备系列循环
            // remember is keyed on it.deviceList, so deviceState follows a new list at this
            // position and the index lookup below uses the current contents.
            val deviceState = remember(it.deviceList) { mutableStateOf(it.deviceList) }
            val deviceList = remember { mutableStateOf(it.deviceList) }

            // isOpen is the flag the device loop below reads; isShow and bText only drive the
            // button's label and arrow. It is remembered without a key inside the loop, so if the
            // series list is reordered, the open flag stays with this position and applies to
            // whichever series lands here.
            val isOpen= remember {
                mutableStateOf(false)
            }
            Row {
                Text(
                    text = "${it.seriesName}",
                    Modifier.weight(1f).padding(start = 0.dp, end = 15.dp, bottom = 12.dp),
                    color = Color(0xFF1C2124),
                    fontSize = 15.sp

                )

                // The expand toggle appears only when a series has more than one device, and !!
                // throws if deviceList is null. isShow and bText are remembered inside this
                // branch, so they reset when the list drops to one device. isOpen is held outside
                // the branch and keeps its value in that case.
                if (it.deviceList!!.size > 1){
                    val isShow = remember {
                        mutableStateOf(false)
                    }

                    val bText = remember {
                        mutableStateOf(
                            "展开其他设备"

                        )
                    }
                    // Each click flips isShow and then sets the label and isOpen to match it, so
                    // the three values always change together and start collapsed.
                    TextButton(
                        onClick = {
                            isShow.value = !isShow.value
                            if (isShow.value) {
                                bText.value = "收起其他设备"
                                isOpen.value=true
                            } else {
                                bText.value = "展开其他设备"
                                isOpen.value=false
                            }
                        },
                        Modifier
                            .height(24.dp)
                            .offset(x = 20.dp),
                        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 2.dp)

                    ) {
                        Text(
                            text = bText.value, color = Color(0xFF8F9CA4),
                            fontSize = 12.sp,
                            textAlign = TextAlign.End
                        )
                        // The arrow follows isShow: up while expanded, down while collapsed.
                        Image(
                            painter = rememberImagePainter(
                                if (isShow.value) R.mipmap.icon_arrow_up_little else R.mipmap.icon_arrow_down_little

                            ),
                            modifier = Modifier.size(20.dp),
                            contentDescription = null
                        )
                    }

               }
            }
            // The loop walks it.deviceList but finds positions in deviceState, the remembered
            // state holding the same list.
            it.deviceList!!.map {
                // indexOf gives the first equal element's position, so equal devices share an
                // index. It gives -1 when the device is absent, and -1 counts as below 2, so that
                // device is shown.
                val index = deviceState.value!!.indexOf(it)
                // The condition reduces to "collapsed and index of 2 or more". Example: a series
                // of four devices shows indexes 0 and 1 while collapsed and skips 2 and 3;
                // expanded, it shows all four. A two-device series looks the same either way.
                // return@map skips only this element.
                if(!isOpen.value&&!(isOpen.value||(index<2))){
                    return@map
                }
                // Logs the three fields that decide the card height below.
                Log.d("TAG", "刷新RobotList_RobotCard11111111.......:"+",deviceName"+it.deviceName+",isCommonUseDevice："+it.isCommonUseDevice+",commonUseDeviceTip："+it.commonUseDeviceTip)
                // Height follows what RobotCard adds for a device that is not last-connected. A
                // common-use device gets 120 with the button row, or 146 when a non-empty
                // commonUseDeviceTip also shows the red tip row; any other device gets 102. These
                // numbers need to change together with that layout.
                val height = if (it.isCommonUseDevice==1){
                    if (it.commonUseDeviceTip==null || it.commonUseDeviceTip==""){
                        120.dp
                    }else{
                        146.dp
                    }
                }else{
                    102.dp
                }
                // The shared isConnect state and all three callbacks pass through unchanged, so
                // every card reacts to the same connection flag.
                RobotCard(it, deviceAlias, height, isConnect, onConnect, onEnterDevice, onEnterIntro)
                Spacer(modifier = Modifier.size(width = Dp.Unspecified, height = 15.dp))
            }
            // 9dp between series, added after the 15dp that follows the last card.
            Spacer(modifier = Modifier.size(width = Dp.Unspecified, height = 9.dp))
        }

        // deviceUserVOList must be non-null here; !! throws otherwise. Each entry is flagged
        // isLastConnect during composition. RobotAction reads that flag from the device itself, so
        // these cards get the connect button or the enter step instead of the arrow.
        model.deviceUserVOList!!.map {
            it.isLastConnect = true
            Log.d("TAG", "刷新RobotList_RobotCard.......:"+",deviceName"+it.deviceName+",isCommonUseDevice："+it.isCommonUseDevice+",commonUseDeviceTip："+it.commonUseDeviceTip)
            val height = if (it.createTime == null) 90.dp else 102.dp
            RobotCard(
                it,
                deviceAlias, height, isConnect, onConnect, onEnterDevice, onEnterIntro
            )
        }
    }
}
 /**
  * Sets isShow on every device. Hiding clears it only from index 3 on and leaves indexes 0 to 2 as
  * they were; showing sets it on all of them. Example: five devices with isHide true clear indexes
  * 3 and 4. A null list throws through !!.
  */
 fun hideDevice(devicelist: List<DeviceInfo>?, isHide: Boolean) {
    devicelist!!.forEachIndexed { index, device ->
        if (isHide){
            if (index>2){
                device.isShow=false
            }
        }else{
            device.isShow=true
        }
    }
}

/**
 * Display fields come from device.showDevice(), while the card click, the buttons and RobotAction
 * receive the device itself. The caller picks the height, and the card uses it instead of
 * measuring its content.
 */
@Composable
fun RobotCard(
    device: DeviceInfo,
    deviceAlias: String?,
    height: Dp,
    isConnect: State<Boolean>,
    onConnect: (DeviceInfo) -> Unit,
    onEnterDevice: (DeviceInfo) -> Unit,
    onEnterIntro: (DeviceInfo) -> Unit
) {
    val showDevice=device.showDevice()
    // The header row above the card is drawn only when the displayed device is last-connected.
    if(showDevice.isLastConnect){
        Row(
            Modifier
                .height(32.dp),
            verticalAlignment =
            Alignment.CenterVertically,
        ) {

            if (isConnect.value) {
                // The connected dot is an inline Painter that fills its bounds with an orange
                // circle. Its on-screen size comes from Modifier.size(7.dp).
                Image(
                    painter = object : Painter() {
                        override val intrinsicSize = Size(7.dp.value, 7.dp.value)

                        override fun DrawScope.onDraw() {
                            drawCircle(Color(0xFFF49902))
                        }
                    },
                    modifier = Modifier.size(7.dp),
                    contentDescription = null,
                )
            }

            // A blank name falls back to deviceAlias; otherwise macAddr is used, and it can be
            // null. In that case the ?: "" in the text below leaves only the label.
            val deviceName = if (showDevice.name.isNullOrBlank()) {
                deviceAlias
            } else {
                showDevice.macAddr  ?: showDevice.macAddr
            }

            Text(
                text = if (isConnect.value) "已连接${deviceName ?: ""}" else "最近一次连接",
                modifier = Modifier.offset(if (isConnect.value) 6.dp else 0.dp),
                color = Color(if (isConnect.value) 0xFFF49902 else 0xFF1C2124),
                fontSize = 14.sp
            )

            // With no createTime, the header shows the current time, formatted as yyyy-MM-dd HH:mm
            // and recomputed on each recomposition.
            Text(
                text = showDevice.createTime ?: System.currentTimeMillis().formatDate(
                    "yyyy-MM-dd HH:mm"
                ),
                modifier = Modifier.offset(if (isConnect.value) 14.dp else 8.dp),
                color = Color(0xFF9E9FA3),
                fontSize = 13.sp
            )

        }
    }

    val context = LocalContext.current
    // A tap anywhere on the card follows the same path as the 设备介绍 button. A logged-in user gets
    // uoMemberDO nulled, tempCaregiverId and the caregiver token emptied and changeUserToken(0)
    // called before onEnterIntro. A user who is not logged in goes to login, and the callback is
    // not called.
    Card(
        Modifier
            .size(width = Dp.Unspecified, height = height)
            .clickable(
                onClick = {
                    if(LoginImpl.isLogin()){//已经登陆
                        Constant.uoMemberDO = null
                        Constant.tempCaregiverId=""
                        Constant.setCaregiverToken("")
                        Constant.changeUserToken(0)
                        onEnterIntro.invoke(device)
                    }else{//未登陆
                        LoginImpl.login(context)
                    }
                },
            ),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = Color(0xFFF0F5F4),
        elevation = 0.dp,

        ) {

        // Common-use devices get a 66dp right-aligned row holding the 常用设备 badge image.
        if(device.isCommonUseDevice==1){
            Log.d("TAG", "刷新RobotList_444")
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(66.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Image(painter = rememberImagePainter(R.mipmap.common_device ), contentDescription = "常用设备", modifier = Modifier.size(width = 64.dp, height = 22.dp))
            }
        }
        // For common-use devices this row is shifted up by 20dp; offset moves only where it is
        // drawn.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .offset(y = if (device.isCommonUseDevice == 1) (-20).dp else 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When the icon fails to load, the error image is drawn in its place.
            Image(
                painter = rememberImagePainter(showDevice.deviceIcon?.replaceFirst("https", "http"), builder = {
                    error(R.mipmap.ic_image_error)
                }),
                modifier = Modifier.size(64.dp),
                contentDescription="设备图片"
            )

            Column(
                modifier = Modifier
                    .padding(start = 15.dp, end = 0.dp)
                    .fillMaxWidth(0.7f)

            ) {

                // The Box lets the 新品 badge align to the name's top-end corner and then shift 35dp
                // to the right of it.
                Box() {
                    Text(
                        text = "${showDevice.deviceName}",
                        color = Color(
                            if (showDevice.isLastConnect && isConnect.value) 0xFFFFFFFF else 0xFF121414
                        ),
                        fontSize = 16.sp
                    )
                    //device.tag:0新品
                    if (showDevice.tag == 0) {
                        Text(
                            text = "新品",
                            color = Color.White,
                            fontSize = 11.sp,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .offset(x = 35.dp, y = 2.dp)
                                .background(
                                    Color.Red,
                                    RoundedCornerShape(13.5.dp)
                                )
                                .padding(
                                    horizontal = 5.dp,
                                    vertical = 2.dp
                                )
                        )
                    }
                }


                // The lighter text colour is used only on a last-connected card while connected,
                // to match the white name above.
                val deviceText = Color(if (showDevice.isLastConnect && isConnect.value) 0xFFA6D1C9 else 0xFF909195)

                if (showDevice.isLastConnect) {  //最近一次连接状态
                    // A blank name is overwritten with deviceAlias on the object returned by
                    // showDevice(). This write happens after the header has already read name in
                    // the same pass.
                    showDevice.name = if (showDevice.name.isNullOrBlank()) {
                        deviceAlias
                    } else {
                        showDevice.name
                    }
                    // macAddr must be set for a last-connected device; !! throws during
                    // composition otherwise.
                    Text(
                        text = "设备名:${showDevice.macAddr!!}",
                        color = deviceText,
                        fontSize = 12.sp
                    )
                }

                Text(
                    text = showDevice.deviceBrief?:"",
                    color = deviceText,
                    fontSize = 12.sp
                )
            }

            // RobotAction receives device, not showDevice, so its branch depends on the device's
            // own isLastConnect and isCommonUseDevice.
            RobotAction(device, isConnect, onConnect, onEnterDevice,onEnterIntro)
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The tip and the two buttons are drawn only for devices that are not last-connected and
        // have isCommonUseDevice equal to 1.
        if(!showDevice.isLastConnect){//其他设备
            val context = LocalContext.current
            Log.d("TAG", "刷新RobotList_444"+":,deviceName"+device.deviceName+",isCommonUseDevice："+device.isCommonUseDevice+",commonUseDeviceTip："+device.commonUseDeviceTip)
            if(showDevice.isCommonUseDevice==1) {//常用设备
                Log.d("TAG", "刷新RobotList_555")

                // The tip shows only when commonUseDeviceTip is neither null nor empty, the same
                // test RobotList uses to choose 146dp.
                if(showDevice.commonUseDeviceTip!=null && showDevice.commonUseDeviceTip!=""){
                    //常用设备失联提示
                    Log.d("TAG", "刷新RobotList_666")
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(16.dp)
                            .padding(10.dp)
                            .offset(y = (-32).dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        Log.d("TAG", "刷新RobotList_777 over")
                        Text(
                            text=showDevice.commonUseDeviceTip?:"",
                            color = Color(0xFFFF4000),
                            fontSize = 12.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                }


                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(26.dp)
                        .padding(11.dp)
                        .offset(y = (1).dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Bottom
                ) {

                    // The intro button repeats the card's own click path: the same Constant reset
                    // and then onEnterIntro, or login when not logged in.
                    TextButton(
                        modifier = Modifier
                            .width(68.dp)
                            .padding(0.dp)
                            .border(
                                1.dp,
                                Color(0xFFA9D1CA),
                                shape = RoundedCornerShape(6.dp)
                            )
                            .height(26.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(0xFFF0F5F4), contentColor = Color(
                                0xFF077F6A
                            )
                        ),
                        contentPadding = PaddingValues(0.dp),
                        content = {
                            Text(
                                text = "设备介绍",
                                color = Color(
                                    0xFF004076
                                ),
                                fontSize = 12.sp
                            )
                        },
                        onClick = {   // 设备介绍click
                            if(LoginImpl.isLogin()){//已经登陆
                                Constant.uoMemberDO = null
                                Constant.tempCaregiverId=""
                                Constant.setCaregiverToken("")
                                Constant.changeUserToken(0)
                                onEnterIntro.invoke(device)
                            }else{//未登陆
                                LoginImpl.login(context)
                            }
                        }
                    )

                    // Remembered per card position; it starts false and the 门铃配置 button sets it to
                    // true for logged-in users.
                    val doSelected=remember {
                        mutableStateOf(false)
                    }
                    Spacer(modifier = Modifier.width(12.dp))
                    TextButton(
                        modifier = Modifier
                            .width(68.dp)
                            .padding(0.dp)
                            .border(
                                1.dp,
                                Color(0xFFFF4000),
                                shape = RoundedCornerShape(6.dp)
                            )
                            .height(26.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(0xFFF0F5F4), contentColor = Color(
                                0xFFFF4000
                            )
                        ),
                        contentPadding = PaddingValues(0.dp),
                        content = {
                            Text(
                                text = "门铃配置",
                                color = Color(
                                    0xFFfF8000
                                ),
                                fontSize = 12.sp
                            )
                        },
                        onClick = {  //门铃配置
                            if(LoginImpl.isLogin()){//已经登陆
                                doSelected.value=true
                            }else{//未登陆
                                LoginImpl.login(context)
                            }
                        }
                    )
                }
                Spacer(modifier = Modifier.height(14.dp))
            }
        }
    }
}

/**
 * Shows a fixed placeholder card at 40% of the height. onDismissRequest is empty, so back presses
 * and outside taps do not close it; it stays until the caller stops composing it.
 */
@Composable
fun DialogDemo(ishow: State<Boolean>) {
    Dialog(onDismissRequest = {
    }) {
        Card(modifier = Modifier
            .padding(6.dp)
            .background(Color.White, RoundedCornerShape(6.dp))
            .fillMaxWidth()
            .fillMaxHeight(0.4f)) {
            Text(text = "我是弹框")
        }

    }
}

/**
 * Picks the card's right-hand control from the device's isLastConnect and isCommonUseDevice flags
 * together with the shared connection state.
 */
@Composable
private fun RobotAction(
    info: DeviceInfo,
    state: State<Boolean>,
    onConnect: ((DeviceInfo) -> Unit)? = null,
    onEnterDevice: (DeviceInfo) -> Unit,
    onEnterIntro: (DeviceInfo) -> Unit
) {

    // Printed on every recomposition, which includes each change of the shared connection state.
    println("${info.macAddr} 连接状态:${state.value}")
    val context = LocalContext.current
    // Branches: last-connected but disconnected gets a connect button; last-connected and
    // connected runs the enter step; any other disconnected device with isCommonUseDevice==0
    // gets an arrow. Every other case draws nothing.
    if (info.isLastConnect && !state.value) {  //不是连接设备
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .offset(x = 5.dp),
            horizontalAlignment = Alignment.End
        ) {
            // onConnect defaults to null, so a logged-in tap does nothing when the caller omits
            // it. A user who is not logged in is sent to login instead.
            Button(
                shape = RoundedCornerShape(13.dp),
                modifier = Modifier.size(width = 62.dp, height = 27.dp),
                contentPadding = PaddingValues(0.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(
                    0xFF0098FF
                )),
                onClick = {
                    if(LoginImpl.isLogin()){//已经登陆
                        onConnect?.invoke(info)
                    }else{//未登陆
                        LoginImpl.login(context)
                    }

                },
            ) {

                Text(
                    "连接",
                    fontSize = 12.sp, color = Color.White, textAlign = TextAlign.Center
                )

            }

        }
    } else if (info.isLastConnect && state.value) {  //连接上设备状态
        Column(modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End) {
            // This runs once when this branch enters composition for this device, not on a click.
            // Recompositions do not repeat the reset or call onEnterDevice again.
            LaunchedEffect(info) {
                Constant.uoMemberDO = null
                Constant.tempCaregiverId=""
                Constant.setCaregiverToken("")
                Constant.changeUserToken(0)
                onEnterDevice.invoke(info)
            }
        }
    }else if(!state.value &&info.isCommonUseDevice==0){

        // The arrow is shown only for a device that is not last-connected, not common-use, and
        // while nothing is connected.
        Image(
            bitmap = ImageBitmap.imageResource(R.mipmap.equipment_ic_go),
            contentDescription = null,
            modifier = Modifier
                .size(30.dp)
                .offset(x = 24.dp)
                .clip(CircleShape)
                .background(Color.Unspecified, RoundedCornerShape(0.dp))
                .shadow(0.dp)
                .composed {  //无水波纹点击
                    // composed allows remember inside a modifier, so this clickable keeps its own
                    // MutableInteractionSource across recompositions. A tap takes the same
                    // Constant reset and onEnterIntro path as the card.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                        onClick = {
                            if(LoginImpl.isLogin()){//已经登陆
                                Constant.uoMemberDO = null
                                Constant.tempCaregiverId=""
                                Constant.setCaregiverToken("")
                                Constant.changeUserToken(0)
                                onEnterIntro.invoke(info)
                            }else{//未登陆
                                LoginImpl.login(context)
                            }

                        },
                    )
                },
        )

    }
}
