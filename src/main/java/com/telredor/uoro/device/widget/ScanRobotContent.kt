/*
 * Draws a centered row with a spinning loading image and a prompt text, shown while found robots
 * are listed. The spin angle comes from an outside animated Float state, and reading animate.value
 * during composition makes the row recompose as that value changes. The image is loaded through a
 * Coil loader that can decode animated images.
 */
package com.telredor.uoro.device.widget

import android.content.Context
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.telredor.uoro.module_equipment.R

internal class ScanRobotContent(
    private val context: Context,
    private val animate: State<Float>
) {

    @Composable
    fun Content() {
        // The loader is built again on every recomposition, not remembered; on API 28 and up the
        // platform ImageDecoder decoder is registered, and below that Coil's GifDecoder.
        val imgLoader = ImageLoader.Builder(context).componentRegistry {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder(context))
            } else {
                add(GifDecoder())
            }
        }.build()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(
                painter = rememberImagePainter(
                    data = R.mipmap.equipment_loading,
                    imageLoader = imgLoader
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .rotate(animate.value * 360f)
            )

            Spacer(modifier = Modifier.width(16.dp))

            Text(text = "选择搜索到的机器人")

            // With center arrangement, this trailing gap shifts the icon, gap and text together
            // 16dp left of the row's center.
            Spacer(modifier = Modifier.width(32.dp))
        }
    }
}
