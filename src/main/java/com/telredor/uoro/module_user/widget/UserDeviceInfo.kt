/*
 * Renders a user's device section with Jetpack Compose. The section has a header showing the first
 * device's series name, a horizontally scrolling strip with one card per device, a centred link
 * row with an arrow, and a thick divider. UserDeviceInfo reads the list through a MutableState, so
 * assigning a new list recomposes the section; an empty list draws nothing at all. Greeting builds
 * each card in two passes. It first picks value strings, their labels, a title and a corner icon
 * from panelType (and, for type 2, from series and preferredType), then lays them out as three
 * value-over-label columns.
 */
package com.telredor.uoro.module_user.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.telredor.uoro.common_base.util.TextUtils
import com.telredor.uoro.module_user.R
import com.telredor.uoro.module_user.entity.MyDeviceInfoBean

/**
 * Preview entry with an empty body, so the preview pane shows only the background.
 */
@Preview(showBackground = true)
@Composable
fun PreViewUserDeviceInfo() {

}

/**
 * Takes the state holder itself rather than its value, so the header, the card strip and the item
 * count all follow later assignments to listdevice.value.
 */
@Composable
fun UserDeviceInfo(listdevice: MutableState<List<MyDeviceInfoBean>>) {
    // Returning before emitting any layout also keeps the index 0 read on the next line in range.
    if(listdevice.value.size==0) return
    // Only the first device feeds the header; every device, including this one, still gets its own
    // card in the strip below.
    val bean=listdevice.value[0]
    // A null series name is shown as empty text.
    val name=bean.seriesName ?: ""
    // The negative offset shifts the drawing up by 18dp without changing the space layout
    // reserves. The background colour has zero alpha, so the rounded shape paints nothing visible.
    Column(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .offset(y = (-18).dp)
        .background(Color(0x00000000), shape = RoundedCornerShape(30.dp, 30.dp)),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // Box draws later children over earlier ones, so the icon and name row sits on top of the
        // header image.
        Box(Modifier.padding(bottom = 16.dp), contentAlignment = Alignment.TopStart) {
            Image(
                bitmap = ImageBitmap.imageResource(id = R.mipmap.deviceinfo_header),
                contentDescription = null,
                modifier = Modifier
                    .width(375.dp)
                    .height(65.dp)
            )
            // The 23dp downward offset moves the icon and name onto the header image; like every
            // offset here, it moves drawing only.
            Row(
                Modifier
                    .padding( start = 15.dp,bottom = 52.dp)
                    .offset(y = 23.dp),
                horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    bitmap = ImageBitmap.imageResource(id = R.mipmap.deviceinfo_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp)
                )
                Text(text = name, modifier = Modifier.offset(x = 6.dp))
            }

        }

        // The strip is pulled up 32dp, which partly cancels the header Box's 16dp bottom padding
        // plus the Column's own shift. Its 125dp height is still reserved at the unshifted
        // position.
        Row(Modifier
            .fillMaxWidth()
            .height(125.dp)
            .offset(y = (-32).dp)
            .background(Color.White),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // LazyRow composes cards only as they scroll into view, with a fixed 10dp gap between
            // them.
            LazyRow(
                modifier = Modifier.padding(start = 15.dp,end=15.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                content = {
                    listdevice.value.let {
                        // Items are addressed by index into the same list snapshot read just
                        // above. For example, a list of three devices yields three Greeting cards
                        // in list order.
                        items(count = it.size,
                            itemContent = {
                                index ->
                                val item = it[index]
                                Greeting(item)
                            })
                    }

                }
            )
        }



        // Shifted up 15dp to close the gap left by the strip's offset above it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp)
                .offset(y = (-15).dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "我的全部设备",
                Modifier.clickable(onClick = {}),
                color = Color(0xFF9E9FA3),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )

            Image(
                bitmap = ImageBitmap.imageResource(id = R.mipmap.myalldevice_arrow),
                contentDescription = null,
                modifier = Modifier
                    .width(15.dp)
                    .height(14.dp)
            )
        }
        // A 10dp light band separating this section from whatever follows it in the parent layout.
        Divider(color = Color(0XFFF3F4F5), thickness = 10.dp)
    }

}
/**
 * Builds one device card: it fills the display strings from the bean's fields, then draws the
 * tinted rounded card, an optional background image, the text columns and an optional icon.
 */
@Composable
fun Greeting(bean: MyDeviceInfoBean?) {
    // item1 to item3 are the large values, item4 to item6 are the small labels under them, and
    // item7 is the card title; any slot left empty renders as blank text.
    var item1=""
    var item2=""
    var item3=""
    var item4=""
    var item5=""
    var item6=""
    var item7=""
    // Zero means no icon. Only panel types 3 and 2 assign one, so type 1 cards and cards with any
    // other type get no corner icon.
    var icon = 0
    // Type 3 fills two value/label pairs: the gear value with a unit suffix (length-limited to 6)
    // and the time difference (limited to 7).
    if (bean!!.panelType == 3) {
        item1 = TextUtils.getTextLength("" + bean.commonGears + "档", 6)
        item2 = TextUtils.getTextLength(bean.commonTimeDiff, 7)
        item7 = "日常习惯"
        item4 = "常用档位"
        item5 = "常用时间段"
        icon = R.mipmap.ic_mydevice_1
    } else if (bean?.panelType == 2) {
        when(bean.series){
            1->
            {
                // preferredType values 1 to 5 map to fixed labels; any other value leaves part
                // empty, so item1 is blank.
                var part = ""
                when (bean.preferredType) {
                    1 -> part = "胸部"
                    2 -> part = "肩颈"
                    3 -> part = "腰腹"
                    4 -> part = "臀部"
                    5 -> part = "女士"
                }
                // A null or empty preferredMode becomes a placeholder before the length call, so
                // that call never receives null from this branch.
                val mode: String =
                    if (bean.preferredMode == null || bean.preferredMode == "") "无" else bean.preferredMode
                item1 = part
                item2 = TextUtils.getTextLength(mode, 6)
                item4 = "偏爱部位"
                item5 = "偏爱模式"
            }
            else->
            {
                // Any series other than 1 fills only the first pair and passes preferredMode
                // unchecked.
                item1 = TextUtils.getTextLength(bean.preferredMode, 6)
                item4="偏爱模式"
            }
        }

        item7 = "偏爱喜好"
        icon = R.mipmap.ic_mydevice_2
    } else if (bean?.panelType == 1) {
        // Type 1 fills all three pairs. The unit suffix is appended after the length call, so it
        // falls outside the 6-character limit.
        item1 = TextUtils.getTextLength("" + bean.todayDuration, 6) + "min"
        item2 = TextUtils.getTextLength("" + bean.duration, 6) + "min"
        item3 = TextUtils.getTextLength("" + bean.clockDays, 6)
        item4 = "今日护理时长"
        item5 = "累计护理时长"
        item6 = "护理天数"
        item7 = "护理时长"
    }

    val isUnBeauty = remember { mutableStateOf(false) }
    // Clipping comes before the background and the children, so the oversized background image
    // below is cut to the 10dp rounded corners.
    Box(
        modifier = Modifier
            .width(258.dp)
            .height(134.dp)
            .clip(shape = RoundedCornerShape(10.dp))
            .background(Color(0XFFECFCF9), shape = RoundedCornerShape(10.dp))
            .clickable(onClick = {}), contentAlignment = Alignment.TopStart
    ) {
        // Only non-type-1 cards draw the background image. At 311×305dp it is larger than the
        // 258×134dp card and gets cropped by the clip.
        if (bean?.panelType != 1) {
            // Coil loads the resource id through the composition's current ImageLoader and keeps
            // the painter across recompositions.
            val bgPainter = rememberImagePainter(
                data = R.mipmap.mydevice_itembg,
                imageLoader = LocalImageLoader.current
            )
            Image(
                painter = bgPainter,
                contentDescription = null,
                modifier = Modifier.size(311.dp, 305.dp)
            )
        }


        // Content is centred vertically in the card, with 15dp side insets.
        Column(
            Modifier
                .size(298.dp, 124.dp)
                .fillMaxWidth()
                .padding(start = 15.dp, end = 15.dp),
            verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start
        ) {
            Text(
                item7,
                color = Color(0xFF666666),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(12.dp))
            Row(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 0.dp),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom
            ) {

                // Type 1 fills three columns, so it uses 11dp gaps; the other types use 31dp
                // because their third column is empty.
                Column(
                    modifier = Modifier.padding(end = if (bean?.panelType == 1) 11.dp else 31.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        item1,
                        color = Color(0XFF000000),
                        fontSize = 16.sp
                    )
                    Spacer(Modifier.height(6.dp))
                    Text(
                        item4,
                        color = Color(0xFF9E9FA3),
                        fontSize = 12.sp
                    )
                }


                Column(
                    modifier = Modifier.padding(end = if (bean?.panelType == 1) 11.dp else 31.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        item2,
                        color = Color(0XFF000000),
                        fontSize = 16.sp
                    )
                    Spacer(Modifier.height(6.dp))
                    Text(
                        item5,
                        color = Color(0xFF9E9FA3),
                        fontSize = 12.sp
                    )
                }

                // Has no end padding, being the last column; it only gets text for type 1.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        item3,
                        color = Color(0XFF000000),
                        fontSize = 16.sp
                    )
                    Spacer(Modifier.height(6.dp))
                    Text(
                        item6,
                        color = Color(0xFF9E9FA3),
                        fontSize = 12.sp
                    )
                }
            }


        }
        // Drawn last, so the icon is painted above the text. It is right-aligned with 5dp end
        // padding and vertically centred within the card below a 15dp top inset.
        if (icon != 0) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(top = 15.dp, end = 5.dp),
                horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    bitmap = ImageBitmap.imageResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier
                        .width(55.dp)
                        .height(55.dp)
                )

            }
        }

    }
}
/**
 * Second preview entry, also with an empty body.
 */
@Preview
@Composable
fun Greetings() {

}
