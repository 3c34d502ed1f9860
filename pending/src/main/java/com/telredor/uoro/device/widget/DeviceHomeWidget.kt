package com.telredor.uoro.device.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.EfaceCommand
import com.telredor.uoro.device.entity.DeviceHomeData
import com.telredor.uoro.device.entity.ScrollData
import kotlinx.coroutines.Job

private var scrollJob: Job? = null

@Preview
@Composable
fun PreviewDeviceHome() {
}

private fun Modifier.rounderBorder(): Modifier = composed {
    this.border(
        width = 1.dp,
        shape = RoundedCornerShape(10.dp),
        brush = Brush.verticalGradient(
            colors = listOf(
                Color(0xFFEFEFEF),
                Color(0xFFADADAD)
            )
        )
    )
}

@Composable
fun DeviceHome(
    userAvatar: String?,
    data: DeviceHomeData?,
    list: List<ScrollData>?,
    workState: WorkState,
    openUrl: (String) -> Unit,
    openPage: (String) -> Unit
) {
    // These colours are passed to the sections below, so the sections share one palette.
    val greenColor = Color(0xFF077F6A)
    val blackColor = Color(0xFF1C2124)
    val grayColor = Color(0xFF9E9FA3)
    Box {
        // getCommand() is non-null-asserted, so composing this throws if no command is set. With
        // EfaceCommand the card moves up 10dp and rounds its top corners by 16dp; otherwise it
        // sits flush with square corners.
        Card(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .offset(y = if (BaseCommand.command!! == EfaceCommand) (-10).dp else 0.dp),
            shape = RoundedCornerShape(
                topStart = if (BaseCommand.command!! == EfaceCommand) 16.dp else 0.dp,
                topEnd = if (BaseCommand.command!! == EfaceCommand) 16.dp else 0.dp
            )
        ) {
            // The background always rounds its top corners by 16dp; only its tint depends on
            // EfaceCommand.
            Column(
                modifier = Modifier
                    .background(
                        color = if (BaseCommand.command!! == EfaceCommand) Color(0xFFF3FBFF) else Color.White,
                        shape = RoundedCornerShape(16.dp, 16.dp)
                    )
                    .wrapContentHeight()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 22.dp,
                        bottom = 64.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // data may be null here; each section receives it unchanged.
                UseCountAndRank(userAvatar, data, greenColor, workState, openUrl)

                Spacer(Modifier.height(15.dp))
                // A null list drops the scroll section, but both spacers around it stay, leaving a
                // 30dp gap.
                list?.let {
                    ScrollInfoWidget(list)
                }
                Spacer(Modifier.height(15.dp))
                SkinAndSleepDataWidget(data, blackColor, grayColor)
                Spacer(Modifier.height(15.dp))
                UseRecordWidget(data, greenColor, workState, openPage)
            }
        }
    }
}
