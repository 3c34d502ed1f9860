/*
 * Holds five composable lambdas with a RowScope receiver, so each can only be invoked where a Row
 * scope is in effect. Each lambda draws one unlabeled image. The clip follows the size, so every
 * image is cut to a 40dp circle. The lambdas differ only in the mipmap resource they paint. Each
 * is created once as a property of this object and reused on every call.
 */
package com.telredor.uoro.device

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telredor.uoro.module_equipment.R

internal object `ComposableSingletons$GearAndMusicKt` {
  /**
   * Paints R.mipmap.ic_p_jian in the shared 40dp circular frame.
   */
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    Image(
        modifier=Modifier.size(40.dp).clip(CircleShape),
        painter=painterResource(R.mipmap.ic_p_jian)
            ,
        contentDescription=null
        )
  }

  /**
   * Same frame as the others, showing R.mipmap.ic_p_jia.
   */
  internal val lambda_2: @Composable RowScope.() -> Unit = {
    Image(
        modifier=Modifier.size(40.dp).clip(CircleShape),
        painter=painterResource(R.mipmap.ic_p_jia)
            ,
        contentDescription=null
        )
  }

  /**
   * Same circular frame, with R.mipmap.ic_p_shang.
   */
  internal val lambda_3: @Composable RowScope.() -> Unit = {
    Image(
        modifier=Modifier.size(40.dp).clip(CircleShape),
        painter=painterResource(R.mipmap.ic_p_shang)
            ,
        contentDescription=null
        )
  }

  /**
   * Uses the music-enable drawable rather than an ic_p_ resource, with the same size and clip.
   */
  internal val lambda_4: @Composable RowScope.() -> Unit = {
    Image(
        modifier=Modifier.size(40.dp).clip(CircleShape),
        painter=painterResource(R.mipmap.equipment_ic_music_enable)
            ,
        contentDescription=null
        )
  }

  /**
   * Last of the five: R.mipmap.ic_p_xia in the same 40dp circle.
   */
  internal val lambda_5: @Composable RowScope.() -> Unit = {
    Image(
        modifier=Modifier.size(40.dp).clip(CircleShape),
        painter=painterResource(R.mipmap.ic_p_xia)
            ,
        contentDescription=null
        )
  }
}
