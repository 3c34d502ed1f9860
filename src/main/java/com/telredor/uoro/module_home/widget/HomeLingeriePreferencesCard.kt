/*
 * Holds the home card for lingerie wear and the chest-type check screens.
 * HomeLingeriePreferencesCard reads breastWearVO from homeData and a recommendation list from
 * breastListData. It renders nothing without breastWearVO, shows a lock overlay that opens the
 * check when enable is 0, and, when the list has items, shows them one at a time with like and
 * dislike actions built from factories that share a currentBreast state. The check flow keeps
 * three one-based answers in a SnapshotStateList: ChestSelectPage edits them through three
 * ChestSelectWidget rows, ChestTypeCheckPage turns them into a three-digit code for
 * HomeModel.chestTypeCheck, and ChestCheckResult shows a result and commits it once.
 */
package com.telredor.uoro.module_home.widget

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.extend.getResourceIdByName
import com.telredor.uoro.module_home.R
import com.telredor.uoro.module_home.entity.Breast
import com.telredor.uoro.module_home.entity.ChestTypeResult
import com.telredor.uoro.module_home.viewmodel.HomeModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.teltarel.arch.utils.AppManager
import com.teltarel.common.log
import com.teltarel.network.utils.GsonUtils
import androidx.compose.foundation.layout.RowScope

@Preview(showBackground = false)
@Composable
fun PreviewLingeriePreferencesCard() {
}

@Composable
fun HomeLingeriePreferencesCard(model: HomeModel) {
    // Both LiveData values are observed through observeAsState before the null check, so an update
    // to either recomposes the card even while it renders nothing.
    val breastWearVO = model.homeData.observeAsState().value?.breastWearVO
    val list = model.breastListData.observeAsState()

    // Without breastWearVO nothing is emitted at all, not even the title.
    if (breastWearVO == null) {
        return
    }

    println("<--------------------------重绘首页    内衣偏好----------------------->")

    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White)
            .padding(start = 15.dp, top = 0.dp, end = 15.dp, bottom = 21.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = "内衣穿戴",
                fontSize = 16.sp,
                color = Color(0xFF1C2124)
            )
        }


        // Card content is stacked like a Box, so when both blocks below apply, the list view draws
        // over the lock overlay.
        Card(
            modifier = Modifier
                .height(280.dp),
            shape = MaterialTheme.shapes.medium.copy(
                all = CornerSize(12.dp)
            ),
            backgroundColor = Color(0xFFF5FAFA)
        ) {
            // When enable is 0, the cover is shown under a dimmed overlay with a lock badge and an
            // unlock prompt, and tapping the overlay runs the navigation handler built from
            // context.
            if (breastWearVO != null && breastWearVO.enable == 0) {
                val cover = breastWearVO.cover.replaceFirst("https", "http")
                // The cover request enables coil's disk cache.
                val image = rememberImagePainter(
                    ImageRequest.Builder(context)
                        .data(cover)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .build()

                )
                Image(
                    painter = image,
                    contentDescription = "内衣穿戴",
                    contentScale = ContentScale.Crop,
                )
                // The overlay fills the card and comes after the image, so it covers the image and
                // receives the taps.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(Color(0x96000000))
                        .clickable(enabled = breastWearVO.enable == 0, onClick = LingerieNavigateToPleuralAction(context)),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .size(106.dp)
                            .background(
                                Color(0xFFF6FAFA), RoundedCornerShape(106.dp)
                            )
                    ) {
                        // The lock icon is a resource id, loaded through coil like the remote
                        // images.
                        Image(
                            painter = rememberImagePainter(
                                ImageRequest.Builder(context)
                                    .data(R.mipmap.icon_home_lock)
                                    .build()
                            ), contentDescription = null,
                            modifier = Modifier.size(20.dp, 21.dp)
                        )
                        Text(
                            text = "完成胸型\n检测解锁\n",
                            color = Color(0xFF077F6A),
                            fontSize = 14.sp,
                        )
                    }
                }
            }

            // The list block runs only for a non-null, non-empty list, and the index 0 read below
            // relies on that check.
            if (breastWearVO != null && !list.value.isNullOrEmpty()) {
                // The current item starts as the first list item and is kept across
                // recompositions; a new list value alone does not reset it, and the actions below
                // receive it so they can change it.
                val currentBreast = remember {
                    mutableStateOf(list.value!![0])
                }

                // The next-item action is built first because both the like and dislike actions
                // take it, and all three are rebuilt on each recomposition.
                val nextBreast = LingerieNextBreastAction(list, model, currentBreast)
                val likeCallback = LingerieLikeAction(model, nextBreast, currentBreast)
                val notCallback = LingerieNotLikeAction(model, nextBreast, currentBreast)

                // The shown image follows currentBreast, so a write from the actions swaps it.
                val cover = currentBreast.value.underwearUrl.replaceFirst("https", "http")
                val image = rememberImagePainter(
                    ImageRequest.Builder(context)
                        .data(cover)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .build()
                )

                Image(
                    painter = image,
                    contentDescription = "内衣穿戴",
                    contentScale = ContentScale.Crop,
                )

                // fillMaxHeight with bottom alignment pins the buttons to the card's bottom edge,
                // over the image.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(bottom = 12.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The first argument of textButtonColors is the background colour, so these
                    // text buttons render filled.
                    TextButton(
                        onClick = notCallback,
                        modifier = Modifier.width(94.dp),
                        shape = MaterialTheme.shapes.small.copy(
                            all = CornerSize(8.dp),
                        ),
                        colors = ButtonDefaults.textButtonColors(Color(0xFFB29A74)),
                        content = {
                            Text(
                                text = "不喜欢",
                                color = Color.White,
                                modifier = Modifier.padding(
                                    start = 16.dp, end = 16.dp,
                                    top = 11.dp, bottom = 11.dp
                                ),
                                fontSize = 14.sp
                            )
                        }
                    )
                    TextButton(
                        onClick = likeCallback,
                        modifier = Modifier.width(94.dp),
                        shape = MaterialTheme.shapes.small.copy(
                            all = CornerSize(8.dp),
                        ),
                        colors = ButtonDefaults.textButtonColors(Color(0xFF077F6A)),
                        content = {
                            Text(
                                text = "喜欢",
                                color = Color.White,
                                modifier = Modifier.padding(
                                    start = 16.dp, end = 16.dp,
                                    top = 11.dp, bottom = 11.dp
                                ),
                                fontSize = 14.sp
                            )
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun ChestTypeCheckPage() {

    // index is the step shared by the top-bar and body factories, and chestType starts at 2 for
    // each of its three answers, the middle option of every row.
    val index = remember { mutableStateOf(0) }
    // viewModel resolves HomeModel from the nearest ViewModelStoreOwner, so ChestCheckResult under
    // the same owner gets the same instance.
    val model = viewModel<HomeModel>()
    val chestType = remember {
        mutableStateListOf(2, 2, 2)
    }
    // The code is the three answers in order, so [1, 3, 2] gives "132"; ChestSelectPage builds the
    // same digits into its image name.
    val chestTypeString = "${chestType[0]}${chestType[1]}${chestType[2]}"
    // chestTypeCheck is called with the current code on each recomposition of this page, and the
    // LiveData it returns is observed.
    val chestCheckResult = model.chestTypeCheck(chestTypeString).observeAsState()

    MaterialTheme {
        // Both slots call factory results, and the body factory's result is invoked with the
        // Scaffold padding.
        Scaffold(
            topBar = { ChestTypeCheckTopBarContent(index)() }, content = {
                ChestTypeCheckBodyContent(
                    index, chestType, chestCheckResult, chestTypeString
                )(it)
            })
    }
}

@Preview(showBackground = true)
@Composable
private fun PreChestTypeResult() {

    val gson =
        "{\"breastId\":\"1319462919234138118\",\"breastNumber\":\"221\",\"breastShape\":\"圆锥型\",\"breastFeature\":\"从侧面看乳房就像个尖尖的三角形，乳房隆起较小，底部不大\",\"breastTrouble\":\"1.钢圈形状不能太过V型挤胸\\r\\n2.罩杯最好为夹棉少裁片的尖杯型\",\"breastUrl\":\"https://oss.sample.example/img/CB2A45BFA2A64343A1ABE7EE4643D8FA.png\"}"
    // Parses a sample JSON into ChestTypeResult for the preview; if parsing gives null, nothing is
    // shown.
    val result = GsonUtils.gsonToBean(gson, ChestTypeResult::class.java)

    result?.let { ChestCheckResult(id = "222", chestType = it) }
}

@Composable
internal fun ChestSelectPage(chestType: SnapshotStateList<Int>, onNext: () -> Unit) {

    val context = LocalContext.current

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(start = 68.dp, top = 24.dp, end = 68.dp, bottom = 42.dp)
    ) {
        Text(text = "以下哪种情况最符合您的胸型?")
        // The image name ends in the three answers, so answers 1, 2, 3 select
        // icon_home_chest_type_choice_123. The name is resolved to a resource id at runtime, so
        // changing any answer swaps the image.
        val name = "icon_home_chest_type_choice_${chestType[0]}${chestType[1]}${chestType[2]}"
        log(name, "资源名字:")
        val id = context.getResourceIdByName(name)
        val painter =
            rememberImagePainter(
                ImageRequest.Builder(context).data(id).build()
            )

        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.height(238.dp),
            contentScale = ContentScale.FillHeight,
        )
        // Each row writes one position of the shared list, which recomposes both this page and
        // ChestTypeCheckPage. remember keyed on the list keeps the same lambda until a different
        // list is passed.
        ChestSelectWidget(
            "隆起",
            arrayOf("低", "中", "高"),
            chestType[0],
            onClick = remember(chestType) { { select: Int -> chestType[0] = select } },
        )
        // Values are option positions plus one, not meanings: in 底盘 the first option 大 stores 1,
        // in 挺度 高 stores 1, and in 隆起 高 stores 3.
        ChestSelectWidget(
            "底盘",
            arrayOf("大", "中", "小"),
            chestType[1],
            onClick = remember(chestType) { { select: Int -> chestType[1] = select } },
        )
        ChestSelectWidget(
            "挺度",
            arrayOf("高", "中", "低"),
            chestType[2],
            onClick = remember(chestType) { { select: Int -> chestType[2] = select } },
        )

        Spacer(modifier = Modifier.height(67.dp))

        // onNext only reports the tap, and moving to the next step is left to the caller.
        Button(
            onClick = onNext,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFF339684),
            )
        ) {
            Text(text = "下一步", color = Color.White, fontSize = 16.sp)
        }
    }
}

@Composable
internal fun ChestCheckResult(
    id: String,
    chestType: ChestTypeResult
) {
    val model = viewModel<HomeModel>()

    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val context = LocalContext.current
        // The result image fills the width and keeps its aspect ratio through FillWidth.
        val painter =
            rememberImagePainter(ImageRequest.Builder(context).data(chestType.breastUrl).build())
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        Spacer(modifier = Modifier.height(33.dp))
        // Labels use the green style and values use the grey one, and every section except the
        // last ends with a blank line.
        val blue = SpanStyle(color = Color(0xFF077F6A), fontSize = 14.sp)
        val black = SpanStyle(color = Color(0xFF616569), fontSize = 14.sp)
        Text(
            buildAnnotatedString {
                withStyle(style = blue) {
                    append("胸型：\n")
                }
                withStyle(style = black) {
                    append("${chestType.breastShape}\n\n")
                }
                withStyle(style = blue) {
                    append("胸型特点：\n")
                }
                withStyle(style = black) {
                    append("${chestType.breastFeature}\n\n")
                }
                withStyle(style = blue) {
                    append("胸型常见困扰：\n")
                }
                withStyle(style = black) {
                    append("${chestType.breastTrouble}\n")
                }
            }
        )
        Spacer(modifier = Modifier.height(58.dp))

        // The lifecycle owner is captured during composition because the click handler runs
        // outside it.
        val owner = LocalLifecycleOwner.current
        val submitted = remember { mutableStateOf(false) }
        // One request per submission, its observer tied to owner's lifecycle; a failed one frees
        // the button again.
        Button(
            onClick = submit@{
                if (submitted.value) return@submit
                submitted.value = true
                // The result id is committed together with Constant.myInfoSelectedCaregiverId, and
                // the trailing lambda is where submitted is cleared.
                model.commitChestCheckResult(
                    id,
                    Constant.myInfoSelectedCaregiverId
                ) { submitted.value = false }
                    .observe(owner) {
                        // On each emitted value, AppManager.finishActivity runs, and two events
                        // are posted after 500 ms: update_plan with the categoryId stored in the
                        // default MMKV, which is null if none was stored, and
                        // update_chestmodeltype with the breast shape.
                        AppManager.finishActivity()
                        val mmkv: MMKV = MMKV.defaultMMKV()
                        val categoryId = mmkv.decodeString("categoryId")
                        LiveEventBus.get<String?>("update_plan").postDelay(categoryId, 500)
                        LiveEventBus.get<String>("update_chestmodeltype")
                            .postDelay(chestType.breastShape, 500)
                    }
            },
            modifier = Modifier.align(Alignment.CenterHorizontally),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFF339684),
            )
        ) {
            Text(text = "提交测试结果")
        }
    }
}

/**
 * A titled row of options that reports the one-based position of the tapped option. current
 * defaults to 1, and a value outside 1..content.size highlights nothing.
 */
@Composable
private fun ChestSelectWidget(
    title: String,
    content: Array<String>, current: Int = 1, onClick: (Int) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(36.dp)
            .background(Color(0xFFFAFFFE), RoundedCornerShape(18.dp))
            .border(1.dp, Color(0xFF85C0B6), RoundedCornerShape(18.dp)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = title,
            modifier = Modifier
                .width(61.dp)
                .background(
                    Color(0xFF339684),
                    RoundedCornerShape(
                        topStart = 18.dp,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 18.dp
                    )
                )
                .padding(top = 8.dp, bottom = 8.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            fontSize = 14.sp,
            lineHeight = 14.sp
        )
        Row(
            modifier = Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Options share the width equally and respond to clicks without a ripple, and each
            // option remembers its own interaction source by position.
            content.forEachIndexed { index, it: String ->
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onClick.invoke(index + 1) },
                    contentAlignment = Alignment.Center
                ) {
                    // The selected option's text turns red-orange, while the others stay green.
                    Text(
                        text = it,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        color = if (current == index + 1) Color(0xFFFF7672) else Color(0xFF339684)
                    )
                }
            }
        }
    }
    // The 20dp spacer is part of the widget, so stacked rows need no spacing of their own.
    Spacer(modifier = Modifier.height(20.dp))
}

internal val `HomeLingeriePreferencesCardLambda$1`: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "不喜欢", color = Color.White, fontSize = 16.sp)
}

internal val `HomeLingeriePreferencesCardLambda$2`: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "喜欢", color = Color.White, fontSize = 16.sp)
}

internal val `HomeLingeriePreferencesCardLambda$3`: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "下一题", color = Color.White)
}

internal val `HomeLingeriePreferencesCardLambda$4`: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "胸型检测结束", color = Color.White)
}
