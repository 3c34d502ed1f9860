/*
 * Holds one shared composable lambda that draws the green close icon. The image box is 44dp, and
 * the padding applied after the size shrinks the drawn picture to 24dp (44 − 2×10).
 */
package com.telredor.uoro.device

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telredor.uoro.module_equipment.R

internal object `ComposableSingletons$DeviceDialogKt` {
  /**
   * The null contentDescription leaves the icon unlabeled, so accessibility services treat it as
   * decorative.
   */
  internal val lambda_1: @Composable () -> Unit =
      {
        Image(
            modifier=Modifier.size(44.dp).padding(10.dp),
            painter=painterResource(R.mipmap.ic_close_green)
                ,
            contentDescription=null
            )
      }
}
