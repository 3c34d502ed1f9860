/*
 * Draws a home-page tips card: a full-width background image with a rounded card centred on it,
 * holding a helper image on the left and the tip content on the right. The tip's type picks both
 * the background resource and whether the right side shows title and content text (type 1) or a
 * cropped cover image. The helper image writes its window bounds into the caller-held helperOffset
 * state on every layout pass and calls onClick when tapped. Tapping the right side instead opens
 * the tip's detailUrl in WebViewActivity.
 */
package com.telredor.uoro.module_home.widget

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.rememberImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.telredor.uoro.common_base.base.WebViewActivity
import com.telredor.uoro.module_home.R
import com.telredor.uoro.module_home.entity.TipsVO

@Composable
fun PreviewHomeRecommendCard() {

    var showHelper by remember {
        mutableStateOf(true)
    }

}

/**
 * A null tips falls into every non-type-1 branch: the content background, a null detailUrl on tap
 * and an empty-string cover request. helperOffset belongs to the caller, which reads the rect this
 * composable keeps overwriting.
 */
@Composable
fun HomeTipsCard(
    tips: TipsVO?,
    helperUrl: String? = "http://media.example/image/5FCE49626254475FA81C98D1BE82F9A5.gif",
    helperOffset: MutableState<Rect>,
    onClick: () -> Unit
) {
    println("<--------------------------重绘 小助手 ${tips}----------------------->")
    // One number serves both the outer box and the inner card, so the card's horizontal padding is
    // measured from a box that is already inset by the same 15dp.
    val horizontalPadding = 15f
    val context = LocalContext.current
    Box(
        modifier = Modifier.fillMaxWidth().height(185.dp)
            .padding(start = horizontalPadding.dp, end = horizontalPadding.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // Type 1 gets the icon_home_tips_bg resource and every other case, null included, gets
        // icon_home_tips_bg_content. This matches the text-or-cover choice below.
        Image(
            ImageBitmap.imageResource(
                id = if (tips?.type ==
                    1
                ) R.mipmap.icon_home_tips_bg else R.mipmap.icon_home_tips_bg_content
            ),
            contentDescription = "Tip背景",
            modifier = Modifier.fillMaxWidth().fillMaxHeight()
        )

        // The padding comes after the fixed 321dp width, so it shrinks the card inside that width
        // by 15dp on each side, leaving 291dp.
        Card(
            modifier = Modifier.width(321.dp).height(135.dp).align(Alignment.Center)
                .padding(
                    start = horizontalPadding.dp,
                    end = horizontalPadding.dp
                ),
            shape = MaterialTheme.shapes.medium.copy(all = CornerSize(12.dp)),
            backgroundColor = Color(0xFFF6F4F0)
        ) {

            // Animated GIF support for the helper image
            val imageLoader = ImageLoader.Builder(context)
                .componentRegistry {
                    // ImageDecoderDecoder relies on the platform ImageDecoder, which exists from
                    // API 28 (P). Older devices decode animated GIFs with coil's GifDecoder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder(context))
                    } else {
                        add(GifDecoder())
                    }
                }
                .build()

            Row(modifier = Modifier, Arrangement.Start, Alignment.Top) {
                // The default parameter only covers an omitted argument, so this repeats the
                // fallback for a caller that passes null explicitly.
                val helperImageUrl = helperUrl ?: "http://media.example/image/5FCE49626254475FA81C98D1BE82F9A5.gif"
                Image(
                    rememberImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(
                                helperImageUrl
                            ).build(), imageLoader
                    ),

                    contentDescription = "小助手",
                    modifier = Modifier.fillMaxWidth(0.2764f).fillMaxHeight().onGloballyPositioned {
                        // boundsInWindow is in window pixels, not dp. The helper takes 27.64% of
                        // the row's width, for example about 80dp of a 291dp row.
                        helperOffset.value = it.boundsInWindow()
                    }
                        .clickable(onClick = onClick)

                )

                // weight(1f) gives this box whatever width the helper leaves. Its click area is
                // separate from the helper's, so the two taps never overlap.
                Box(
                    modifier = Modifier.weight(1f).fillMaxHeight().clickable {
                        // detailUrl is passed as it is, so a null tips or a null detailUrl reaches
                        // WebViewActivity.open as null.
                        WebViewActivity.open(
                            context = context,
                            url = tips?.detailUrl
                        )
                    },
                    contentAlignment = Alignment.TopStart
                ) {

                    // The null check lets the compiler smart-cast tips, so title and content are
                    // read without safe calls.
                    if (tips != null && tips.type == 1) {
                        Column(
                            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                            Arrangement.Center,
                            Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = tips.title,
                                color = Color(0xFF121212),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center
                            )
                            Spacer(modifier = Modifier.height(9.dp))

                            Text(
                                text = tips.content,
                                modifier = Modifier.fillMaxWidth()
                                    .padding(start = 10.dp, end = 10.dp),
                                color = Color(0xFF616469),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Light,
                                textAlign = TextAlign.Start
                            )

                        }

                    } else {
                        // The cover is loaded without the GIF-enabled loader and is cropped to
                        // fill the box. A null tips or a null cover is replaced with an empty
                        // string before the request is built.
                        Image(
                            painter = rememberImagePainter(
                                ImageRequest.Builder(LocalContext.current).data(tips?.cover ?: "").build()
                            ),
                            contentDescription = "推荐图片链接",
                            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }


    }

}
