/*
 * Holds a composable lambda that draws a centered row with a small scan icon followed by a fixed
 * status label. It builds a Coil image loader with one decoder chosen by OS version, then hands
 * that loader and a request for a mipmap resource to the painter, so the icon is decoded by that
 * decoder.
 */
package com.telredor.uoro.device.widget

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.telredor.uoro.module_equipment.R

object ConnectRobotWidgetLambdas {

     /**
      * Takes no parameters and must run inside a composition because it reads the current context
      * from LocalContext.
      */
     val lambda1 = @Composable {

        val context = LocalContext.current
        // Animated image support: ImageDecoder on API 28+, GifDecoder on older devices
        val imageLoader = ImageLoader.Builder(context)
            .componentRegistry {
                // Exactly one decoder is registered, so each device decodes the icon through a
                // single path chosen by this check.
                if (Build.VERSION.SDK_INT >= 28) {
                    add(ImageDecoderDecoder(context))
                } else {
                    add(GifDecoder())
                }
            }
            .build()

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The request carries only the resource id, so how it decodes depends on the custom
            // loader passed alongside it.
            val painter = rememberImagePainter(
                ImageRequest.Builder(context).data(
                    R.mipmap.ic_device_scan
                ).build(), imageLoader
            )
            // A null content description means accessibility services skip the icon, and the size
            // is fixed at 24dp.
            Image(
                painter,
                null, Modifier.size(24.dp)
            )
            // The 16dp spacer separates the icon from the label, while the row centers both.
            Spacer(Modifier.width(16.dp))
            Text("正在连接主机")
        }

    }
}
