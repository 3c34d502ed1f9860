/*
 * Renders the home screen's bottom section: a white column of fixed height with a title row and a
 * rounded card that hosts a classic Android Banner view. It observes the model's banner LiveData,
 * and each recomposition rebuilds the URL list. The AndroidView update block reloads the Banner
 * only when the string form of that list differs from the one stored in the view's tag. Tapping an
 * item opens a web page only when that entry's herfType is 2.
 */
package com.telredor.uoro.module_home.widget

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.shape.CornerSize
import com.telredor.uoro.common_base.base.WebViewActivity
import com.telredor.uoro.module_home.utils.picture.GlideImageLoader
import com.telredor.uoro.module_home.viewmodel.HomeModel
import com.youth.banner.Banner

/**
 * @描述 首页 ： Compose 底部广告
 */

@Preview
@Composable
fun PreviewBottomBannerCard() {
}

@Composable
fun HomeBottomBannerCard(model: HomeModel) {
    val bannerList = model.banner.observeAsState()
    // This is null until the LiveData has a value. The pictures keep the order of the banner
    // entries, so a click index maps back to the same entry.
    val bannerUrlList = bannerList.value?.map { it.pic }?.toMutableList()

    val context = LocalContext.current

    println("<--------------------------重绘首页    底部广告----------------------->")
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(191.dp)
            .background(Color(Color.White.value))
            .padding(start = 15.dp, end = 15.dp, bottom = 21.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "智能设备",
                color = Color(0xFF1C2124),
                fontSize = 16.sp,
            )
        }
        Card(
            modifier = Modifier.height(118.dp),
            shape = MaterialTheme.shapes.medium.copy(CornerSize(12.dp))
        ) {
            // Banner
            AndroidView(factory = { context ->
                Banner(context) // 初始化 Banner
            }, update = { banner ->
                // 若 tag 不同 / 第一次加载 → 重新设置图片 + 启动
                if (banner.tag == null || banner.tag != bannerUrlList.toString()) {
                    // A missing or empty list leaves the tag unchanged, so a later non-empty list
                    // still triggers loading.
                    if (bannerUrlList != null && bannerUrlList.isNotEmpty()) {
                        banner.setImages(bannerUrlList).setImageLoader(GlideImageLoader())
                            .setOnBannerListener { index ->
                                val bannerBean = bannerList.value?.get(index)
                                // The entry is looked up by index in the LiveData value current at
                                // click time. Any other herfType does nothing.
                                if (bannerBean != null && bannerBean.herfType == 2) {
                                    WebViewActivity.open(
                                        context,
                                        url = bannerBean.herfValue
                                    )
                                }
                            }.start()
                        // The same URLs in the same order give the same string, so later updates
                        // skip resetting and restarting the Banner. A new, removed or reordered
                        // URL changes the string and reloads it.
                        banner.tag = bannerUrlList.toString()
                    }
                }
            })
        }
    }
}
