/*
 * Shows a device introduction screen in Jetpack Compose: a top bar with a back icon and the device
 * name, then a scrolling column with an image banner, a text description and a connect button. All
 * content is read from a caller-owned MutableState holding DeviceInfo, so a new value recomposes
 * the screen and a null value makes it draw nothing. Closing sets that state to null before
 * calling onClose. The connect button either runs the caller's onConnect or sets the shared
 * isShowScan flag.
 */
package com.telredor.uoro.device.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberImagePainter
import com.telredor.uoro.common_base.base.WebViewActivity
import com.telredor.uoro.device.themeColor
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import com.telredor.uoro.module_equipment.bean.DeviceInfoBanner
import com.telredor.uoro.module_home.utils.picture.GlideImageLoader
import com.youth.banner.Banner
import com.youth.banner.loader.ImageLoaderInterface

/**
 * 设备介绍页面预览
 */
@Composable
fun PreViewDeviceIntroWidget() {
    var isShowScan = remember { mutableStateOf(false) }
    var deviceInfo = remember {
        mutableStateOf(
            DeviceInfo(0, null, "UU Pie mini", null, null,
                null, "", null, null,
                "https://www.ctolib.com/static/img/logo-dark.png",
                "多部位护理智能机器人",
                "多部位护理智能机器人",
                false, arrayListOf(
                    DeviceInfoBanner("https://www.ctolib.com/static/img/logo-dark.png",0)
                ), null, 0, null, null, null, 0, 0, "", 0, false)
        )
    }
}


/**
 * Both state holders belong to the caller and this widget writes to them: deviceInfo becomes null
 * on close, and isShowScan becomes true on connect when onConnect is not given.
 */
@Composable
fun DeviceIntroWidget(
    deviceInfo: MutableState<DeviceInfo?>,
    isShowScan: MutableState<Boolean>,
    onConnect: (() -> Unit)? = null,
    onClose: () -> Unit = {}
) {

    //当前显示的设备信息为空 则 不显示
    if (deviceInfo.value == null){
        // Returning early draws nothing for this frame. Because deviceInfo.value is read here
        // during composition, setting it to a non-null value later makes the widget draw again.
        return
    }

    // The offset moves the whole scaffold, top bar included, 35dp down without changing its
    // measured size.
    Scaffold(
        modifier = Modifier.offset(y = 35.dp),
        topBar = {
            Box(modifier = Modifier.height(44.dp).fillMaxWidth()) {
                Image(
                    painter = rememberImagePainter(data = R.mipmap.ic_titlebar_back){},
                    contentDescription = null,
                    modifier = Modifier
                        .size(44.dp)
                        .padding(10.dp)
                        .composed {
                            // The clickable sits inside composed so that remember for the
                            // interaction source runs within composition. A null indication means
                            // a tap shows no ripple.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                enabled = true
                            ) {
                                // Clearing the state first means the next recomposition stops at
                                // the null check above, so the screen disappears even if onClose
                                // does nothing.
                                deviceInfo.value = null
                                onClose()
                            }
                        }
                )
                Text(
                    text = deviceInfo.value?.deviceName.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    Color.Black
                )

                // The tutorial link appears only when the device name contains "eFace". The check
                // is case-sensitive, so a name like "EFace 2" would not show it.
                if(deviceInfo.value?.deviceName != null && deviceInfo.value?.deviceName != "" && deviceInfo.value?.deviceName!!.contains("eFace")){
                    // The context is read here during composition because the click lambda below
                    // runs outside composition and cannot read LocalContext.
                    val context = LocalContext.current
                    Text(
                        text = "使用教程",
                        modifier = Modifier.align(Alignment.CenterEnd).padding(end = 14.dp).clickable {
                            WebViewActivity.open(context, "uupieh5//#/eFaceatten")
                        },
                        Color(0xff8F9CA4)
                    )
                }
            }
        }
    ) { paddingValues ->

        Column(
            modifier = Modifier
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            // first() throws NoSuchElementException on an empty picture list; the catch keeps an
            // empty list from breaking composition, and a null list just gives a null url.
            try {
                val url = deviceInfo.value?.devicePicVOList?.first()?.devicePic?.replaceFirst(
                    "https",
                    "http"
                )
                var str =
                    "设备图:" + deviceInfo.value?.devicePicVOList + " /n " + url
                println(str)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            Card(
                modifier = Modifier.height(200.dp),
                shape = MaterialTheme.shapes.medium.copy(CornerSize(12.dp))
            ) {
                // This is null when devicePicVOList is null. Its toString form is compared with
                // the view tag below.
                var imgurls = deviceInfo.value?.devicePicVOList?.map { s: DeviceInfoBanner ->
                    s.devicePic
                }?.toMutableList()
                // The factory builds one Banner view. The update block runs again on each
                // recomposition that reads changed state.
                AndroidView(factory = {
                    Banner(it)
                }, update = {
                    // 只有当tag为空或者与当前图片列表不同时才刷新图片
                    if (it.tag == null || it.tag != imgurls.toString()) {
                        // A null or empty list leaves the banner and its tag as they were, so
                        // earlier images stay visible.
                        if (!imgurls.isNullOrEmpty()) {
                            it.setImages(imgurls)
                                .setImageLoader(GlideImageLoader() as ImageLoaderInterface<*>?)
                                .start()
                            // The tag stores the list's string form. If a recomposition brings the
                            // same URLs in the same order, the strings match and the banner is not
                            // restarted.
                            it.tag = imgurls.toString()
                        }
                    }
                })
            }

            Spacer(modifier = Modifier.height(16.dp))
            // A null or empty explanation is shown as an empty string.
            Text(text = if (deviceInfo.value?.deviceExplain.isNullOrEmpty()) "" else deviceInfo.value?.deviceExplain.toString())

            Spacer(modifier = Modifier.height(80.dp))

            // If onConnect is null, tapping only sets isShowScan to true, so the caller must watch
            // that flag to react.
            Button(
                shape = RoundedCornerShape(50.dp),
                colors = ButtonDefaults.buttonColors(
                    themeColor,
                    Color.White
                ),
                onClick = onConnect ?: { isShowScan.value = true },
                modifier = Modifier.fillMaxWidth(0.8f),
                content = {
                    Text("连接")
                }
            )
        }
    }
}
