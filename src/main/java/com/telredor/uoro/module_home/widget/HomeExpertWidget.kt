/*
 * Draws a home-page section with two switchable member lists and a cover card for each member.
 * ExpertAndRedPerson reads the stored "hide_model" flag and the ExpertHomeVo switches, and builds
 * a header row of tabs over a two-page HorizontalPager. One pager state, pagerHead, is shared by
 * three things: the tab row, the header's click target and the pages themselves. Each page passes
 * one member list to ExpertWidget, which pages through the members one card at a time. CoverInfo
 * draws a member's background image with a text overlay of name, title tags, institution, profile
 * and specialty.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest

import com.telredor.uoro.common_base.base.WebViewActivity
import com.telredor.uoro.module_home.entity.ExpertHomeVo
import com.telredor.uoro.module_home.entity.ExpertMember
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.launch

/**
 * Passes a null vo, so the guard in ExpertAndRedPerson fails and the preview renders nothing.
 */
@Preview
@Composable
fun PreviewExpertAndRedPerson() {
    ExpertAndRedPerson(vo = null)
}

/**
 * Renders nothing unless vo is non-null, vo.enable is non-zero and the stored hide flag has no "0"
 * in it. Otherwise it draws a 298dp white column: a 36dp clickable header, a 12dp gap, then the
 * pager.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ExpertAndRedPerson(vo: ExpertHomeVo?) {
    val save = MMKV.defaultMMKV()
    // The flag is read again from MMKV on every recomposition, so a changed value takes effect on
    // the next redraw of this composable.
    val decode = save.decodeString("hide_model","")
    if (vo != null && vo.enable != 0 && !decode.contains("0")) {
        val scope = rememberCoroutineScope()
        // Page 0 holds the expert list and page 1 the KOL list. The pager starts on 0 only when
        // the expert list is enabled and non-empty. For example, expertEnable = 0 starts on page 1
        // even if the KOL list is empty, and that page then shows nothing.
        val firstListEnable = if (vo.expertEnable == 1 && !vo.expertMemberList.isNullOrEmpty()) 0 else 1
        // pageCount stays at 2 whichever lists are enabled, and an offscreen limit of 2 keeps both
        // pages composed.
        val pagerHead = rememberPagerState(
            pageCount = 2,
            initialPage = firstListEnable,
            initialOffscreenLimit = 2
        )
        val context = LocalContext.current
        // Logs to stdout each time this branch recomposes.
        println("<--------------------------重绘首页    专家之声----------------------->")
        Column(
            Modifier
                .fillMaxWidth()
                .height(298.dp)
                .background(Color.White)
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .clickable {
                        // The whole header row is the click target, and the web route follows the
                        // visible page: page 0 opens role=1 and any other page opens role=2.
                        val pageRole = when (pagerHead.currentPage) {
                            0 ->
                                "#/pages/article/list?role=1"
                            else ->
                                "#/pages/article/list?role=2"
                        }
                        WebViewActivity.open(context, pageRole)
                    },
            ) {
                Spacer(modifier = Modifier.padding(start = 10.dp))
                // The tabs share 40% of the header width, and each tab appears only under the same
                // condition that gives its page content.
                Row(
                    Modifier
                        .fillMaxWidth(0.40F),
                ) {
                    if (vo.expertEnable == 1) {
                        if(!vo.expertMemberList.isNullOrEmpty()){
                            InteractiveTab(pagerHead.currentPage, 0, "专家之声", 6.dp) {
                                // scrollToPage is a suspend call, so it runs in a coroutine scope
                                // that is remembered across recompositions. It jumps straight to
                                // the index handed to the tab's lambda.
                                scope.launch {
                                    pagerHead.scrollToPage(it)
                                }
                            }
                        }
                    }
                    if (vo.kolEnable == 1) {
                        if(!vo.kolMemberList.isNullOrEmpty()){
                            InteractiveTab(pagerHead.currentPage, 1, "网红达人", 6.dp) {
                                scope.launch {
                                    pagerHead.scrollToPage(it)
                                }
                            }
                        }
                    }
                }
                // weight(1F) gives this row whatever width the leading spacer and tab area leave,
                // and pushes the arrow icon to the right end.
                Row(
                    modifier = Modifier
                        .weight(1F)
                        .fillMaxHeight(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Default.ArrowForwardIos,
                        contentDescription = "更多",
                        modifier = Modifier
                            .size(16.dp)
                            .align(Alignment.CenterVertically),
                        tint = Color(0xFF7A7A82)    //此处更换图标颜色
                    )
                    Spacer(modifier = Modifier.width(15.dp))
                }
            }
            Spacer(modifier = Modifier.height(12.dp))

            // Dragging is turned off, so the tabs are the only way to change pages, and
            // pagerHead.currentPage always matches the last tab tapped.
            HorizontalPager(
                state = pagerHead,
                dragEnabled = false
            ) { page ->
                if (page == 0) {
                    // A disabled or empty list leaves its page blank rather than removing it,
                    // because the page count is fixed at 2.
                    if (vo.expertEnable == 1 && !vo.expertMemberList.isNullOrEmpty()) {
                        ExpertWidget(vo.expertMemberList)
                    }
                } else {
                    if (vo.kolEnable == 1 && !vo.kolMemberList.isNullOrEmpty()) {
                        ExpertWidget(vo.kolMemberList)
                    }
                }
            }
        }
    }
}

/**
 * Shows one member per page in a 239dp pager with a 15dp side inset. pageCount equals the list
 * size, so page indexes run from 0 to size - 1, and memberList[page] stays in range. The callers
 * in this file only pass lists they have checked are non-empty.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ExpertWidget(memberList: List<ExpertMember>) {
    // An offscreen limit of 3 keeps up to three neighbouring member cards composed on each side.
    val pagerState = rememberPagerState(
        pageCount = memberList.size,
        initialPage = 0,
        initialOffscreenLimit = 3
    )
    val context = LocalContext.current

    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth()
            .height(239.dp)
    ) { page ->
        Row(
            modifier = Modifier
                .padding(start = 15.dp, end = 15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Card(
                shape = MaterialTheme.shapes.medium.copy(CornerSize(8.dp))
            ) {
                // ExpertWidgetContent(context, member) returns a composable lambda, and the
                // trailing () invokes it at once inside the card with 8dp corners.
                ExpertWidgetContent(context, memberList[page])()
            }
        }
    }
}

@Preview
@Composable
fun PreviewCoverInfo() {
    // The sample member is built by position, so ExpertMember's parameter order decides which
    // field each literal fills.
    CoverInfo(
        member = ExpertMember(
            "http://oss.example/file/head/4.jpg",
            "https://oss.example/file/cover.png",
            5,
            "2323",
            "销售",
            "销售病",
            "4234",
            "324234",
            "10000000000",
            "张三",
            null,
            null,
            "非常丰富的销售经验..",
            2,
            0,
            "示例公司",
            2
        )
    )
}

@Composable
internal fun CoverInfo(member: ExpertMember) {
    // Everything is drawn inside a 161dp box. The background image is cropped to fill it, and the
    // text overlay sits on top.
    Box(Modifier.fillMaxWidth().height(161.dp)) {
        var bg = member.backgroundImg?.replaceFirst("https","http")
        Image(
            painter = rememberImagePainter(
                request = ImageRequest.Builder(LocalContext.current).data(data = bg).build(),
                imageLoader = LocalImageLoader.current
            ),
            contentDescription = "详情",
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        )
        // When backgroundType is 5, only the image is shown. The whole overlay is skipped,
        // including the top-right "详细信息" pill, which is also inside this block.
        if(member.backgroundType != 5) {
            Row(modifier = Modifier.padding(start = 17.dp,top = 28.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top)
            {
                Column(modifier = Modifier.width(194.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start)
                {
                    Text(
                        member.name ?: "",
                        color = Color.White,
                        fontSize = 16.sp
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Row(
                        modifier = Modifier.padding(0.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // role comes first: 2, 3 and 4 have fixed labels. Any other role falls
                        // back to positional, where 2 to 5 map to grades and anything else gives
                        // the default label. For example, role = 1 with positional = 3 shows
                        // "主治医师".
                        val roleName = when (member.role) {
                            2 -> "网红KOL"
                            3 -> "博士"
                            4 -> "硕士"
                            else -> when (member.positional) {
                                2 -> "医师"
                                3 -> "主治医师"
                                4 -> "副主任医师"
                                5 -> "主任医师"
                                else -> "医士"
                            }
                        }
                        Text(
                            roleName, modifier = Modifier
                                .wrapContentWidth()
                                .clip(RoundedCornerShape(7.dp))
                                .background(color = Color.White)
                                .padding(4.dp, 2.dp, 4.dp, 2.dp),
                            color = Color(0xff077f6a), fontSize = 8.sp
                        )
                        // The department chip and its 6dp gap are only added when dept is
                        // non-null, so no stray gap remains when it is missing.
                        if (member.dept != null) {
                            Spacer(modifier = Modifier.width(6.dp))
                            Text(
                                member.dept,
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .clip(RoundedCornerShape(7.dp))
                                    .background(color = Color.White)
                                    .padding(4.dp, 2.dp, 4.dp, 2.dp),
                                color = Color(0xff077f6a), fontSize = 8.sp
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(13.dp))
                    val unitLevel = member.unitLevel
                    val unit = member.unit

                    // The institution row is skipped only when both unitLevel and unit are null.
                    if (unitLevel != null || unit != null) {
                        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top)
                        {
                            if (unitLevel != null) {
                                // Levels 1 to 9 map to grade labels. Any other value gives an
                                // empty string, but the red chip is still drawn with its padding;
                                // for example, unitLevel = 10 shows a small blank red box.
                                val ranEtc = when (unitLevel) {
                                    1 -> "三甲"
                                    2 -> "二甲"
                                    3 -> "一甲"
                                    4 -> "三乙"
                                    5 -> "二乙"
                                    6 -> "一乙"
                                    7 -> "三丙"
                                    8 -> "二丙"
                                    9 -> "一丙"
                                    else -> ""
                                }
                                Text(
                                    ranEtc, modifier = Modifier
                                        .wrapContentWidth()
                                        .clip(RoundedCornerShape(2.dp))
                                        .background(color = Color.Red)
                                        .padding(4.dp, 2.dp, 4.dp, 2.dp),
                                    color = Color.White, fontSize = 6.sp
                                )
                            }
                            // This gap is drawn whatever the chip does, so when unitLevel is null
                            // the unit name still starts 6dp in.
                            Spacer(modifier = Modifier.width(6.dp))
                            if (unit != null) {
                                Text(unit, color = Color.White, fontSize = 10.sp)
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(5.dp))
                    // Profile and specialty lines are only drawn when non-null, but the 5dp
                    // spacers around them always stay, so the vertical layout keeps its gaps.
                    if (member.profile != null) {
                        Text("个人简介:${member.profile}", color = Color.White, fontSize = 10.sp)
                    }
                    Spacer(modifier = Modifier.height(5.dp))
                    if (member.good != null) {
                        Text("擅长:${member.good}", color = Color.White, fontSize = 10.sp)
                    }
                }
            }
            // align(TopEnd) works because this text is a direct child of the Box scope. The offset
            // then moves it 11dp left and down from the corner. The 0xcc alpha makes the white
            // fill partly transparent over the image.
            Text(
                "详细信息",
                modifier = Modifier
                    .align(alignment = Alignment.TopEnd)
                    .offset(x = -11.dp, y = 11.dp)
                    .background(
                        color = Color(0xccffffff),
                        shape = RoundedCornerShape(14.dp)
                    )
                    .border(
                        1.dp, color = Color(0xff066050),
                        shape = RoundedCornerShape(14.dp)
                    )
                    .padding(start = 7.dp, end = 7.dp, top = 2.dp, bottom = 2.dp),
                textAlign = TextAlign.Center,
                color = Color(0xff066050),
                fontSize = 10.sp,
            )
        }
    }
}
