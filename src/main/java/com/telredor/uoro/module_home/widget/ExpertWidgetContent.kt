/*
 * Renders one expert entry as a Compose layout: a tappable column showing the member's cover info,
 * followed by a fixed-height row previewing the member's home post. The class stores the context
 * and member at construction, and its invoke() composable reads them on each recomposition. Two
 * separate click handlers are built from the same pair: one for the whole column and one for the
 * post row.
 */
package com.telredor.uoro.module_home.widget

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.telredor.uoro.module_home.entity.ExpertMember

/**
 * Holds no state of its own beyond the constructor values, so callers can compose the same
 * instance repeatedly and get the same layout.
 */
internal class ExpertWidgetContent(
    private val context: Context,
    private val member: ExpertMember,
) {

    @Composable
    operator fun invoke() {
        // Because Compose delivers taps to the innermost clickable first, a tap inside the post
        // row below runs OpenExpertArticle, and only taps elsewhere in this column reach
        // OpenExpertHomepage.
        Column(
            Modifier.clickable(onClick = OpenExpertHomepage(context = context, member = member)),
            Arrangement.Top,
            Alignment.Start,
        ) {
            CoverInfo(member)

            // The row keeps its 78dp height and click handler even when postsHomeVO is null,
            // leaving an empty but tappable band.
            Row(
                modifier = Modifier
                    .height(78.dp)
                    .padding(
                        start = 11.dp,
                        end = 30.dp,
                    )
                    .clickable(onClick = OpenExpertArticle(context = context, member = member)),
                Arrangement.Start,
                Alignment.CenterVertically,
            ) {
                // weight(1f) lets the text column take whatever width remains after the fixed 75dp
                // image and the 11dp and 30dp paddings, so long text is cut off instead of pushing
                // the image out.
                member.postsHomeVO?.let { home ->
                    Column(
                        Modifier
                            .wrapContentHeight()
                            .weight(1f)
                            .align(Alignment.CenterVertically),
                        Arrangement.Top,
                        Alignment.Start,
                    ) {
                        // A null title or describe is shown as an empty line, so the row's layout
                        // stays the same.
                        Text(
                            text = home.title ?: "",
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                fontSize = 16.sp,
                            ),
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                        Text(
                            text = home.describe ?: "",
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = Color(0xFF666666),
                                fontSize = 12.sp,
                            ),
                        )
                    }

                    // The cover is loaded through the image loader from the composition and
                    // cropped to fill 75×43dp.
                    Image(
                        painter = rememberImagePainter(
                            ImageRequest.Builder(LocalContext.current).data(home.cover).build(),
                            imageLoader = LocalImageLoader.current,
                        ),
                        contentDescription = "封面",
                        modifier = Modifier
                            .width(75.dp)
                            .height(43.dp)
                            .align(Alignment.CenterVertically),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
    }
}
