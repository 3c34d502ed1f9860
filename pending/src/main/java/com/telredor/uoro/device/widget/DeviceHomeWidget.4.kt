package com.telredor.uoro.device.widget

import android.text.Html
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.EfaceCommand
import com.telredor.uoro.device.DeviceDialog
import com.telredor.uoro.device.entity.DeviceHomeData
import com.telredor.uoro.device.util.formatNumberColor
import com.telredor.uoro.module_equipment.R

// Usage record card; while the device is working, opening the record page shows a tip dialog instead.
@Composable
private fun UseRecordWidget(userHomeData:DeviceHomeData?,mainColor:Color,
                            workState: WorkState,
                            function:(String)->Unit){
    // Held outside the data check so the dialog below can still read it; remember keeps the flag
    // across recompositions.
    val isShowTip= remember{
        mutableStateOf(false)
    }
    userHomeData?.let{
        // The card renders only when stats exist and totalDuration is above zero; null data or
        // zero duration draws nothing, but the dialog stays composed.
        if(userHomeData.userRecordSta!=null&&userHomeData.userRecordSta!!.totalDuration>0) {
            Column(Modifier.fillMaxWidth().composed(factory= rounderBorder).padding(14.dp), Arrangement.Top, Alignment.Start) {
                Row(
                    Modifier.fillMaxWidth(),
                    Arrangement.SpaceBetween,
                    Alignment.CenterVertically
                ) {
                    // command!! throws if BaseCommand.command is null; every branch in this card
                    // depends on it being set.
                    Text("使用记录", color = if(BaseCommand.command!! == EfaceCommand) Color(0xFF2C353B) else mainColor, fontSize = 14.sp)
                    // EfaceCommand gets a plain text link with an arrow; every other command gets
                    // a filled button in mainColor.
                    if(BaseCommand.command!! != EfaceCommand){
                        TextButton(
                            onClick = {
                                if (workState != WorkState.IDE){
                                    // Any state other than IDE blocks navigation and only raises
                                    // the tip dialog.
                                    isShowTip.value=true
                                }else{
                                    // The route string goes to the caller, which performs the
                                    // navigation.
                                    function.invoke("/equipment/EquipmentHistoryRecordFragment")
                                }
                            },
                            modifier = Modifier
                                .width(48.dp)
                                .height(24.dp),
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = if(BaseCommand.command!! == EfaceCommand) Color(0xFFF3FBFF) else mainColor
                            ),
                            contentPadding = PaddingValues(0.dp),
                        ) {
                            Text(
                                "更多",
                                Modifier,
                                color = Color.White,
                                fontSize = 12.sp
                            )
                        }
                    }else{
                        Row(Modifier,
                            Arrangement.Start,
                            Alignment.CenterVertically){
                            Text(
                                "更多",
                                Modifier.clickable(
                                    onClick = {
                                        if (workState != WorkState.IDE){
                                            isShowTip.value=true
                                        }else{
                                            function.invoke("/equipment/EquipmentHistoryRecordFragment")
                                        }
                                    }
                                ),
                                color = Color(0xFF8F9CA4),
                                fontSize = 12.sp
                            )
                            Image(
                                painter = painterResource(R.mipmap.ic_ef_more_arrow),
                                contentDescription = null,
                                Modifier.width(20.dp).height(20.dp))
                        }

                    }
                }
                Spacer(Modifier.height(20.dp))
                // apply binds the useText string to this; the block is skipped when useText is
                // null.
                userHomeData.userRecordSta?.useText?.apply {
                    // The factory builds the TextView once; update reruns on recomposition and
                    // resets the text from the current useText.
                    AndroidView(factory = {
                        TextView(it)
                    }, update = {
                        if(BaseCommand.command!! == EfaceCommand){
                            // toString() drops the spans Html.fromHtml builds, so only the number
                            // colouring added by formatNumberColor reaches the TextView.
                            it.text = Html.fromHtml(this).toString()
                                .formatNumberColor(color = android.graphics.Color.parseColor("#0090F0"))
                        }else{
                            it.text = Html.fromHtml(this).toString().formatNumberColor()
                        }

                    })
                }
            }
        }
    }

    // Kept outside the data check so a raised tip still shows if the card disappears.
    DeviceDialog(isShowTip, message = "当前机器人正在为您护理中\n护理状态下不支持切换到其它模块或功能", confirmText ="确定")


}
