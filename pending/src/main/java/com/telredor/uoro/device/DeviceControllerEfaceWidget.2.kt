package com.telredor.uoro.device

import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import coil.ImageLoader
import coil.compose.rememberImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.bean.Mode
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.PositionEnum
import com.telredor.uoro.module_equipment.R
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV

@Composable
private fun CoverStatus(
    state: WorkState,
    position: Position,
    mode: Mode,
    sex : Int,
    onClick: () -> Unit
) {

    // Seeded from Constant.latestPic so a recomposed cover shows the last chosen picture before
    // any new event arrives.
    val currentChangPic = remember { mutableStateOf(Constant.latestPic) }
    // Seeded from Constant.latestSex. Throughout, 1 selects the start animation and the 71.dp
    // offset; any other value selects the pause animation and 70.dp.
    val currentChangSex = remember { mutableStateOf(Constant.latestSex) }

    // Null payloads are ignored, so the previous picture stays.
    LiveEventBus.get("changeFacebyronghe", String::class.java).observeForever {
        if (it != null) {
            currentChangPic.value = it
        }
    }

    LiveEventBus.get("changeFaceSex", Int::class.java).observeForever {
        if (it != null) {
            currentChangSex.value = it
        }
    }

    val context = LocalContext.current
    // Animated images decode with ImageDecoderDecoder on API 28 and later and with GifDecoder
    // below that. This loader is passed only to the overlay painter, not to the cover.
    val imageLoader = ImageLoader.Builder(context)
        .componentRegistry {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder(context))
            } else {
                add(GifDecoder())
            }
        }
        .build()
    MMKV.defaultMMKV().decodeBool("device_new_ui", false)
    val coverModifier = Modifier
        .fillMaxWidth()
        .height(400.dp)
        .padding(start = 1.dp, end = 1.dp)
        .clip(RoundedCornerShape(15.dp))
    println("<----------------------封面重新渲染------------------------>")

    Box(contentAlignment = Alignment.TopCenter) {
        // Drawn first, so the cover and overlay in this Box paint over it.
        musicEfaceController()

        // Cover picture from its URL; without one, the built-in model picture for the given sex
        Image(
            painter = rememberImagePainter(
                data = currentChangPic.value
                    ?: if (sex == 0) R.mipmap.ef_model_woman else R.mipmap.ef_model_man
            ),
            contentDescription = null,
            modifier = coverModifier,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )

        // The overlay follows the shared BaseCommand.workState, not the state parameter. It is a
        // clickable image unless that is START, and a looping APNG view while it is.
        if (BaseCommand.workState.value != WorkState.START) {
            Image(
                painter = if (position.value == PositionEnum.LADY && state == WorkState.PAUSE) {
                    rememberImagePainter(data = mode.getPauseAnimRes())
                } else {
                    rememberImagePainter(
                        data = when (state) {
                            WorkState.IDE -> if (currentChangSex.value == 1) mode.getStartAnimRes() else mode.getPauseAnimRes()
                            WorkState.PAUSE -> if (currentChangSex.value == 1) mode.getStartAnimRes() else mode.getPauseAnimRes()
                            else -> if (currentChangSex.value == 1) mode.getStartAnimRes() else mode.getPauseAnimRes()
                        },
                        imageLoader = imageLoader
                    )
                },
                contentDescription = null,
                alignment = Alignment.Center,
                modifier = Modifier
                    .size(179.dp, 222.dp)
                    .offset(0.dp, if (currentChangSex.value == 1) 71.dp else 70.dp)
                    .clickable(onClick = {
                        if (BaseCommand.workState.value!= WorkState.START) {
                            // Re-checked at click time because workState may have become START
                            // since this was composed.
                            onClick()
                        }
                    })
            )
        } else {
            // The factory runs once per view, so the APNG file is fixed by the sex at creation.
            // animurl must be non-null and hold two entries: index 0 for sex 1, index 1 otherwise.
            AndroidView(
                factory = {
                    ImageView(it).apply {
                        setImageResource(R.mipmap.ic_launcher)
                        val loader = AssetStreamLoader(it, if (currentChangSex.value == 1) mode.animurl!!.get(0) else mode.animurl!!.get(1))
                        val drawable = APNGDrawable(loader)
                        setImageDrawable(drawable)
                        drawable.setLoopLimit(0)
                        drawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable?) {
                                println("AndroidView onAnimationEnd")
                            }

                            override fun onAnimationStart(drawable: Drawable?) {
                                println("AndroidView onAnimationStart")
                            }
                        })
                    }
                },
                modifier = Modifier
                    .width(179.dp)
                    .height(222.dp)
                    .offset(0.dp, if (currentChangSex.value == 1) 71.dp else 70.dp)
            )
        }
    }
}
