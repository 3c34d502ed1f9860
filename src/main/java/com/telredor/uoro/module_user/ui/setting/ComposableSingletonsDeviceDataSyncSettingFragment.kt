/*
 * Holds four stored composable lambdas for the device data sync settings screen: the screen root,
 * a top bar, and the confirm and cancel button labels, which share one text style.
 */
package com.telredor.uoro.module_user.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import com.telredor.uoro.common_base.widget.compose.TopBar

// Shared composable content for the device data sync settings screen
object `ComposableSingletons$DeviceDataSyncSettingFragmentKt` {

   /**
    * The fragment hands this to its ComposeView as the whole screen content.
    */
   internal val lambda_1: @Composable () -> Unit = {
      DeviceDataSyncSettingsWidget()
   }

   internal val lambda_2: @Composable () -> Unit = {
      TopBar("数据更新频率计划")
   }

   internal val lambda_3: @Composable RowScope.() -> Unit = {
      Text("确定", style = TextStyle(color = Color(0xFF0C7FE6), fontSize = 17.sp))
   }

   internal val lambda_4: @Composable RowScope.() -> Unit = {
      Text("取消", style = TextStyle(color = Color(0xFF0C7FE6), fontSize = 17.sp))
   }
}
