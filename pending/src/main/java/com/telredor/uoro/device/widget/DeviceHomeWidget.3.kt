package com.telredor.uoro.device.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telredor.uoro.device.entity.DeviceHomeData

// Draws the skin and sleep data block of the device home screen:
// the skin test readings on the left and the sleep readings on the right.
@Composable
private fun SkinAndSleepDataWidget(data: DeviceHomeData?, blackColor: Color, grayColor: Color) {
  Row(
      modifier = Modifier.height(128.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
  ) {
    // Both columns take weight 1f, so they split the width left after the 15dp spacer equally.
    // SpaceBetween pins the header to the top and the readings to the bottom of the 128dp row.
    Column(
        modifier = Modifier.weight(1f).rounderBorder().fillMaxHeight().padding(14.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
      Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.Top,
      ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
          Text(text = "皮肤检测", color = blackColor, fontSize = 14.sp)
          // split always returns at least one element, so get(0) cannot throw; it keeps the text
          // before the first space, or the whole createTime when it has no space.
          Text(
              text = data?.userEverySkinRecord?.createTime?.split(" ")?.get(0) ?: "",
              color = grayColor,
              fontSize = 13.sp,
          )
        }
        Image(
            painter = painterResource(id = com.telredor.uoro.module_equipment.R.mipmap.equipment_ic_skin_test),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )
      }
      // Reaching the else branch proves data is non-null, and the null check here is what the `!!`
      // reads below rely on.
      Text(
          text =
              if (data?.userEverySkinRecord == null) {
                "您还没有检测过呢~"
              } else {
                "水份：${data.userEverySkinRecord!!.moisture}%\n" +
                    "油份：${data.userEverySkinRecord!!.oil}%\n" +
                    "弹性：${data.userEverySkinRecord!!.elasticity}%"
              },
          color = grayColor,
          fontSize = 13.sp,
      )
    }

    Spacer(modifier = Modifier.width(15.dp))

    Column(
        modifier = Modifier.weight(1f).fillMaxHeight().rounderBorder().padding(14.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
      val sleep = data?.userSleep
      Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.Top,
      ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
          Text(text = "睡眠", color = blackColor, fontSize = 14.sp)
          // getOrNull(0) behaves the same as get(0) here, because split never returns an empty
          // list.
          Text(
              text = sleep?.createTime?.split(" ")?.getOrNull(0) ?: "",
              color = grayColor,
              fontSize = 13.sp,
          )
        }
        Image(
            painter = painterResource(id = com.telredor.uoro.module_equipment.R.mipmap.equipment_ic_sleep),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )
      }
      // The reading is shown only when sleep is present, sleepDurationM is non-null and
      // lightSleepDurationH is non-zero. The last check, sleepDurationM != null, also proves sleep
      // is non-null, which lets the branch read sleep's fields without safe calls.
      Text(
          text =
              if (sleep?.lightSleepDurationH != 0 &&
                  (sleep?.lightSleepDurationH != null || sleep?.lightSleepDurationM != 0) &&
                  (sleep?.lightSleepDurationM != null || sleep?.deepSleepDurationH != 0) &&
                  (sleep?.deepSleepDurationH != null || sleep?.deepSleepDurationM != 0) &&
                  (sleep?.deepSleepDurationM != null || sleep?.sleepDurationH != 0) &&
                  (sleep?.sleepDurationH != null || sleep?.sleepDurationM != 0) &&
                  sleep?.sleepDurationM != null
              ) {
                "总睡眠:${sleep.sleepDurationH}小时${sleep.sleepDurationM}分钟" +
                    "\n" +
                    "深睡:${sleep.deepSleepDurationH}小时${sleep.deepSleepDurationM}分钟" +
                    "\n" +
                    "浅睡:${sleep.lightSleepDurationH}小时${sleep.lightSleepDurationM}分钟"
              } else "您还没有检测过呢~",
          color = grayColor,
          fontSize = 13.sp,
      )
    }
  }
}
