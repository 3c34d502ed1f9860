/*
 * Builds a home-screen section with a tappable header above a rounded card that hosts a native
 * VideoView. The header shows the category name from the model's homeData and adds a forward arrow
 * only while the login LiveData holds true. The player's window bounds are written into the
 * caller's videoRect on each layout pass, so the caller can read where the video sits on screen.
 * Video id, cover and url are pushed into the view through AndroidView's update block.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.telredor.uoro.common_base.widget.video.VideoView
import com.telredor.uoro.module_home.viewmodel.HomeModel
import com.teltarel.common_base.arouter.service.impl.LoginImpl

@Preview(showBackground = true)
@Composable
fun PreviewHomeVideoCard() {

}

@Composable
fun HomeVideoCard(
    model: HomeModel,
    videoId: String?,
    videoUrl: String?,
    cover: String?,
    videoRect: MutableState<Rect>,
    onClickMore: () -> Unit
) {
    // Observing turns the LiveData into Compose state, so a login change recomposes this card;
    // before any value arrives it reads null, which the `== true` check treats as hidden.
    val classifyState = LoginImpl.hasLogin.observeAsState()
    println("<--------------------------重绘首页    视频----------------------->")
    Column(
        modifier = Modifier
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {

        // The whole 50dp row calls onClickMore, whether or not the arrow is shown.
        Row(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .clickable(onClick = onClickMore),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){

            //标题
            Spacer(modifier = Modifier.width(15.dp))
            // homeData is read through .value rather than observed, so this title refreshes only
            // when something else recomposes the card; weight(1f) gives it the leftover width,
            // pushing the arrow to the end.
            Text(
                text = if (model.homeData.value?.categoryName == null) ""
                else  "${model.homeData.value?.categoryName}操",
                modifier = Modifier.weight(1f)
            )

            // 展开箭头
            if (classifyState.value == true) {
                Icon(
                    imageVector = Icons.Default.ArrowForwardIos,
                    contentDescription = "更多视频",
                    modifier = Modifier.size(16.dp),
                    tint = Color(0xFF7A7A82),  // 灰色
                )
                // The right margin sits inside the if, so it exists only when the arrow does.
                Spacer(modifier = Modifier.width(15.dp))
            }

        }

        // 视频播放器
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(165.dp)
                .padding(start = 15.dp, top = 0.dp, end = 15.dp, bottom = 24.dp),
            shape = MaterialTheme.shapes.medium.copy(CornerSize(12.dp))
        )  {
            // The factory runs once per view; the update block runs after it and on
            // recompositions. With padding applied after height(165.dp), the visible card is 165
            // minus 24, or 141dp, tall.
            AndroidView(factory = {context ->
                println("<--------------------------重绘首页 视频组件----------------------->")
                VideoView(context)
            }, modifier = Modifier.onGloballyPositioned{
                // Writing a new Rect into the MutableState notifies every reader of videoRect.
                videoRect.value = it.boundsInWindow()
            },update = {
                try {
                    // If a setter throws, the catch skips the setters after it, so the later
                    // values are not applied for that pass.
                    it.setVideoIdValue(videoId)
                    it.setCover(cover)
                    it.setUrl(videoUrl)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            })

        }
    }
}
