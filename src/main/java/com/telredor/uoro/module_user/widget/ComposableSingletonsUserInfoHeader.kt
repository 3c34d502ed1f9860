/*
 * Holds one shared composable that draws the icon_user_setting mipmap, 25 dp square, with the
 * content description "设置".
 */
package com.telredor.uoro.module_user.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telredor.uoro.module_user.R

object ComposableSingletonsUserInfoHeader {
  /**
   * It has no receiver, so any composable slot typed () -> Unit can take it.
   */
  internal val lambda1: @Composable () -> Unit = {
    Image(painter = painterResource(id = R.mipmap.icon_user_setting), contentDescription = "设置", modifier = Modifier.size(25.dp))
  }
}
