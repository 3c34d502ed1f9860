package com.telredor.uoro.device.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.EfaceCommand
import com.telredor.uoro.device.DeviceDialog
import com.telredor.uoro.device.entity.DeviceHomeData
import com.telredor.uoro.device.themeColor
import com.telredor.uoro.device.themeColor3
import com.telredor.uoro.module_equipment.R

//使用量及排行
@Composable
private fun UseCountAndRank(
    userAvatar: String?,
    home: DeviceHomeData?,
    greenColor: Color,
    workState: WorkState,openUrl: (url: String) -> Unit) {
    // remember keeps the tip flag across recompositions. Without it the dialog would close on the
    // next recomposition.
    val isShowTip = remember {
        mutableStateOf(false)
    }
    // While the device is in any state other than WorkState.IDE, the rank page never opens; the
    // tip dialog is shown instead. A deviceSeries of -1 opens the rank page without a seriesType
    // filter.
    val onRankClick = {
        if (workState != WorkState.IDE) {
            isShowTip.value = true
        } else {
            when (Constant.deviceSeries) {
                -1 -> {
                    openUrl("uupieh5/#/rank")
                }
                else -> {
                    openUrl("uupieh5/#/rank?&seriesType=${Constant.deviceSeries}")
                }
            }
        }
    }
    // If home, its stats or the duration are missing, this is 0, so "0分钟" is shown rather than a
    // dash.
    val todayUseMinute = home?.userRecordSta?.todayUseDuration?:0
    Row(
        modifier = Modifier.height(104.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .rounderBorder()
                .wrapContentWidth()
                .fillMaxHeight()
                .padding(start = 14.dp, top = 16.dp, end = 14.dp)
        ) {
            // Every BaseCommand.command!! here throws if the command is still null, so it must be
            // set before this widget is composed.
            Text(
                "当前使用设备数",
                color = if (BaseCommand.command!! == EfaceCommand) Color(0xFF2C353B) else greenColor,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(14.dp))
            // A null device count or a missing home shows "-".
            Text(
                "${home?.currentDeviceNum ?: "-"}",
                color = if (BaseCommand.command!! == EfaceCommand) themeColor3 else themeColor,
                fontSize = 27.sp
            )
        }
        Spacer(modifier = Modifier.width(15.dp))
        // weight(1f) gives this card all the width left after the wrap-content left card and the
        // 15dp spacer.
        Column(
            modifier = Modifier
                .rounderBorder()
                .weight(1f)
                .fillMaxHeight()
                .padding(start = 14.dp, top = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    "今日我的排行",
                    color = if (BaseCommand.command!! == EfaceCommand) Color(0xFF2C353B) else greenColor,
                    fontSize = 14.sp
                )
               // For Eface, a plain clickable text with an image arrow replaces the filled button.
               // Both run the same onRankClick.
               if(BaseCommand.command!! != EfaceCommand){
                   // The right column has no end padding. The -14dp offset only moves the button
                   // visually, placing it 14dp in from the card edge to match the start padding.
                   TextButton(modifier = Modifier
                       .width(48.dp)
                       .height(24.dp)
                       .offset(x = (-14).dp),
                       shape = RoundedCornerShape(12.dp),
                       onClick = onRankClick,
                       colors = ButtonDefaults.buttonColors(greenColor),
                       contentPadding = PaddingValues(0.dp)
                   ) {
                       Text(text = "查看", fontSize = 12.sp)
                       Spacer(modifier = Modifier.width(1.dp))
                       Image(modifier = Modifier.size(8.dp),imageVector = Icons.Default.ChevronRight, contentDescription = "right arrow")
                   }
               } else{
                   Row(verticalAlignment = Alignment.CenterVertically) {
                       Text("查看",modifier =Modifier.clickable(onClick = onRankClick) ,color = Color(0xFF8F9CA4), fontSize = 12.sp,)
                       Image(painter = painterResource(id =R.mipmap.ic_ef_more_arrow), contentDescription = null,modifier = Modifier.width(20.dp).height(20.dp))
                   }
               }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (BaseCommand.command!! != EfaceCommand){
                    // Both a null ranking and a ranking of 0 show "暂未有排名", and a missing home is
                    // treated the same way. For example, a ranking of 3 renders "第3名".
                    val rank = if (home?.ranking != 0 && home?.ranking != null) "第${home.ranking}名" else "暂未有排名"
                    // Only the first "https" in the string is replaced with "http". When
                    // userAvatar is null, Coil loads the bundled default avatar resource instead.
                    val avatar = userAvatar?.replaceFirst("https", "http") ?: R.mipmap.ic_avatar_normal
                    val painter = rememberImagePainter(
                        ImageRequest.Builder(LocalContext.current).data(avatar).build(),
                        LocalImageLoader.current
                    )
                    Image(
                        painter = painter,
                        contentDescription = "用户头像",
                        modifier = Modifier.size(35.dp)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Column {
                        Text(
                            "${todayUseMinute}分钟",
                            color = if (BaseCommand.command!! == EfaceCommand) themeColor3 else themeColor,
                            fontSize = 14.sp
                        )
                        Text(
                            rank,
                            color = if (BaseCommand.command!! == EfaceCommand) Color(0xFF8F9CA4) else greenColor,
                            fontSize = 14.sp
                        )
                    }
                } else {
                    // The Eface layout puts the minutes and rank text first and the avatar at the
                    // far end. The other layout puts the avatar before the text.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(end = 19.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column {
                            val rank = if (home?.ranking != 0 && home?.ranking != null) "第${home.ranking}名" else "暂未有排名"
                            Text("${todayUseMinute}分钟",
                                color = if (BaseCommand.command!! == EfaceCommand) themeColor3 else themeColor,
                                fontSize = 14.sp
                            )
                            Text(
                                rank,
                                color = if (BaseCommand.command!! == EfaceCommand) Color(0xFF8F9CA4) else greenColor,
                                fontSize = 14.sp
                            )
                        }
                        val avatar = userAvatar?.replaceFirst("https", "http") ?: R.mipmap.ic_avatar_normal
                        val painter = rememberImagePainter(
                            ImageRequest.Builder(LocalContext.current).data(avatar).build(),
                            LocalImageLoader.current
                        )
                        Image(
                            painter = painter,
                            contentDescription = "用户头像",
                            modifier = Modifier.size(35.dp)
                        )
                    }
                }
            }
        }
    }
    // The dialog is always composed, and its visibility follows isShowTip. That is the same state
    // onRankClick sets, so it must stay in this scope.
    DeviceDialog(dialogShow = isShowTip, content = "当前机器人正在为您护理中\n护理状态下不支持切换到其它模块或功能", confirmText = "确定")
}
